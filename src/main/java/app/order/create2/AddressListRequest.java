/*
 * Fetches one AddressBean from the getAddress endpoint through the shared HTTP base class.
 * HttpManager runs it by calling getObservable with a Retrofit instance and passes the result to
 * the listener.
 */
package app.order.create2;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elnelia.domesticplatform.bean.AddressBean;
import com.elnelia.domesticplatform.https.BaseResultEntity;
import com.elnelia.domesticplatform.https.HttpOnNextListener;

import app.ui.base.AppHttpApi;

import app.data.ApiService;

import io.reactivex.Observable;

import retrofit2.Retrofit;

public class AddressListRequest extends AppHttpApi<AddressBean> {

    public AddressListRequest(HttpOnNextListener<AddressBean> listener, RxAppCompatActivity activity) {
        super(listener, activity);
    }

    @Override
    public Observable<BaseResultEntity<AddressBean>> getObservable(Retrofit retrofit) {
        return retrofit.create(ApiService.class).getAddress();
    }
}
