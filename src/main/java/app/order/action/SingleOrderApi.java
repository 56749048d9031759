/*
 * Single-order request that sends only the order id to ApiService.startServe and delivers a
 * CommonBean. The id is stored at construction and read when getObservable builds the call. No
 * parameter map or JSON body is involved, and the constructor switches on the progress indicator
 * itself.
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

public class SingleOrderApi extends AppHttpApi<CommonBean> {

    public String orderId;

    public SingleOrderApi(HttpOnNextListener<CommonBean> onNextListener, RxAppCompatActivity rxAppCompatActivity,String orderId) {
        super(onNextListener, rxAppCompatActivity);
        this.orderId=orderId;
        setShowProgress(true);
    }

    @Override
    public Observable<BaseResultEntity<CommonBean>> getObservable(Retrofit retrofit) {
        return retrofit.create(ApiService.class)
                .startServe(orderId);
    }
}
