/*
 * Requests the comments for one service. The service id goes into the call on its own, and
 * buildJsonBody turns the map given to the constructor (extraParams) into the request body.
 */
package app.order.create2;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elnelia.domesticplatform.bean.CommentsBean;
import com.elnelia.domesticplatform.https.BaseResultEntity;
import com.elnelia.domesticplatform.https.HttpOnNextListener;

import app.ui.base.AppHttpApi;

import app.data.ApiService;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.Retrofit;

public class CommentsRequest extends AppHttpApi<List<CommentsBean>> {

    /**
     * Set once in the constructor and read in getObservable when HttpManager runs the request.
     */
    public String serviceId;

    public CommentsRequest(HttpOnNextListener<List<CommentsBean>> listener, RxAppCompatActivity activity,
                           Map<String,String> params,String id) {
        super(listener, activity, params);
        serviceId = id;
    }

    @Override
    public Observable<BaseResultEntity<List<CommentsBean>>> getObservable(Retrofit retrofit) {
        return retrofit.create(ApiService.class).getStoreComments(
                serviceId,
                buildJsonBody(extraParams)
        );
    }
}
