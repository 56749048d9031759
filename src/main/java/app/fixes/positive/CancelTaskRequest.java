/*
 * Wraps one cancel-schedule call for a single task id. The constructor stores the id and turns on
 * the progress indicator. getObservable builds the ApiService proxy from the given Retrofit and
 * passes taskId to cancelSchedule.
 */
package app.fixes.positive;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elnelia.domesticplatform.bean.CommonBean;
import com.elnelia.domesticplatform.https.BaseResultEntity;
import com.elnelia.domesticplatform.https.HttpOnNextListener;

import app.data.ApiService;
import app.ui.base.AppHttpApi;
import io.reactivex.Observable;
import retrofit2.Retrofit;

public class CancelTaskRequest extends AppHttpApi<CommonBean> {

    public String taskId;

    public CancelTaskRequest(HttpOnNextListener<CommonBean> listener, RxAppCompatActivity activity,String id) {
        super(listener, activity);
        taskId = id;
        setShowProgress(true);
    }

    @Override
    public Observable<BaseResultEntity<CommonBean>> getObservable(Retrofit retrofit) {
        return retrofit.create(ApiService.class).cancelSchedule(taskId);
    }
}
