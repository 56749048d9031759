/*
 * Mirrors a store's own service together with its status. status is the only field with a setter,
 * so the client can update one row in place, for example setting "3" to show it as 已下架 without
 * reloading.
 */
package com.elnelia.domesticplatform.bean;

/**
 * A service of the owner's store; status "0" 审核中, "1" 已上架, "2" 已拒绝, "3" 已下架, "4" 待审核.
 */
public class StoreServiceBean2 {
    private int id;
    private String name;
    private String introduce;
    private String salePrice;
    private String score;
    private String status;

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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
