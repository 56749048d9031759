/*
 * Describes the HTTP call that loads one store's details. AppHttpApi keeps the listener and
 * lifecycle activity, and getObservable creates the Retrofit ApiService and calls getStoreInfo
 * with the id given at construction.
 */
package app.store.info;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elnelia.domesticplatform.bean.StoreInfoBean;
import com.elnelia.domesticplatform.https.BaseResultEntity;
import com.elnelia.domesticplatform.https.HttpOnNextListener;

import app.ui.base.AppHttpApi;
import app.data.ApiService;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class StoreInfoRequest extends AppHttpApi<StoreInfoBean> {

    public String storeId;

    public StoreInfoRequest(HttpOnNextListener<StoreInfoBean> onNext, RxAppCompatActivity mLifecycle, String storeId) {
        super(onNext, mLifecycle);
        this.storeId = storeId;
    }


    @Override
    public Observable<BaseResultEntity<StoreInfoBean>> getObservable(Retrofit retrofit) {
        return retrofit.create(ApiService.class)

                .getStoreInfo(storeId);
    }
}
