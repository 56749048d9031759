/*
 * Holds the state of a store application as read-only fields: the store and owner details, its
 * subclass and its collection account. The images field must be parsed into a list before the URLs
 * can be shown.
 */
package com.elnelia.domesticplatform.bean;

/**
 * The state of the user's store join application; images is a JSON array (as text) of image URLs.
 */
public class StoreAuthInfoBean {
    private String status;
    private String reason;
    private String name;
    private String address;
    private String corporation;
    private String corportionIdNo;
    private int subclassId;
    private String collectionType;
    private String collectionNumber;
    /**
     * A single string rather than a list. Text holding a two-element JSON array gives two URLs
     * once parsed, and a null value must be handled before parsing.
     */
    private String images;

    public String getStatus() {
        return status;
    }

    public String getReason() {
        return reason;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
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
