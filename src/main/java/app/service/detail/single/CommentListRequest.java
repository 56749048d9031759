/*
 * Wraps the request for one page of a service's comments. getObservable builds the Retrofit
 * ApiService and calls getSelfComments with the stored service id and the inherited extraParams,
 * sent as a JSON body. The params map given to the constructor goes to the superclass, and the id
 * is read only when getObservable runs.
 */
package app.service.detail.single;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elnelia.domesticplatform.bean.CommentsBean;
import com.elnelia.domesticplatform.https.BaseResultEntity;
import com.elnelia.domesticplatform.https.HttpOnNextListener;

import java.util.List;
import java.util.Map;

import app.ui.base.AppHttpApi;
import app.data.ApiService;
import io.reactivex.Observable;
import retrofit2.Retrofit;

public class CommentListRequest extends AppHttpApi<List<CommentsBean>> {

    public String serviceId;

    public CommentListRequest(HttpOnNextListener<List<CommentsBean>> onNextListener, RxAppCompatActivity appCompatActivity, Map<String, String> params, String serviceId) {
        super(onNextListener, appCompatActivity, params);
        this.serviceId = serviceId;
    }


    @Override
    public Observable<BaseResultEntity<List<CommentsBean>>> getObservable(Retrofit retrofit) {
        ApiService apiService = retrofit.create(ApiService.class);
        return apiService.getSelfComments(serviceId,buildJsonBody(extraParams));
    }
}
