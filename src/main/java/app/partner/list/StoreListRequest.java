/*
 * Wraps the store-list call for the shared HTTP layer: the constructor passes the result listener,
 * the hosting activity and the query map to AppHttpApi, and getObservable builds ApiService from
 * the given Retrofit and sends the map, turned into a JSON body by buildJsonBody, to getStoreList.
 */
package app.partner.list;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elnelia.domesticplatform.bean.StoreListResult;
import com.elnelia.domesticplatform.https.BaseResultEntity;
import com.elnelia.domesticplatform.https.HttpOnNextListener;

import app.data.ApiService;
import app.ui.base.AppHttpApi;
import io.reactivex.Observable;
import retrofit2.Retrofit;

import java.util.List;
import java.util.Map;

public class StoreListRequest extends AppHttpApi<List<StoreListResult>> {

  public StoreListRequest(HttpOnNextListener<List<StoreListResult>> listener,
      RxAppCompatActivity activity, Map<String, String> extraParams) {
    super(listener, activity, extraParams);
  }

  @Override public Observable<BaseResultEntity<List<StoreListResult>>> getObservable(Retrofit retrofit) {
    ApiService apiService = retrofit.create(ApiService.class);
    return apiService.getStoreList(buildJsonBody(extraParams));
  }
}
