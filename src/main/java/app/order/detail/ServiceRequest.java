/*
 * Asks the server to mark a service as completed, with a CommonBean result. The constructor keeps
 * the service id and turns on the progress display through AppHttpApi. getObservable then passes
 * that id to completeServe on an ApiService built from the supplied Retrofit.
 */
package app.order.detail;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elnelia.domesticplatform.bean.CommonBean;
import com.elnelia.domesticplatform.https.BaseResultEntity;
import com.elnelia.domesticplatform.https.HttpOnNextListener;

import app.data.ApiService;
import app.ui.base.AppHttpApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class ServiceRequest extends AppHttpApi<CommonBean> {

    public String sId;
    public ServiceRequest(HttpOnNextListener<CommonBean> listener, RxAppCompatActivity compatActivity, String sId) {
        super(listener, compatActivity);
        this.sId =sId;
        // Progress is enabled for every instance here, whereas OrderDetailRequest leaves the base
        // setting untouched.
        setShowProgress(true);
    }

    @Override
    public Observable<BaseResultEntity<CommonBean>> getObservable(Retrofit retrofit) {

        return retrofit
                .create(ApiService.class)
                .completeServe(sId);
    }
}
