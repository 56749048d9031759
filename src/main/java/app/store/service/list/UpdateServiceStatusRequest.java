/*
 * Builds the HTTP call that sets one service's status. The service id and status code go straight
 * to updateServiceStatus as arguments, and no parameter map is passed to the base class. A
 * progress indicator shows while the call runs.
 */
package app.store.service.list;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elnelia.domesticplatform.bean.CommonBean;
import com.elnelia.domesticplatform.https.BaseResultEntity;
import com.elnelia.domesticplatform.https.HttpOnNextListener;

import app.data.ApiService;
import app.ui.base.AppHttpApi;

import retrofit2.Retrofit;

/**
 * @Des：更新服务状态
 */

public class UpdateServiceStatusRequest extends AppHttpApi<CommonBean> {
    /**
     * The list screen sends only the codes 3 and 4 here.
     */
    public String status;
    public String serviceId;
    public UpdateServiceStatusRequest(HttpOnNextListener<CommonBean> listener, RxAppCompatActivity activity , String serviceId,String status){
        super(listener,activity);
        this.serviceId = serviceId;
        this.status = status;
        setShowProgress(true);
    }

    @Override
    public io.reactivex.Observable<BaseResultEntity<CommonBean>> getObservable(Retrofit retrofitClient) {
        return retrofitClient.create(ApiService.class).updateServiceStatus(serviceId,status);
    }
}
