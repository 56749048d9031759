/*
 * Request for the earnings summary, with no parameters. getObservable builds the ApiService from
 * the given Retrofit and calls getMyProfitAll. The result is typed so the listener receives a
 * single ProfitBean.
 */
package app.profit;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elnelia.domesticplatform.bean.ProfitBean;
import com.elnelia.domesticplatform.https.BaseResultEntity;
import com.elnelia.domesticplatform.https.HttpOnNextListener;

import app.data.ApiService;
import app.ui.base.AppHttpApi;
import io.reactivex.Observable;
import retrofit2.Retrofit;

public class ProfitSummaryApi extends AppHttpApi<ProfitBean> {
    public ProfitSummaryApi(HttpOnNextListener<ProfitBean> listener, RxAppCompatActivity rxAppCompatActivity) {
        super(listener, rxAppCompatActivity);
    }

    @Override
    public Observable<BaseResultEntity<ProfitBean>> getObservable(Retrofit retrofit) {
        ApiService apiService = retrofit.create(ApiService.class);
        return apiService.getMyProfitAll();
    }
}
