/*
 * Wraps ApiService's VIP service periods endpoint as an AppHttpApi request. The listener receives
 * the whole list of ServicePeriodBean2 in one callback.
 */
package app.home;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elnelia.domesticplatform.bean.ServicePeriodBean2;
import com.elnelia.domesticplatform.https.BaseResultEntity;
import com.elnelia.domesticplatform.https.HttpOnNextListener;

import app.data.ApiService;
import app.ui.base.AppHttpApi;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.Retrofit;

public class PeriodListRequest extends AppHttpApi<List<ServicePeriodBean2>> {
    public PeriodListRequest(HttpOnNextListener<List<ServicePeriodBean2>> listener, RxAppCompatActivity rxAppCompatActivity) {
        super(listener, rxAppCompatActivity);

    }

    /**
     * Builds a new ApiService proxy from the supplied Retrofit each time and returns the
     * endpoint's observable unchanged, leaving subscription to the caller.
     */
    @Override
    public Observable<BaseResultEntity<List<ServicePeriodBean2>>> getObservable(Retrofit retrofit) {
        return retrofit
                .create(ApiService.class)
                .getVipServicePeriods();
    }
}
