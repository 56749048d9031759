/*
 * Sends the registration request. RegisterPresenter passes the field map in through the
 * constructor and hands the instance to HttpManager.doHttpDeal. getObservable builds ApiService
 * from the supplied Retrofit and posts the inherited extraParams as a JSON body via buildJsonBody.
 */
package app.regist;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elnelia.domesticplatform.bean.RegisterBean;
import com.elnelia.domesticplatform.https.BaseResultEntity;
import com.elnelia.domesticplatform.https.HttpOnNextListener;

import app.data.ApiService;
import app.ui.base.AppHttpApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class RegisterApi extends AppHttpApi<RegisterBean> {
    public RegisterApi(HttpOnNextListener<RegisterBean> listener, RxAppCompatActivity activity, Map<String, String> param) {
        super(listener, activity, param);
    }

    @Override
    public Observable<BaseResultEntity<RegisterBean>> getObservable(Retrofit retrofit) {
        ApiService apiService = retrofit.create(ApiService.class);
        return apiService.register(buildJsonBody(extraParams));
    }
}
