package app.order.create2;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elnelia.domesticplatform.bean.CommonBean;
import com.elnelia.domesticplatform.https.BaseResultEntity;
import com.elnelia.domesticplatform.https.HttpOnNextListener;

import app.ui.base.AppHttpApi;

import app.data.ApiService;

import e.a.e_2;

import n.n_2;

import java.util.Map;

/**
 * Places a single-service order. The service id goes in the call and the order fields built by
 * createDetailOrder go in the JSON body. The presenter's success handler then reads the order
 * number from the response.
 */
public class CreateDetailOrderRequest extends AppHttpApi<CommonBean> {

    public String serviceId;

    public CreateDetailOrderRequest(HttpOnNextListener<CommonBean> listener, RxAppCompatActivity activity,
                                    Map<String,String> params,String id) {
        super(listener, activity, params);
        serviceId = id;
        setShowProgress(true);
    }

    @Override
    public e_2<BaseResultEntity<CommonBean>> getObservable(n_2 retrofit) {
        return retrofit.d(ApiService.class).placeOrder(
                serviceId,
                buildJsonBody(extraParams)
        );
    }
}
