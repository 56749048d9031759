/*
 * Builds the HTTP call that turns the caller's parameter map into a JSON body and sends it with
 * the given store id to the API's updateStore endpoint. The CommonBean result goes to the
 * listener, and a progress indicator shows while the call runs.
 */
package app.store.service.create;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elnelia.domesticplatform.bean.CommonBean;
import com.elnelia.domesticplatform.https.BaseResultEntity;
import com.elnelia.domesticplatform.https.HttpOnNextListener;

import app.data.ApiService;
import app.ui.base.AppHttpApi;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * @Des：创建服务请求
 */

public class CreateServiceRequest extends AppHttpApi<CommonBean> {
    /**
     * Kept as text because it is passed unchanged as the first argument of the endpoint call.
     */
    public String storeId;
    public CreateServiceRequest(HttpOnNextListener<CommonBean> listener, RxAppCompatActivity activity , Map<String, String> map,String storeId){
        super(listener,activity,map);
        this.storeId = storeId;
        setShowProgress(true);
    }

    @Override
    public io.reactivex.Observable<BaseResultEntity<CommonBean>> getObservable(Retrofit retrofitClient) {
        return retrofitClient.create(ApiService.class).updateStore(storeId,buildJsonBody(extraParams));
    }
}
