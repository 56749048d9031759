/*
 * Request that sends a caller-built parameter map, wrapped as a JSON body by buildJsonBody, to
 * ApiService.updateStoreBase and delivers a CommonBean to the listener. The constructor passes the
 * listener, activity and map to AppHttpApi, and getObservable builds the call from the Retrofit
 * instance it is given.
 */
package app.order;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elnelia.domesticplatform.bean.CommonBean;
import com.elnelia.domesticplatform.https.BaseResultEntity;
import com.elnelia.domesticplatform.https.HttpOnNextListener;

import app.data.ApiService;
import app.ui.base.AppHttpApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class CommonApi extends AppHttpApi<CommonBean> {

    public CommonApi(HttpOnNextListener<CommonBean> onNextListener, RxAppCompatActivity rxAppCompatActivity, Map<String, String> param) {
        super(onNextListener, rxAppCompatActivity,param);
    }

    @Override
    public Observable<BaseResultEntity<CommonBean>> getObservable(Retrofit retrofit) {
        return retrofit.create(ApiService.class)
                .updateStoreBase(buildJsonBody(extraParams));
    }
}
