/*
 * Wraps the profile-update request. The constructor passes the listener, activity and field map to
 * AppHttpApi and turns on the progress display. getObservable builds the ApiService call, sending
 * the fields as a JSON body.
 */
package app.user.info;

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
 * 修改个人信息
 */
public class UpdateUserInfoApi extends AppHttpApi<CommonBean> {

    public UpdateUserInfoApi(HttpOnNextListener<CommonBean> listener, RxAppCompatActivity rxAppCompatActivity, Map<String,String> params){
        super(listener,rxAppCompatActivity,params);
        setShowProgress(true);
    }

    @Override
    public Observable<BaseResultEntity<CommonBean>> getObservable(Retrofit retrofit) {
        return retrofit.create(ApiService.class).updateUser(buildJsonBody(extraParams));
    }
}
