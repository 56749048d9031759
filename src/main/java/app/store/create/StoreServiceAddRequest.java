/*
 * Request object for adding a service to a store. It hands the caller's parameter map to the base
 * class and turns on the progress indicator. getObservable then converts those parameters into a
 * JSON body for addServiceInfo.
 */
package app.store.create;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elnelia.domesticplatform.bean.CommonBean;
import com.elnelia.domesticplatform.https.BaseResultEntity;
import com.elnelia.domesticplatform.https.HttpOnNextListener;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

import app.data.ApiService;
import app.ui.base.AppHttpApi;

/**
 * 添加服务项目
 */
public class StoreServiceAddRequest  extends AppHttpApi<CommonBean> {

    public StoreServiceAddRequest(HttpOnNextListener<CommonBean> listener, RxAppCompatActivity mActivity, Map<String, String> params) {
        super(listener, mActivity, params);
        // Unlike the status lookup request, this one does not turn on error-message hiding.
        setShowProgress(true);
    }

    @Override
    public Observable<BaseResultEntity<CommonBean>> getObservable(Retrofit retrofit) {
        // buildJsonBody reads extraParams, the base class field that is expected to hold the map
        // passed to the constructor.
        return retrofit
                .create(ApiService.class)
                .addServiceInfo(buildJsonBody(extraParams));
    }
}
