/*
 * Places a single-service order. getObservable calls placeOrder with the service id and the
 * constructor's parameter map sent as a JSON body, and the listener receives the reply as a
 * CommonBean.
 */
package app.order.create2;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elnelia.domesticplatform.bean.CommonBean;
import com.elnelia.domesticplatform.https.BaseResultEntity;
import com.elnelia.domesticplatform.https.HttpOnNextListener;

import app.ui.base.AppHttpApi;

import app.data.ApiService;

import io.reactivex.Observable;

import retrofit2.Retrofit;

import java.util.Map;

public class CreateDetailOrderRequest extends AppHttpApi<CommonBean> {

    public String serviceId;

    public CreateDetailOrderRequest(HttpOnNextListener<CommonBean> listener, RxAppCompatActivity activity,
                                    Map<String,String> params,String id) {
        super(listener, activity, params);
        serviceId = id;
        // Turns on the progress indicator for this request, as the membership order and pay-info
        // requests also do.
        setShowProgress(true);
    }

    @Override
    public Observable<BaseResultEntity<CommonBean>> getObservable(Retrofit retrofit) {
        return retrofit.create(ApiService.class).placeOrder(
                serviceId,
                buildJsonBody(extraParams)
        );
    }
}
