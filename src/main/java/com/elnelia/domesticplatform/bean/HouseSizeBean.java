package com.elnelia.domesticplatform.bean;

/**
 * A price parameter (house size) of a service or VIP package; selected is the client's choice.
 */
public class HouseSizeBean {
    private int id;
    private String parameterName;
    private String salePrice;
    private String guidePrice;
    private boolean selected;

    public int getId() {
        return id;
    }

    public String getParameterName() {
        return parameterName;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public String getGuidePrice() {
        return guidePrice;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
