/*
 * Store order list request. The caller's parameter map, which ServiceOrderPresenter fills with
 * dateType, pageIndex and pageSize, is turned into a JSON body by buildJsonBody and sent through
 * ApiService.getStoreOrders. The listener then receives a list of StoreOrderBean.
 */
package app.order.action;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elnelia.domesticplatform.bean.StoreOrderBean;
import com.elnelia.domesticplatform.https.BaseResultEntity;
import com.elnelia.domesticplatform.https.HttpOnNextListener;

import app.data.ApiService;
import app.ui.base.AppHttpApi;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.Retrofit;

public class OrderListApi extends AppHttpApi<List<StoreOrderBean>> {
    public OrderListApi(HttpOnNextListener<List<StoreOrderBean>> onNextListener, RxAppCompatActivity rxAppCompatActivity, Map<String, String> param) {
        super(onNextListener, rxAppCompatActivity,param);
    }
    @Override
    public Observable<BaseResultEntity<List<StoreOrderBean>>> getObservable(Retrofit retrofit) {
        return retrofit.create(ApiService.class)
                .getStoreOrders(buildJsonBody(extraParams));
    }
}
