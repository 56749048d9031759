/*
 * Wraps the delete-address call. The constructor stores the id and sets the base class's
 * show-progress flag, and getObservable passes that id to ApiService.deleteAddress on the supplied
 * Retrofit client, typed to yield a CommonBean.
 */
package app.address.edit;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elnelia.domesticplatform.bean.CommonBean;
import com.elnelia.domesticplatform.https.BaseResultEntity;
import com.elnelia.domesticplatform.https.HttpOnNextListener;

import app.ui.base.AppHttpApi;
import app.data.ApiService;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class DeleteAddressRequest extends AppHttpApi<CommonBean> {

    /**
     * Read when getObservable runs, so a change before then changes which id is sent.
     */
    public String addressId;

    public DeleteAddressRequest(HttpOnNextListener<CommonBean> listener, RxAppCompatActivity appCompatActivity, String addressId) {
        super(listener, appCompatActivity);
        this.addressId = addressId;
        setShowProgress(true);
    }

    @Override
    public Observable<BaseResultEntity<CommonBean>> getObservable(Retrofit client) {
        return client.create(ApiService.class).deleteAddress(addressId);
    }


}
