/*
 * Buys a membership. getObservable calls buyMember with the membership id and the constructor's
 * parameter map as a JSON body. The listener receives a CommonBean, and the presenter reads the
 * order number from it.
 */
package app.order.create2;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elnelia.domesticplatform.bean.CommonBean;
import com.elnelia.domesticplatform.https.BaseResultEntity;
import com.elnelia.domesticplatform.https.HttpOnNextListener;

import app.ui.base.AppHttpApi;

import app.data.ApiService;

import io.reactivex.Observable;

import retrofit2.Retrofit;

import java.util.Map;

public class CreateVipOrderRequest extends AppHttpApi<CommonBean> {

    public String vipId;

    public CreateVipOrderRequest(HttpOnNextListener<CommonBean> listener, RxAppCompatActivity activity,
                                 Map<String,String> params,String id) {
        super(listener, activity, params);
        vipId = id;
        // Shows the progress indicator while this request runs, like the single-service order
        // request.
        setShowProgress(true);
    }

    @Override
    public Observable<BaseResultEntity<CommonBean>> getObservable(Retrofit retrofit) {
        return retrofit.create(ApiService.class).buyMember(
                vipId,
                buildJsonBody(extraParams)
        );
    }
}
