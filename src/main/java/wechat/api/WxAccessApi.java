/*
 * Request object for the WeChat access-token call. The constructor stores the query parameters and
 * enables the progress dialog. createObservable passes the map to ApiService.getWxAccessToken
 * against the base URL set by BaseApi.
 */
package wechat.api;

import android.app.Activity;

import com.elnelia.domesticplatform.bean.WxAccessResult;
import com.elnelia.domesticplatform.https.HttpOnNextListener;

import app.data.ApiService;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class WxAccessApi extends BaseApi<WxAccessResult> {

        public Map<String, String> params;


        public WxAccessApi(HttpOnNextListener<WxAccessResult> listener, Activity activity, Map<String,String> params){
                 super(listener, activity);
                 this.params=params;
                setShowProgress(true);
        }

        @Override
        public Observable<WxAccessResult> createObservable(Retrofit retrofit) {
                   // The map is passed as it is, so its keys must match the parameter names the
                   // endpoint expects.
                   return retrofit.create(ApiService.class).getWxAccessToken(params);
        }

}
