package com.elnelia.domesticplatform.bean;

/**
 * Result of the plain actions: the order number of a placed order, or the pay parameters (body:
 * an Alipay order string or the WeChat parameters as JSON).
 */
public class CommonBean {
    private String orderNo;
    private String body;

    public String getOrderNo() {
        return orderNo;
    }

    public String getBody() {
        return body;
    }
}
