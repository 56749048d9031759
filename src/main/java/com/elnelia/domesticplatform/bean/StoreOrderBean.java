/*
 * Holds one task row as read-only fields: the id, status, subscribe date, contact name and phone,
 * service name, address and paid price; the class never changes them.
 */
package com.elnelia.domesticplatform.bean;

/**
 * An order task of the store; status "5" 新订单, "6" 待服务, "7" 服务中.
 */
public class StoreOrderBean {
    private int id;
    /**
     * A string, so the listed codes must be matched as strings, for example "5".equals(status).
     */
    private String status;
    private String subscribeDate;
    private String contactsName;
    private String contactsPhone;
    private String serveName;
    private String addresName;
    private String paidPrice;

    public int getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public String getSubscribeDate() {
        return subscribeDate;
    }

    public String getContactsName() {
        return contactsName;
    }

    public String getContactsPhone() {
        return contactsPhone;
    }

    public String getServeName() {
        return serveName;
    }

    public String getAddresName() {
        return addresName;
    }

    public String getPaidPrice() {
        return paidPrice;
    }
}
