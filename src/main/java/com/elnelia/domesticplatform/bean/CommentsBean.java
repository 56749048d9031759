/*
 * Carries one review as read-only fields: the score, the review text and its date, and the store's
 * reply with its status. A nested reviewer object holds the name and photo, and no field is ever
 * set within the class.
 */
package com.elnelia.domesticplatform.bean;

/**
 * A customer's review of a service, store or VIP package, with the store's reply.
 */
public class CommentsBean {
    /**
     * A float, so it reads 0.0 when never filled.
     */
    private float averageScore;
    private UserBean userInfo;
    private String createDate;
    private String comment;
    /** "0" = not replied. */
    private String replyStatus;
    private String reply;

    public float getAverageScore() {
        return averageScore;
    }

    public UserBean getUserInfo() {
        return userInfo;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getComment() {
        return comment;
    }

    public String getReplyStatus() {
        return replyStatus;
    }

    public String getReply() {
        return reply;
    }

    /**
     * The reviewer.
     */
    public static class UserBean {
        private String name;
        private String photo;

        public String getName() {
            return name;
        }

        public String getPhoto() {
            return photo;
        }
    }
}
