/*
 * Builds the HTTP call that fetches one page of a store's services. The caller's paging map
 * becomes a JSON body, which is sent with the store id to getStoreServiceList. The resulting list
 * of services goes to the listener.
 */
package app.store.service.list;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elnelia.domesticplatform.bean.StoreServiceBean2;
import com.elnelia.domesticplatform.https.BaseResultEntity;
import com.elnelia.domesticplatform.https.HttpOnNextListener;

import app.data.ApiService;
import app.ui.base.AppHttpApi;

import java.util.List;
import java.util.Map;

import retrofit2.Retrofit;

/**
 * @Des：服务列表请求
 */

public class ServiceListRequest extends AppHttpApi<List<StoreServiceBean2>> {
    public String storeId;
    public ServiceListRequest(HttpOnNextListener<List<StoreServiceBean2>> listener, RxAppCompatActivity activity , Map<String, String> map,String storeId){
        super(listener,activity,map);
        this.storeId = storeId;
    }

    @Override
    public io.reactivex.Observable<BaseResultEntity<List<StoreServiceBean2>>> getObservable(Retrofit retrofitClient) {
        return retrofitClient.create(ApiService.class).getStoreServiceList(storeId,buildJsonBody(extraParams));
    }
}
