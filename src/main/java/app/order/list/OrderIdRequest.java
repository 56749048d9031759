/*
 * Requests cancellation of an order, with a CommonBean result. The constructor stores the order id
 * and enables the progress display through AppHttpApi. getObservable then calls cancelOrder with
 * that id on an ApiService created from the given Retrofit.
 */
package app.order.list;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elnelia.domesticplatform.bean.CommonBean;
import com.elnelia.domesticplatform.https.BaseResultEntity;
import com.elnelia.domesticplatform.https.HttpOnNextListener;

import app.data.ApiService;
import app.ui.base.AppHttpApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class OrderIdRequest extends AppHttpApi<CommonBean> {

    public String orderId;
    public OrderIdRequest(HttpOnNextListener<CommonBean> listener, RxAppCompatActivity compatActivity, String orderId) {
        super(listener, compatActivity);
        this.orderId = orderId;
        setShowProgress(true);
    }

    @Override
    public Observable<BaseResultEntity<CommonBean>> getObservable(Retrofit retrofit) {

        // The public orderId is read here rather than at construction, so the id current at
        // subscription time is the one cancelled.
        return retrofit
                .create(ApiService.class)
                .cancelOrder(orderId);
    }



}
