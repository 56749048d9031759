/*
 * Holds a message's title, creation date and content as read-only strings that the class never
 * assigns itself.
 */
package com.elnelia.domesticplatform.bean;

/**
 * A system message.
 */
public class MessageBean {
    private String title;
    private String createDate;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getContent() {
        return content;
    }
}
