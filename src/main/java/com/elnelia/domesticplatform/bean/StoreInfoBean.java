/*
 * Holds a store's status, name, address, phone, owner details, service subclass and category, and
 * its collection account as read-only fields; nothing in the class sets them.
 */
package com.elnelia.domesticplatform.bean;

/**
 * A store's details; images is a JSON array (as text) of image URLs.
 */
public class StoreInfoBean {
    private String status;
    private String name;
    private String address;
    private String mobile;
    private String corporation;
    private String corportionIdNo;
    /**
     * subclassId and categoryId are ints that read 0 when absent, while subclassName carries the
     * text for display.
     */
    private int subclassId;
    private String subclassName;
    private int categoryId;
    private String collectionType;
    private String collectionNumber;
    /**
     * One string holding a JSON array of URLs; parse it before use and guard against null.
     */
    private String images;

    public String getStatus() {
        return status;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getMobile() {
        return mobile;
    }

    public String getCorporation() {
        return corporation;
    }

    public String getCorportionIdNo() {
        return corportionIdNo;
    }

    public int getSubclassId() {
        return subclassId;
    }

    public String getSubclassName() {
        return subclassName;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getCollectionType() {
        return collectionType;
    }

    public String getCollectionNumber() {
        return collectionNumber;
    }

    public String getImages() {
        return images;
    }
}
