/*
 * Describes one order for a multi-type list. getItemType returns orderType, so the list adapter
 * picks a row layout by that number, 1 or 2. Every field except countTime is read-only. countTime
 * is the only one the client writes, through setCountTime. The nested ServesBean lists a package
 * order's services, and each service carries its own items.
 */
package com.elnelia.domesticplatform.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * An order of the user: a service order or a VIP package order (orderType 2). Dates are
 * "yyyy-MM-dd HH:mm:ss".
 */
public class OrderBean implements MultiItemEntity {
    /** 1 = service order, 2 = VIP package order (the item type). */
    private int orderType;
    /** "1" 待付款, "5" 待接单, "6" 已接单, "7" 服务中, "14" 待评价, "16" 已完成, "0"/"10"/"13" 退款. */
    private String status;
    private String orderNo;
    private String taskId;
    /** "1" Alipay, "2" WeChat. */
    private String payType;
    private String createDate;
    private String subscribeCreateDate;
    /**
     * These dates are plain text in the pattern the class names, so they must be parsed before any
     * comparison or arithmetic on them.
     */
    private String subscribeDate;
    private String effectiveDataEnd;
    /**
     * Prices arrive as strings, so sums or comparisons need parsing first, for example "12.50"
     * into a BigDecimal; a null or empty value cannot be parsed and must be guarded.
     */
    private String paymentPrice;
    private String totalPrice;
    private String serveIcon;
    private String vipIcon;
    private String serveName;
    private String adressName;
    private String contactName;
    private String contactPhone;
    private String taskAcceptorPhone;
    private String taskPublisherName;
    private String reason;
    private String remarks;
    private String introduce;
    private String parameterName;
    /**
     * Stays null when the data carries no services, so check it before iterating.
     */
    private List<ServesBean> serves;
    /** Client side: the payment deadline in device millis. */
    private long countTime;

    /**
     * Returns orderType unchanged, so the item type is exactly the order's type, for example 2 for
     * a package order.
     */
    @Override
    public int getItemType() {
        return orderType;
    }

    public String getStatus() {
        return status;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getPayType() {
        return payType;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getSubscribeCreateDate() {
        return subscribeCreateDate;
    }

    public String getSubscribeDate() {
        return subscribeDate;
    }

    public String getEffectiveDataEnd() {
        return effectiveDataEnd;
    }

    public String getPaymentPrice() {
        return paymentPrice;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getServeIcon() {
        return serveIcon;
    }

    public String getVipIcon() {
        return vipIcon;
    }

    public String getServeName() {
        return serveName;
    }

    public String getAdressName() {
        return adressName;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getTaskAcceptorPhone() {
        return taskAcceptorPhone;
    }

    public String getTaskPublisherName() {
        return taskPublisherName;
    }

    public String getReason() {
        return reason;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getParameterName() {
        return parameterName;
    }

    public List<ServesBean> getServes() {
        return serves;
    }

    /**
     * Reads 0 until setCountTime is called. Because the deadline is in device millis, remaining
     * time is countTime minus System.currentTimeMillis(). For a deadline set 900000 ms ahead, that
     * starts at 900000 and reaches 0 when due. A countTime left at 0 already reads as past.
     */
    public long getCountTime() {
        return countTime;
    }

    public void setCountTime(long countTime) {
        this.countTime = countTime;
    }

    /**
     * A service of a VIP package order, with its items.
     */
    public static class ServesBean {
        /**
         * Both ids are ints and read 0 when the data omits them.
         */
        private int id;
        private int orderId;
        private String serveName;
        private String createDate;
        /** "3" = used up. */
        private String status;
        /**
         * Null when absent; check it before looping over a service's items.
         */
        private List<ServeItmesBean> serveItmes;

        public int getId() {
            return id;
        }

        public int getOrderId() {
            return orderId;
        }

        public String getServeName() {
            return serveName;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getStatus() {
            return status;
        }

        public List<ServeItmesBean> getServeItmes() {
            return serveItmes;
        }

        /**
         * An item of a service.
         */
        public static class ServeItmesBean {
            private String icon;
            private String itmeName;

            public String getIcon() {
                return icon;
            }

            public String getItmeName() {
                return itmeName;
            }
        }
    }
}
