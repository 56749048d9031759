package app.regist;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elnelia.domesticplatform.bean.RegisterBean;
import com.elnelia.domesticplatform.https.BaseResultEntity;
import com.elnelia.domesticplatform.https.HttpOnNextListener;

import app.data.ApiService;
import app.ui.base.AppHttpApi;

import e.a.e_2;

import java.util.Map;

import n.n_2;

public class RegisterApi extends AppHttpApi<RegisterBean> {
    public RegisterApi(HttpOnNextListener<RegisterBean> listener, RxAppCompatActivity activity, Map<String, String> param) {
        super(listener, activity, param);
    }

    /**
     * Wraps extraParams with buildJsonBody and hands it to ApiService.register; no field is
     * checked here, so empty inputs are sent unchanged.
     */
    @Override
    public e_2<BaseResultEntity<RegisterBean>> getObservable(n_2 retrofit) {
        ApiService apiService = retrofit.d(ApiService.class);
        return apiService.register(buildJsonBody(extraParams));
    }
}
