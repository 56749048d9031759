package login;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elnelia.domesticplatform.bean.UserInfoBean;
import com.elnelia.domesticplatform.https.BaseResultEntity;
import com.elnelia.domesticplatform.https.HttpOnNextListener;

import app.ui.base.AppHttpApi;
import app.data.ApiService;

import e.a.e_2;

import java.util.Map;

import n.n_2;

/**
 * Third-party login request. Unlike LoginApi, the params go through the superclass constructor,
 * and progress is always on.
 */
public class ProgressLoginApi extends AppHttpApi<UserInfoBean> {
    public ProgressLoginApi(HttpOnNextListener<UserInfoBean> listener, RxAppCompatActivity rxAppCompatActivity, Map<String, String> params) {
        super(listener, rxAppCompatActivity, params);
        setShowProgress(true);
    }
    @Override
    public e_2<BaseResultEntity<UserInfoBean>> getObservable(n_2 rt) {
        // The body comes from the params given at construction, sent to loginThirdParty instead of
        // login.
        return rt.d(ApiService.class).loginThirdParty(buildJsonBody(extraParams));
    }
}
