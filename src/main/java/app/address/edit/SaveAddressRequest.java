/*
 * Wraps the save-address call. The constructor hands the parameter map to AppHttpApi as
 * extraParams and sets its show-progress flag, and getObservable passes buildJsonBody of that map
 * to ApiService.saveAddress, typed to yield a CommonBean.
 */
package app.address.edit;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elnelia.domesticplatform.bean.CommonBean;
import com.elnelia.domesticplatform.https.BaseResultEntity;
import com.elnelia.domesticplatform.https.HttpOnNextListener;

import app.ui.base.AppHttpApi;
import app.data.ApiService;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class SaveAddressRequest extends AppHttpApi<CommonBean> {

    public SaveAddressRequest(HttpOnNextListener<CommonBean> listener, RxAppCompatActivity appCompatActivity, Map<String, String> extraParams) {
        super(listener, appCompatActivity, extraParams);
        setShowProgress(true);
    }

    @Override
    public Observable<BaseResultEntity<CommonBean>> getObservable(Retrofit client) {
        return client.create(ApiService.class).saveAddress(buildJsonBody(this.extraParams));
    }
}
