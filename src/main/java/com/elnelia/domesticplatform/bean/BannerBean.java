package com.elnelia.domesticplatform.bean;

/**
 * A banner or advert image: a server URL (imgUrl) or a local drawable (imgRes).
 */
public class BannerBean {
    private String imgUrl;
    private int imgRes;

    public String getImgUrl() {
        return imgUrl;
    }

    public int getImgRes() {
        return imgRes;
    }

    public void setImgRes(int imgRes) {
        this.imgRes = imgRes;
    }
}
