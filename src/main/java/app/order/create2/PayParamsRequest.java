/*
 * Asks the server for the payment parameters of the order number given to the constructor.
 * getObservable passes that number to getPayInfo, and the presenter uses the body string of the
 * returned CommonBean to launch Alipay or WeChat Pay.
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

public class PayParamsRequest extends AppHttpApi<CommonBean> {

    public String orderNo;

    public PayParamsRequest(HttpOnNextListener<CommonBean> listener, RxAppCompatActivity activity,String orderNo) {
        super(listener, activity);
        this.orderNo =orderNo;
        // Shows the progress indicator during the call.
        setShowProgress(true);


    }

    @Override
    public Observable<BaseResultEntity<CommonBean>> getObservable(Retrofit retrofit) {
        return retrofit.create(ApiService.class).getPayInfo(
            orderNo
        );

    }
}
