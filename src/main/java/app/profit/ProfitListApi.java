/*
 * Request for one page of earnings records. getObservable builds the ApiService from the Retrofit
 * it is given, and the result is typed so the listener receives a list of ProfitBean.
 */
package app.profit;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elnelia.domesticplatform.bean.ProfitBean;
import com.elnelia.domesticplatform.https.BaseResultEntity;
import com.elnelia.domesticplatform.https.HttpOnNextListener;

import java.util.List;
import java.util.Map;

import app.data.ApiService;
import app.ui.base.AppHttpApi;
import io.reactivex.Observable;
import retrofit2.Retrofit;

public class ProfitListApi extends AppHttpApi<List<ProfitBean>> {
    public ProfitListApi(HttpOnNextListener<List<ProfitBean>> listener, RxAppCompatActivity rxAppCompatActivity, Map<String, String> mapParams) {
        super(listener, rxAppCompatActivity, mapParams);
    }

    @Override
    public Observable<BaseResultEntity<List<ProfitBean>>> getObservable(Retrofit retrofit) {
        ApiService apiService = retrofit.create(ApiService.class);
        // extraParams goes through buildJsonBody to become the request body; ProfitPresenter
        // supplies pageIndex and pageSize.
        return apiService.getProfitList(buildJsonBody(extraParams));
    }
}
