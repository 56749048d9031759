/*
 * Holds one address record as plain fields with getters only; nothing in the class assigns them,
 * so every value comes from whatever fills the object, and being Serializable lets the whole
 * record travel inside an Intent extra.
 */
package com.elnelia.domesticplatform.bean;

import java.io.Serializable;

/**
 * A service address of the user; passed between screens as the Serializable extra "bean".
 */
public class AddressBean implements Serializable {
    private int id;
    private String name;
    private String mobile;
    /** "0"/"1". */
    private String sex;
    private String address;
    private String houseNumber;
    /** "1" = default address. */
    private String isDefault;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getSex() {
        return sex;
    }

    public String getAddress() {
        return address;
    }

    public String getHouseNumber() {
        return houseNumber;
    }

    public String getIsDefault() {
        return isDefault;
    }
}
