/*
 * Wraps ApiService's user info endpoint as an AppHttpApi request that delivers one UserInfoBean to
 * the listener, the type HomeViewModel keeps in its userInfo field.
 */
package app.home;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elnelia.domesticplatform.bean.UserInfoBean;
import com.elnelia.domesticplatform.https.BaseResultEntity;
import com.elnelia.domesticplatform.https.HttpOnNextListener;

import app.data.ApiService;
import app.ui.base.AppHttpApi;

import io.reactivex.Observable;
import retrofit2.Retrofit;

public class UserInfoRequest extends AppHttpApi<UserInfoBean> {
    public UserInfoRequest(HttpOnNextListener<UserInfoBean> listener, RxAppCompatActivity rxAppCompatActivity) {
        super(listener, rxAppCompatActivity);

    }

    /**
     * The request takes no parameters, and the observable comes straight from the newly created
     * ApiService proxy.
     */
    @Override
    public Observable<BaseResultEntity<UserInfoBean>> getObservable(Retrofit retrofit) {
        return retrofit
                .create(ApiService.class)
                .getUserInfo();
    }
}
