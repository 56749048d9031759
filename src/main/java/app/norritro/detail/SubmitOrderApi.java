/*
 * Request object for submitting a booking. It carries the parameter map and a CommonBean listener,
 * shows a progress indicator while it runs, and sends its parameters as a JSON body to the
 * startSchedule endpoint.
 */
package app.norritro.detail;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elnelia.domesticplatform.bean.CommonBean;
import com.elnelia.domesticplatform.https.BaseResultEntity;
import com.elnelia.domesticplatform.https.HttpOnNextListener;

import app.data.ApiService;
import app.ui.base.AppHttpApi;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.Retrofit;

public class SubmitOrderApi extends AppHttpApi<CommonBean> {

    public SubmitOrderApi(HttpOnNextListener<CommonBean> listener, RxAppCompatActivity context, Map<String, String> map) {
        super(listener, context, map);
        setShowProgress(true);
    }

    @Override
    public Observable<BaseResultEntity<CommonBean>> getObservable(Retrofit retrofit) {
        // The Retrofit service is created on each call from the given instance, and extraParams is
        // turned into the JSON request body.
        return retrofit.create(ApiService.class).startSchedule(buildJsonBody(extraParams));
    }
}
