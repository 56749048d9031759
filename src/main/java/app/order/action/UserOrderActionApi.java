/*
 * Take-order request. The order id and user id stored at construction are passed as two plain
 * arguments to ApiService.takeOrder when getObservable builds the call, with no JSON body. Unlike
 * SingleOrderApi, it does not call setShowProgress itself, so ServiceOrderPresenter.takeOrder
 * switches the indicator on before sending.
 */
package app.order.action;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elnelia.domesticplatform.bean.CommonBean;
import com.elnelia.domesticplatform.https.BaseResultEntity;
import com.elnelia.domesticplatform.https.HttpOnNextListener;

import app.data.ApiService;
import app.ui.base.AppHttpApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class UserOrderActionApi extends AppHttpApi<CommonBean> {

    public String orderId;
    public String userId;

    public UserOrderActionApi(HttpOnNextListener<CommonBean> onNextListener, RxAppCompatActivity rxAppCompatActivity,String orderId,String userId) {
        super(onNextListener, rxAppCompatActivity);
        this.orderId=orderId;
        this.userId=userId;
    }

    @Override
    public Observable<BaseResultEntity<CommonBean>> getObservable(Retrofit retrofit) {
        return retrofit.create(ApiService.class)
                .takeOrder(orderId,userId);
    }
}
