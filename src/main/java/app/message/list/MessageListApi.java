/*
 * Message list request. The constructor hands the caller's listener, activity and parameter map to
 * AppHttpApi. getObservable wraps the parameters the base class holds as extraParams into a JSON
 * body with buildJsonBody and sends them through ApiService.getSystemNews, whose result reaches
 * the listener as a list of MessageBean.
 */
package app.message.list;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elnelia.domesticplatform.bean.MessageBean;
import com.elnelia.domesticplatform.https.BaseResultEntity;
import com.elnelia.domesticplatform.https.HttpOnNextListener;

import io.reactivex.Observable;

import app.data.ApiService;
import app.ui.base.AppHttpApi;

import java.util.List;
import java.util.Map;

import retrofit2.Retrofit;

/**
 * 获取消息列表
 */
public class MessageListApi extends AppHttpApi<List<MessageBean>> {

    public MessageListApi(HttpOnNextListener<List<MessageBean>> onNextListener, RxAppCompatActivity rxAppCompatActivity, Map<String, String> param) {
        super(onNextListener, rxAppCompatActivity, param);
    }

    @Override
    public Observable<BaseResultEntity<List<MessageBean>>> getObservable(Retrofit retrofit) {
        return retrofit.create(ApiService.class)
                .getSystemNews(buildJsonBody(extraParams));
    }
}
