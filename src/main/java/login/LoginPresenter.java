/*
 * Drives the login screen. loadData adjusts the top margins and caches the push client id under
 * geTuiClientId. Password login sends the typed mobile number and password through LoginApi.
 * Alipay authorization delivers an auth code to loginWithAuthCode, which sends it through
 * ProgressLoginApi. Both login paths read the cached client id, and on success both store userId,
 * token and the user as JSON in SPUtils, open the main route and finish this activity. WeChat
 * login only sends the auth request; its reply is not handled in this class.
 */
package login;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.OpenAuthTask;
import com.igexin.sdk.PushManager;
import com.elnelia.domesticplatform.bean.UserInfoBean;
import com.elnelia.domesticplatform.core.login.LoginActivity;
import com.elnelia.domesticplatform.https.HttpManager;
import com.elnelia.domesticplatform.https.HttpOnNextListener;

import app.mvp.base.BasePresenter;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class LoginPresenter extends BasePresenter<LoginViewModel, LoginActivity> {

    /**
     * The Alipay SDK calls this after startAlipayAuth. Only OpenAuthTask.OK leads on to the
     * auth-code login; every other result code is only logged.
     */
    public final OpenAuthTask.Callback alipayCallback = new OpenAuthTask.Callback() {

        @Override
        public void onResult(int rspId, String msg, Bundle bundle) {
            if (rspId == OpenAuthTask.OK) {
                LogUtils.d(String.format("业务成功，结果码: %s\n结果信息: %s\n结果数据: %s", rspId, msg, bundleToString(bundle)));
                // If the bundle has no auth_code entry, getString returns null and that null is
                // passed on as the token.
                loginWithAuthCode(bundle.getString("auth_code"));
                return;
            }
            LogUtils.d(String.format("业务失败，结果码: %s\n结果信息: %s\n结果数据: %s", rspId, msg, bundleToString(bundle)));
        }

    };

    public LoginPresenter(LoginActivity container, LoginViewModel viewModel) {
        super(container, viewModel);
    }

    @Override
    public void loadData() {
        adjustButtonMargins();
        // The id can be empty before the push SDK has registered. Only a non-empty id is cached,
        // so an id cached earlier is kept rather than overwritten with an empty one.
        String clientId = PushManager.getInstance().getClientid(container);
        if (!TextUtils.isEmpty(clientId)) {
            SPUtils.getInstance().put("geTuiClientId", clientId);
        }
        LogUtils.d("直接过去的clientId:" + clientId);
    }

    @Override
    public void prepareLoadMore() {
    }

    /**
     * Both top margins are the status bar height plus 15dp. For example, with a 60 px status bar
     * and 15dp = 45 px at density 3, the margin is 105 px. The 20dp side margins are on
     * opposite sides.
     */
    public final void adjustButtonMargins() {
        // The casts require registBtn to sit in a LinearLayout and backImg in a ConstraintLayout.
        // Any other parent throws ClassCastException here.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) container.registBtn.getLayoutParams();
        params.setMargins(0, BarUtils.getStatusBarHeight() + AutoSizeUtils.dp2px(container, 15f), AutoSizeUtils.dp2px(container, 20f), 0);
        container.registBtn.setLayoutParams(params);

        ConstraintLayout.LayoutParams backParams = (ConstraintLayout.LayoutParams) container.backImg.getLayoutParams();
        backParams.setMargins(AutoSizeUtils.dp2px(container, 20f), BarUtils.getStatusBarHeight() + AutoSizeUtils.dp2px(container, 15f), 0, 0);
        container.backImg.setLayoutParams(backParams);
    }

    public final void loginWithPassword() {
        Map<String, String> params = new HashMap<>();
        params.put("password", container.pwdEdit.getText().toString());
        params.put("mobile", container.mobileEdit.getText().toString());
        // equipment is sent as the fixed value 1 in both login paths.
        params.put("equipment", "1");

        // Reads the id that loadData cached. If loadData never cached one, the id comes from an
        // earlier session or is absent.
        String clientId = SPUtils.getInstance().getString("geTuiClientId");
        LogUtils.d("登录前的clientId:" + clientId);
        params.put("clientId", clientId);

        LoginApi loginApi = new LoginApi(new HttpOnNextListener<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean userInfoBean) {
                // The session is stored before navigation, so the main screen opened next can read
                // it. finish() then takes the login screen off the back stack.
                SPUtils.getInstance().put("userId", userInfoBean.getId()+"");
                SPUtils.getInstance().put("token", userInfoBean.getToken());
                String userJson = GsonUtils.toJson(userInfoBean);
                SPUtils.getInstance().put("userInfo", userJson);
                ARouter.getInstance().build("/run/main/act").navigation();
                container.finish();
            }

            // Nothing happens on failure, so the user stays on the login screen with the input
            // intact.
            @Override
            public void onError(Throwable e) {
            }
        }, container, params);
        // Set before doHttpDeal so the flag is already in place when the request starts.
        loginApi.setShowProgress(true);
        HttpManager.getInstance().doHttpDeal(loginApi);
    }

    public void onLoginClicked() {
        // 点击登录：触发账号密码登录
        loginWithPassword();
    }

    public void onRegisterClicked() {
        ARouter.getInstance().build("/run/regist/act").navigation();
    }

    public void onForgetPasswordClicked() {
        ARouter.getInstance().build("/run/forget/pwd/act").navigation();
    }

    /**
     * If isWXAppInstalled() is false, the user is told WeChat is not installed and no request is
     * sent.
     */
    public void onWechatLoginClicked() {
        // The same id is used both for the install check and for sending the request.
        final String WX_APP_ID = "WX_APP_ID_PLACEHOLDER";
        if (!WXAPIFactory.createWXAPI(container, WX_APP_ID, false).isWXAppInstalled()) {
             ToastUtils.showShort("您还未安装微信客户端");

            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // WeChat returns state unchanged with its response, so the receiver can tell that the
        // response belongs to this login request.
        req.state = "domestic_wx_login";
        WXAPIFactory.createWXAPI(container, WX_APP_ID, false).sendReq(req);

    }

    public void onAlipayLoginClicked() {
        startAlipayAuth();
    }

    public void startAlipayAuth() {
        Map<String, String> bizParams = new HashMap<>();
        // The authorization URL requests scope auth_user with state init, and the app id is
        // carried inside the URL itself.
        bizParams.put("url", "https://authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK&app_id=ALIPAY_APP_ID_PLACEHOLDER&scope=auth_user&state=init");

        OpenAuthTask task = new OpenAuthTask(container);
        // alipayCallback receives the result, and only an OK result continues to the server login.
        task.execute("domestic_scheme_alipay_", OpenAuthTask.BizType.AccountAuth, bizParams, alipayCallback, true);
    }

    /**
     * Builds one key=>value line per entry for the log. The auth_code value is masked as ***. A
     * null bundle gives the text null, and an empty bundle gives an empty string.
     */
    public static String bundleToString(Bundle bundle) {
        if (bundle == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            sb.append(key)
                    .append("=>")
                    // 授权码不写入日志
                    .append("auth_code".equals(key) ? "***" : bundle.get(key))
                    .append("\n");
        }
        return sb.toString();
    }

    /**
     * Works like the password path, but sets tripartite=1 and sends the Alipay auth code as
     * accessToken. The cached client id defaults to an empty string when none is stored.
     */
    public final void loginWithAuthCode(String authCode) {
        Map<String, String> params = new HashMap<>();
        params.put("accessToken",authCode);
        params.put("equipment", "1");
        params.put("tripartite", "1");

        String clientId = SPUtils.getInstance().getString("geTuiClientId", "");
        params.put("clientId", clientId);

        // ProgressLoginApi turns on the progress dialog in its own constructor, so no
        // setShowProgress call is needed here.
        ProgressLoginApi loginTripartiteApi = new ProgressLoginApi(new HttpOnNextListener<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean userInfoBean) {
                SPUtils.getInstance().put("userId", userInfoBean.getId() + "");
                SPUtils.getInstance().put("token", userInfoBean.getToken());
                String userJson = GsonUtils.toJson(userInfoBean);
                SPUtils.getInstance().put("userInfo", userJson);
                ARouter.getInstance().build("/run/main/act").navigation();
                container.finish();
            }

            @Override
            public void onError(Throwable e) {
            }
        }, container, params);
        HttpManager.getInstance().doHttpDeal(loginTripartiteApi);
    }


}
