/*
 * Wraps the forgot-password endpoint as an AppHttpApi request that posts the caller's parameter
 * map as a JSON body and returns a UserInfoBean to the listener.
 */
package app.security;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elnelia.domesticplatform.bean.UserInfoBean;
import com.elnelia.domesticplatform.https.BaseResultEntity;
import com.elnelia.domesticplatform.https.HttpOnNextListener;

import app.data.ApiService;
import app.ui.base.AppHttpApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class ResetPwdApi extends AppHttpApi<UserInfoBean> {
    public ResetPwdApi(HttpOnNextListener<UserInfoBean> listener, RxAppCompatActivity rxAppCompatActivity, Map<String, String> extraParams) {
        super(listener, rxAppCompatActivity);
        this.extraParams = extraParams;
        // Asks the base request to show progress while it runs, which the other requests here
        // leave at the base default.
        setShowProgress(true);
    }

    @Override
    public Observable<BaseResultEntity<UserInfoBean>> getObservable(Retrofit retrofit) {
        // extraParams is converted by buildJsonBody when the observable is built, not in the
        // constructor.
        return retrofit
                .create(ApiService.class)
                .forgetPassword(buildJsonBody(extraParams));
    }
}
