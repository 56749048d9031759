/*
 * Builds the logout request for the shared HTTP manager. The constructor hands the result listener
 * and activity to the base request class and turns on its progress display. getObservable then
 * creates the API interface from the given Retrofit instance and returns its logout call.
 */
package app.setting;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elnelia.domesticplatform.bean.CommonBean;
import com.elnelia.domesticplatform.https.BaseResultEntity;
import com.elnelia.domesticplatform.https.HttpOnNextListener;

import app.data.ApiService;
import app.ui.base.AppHttpApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

/**
 * 在访问http请求时，创建对应的请求Api
 */
public class LogoutApi extends AppHttpApi<CommonBean> {

    /**
     * @param listener 结果监听
     * @param rxAppCompatActivity   Activity
     */

    public LogoutApi(HttpOnNextListener<CommonBean> listener, RxAppCompatActivity rxAppCompatActivity) {
        super(listener, rxAppCompatActivity);
        setShowProgress(true);
    }

    /**
     * 用于获取对应的Observable
     */
    @Override
    public Observable<BaseResultEntity<CommonBean>> getObservable(Retrofit retrofit) {
        return retrofit.create(ApiService.class)
                .logout();
    }

}
