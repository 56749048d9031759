/*
 * Fetches one order's details as an OrderBean. The constructor keeps the order number and hands
 * the listener and activity to AppHttpApi. getObservable later builds an ApiService client from
 * the given Retrofit and calls getOrderInfo.
 */
package app.order.detail;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elnelia.domesticplatform.bean.OrderBean;
import com.elnelia.domesticplatform.https.BaseResultEntity;
import com.elnelia.domesticplatform.https.HttpOnNextListener;

import app.data.ApiService;
import app.ui.base.AppHttpApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class OrderDetailRequest extends AppHttpApi<OrderBean> {

    public String orderNo;

    public OrderDetailRequest(HttpOnNextListener<OrderBean> listener, RxAppCompatActivity compatActivity,String orderNo) {
        super(listener, compatActivity);
        this.orderNo =orderNo;
    }

    @Override
    public Observable<BaseResultEntity<OrderBean>> getObservable(Retrofit retrofit) {

        // A new ApiService proxy is created on each call, and the public orderNo is read at that
        // point, so a value assigned after construction is the one sent.
        return retrofit
                .create(ApiService.class)
                .getOrderInfo(orderNo);
    }
}
