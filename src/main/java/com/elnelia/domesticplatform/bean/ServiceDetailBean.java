/*
 * Models one service as read-only data: its ids, name, icon, introduction, two prices, a list of
 * items each with a frequency, and a list of price parameters reused from HouseSizeBean, whose
 * selected flag is the one part that can be toggled.
 */
package com.elnelia.domesticplatform.bean;

import java.util.List;

/**
 * A platform service (a subclass of a category) with its items and price parameters.
 */
public class ServiceDetailBean {
    private int id;
    private int subclassId;
    private String name;
    private String icon;
    private String introduce;
    private String salePrice;
    private String guidePrice;
    /**
     * Both lists stay null when the data omits them, so check them before iterating.
     */
    private List<ItmesBean> itmes;
    private List<HouseSizeBean> parameters;

    public int getId() {
        return id;
    }

    public int getSubclassId() {
        return subclassId;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public String getGuidePrice() {
        return guidePrice;
    }

    public List<ItmesBean> getItmes() {
        return itmes;
    }

    public List<HouseSizeBean> getParameters() {
        return parameters;
    }

    /**
     * An item of the service and how often it is done.
     */
    public static class ItmesBean {
        private String itmeName;
        /**
         * An int count that reads 0 when absent.
         */
        private int frequency;

        public String getItmeName() {
            return itmeName;
        }

        public int getFrequency() {
            return frequency;
        }
    }
}
