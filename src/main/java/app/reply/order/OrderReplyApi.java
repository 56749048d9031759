package app.reply.order;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elnelia.domesticplatform.bean.CommonBean;
import com.elnelia.domesticplatform.https.BaseResultEntity;
import com.elnelia.domesticplatform.https.HttpOnNextListener;

import app.data.ApiService;
import app.ui.base.AppHttpApi;

import e.a.e_2;

import java.util.Map;

import n.n_2;

public class OrderReplyApi extends AppHttpApi<CommonBean> {

    public String taskId;

    public OrderReplyApi(HttpOnNextListener<CommonBean> listener, RxAppCompatActivity activity, Map<String, String> param, String taskId) {
        super(listener, activity, param);
        this.taskId = taskId;
        // Progress display is switched on for every instance, so callers need not set it.
        setShowProgress(true);
    }

    @Override
    public e_2<BaseResultEntity<CommonBean>> getObservable(n_2 retrofit) {
        ApiService apiService = retrofit.d(ApiService.class);
        // taskId is sent separately from the JSON body built from extraParams, and it is used
        // exactly as the constructor received it.
        return apiService.evaluateOrder(taskId,buildJsonBody(extraParams));
    }
}
