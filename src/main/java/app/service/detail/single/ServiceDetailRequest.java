/*
 * Wraps the request for one service's details. getObservable creates the Retrofit ApiService and
 * calls getServiceDetail with the id stored at construction, and the parsed ServiceDetailBean goes
 * to the listener.
 */
package app.service.detail.single;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elnelia.domesticplatform.bean.ServiceDetailBean;
import com.elnelia.domesticplatform.https.BaseResultEntity;
import com.elnelia.domesticplatform.https.HttpOnNextListener;

import app.ui.base.AppHttpApi;
import app.data.ApiService;
import io.reactivex.Observable;
import retrofit2.Retrofit;

public class ServiceDetailRequest extends AppHttpApi<ServiceDetailBean> {

    public String serviceId;

    public ServiceDetailRequest(HttpOnNextListener<ServiceDetailBean> onNextListener, RxAppCompatActivity appCompatActivity, String serviceId) {
        // Uses the superclass constructor without a params map, because the id is the only input
        // and travels in the call itself.
        super(onNextListener, appCompatActivity);
        this.serviceId = serviceId;
    }

    @Override
    public Observable<BaseResultEntity<ServiceDetailBean>> getObservable(Retrofit retrofit) {
        ApiService apiService = retrofit.create(ApiService.class);
        return  apiService.getServiceDetail(serviceId);
    }
}
