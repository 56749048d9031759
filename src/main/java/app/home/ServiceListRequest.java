/*
 * Wraps the popular services endpoint of ApiService as an AppHttpApi request. The listener
 * receives the full list of ServiceDetailBean, the same element type that ServiceAdapter2 binds.
 */
package app.home;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elnelia.domesticplatform.bean.ServiceDetailBean;
import com.elnelia.domesticplatform.https.BaseResultEntity;
import com.elnelia.domesticplatform.https.HttpOnNextListener;

import app.data.ApiService;
import app.ui.base.AppHttpApi;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.Retrofit;

public class ServiceListRequest extends AppHttpApi<List<ServiceDetailBean>> {
    public ServiceListRequest(HttpOnNextListener<List<ServiceDetailBean>> listener, RxAppCompatActivity rxAppCompatActivity) {
        super(listener, rxAppCompatActivity);

    }

    /**
     * Creates the ApiService proxy from the given Retrofit on each call and returns the endpoint's
     * observable without subscribing to it.
     */
    @Override
    public Observable<BaseResultEntity<List<ServiceDetailBean>>> getObservable(Retrofit retrofit) {
        return retrofit
                .create(ApiService.class)
                .getPopularServices();
    }
}
