package app.order.create2;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elnelia.domesticplatform.bean.CommonBean;
import com.elnelia.domesticplatform.https.BaseResultEntity;
import com.elnelia.domesticplatform.https.HttpOnNextListener;

import app.ui.base.AppHttpApi;

import app.data.ApiService;

import e.a.e_2;

import n.n_2;

/**
 * Fetches payment parameters for an order number from either create-order request. The response
 * body string goes to the payment SDK the user chose.
 */
public class PayParamsRequest extends AppHttpApi<CommonBean> {

    public String orderNo;

    public PayParamsRequest(HttpOnNextListener<CommonBean> listener, RxAppCompatActivity activity,String orderNo) {
        super(listener, activity);
        this.orderNo =orderNo;
        setShowProgress(true);


    }

    @Override
    public e_2<BaseResultEntity<CommonBean>> getObservable(n_2 retrofit) {
        return retrofit.d(ApiService.class).getPayInfo(
            orderNo
        );

    }
}
