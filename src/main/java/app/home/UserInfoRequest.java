package app.home;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elnelia.domesticplatform.bean.UserInfoBean;
import com.elnelia.domesticplatform.https.BaseResultEntity;
import com.elnelia.domesticplatform.https.HttpOnNextListener;

import app.data.ApiService;
import app.ui.base.AppHttpApi;

import e.a.e_2;
import n.n_2;

/**
 * Takes no parameters. Its result has the same type as HomeViewModel.userInfo.
 */
public class UserInfoRequest extends AppHttpApi<UserInfoBean> {
    public UserInfoRequest(HttpOnNextListener<UserInfoBean> listener, RxAppCompatActivity rxAppCompatActivity) {
        super(listener, rxAppCompatActivity);

    }

    @Override
    public e_2<BaseResultEntity<UserInfoBean>> getObservable(n_2 retrofit) {
        return retrofit
                .d(ApiService.class)
                .getUserInfo();
    }
}
