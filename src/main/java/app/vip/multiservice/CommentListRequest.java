/*
 * Describes the request that fetches one VIP's comments: the constructor passes the listener,
 * activity and extra parameters to the AppHttpApi base and keeps the VIP id, and getObservable
 * later builds the call from them, with the resulting list delivered to that listener.
 */
package app.vip.multiservice;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elnelia.domesticplatform.bean.CommentsBean;
import com.elnelia.domesticplatform.https.BaseResultEntity;
import com.elnelia.domesticplatform.https.HttpOnNextListener;

import app.data.ApiService;
import app.ui.base.AppHttpApi;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.Retrofit;

public class CommentListRequest extends AppHttpApi<List<CommentsBean>> {

    public String vipId;

    public CommentListRequest(HttpOnNextListener<List<CommentsBean>> observer, RxAppCompatActivity rxAppCompatActivity, Map<String, String> extraParams, String vipId) {
        super(observer, rxAppCompatActivity, extraParams);
        this.vipId = vipId;
    }

    @Override
    public Observable<BaseResultEntity<List<CommentsBean>>> getObservable(Retrofit retrofit) {
        // The id goes as its own argument, while the extra parameters are turned into a JSON body
        // by buildJsonBody.
        return retrofit.create(ApiService.class)
                .getVipComments(vipId,buildJsonBody(extraParams));
    }
}
