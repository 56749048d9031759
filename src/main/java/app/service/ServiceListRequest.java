/*
 * Describes the HTTP call that fetches the service list of one store. The listener and lifecycle
 * activity go to AppHttpApi, and getObservable creates the Retrofit ApiService and calls
 * getStoreServices with the stored id.
 */
package app.service;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elnelia.domesticplatform.bean.StoreServiceBean;
import com.elnelia.domesticplatform.https.BaseResultEntity;
import com.elnelia.domesticplatform.https.HttpOnNextListener;

import app.ui.base.AppHttpApi;
import app.data.ApiService;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Retrofit;

public class ServiceListRequest extends AppHttpApi<List<StoreServiceBean>> {
    /**
     * Fixed at construction and read each time getObservable builds the call.
     */
    public String storeId;

    public ServiceListRequest(HttpOnNextListener<List<StoreServiceBean>> onNext, RxAppCompatActivity mLifecycle, String storeId) {
        super(onNext, mLifecycle);
        this.storeId = storeId;
    }


    @Override
    public Observable<BaseResultEntity<List<StoreServiceBean>>> getObservable(Retrofit retrofit) {
        return retrofit.create(ApiService.class)
                .getStoreServices(storeId);
    }
}
