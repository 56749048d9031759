/*
 * Wraps the password login request, using the ApiService login endpoint. The constructor stores
 * the caller's parameter map in extraParams, and getObservable later turns that map into a JSON
 * body once the HTTP manager supplies a Retrofit instance.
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

public class LoginApi extends AppHttpApi<UserInfoBean> {
        public LoginApi(HttpOnNextListener<UserInfoBean> listener, RxAppCompatActivity rxAppCompatActivity, Map<String, String> params) {
                super(listener, rxAppCompatActivity);
                extraParams=params;
        }
        @Override
        public Observable<BaseResultEntity<UserInfoBean>> getObservable(Retrofit retrofit) {
                // The body is built when getObservable is called, from whatever the map holds at
                // that moment.
                return retrofit.create(ApiService.class).login(buildJsonBody(extraParams));
        }

}
