/*
 * Wraps the advertisement endpoint of ApiService as an AppHttpApi request whose single BannerBean
 * result is delivered to the given listener within the given activity.
 */
package app.home;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elnelia.domesticplatform.bean.BannerBean;
import com.elnelia.domesticplatform.https.BaseResultEntity;
import com.elnelia.domesticplatform.https.HttpOnNextListener;

import app.data.ApiService;
import app.ui.base.AppHttpApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class BannerRequest extends AppHttpApi<BannerBean> {
    public BannerRequest(HttpOnNextListener<BannerBean> listener, RxAppCompatActivity rxAppCompatActivity) {
        super(listener, rxAppCompatActivity);

    }

    /**
     * Creates a new ApiService proxy from the supplied Retrofit on each call and returns the
     * endpoint's observable without subscribing to it.
     */
    @Override
    public Observable<BaseResultEntity<BannerBean>> getObservable(Retrofit retrofit) {
        return retrofit
                .create(ApiService.class)
                .getAdvertisement();
    }
}
