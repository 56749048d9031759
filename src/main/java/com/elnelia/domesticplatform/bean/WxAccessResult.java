package com.elnelia.domesticplatform.bean;

/**
 * The WeChat sign-in service's answer to a code (raw JSON, no envelope).
 */
public class WxAccessResult {
    private String access_token;
    private int expires_in;
    private String refresh_token;
    private String openid;
    private String scope;
    private String unionid;

    public String getAccessToken() {
        return access_token;
    }
}
