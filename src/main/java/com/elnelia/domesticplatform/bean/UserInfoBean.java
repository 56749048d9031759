package com.elnelia.domesticplatform.bean;

/**
 * The signed-in user as the server returns it at login and from the user centre; kept whole as
 * JSON in the preference "userInfo".
 */
public class UserInfoBean {
    private int id;
    private String token;
    private String name;
    private String nickname;
    private String mobile;
    private String photo;
    /** "1" male, "2" female. */
    private String sex;
    /** "1" user, "2" store owner, "3"/"4" staff. */
    private String role;
    /** "1" none, "2" month, "3" quarter, "4" year. */
    private String vipType;
    /** VIP end, "yyyy-MM-dd HH:mm:ss". */
    private String endDate;
    private int storeId;
    /** 1 = store open. */
    private int storeStatus;
    private String status;

    public int getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPhoto() {
        return photo;
    }

    public String getSex() {
        return sex;
    }

    public String getRole() {
        return role;
    }

    public String getVipType() {
        return vipType;
    }

    public String getEndDate() {
        return endDate;
    }

    public int getStoreId() {
        return storeId;
    }

    public int getStoreStatus() {
        return storeStatus;
    }

    public String getStatus() {
        return status;
    }
}
