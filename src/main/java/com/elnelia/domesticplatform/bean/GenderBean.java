package com.elnelia.domesticplatform.bean;

import app.core.ui.widget.wheel.model.WheelItem;

/**
 * A gender row of the wheel picker (男/女).
 */
public class GenderBean implements WheelItem {
    private String sexStr;

    public String getSexStr() {
        return sexStr;
    }

    public void setSexStr(String sexStr) {
        this.sexStr = sexStr;
    }

    @Override
    public String getShowText() {
        return sexStr;
    }
}
