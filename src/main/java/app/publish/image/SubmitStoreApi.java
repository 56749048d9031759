/*
 * Request object for the store submission. It keeps the form's string map, turns on the progress
 * indicator, and when the HTTP layer supplies a Retrofit instance, sends the map to
 * enterUserCenter as the JSON body built by the inherited buildJsonBody. The result goes to the
 * given listener.
 */
package app.publish.image;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elnelia.domesticplatform.bean.CommonBean;
import com.elnelia.domesticplatform.https.BaseResultEntity;
import com.elnelia.domesticplatform.https.HttpOnNextListener;

import app.data.ApiService;
import app.ui.base.AppHttpApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class SubmitStoreApi extends AppHttpApi<CommonBean> {

    public SubmitStoreApi(HttpOnNextListener<CommonBean> listener, RxAppCompatActivity activity, Map<String, String> extraParams){
        super(listener, activity);
        this.extraParams = extraParams;
        this.setShowProgress(true);
    }

    @Override
    public Observable<BaseResultEntity<CommonBean>> getObservable(Retrofit retrofit) {
        ApiService service = retrofit.create(ApiService.class);
        return service.enterUserCenter(buildJsonBody(extraParams));
    }
}
