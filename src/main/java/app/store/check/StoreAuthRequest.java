/*
 * Wraps the store authorization status lookup for one mobile number as a request object. The
 * constructor stores the number and turns on both the progress indicator and error-message hiding.
 * getObservable later builds the Retrofit call from the stored number.
 */
package app.store.check;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elnelia.domesticplatform.bean.StoreAuthInfoBean;
import com.elnelia.domesticplatform.https.BaseResultEntity;
import com.elnelia.domesticplatform.https.HttpOnNextListener;

import io.reactivex.Observable;

import retrofit2.Retrofit;

import app.data.ApiService;
import app.ui.base.AppHttpApi;

public class StoreAuthRequest extends AppHttpApi<StoreAuthInfoBean> {

    public String mobile;


    public StoreAuthRequest(HttpOnNextListener<StoreAuthInfoBean> listener, RxAppCompatActivity mActivity, String mobile) {
        super(listener, mActivity);
        this.mobile = mobile;
        setShowProgress(true);
        setHideErrorMsg(true);
    }

    @Override
    public Observable<BaseResultEntity<StoreAuthInfoBean>> getObservable(Retrofit retrofit) {
        // The number goes to getStoreAuthStatus as it is, with no trimming or empty check here.
        return retrofit.create(ApiService.class).getStoreAuthStatus(mobile);
    }
}
