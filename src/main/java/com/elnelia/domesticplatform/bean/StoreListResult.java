/*
 * Holds one store row as read-only fields with no setters: id, name, business type, score,
 * starting price, city, images, phone, distance and address.
 */
package com.elnelia.domesticplatform.bean;

/**
 * A store in the store lists.
 */
public class StoreListResult {
    private int id;
    private String name;
    private int businessType;
    /**
     * score, salePrice and distance are strings, so sorting or math needs parsing first; for
     * example "4.8" must become a number before it is compared with "4.5".
     */
    private String score;
    private String salePrice;
    private String cityId;
    private String images;
    private String mobile;
    private String distance;
    private String address;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getBusinessType() {
        return businessType;
    }

    public String getScore() {
        return score;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public String getCityId() {
        return cityId;
    }

    public String getImages() {
        return images;
    }

    public String getMobile() {
        return mobile;
    }

    public String getDistance() {
        return distance;
    }

    public String getAddress() {
        return address;
    }
}
