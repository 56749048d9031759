package wechat.api;

import android.app.Activity;

import com.elnelia.domesticplatform.bean.WxAccessResult;
import com.elnelia.domesticplatform.https.HttpOnNextListener;

import app.data.ApiService;

import e.a.e_2;

import java.util.Map;

import n.n_2;

/**
 * Access-token request. The params map is passed through as given, and progress is always shown.
 */
public class WxAccessApi extends BaseApi<WxAccessResult> {

        public Map<String, String> params;


        public WxAccessApi(HttpOnNextListener<WxAccessResult> listener, Activity activity, Map<String,String> paramsMaps){
                 super(listener, activity);
                 this.params=paramsMaps;
                setShowProgress(true);
        }

        @Override
        public e_2<WxAccessResult> createObservable(n_2 retroft) {
                   return retroft.d(ApiService.class).getWxAccessToken(params);
        }

}
