/*
 * RxJava observer that connects a BaseApi request to its listener. onStart shows the loading
 * dialog when the api asks for one. Each emitted value goes to onSuccess and an error goes to
 * onError. The dialog is closed on error or on completion.
 */
package wechat.api;

import com.blankj.utilcode.util.LogUtils;

public class ApiSubscriber<T> extends io.reactivex.observers.DisposableObserver<T> {


    public BaseApi api;

    public ApiSubscriber(BaseApi api) {
        this.api=api;
    }

    @Override
    public void onStart() {
        super.onStart();
        if(api.isShowProgress()){
            api.showProgressDialog();
        }
    }

    @Override public void onNext(T t) {
        // The listener is held through a SoftReference and may already have been cleared, so it is
        // checked for null before use.
        if(api.getListener()!=null){
            api.getListener().onSuccess(t);
        }
    }

    @Override public void onError(Throwable e) {
        LogUtils.e("请求失败---");
        // This runs whatever showProgress is set to. dismissProgressDialog does nothing when no
        // dialog was ever created.
        api.dismissProgressDialog();
        if(api.getListener()!=null){
            api.getListener().onError(e);
        }
    }

    @Override
    public void onComplete() {
        if(api.isShowProgress()) {
            api.dismissProgressDialog();
        }
    }
}
