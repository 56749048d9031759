/*
 * Wraps the third-party login request. The parameter map goes to the base constructor, the
 * progress dialog is switched on at once, and getObservable builds a JSON body from extraParams
 * for ApiService.loginThirdParty.
 */
package login;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elnelia.domesticplatform.bean.UserInfoBean;
import com.elnelia.domesticplatform.https.BaseResultEntity;
import com.elnelia.domesticplatform.https.HttpOnNextListener;

import app.ui.base.AppHttpApi;
import app.data.ApiService;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class ProgressLoginApi extends AppHttpApi<UserInfoBean> {
    public ProgressLoginApi(HttpOnNextListener<UserInfoBean> listener, RxAppCompatActivity rxAppCompatActivity, Map<String, String> params) {
        super(listener, rxAppCompatActivity, params);
        // Because the constructor enables progress, callers such as loginWithAuthCode need no
        // extra setup before dispatching.
        setShowProgress(true);
    }
    @Override
    public Observable<BaseResultEntity<UserInfoBean>> getObservable(Retrofit retrofit) {
        return retrofit.create(ApiService.class).loginThirdParty(buildJsonBody(extraParams));
    }
}
