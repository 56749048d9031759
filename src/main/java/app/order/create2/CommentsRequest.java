package app.order.create2;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elnelia.domesticplatform.bean.CommentsBean;
import com.elnelia.domesticplatform.https.BaseResultEntity;
import com.elnelia.domesticplatform.https.HttpOnNextListener;

import app.ui.base.AppHttpApi;

import app.data.ApiService;

import e.a.e_2;

import java.util.List;
import java.util.Map;

import n.n_2;

/**
 * Fetches comments for one service. The service id goes into the call itself, and the params map
 * passed to the constructor is sent as the JSON body.
 */
public class CommentsRequest extends AppHttpApi<List<CommentsBean>> {

    public String serviceId;

    public CommentsRequest(HttpOnNextListener<List<CommentsBean>> listener, RxAppCompatActivity activity,
                           Map<String,String> params,String id) {
        super(listener, activity, params);
        // Kept so that getObservable can pass it later, when the request actually runs.
        serviceId = id;
    }

    @Override
    public e_2<BaseResultEntity<List<CommentsBean>>> getObservable(n_2 retrofit) {
        return retrofit.d(ApiService.class).getStoreComments(
                serviceId,
                buildJsonBody(extraParams)
        );
    }
}
