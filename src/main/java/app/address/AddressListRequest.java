/*
 * Wraps the address-list call for HttpManager. getObservable builds ApiService from the given
 * Retrofit client and returns its getAddressList observable, typed so the listener receives a
 * List<AddressBean>.
 */
package app.address;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elnelia.domesticplatform.bean.AddressBean;
import com.elnelia.domesticplatform.https.BaseResultEntity;
import com.elnelia.domesticplatform.https.HttpOnNextListener;

import app.ui.base.AppHttpApi;
import app.data.ApiService;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Retrofit;

public class AddressListRequest extends AppHttpApi<List<AddressBean>> {

    public AddressListRequest(HttpOnNextListener<List<AddressBean>> listener, RxAppCompatActivity appCompatActivity) {
        super(listener, appCompatActivity);
    }

    @Override
    public Observable<BaseResultEntity<List<AddressBean>>> getObservable(Retrofit client) {
        return client.create(ApiService.class).getAddressList();
    }
}
