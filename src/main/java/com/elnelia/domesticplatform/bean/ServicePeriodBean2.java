/*
 * Models one VIP package as read-only data: its id, name, icon, a sale and a guide price, the
 * included services each with frequency, market price and icon, and the price parameters shared
 * with HouseSizeBean.
 */
package com.elnelia.domesticplatform.bean;

import java.util.List;

/**
 * A VIP package (month, quarter or year card) with its items and price parameters.
 */
public class ServicePeriodBean2 {
    private int vipId;
    private String vipName;
    private String icon;
    /**
     * Prices are strings, so a saving must be worked out after conversion, for example a sale
     * price "299" against a guide price "399" gives 100.
     */
    private String salePrice;
    private String guidePeice;
    private List<ItmesBean> itmes;
    private List<HouseSizeBean> parameters;

    public int getVipId() {
        return vipId;
    }

    public String getVipName() {
        return vipName;
    }

    public String getIcon() {
        return icon;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public String getGuidePeice() {
        return guidePeice;
    }

    public List<ItmesBean> getItmes() {
        return itmes;
    }

    public List<HouseSizeBean> getParameters() {
        return parameters;
    }

    /**
     * A service the package includes: how often and its market price.
     */
    public static class ItmesBean {
        private String name;
        /**
         * An int that reads 0 when absent; price is text and needs parsing before use.
         */
        private int frequency;
        private String price;
        private String icon;

        public String getName() {
            return name;
        }

        public int getFrequency() {
            return frequency;
        }

        public String getPrice() {
            return price;
        }

        public String getIcon() {
            return icon;
        }
    }
}
