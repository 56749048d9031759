/*
 * One class serves two shapes of data. A single income record uses payment, time and price, while
 * the totals use mothPrice, allPrice and the collection fields; whatever a shape does not fill
 * stays null.
 */
package com.elnelia.domesticplatform.bean;

/**
 * An income record of the store, or (from getMyProfitAll) the totals and the collection account.
 */
public class ProfitBean {
    private String payment;
    private String time;
    private String price;
    private String mothPrice;
    private String allPrice;
    private String collectionType;
    private String collectionNumber;

    public String getPayment() {
        return payment;
    }

    public String getTime() {
        return time;
    }

    public String getPrice() {
        return price;
    }

    public String getMothPrice() {
        return mothPrice;
    }

    /**
     * Only the two totals have setters, so the client can replace them after loading; the record
     * fields cannot change.
     */
    public void setMothPrice(String mothPrice) {
        this.mothPrice = mothPrice;
    }

    public String getAllPrice() {
        return allPrice;
    }

    public void setAllPrice(String allPrice) {
        this.allPrice = allPrice;
    }

    public String getCollectionType() {
        return collectionType;
    }

    public String getCollectionNumber() {
        return collectionNumber;
    }
}
