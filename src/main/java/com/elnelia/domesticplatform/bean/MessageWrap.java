package com.elnelia.domesticplatform.bean;

/**
 * EventBus event: a picked address (message, with the place name and its parts), or the request
 * to jump to the fix tab (fixedJump).
 */
public class MessageWrap {
    public String message;
    private String name;
    private String pro;
    private String city;
    private String dist;
    private String houseNumber;
    private boolean fixedJump;

    private MessageWrap(String message) {
        this.message = message;
    }

    public static MessageWrap getInstance(String message) {
        return new MessageWrap(message);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPro(String pro) {
        this.pro = pro;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDist(String dist) {
        this.dist = dist;
    }

    public void setHouseNumber(String houseNumber) {
        this.houseNumber = houseNumber;
    }

    public boolean isFixedJump() {
        return fixedJump;
    }

    public void setFixedJump(boolean fixedJump) {
        this.fixedJump = fixedJump;
    }
}
