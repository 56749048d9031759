package com.elnelia.domesticplatform.bean;

/**
 * An uploaded file: its address on the image host.
 */
public class FileBean {
    private String url;

    public String getUrl() {
        return url;
    }
}
