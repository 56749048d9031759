/*
 * Submits an order evaluation. The constructor stores taskId and turns on the progress indicator.
 * getObservable creates ApiService from the given Retrofit and calls evaluateOrder with taskId and
 * the parameter map serialised by buildJsonBody.
 */
package app.reply.order;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elnelia.domesticplatform.bean.CommonBean;
import com.elnelia.domesticplatform.https.BaseResultEntity;
import com.elnelia.domesticplatform.https.HttpOnNextListener;

import app.data.ApiService;
import app.ui.base.AppHttpApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class OrderReplyApi extends AppHttpApi<CommonBean> {

    /**
     * Passed to evaluateOrder alongside the JSON body; it may be null when the activity intent
     * lacked the taskId extra.
     */
    public String taskId;

    public OrderReplyApi(HttpOnNextListener<CommonBean> listener, RxAppCompatActivity activity, Map<String, String> param, String taskId) {
        super(listener, activity, param);
        this.taskId = taskId;
        setShowProgress(true);
    }

    @Override
    public Observable<BaseResultEntity<CommonBean>> getObservable(Retrofit retrofit) {
        ApiService apiService = retrofit.create(ApiService.class);
        return apiService.evaluateOrder(taskId,buildJsonBody(extraParams));
    }
}
