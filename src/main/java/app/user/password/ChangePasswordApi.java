/*
 * Wraps the password-change request. The field map given to the constructor is kept in params and
 * the progress display is turned on. getObservable sends that map through ApiService as a JSON
 * body.
 */
package app.user.password;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elnelia.domesticplatform.bean.CommonBean;
import com.elnelia.domesticplatform.https.BaseResultEntity;
import com.elnelia.domesticplatform.https.HttpOnNextListener;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;
import app.data.ApiService;
import app.ui.base.AppHttpApi;

/**
 * 修改密码API
 */
public class ChangePasswordApi extends AppHttpApi<CommonBean> {

    /**
     * Set once in the constructor; this class passes no map to super, so this field is the only
     * source of the body.
     */
    public Map<String,String> params;

    public ChangePasswordApi(HttpOnNextListener<CommonBean> listener, RxAppCompatActivity rxAppCompatActivity, Map<String,String> params){
        super(listener,rxAppCompatActivity);
        this.params=params;
        setShowProgress(true);
    }

    @Override
    public Observable<BaseResultEntity<CommonBean>> getObservable(Retrofit retrofit) {
        return retrofit.create(ApiService.class).updatePassword(buildJsonBody(params));
    }
}
