/*
 * Completes WeChat sign-in for the app. onCreate hands the launching intent to the WeChat SDK,
 * which calls back onReq or onResp on this activity. A successful SendAuth response's code is
 * exchanged for an access token through WxAccessApi and HttpManager.wxDeal. loginWithAccessToken
 * then sends that token as the app's login request through doHttpDeal. On success the user is
 * saved in SPUtils and the router opens "/run/main/act"; on any other path the activity just
 * finishes.
 */
package com.elnelia.domesticplatform.wxapi;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.elnelia.domesticplatform.base.BaseActivity;
import com.elnelia.domesticplatform.bean.UserInfoBean;
import com.elnelia.domesticplatform.bean.WxAccessResult;
import com.elnelia.domesticplatform.https.HttpManager;
import com.elnelia.domesticplatform.https.HttpOnNextListener;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import login.ProgressLoginApi;
import wechat.api.WxAccessApi;

/**
 * 微信登录回调：用授权码换取 access_token，再用它登录
 */
public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The false argument turns off the SDK's signature check. handleIntent is what triggers
        // the onReq or onResp callback below, with this activity as the handler.
        WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", false).handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Requests coming from WeChat are not handled here; the screen only closes.
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // 用户取消或拒绝授权
        if (baseResp.errCode != BaseResp.ErrCode.ERR_OK || !(baseResp instanceof SendAuth.Resp)) {
            // This also rejects any successful response that is not a SendAuth.Resp, because only
            // that type carries the authorization code cast out below.
            finish();
            return;
        }
        // These are the four fields of the OAuth authorization_code exchange, and they are sent to
        // WxAccessApi as one map.
        Map<String, String> params = new HashMap<>();
        params.put("appid", "WX_APP_ID_PLACEHOLDER");
        params.put("secret", "WX_APP_SECRET_PLACEHOLDER");
        params.put("code", ((SendAuth.Resp) baseResp).code);
        params.put("grant_type", "authorization_code");
        WxAccessApi wxAccessApi = new WxAccessApi(new HttpOnNextListener<WxAccessResult>() {
            @Override
            public void onSuccess(WxAccessResult wxAccessResult) {
                // Only the access token is passed on; the other fields of WxAccessResult are not
                // used here.
                loginWithAccessToken(wxAccessResult.getAccessToken());
            }

            @Override
            public void onError(Throwable e) {
                // A failed exchange closes the screen without showing anything.
                finish();
            }
        }, this, params);
        HttpManager.getInstance().wxDeal(wxAccessApi);
    }

    /**
     * 第三方登录，成功后与账号密码登录一样保存用户并进入主页面
     */
    public void loginWithAccessToken(String accessToken) {
        Map<String, String> params = new HashMap<>();
        params.put("accessToken", accessToken);
        params.put("equipment", "1");
        params.put("tripartite", "2");
        // If no client id was ever stored, an empty string is sent and the login still goes ahead.
        params.put("clientId", SPUtils.getInstance().getString("geTuiClientId", ""));
        ProgressLoginApi loginApi = new ProgressLoginApi(new HttpOnNextListener<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean userInfoBean) {
                // Same keys and string forms that TestKit.signIn writes: the id is turned into a
                // string by + "", and the whole bean is stored as JSON.
                SPUtils.getInstance().put("userId", userInfoBean.getId() + "");
                SPUtils.getInstance().put("token", userInfoBean.getToken());
                SPUtils.getInstance().put("userInfo", GsonUtils.toJson(userInfoBean));
                ARouter.getInstance().build("/run/main/act").navigation();
                // Finishing comes after navigation, so the main screen is started before this
                // entry screen closes.
                finish();
            }

            @Override
            public void onError(Throwable e) {
                finish();
            }
        }, this, params);
        HttpManager.getInstance().doHttpDeal(loginApi);
    }
}
