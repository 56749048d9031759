/*
 * Holds one offered service as read-only fields: id, name, introduction, sale price and score.
 * Both numbers are kept as strings and need parsing before arithmetic.
 */
package com.elnelia.domesticplatform.bean;

/**
 * A service a store offers (store page).
 */
public class StoreServiceBean {
    private int id;
    private String name;
    private String introduce;
    private String salePrice;
    private String score;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public String getScore() {
        return score;
    }
}
