/*
 * Pairs a drawable resource id with a caption; the constructor fixes both, since the class has no
 * setters.
 */
package com.elnelia.domesticplatform.bean;

/**
 * A local picture with its caption.
 */
public class LocalImageBean {
    private int imgRes;
    private String name;

    public LocalImageBean(int imgRes, String name) {
        this.imgRes = imgRes;
        this.name = name;
    }

    public int getImgRes() {
        return imgRes;
    }

    public String getName() {
        return name;
    }
}
