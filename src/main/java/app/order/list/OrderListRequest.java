/*
 * Request for one page of orders: the params map given to the constructor, holding orderStatus,
 * pageIndex and pageSize, goes to AppHttpApi, and getObservable turns it into a JSON body for
 * ApiService.getOrders. The listener receives the order list or the error.
 */
package app.order.list;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elnelia.domesticplatform.bean.OrderBean;
import com.elnelia.domesticplatform.https.BaseResultEntity;
import com.elnelia.domesticplatform.https.HttpOnNextListener;

import app.ui.base.AppHttpApi;
import app.data.ApiService;

import io.reactivex.Observable;

import retrofit2.Retrofit;

import java.util.List;
import java.util.Map;

/**
 * 订单列表
 */

public class OrderListRequest extends AppHttpApi<List<OrderBean>>{
    public OrderListRequest(HttpOnNextListener<List<OrderBean>> listener, RxAppCompatActivity context, Map<String, String> params) {
        super(listener, context, params);
    }

    @Override
    public Observable<BaseResultEntity<List<OrderBean>>> getObservable(Retrofit retrofit) {
        ApiService api = retrofit.create(ApiService.class);

        // The body is built from the inherited extraParams through buildJsonBody.
        return api.getOrders(buildJsonBody(extraParams));
    }
}
