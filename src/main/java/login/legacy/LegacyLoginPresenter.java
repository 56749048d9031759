/*
 * Older login flow for Login2Activity. loadData clears the hasLogin flag. Password login hashes
 * the password and sends it with the phone number and the cached push client id through LoginApi.
 * On success it sets hasLogin, stores the token and finishes with result code 200. The WeChat,
 * Alipay and forgot-password handlers do nothing.
 */
package login.legacy;

import com.elnelia.domesticplatform.bean.UserInfoBean;
import com.elnelia.domesticplatform.core.login.loing2.Login2Activity;
import com.elnelia.domesticplatform.https.HttpManager;
import com.elnelia.domesticplatform.https.HttpOnNextListener;

import app.mvp.base.BasePresenter;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.SPUtils;

import login.LoginApi;

import java.util.HashMap;
import java.util.Map;

@Deprecated
public class LegacyLoginPresenter extends BasePresenter<LegacyLoginViewModel, Login2Activity> {

    public LegacyLoginPresenter(Login2Activity container, LegacyLoginViewModel viewModel) {
        super(container, viewModel);
    }

    @Override
    public void loadData() {
        // The flag is reset on every load, so it only becomes true after a login on this screen
        // succeeds.
        SPUtils.getInstance().put("hasLogin", false);
    }

    @Override
    public void prepareLoadMore() {

    }

    public void onLoginClicked() {
        loginWithPassword();
    }

    public void onWechatLoginClicked() {
        
    }

    public void onForgetPasswordClicked() {

    }

    public void onAlipayLoginClicked() {
     
    }

    public final void loginWithPassword() {
        Map<String, String> params = new HashMap<>();
        // The password is HMAC-MD5 hashed with a key, and the result is lower-cased before
        // sending.
        params.put("pwd", EncryptUtils.encryptHmacMD5ToString(container.pwdEdit.getText().toString(), "PASSWORD_KEY_PLACEHOLDER").toLowerCase());
        // This flow uses the field names pwd and telephone and sends no equipment value, unlike
        // the newer presenter.
        params.put("telephone", container.mobileEdit.getText().toString());
        String clientId = SPUtils.getInstance().getString("geTuiClientId", "");
        params.put("clientId", clientId);
        LoginApi loginApi = new LoginApi(new HttpOnNextListener<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean userInfoBean) {
                SPUtils.getInstance().put("hasLogin", true);
                SPUtils.getInstance().put("token", userInfoBean.getToken());
                // Result code 200 reports the successful login to whichever activity started this
                // one for a result.
                container.setResult(200);
                container.finish();
            }

            @Override
            public void onError(Throwable e) {

            }
        }, container, params);
        loginApi.setShowProgress(true);
        HttpManager.getInstance().doHttpDeal(loginApi);
    }


}
