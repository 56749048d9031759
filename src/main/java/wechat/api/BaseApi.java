/*
 * Holds the shared state of one request: the base URL read from string resources, the timeouts,
 * the progress flag, a softly held listener and a loading dialog that is created only when first
 * needed. Subclasses supply createObservable. apply returns each result unchanged, so the object
 * can serve as an RxJava map step.
 */
package wechat.api;

import android.app.Activity;

import com.blankj.utilcode.util.Utils;
import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.https.HttpOnNextListener;

import app.client.core.ui.dialog.LoadingDialog;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.lang.ref.SoftReference;

import retrofit2.Retrofit;

public abstract class BaseApi<T> implements Function<T, T> {
        public String baseUrl; //域名
        public boolean showProgress; //是否显示ProgressDialog
        /**
         * With a soft reference the listener can be reclaimed under memory pressure, after which
         * getListener returns null.
         */
        public SoftReference<HttpOnNextListener> listenerRef; // 回调监听，使用软引用持有
        public LoadingDialog progressDialog; // 加载框


        public Activity activity; // 界面Activity

        // 默认超时时间
        public int connectTimeout = 20;
        public int readTimeout = 15;
        public int writeTimeout = 60;


        public BaseApi(HttpOnNextListener<T> listener, Activity activity) {
                this.activity = activity;
                this.listenerRef = new SoftReference<>(listener);
                // Read from the application context at construction, so every request starts with
                // the configured URL unless setBaseUrl replaces it.
                setBaseUrl(Utils.getApp().getString(R.string.wx_api_base_url));
        }

        public abstract Observable<T> createObservable(Retrofit retrofit);

        @Override
        public T apply(T httpResult) {
                // 这里直接透传
                return httpResult;
        }


        public HttpOnNextListener<T> getListener() {
                return listenerRef.get();
        }

        /**
         * 显示加载框
         */
        public void showProgressDialog() {
                // The dialog is created and shown only when the field is null. Later calls while a
                // dialog is held do nothing, so one api object never creates a second dialog.
                if (progressDialog == null) {
                        progressDialog = new LoadingDialog();
                        progressDialog.init(getActivity());
                        progressDialog.show();
                }
        }

        /**
         * 关闭加载框
         */
        public void dismissProgressDialog() {
                // Does nothing when showProgressDialog was never called.
                if (progressDialog != null) {
                        progressDialog.dismiss();
                }
        }
        public int getConnectTimeout() {
                return connectTimeout;
        }

        public int getReadTimeout() {
                return readTimeout;
        }

        public int getWriteTimeout() {
                return writeTimeout;
        }



        public String getBaseUrl() {
                return baseUrl;
        }

        public void setBaseUrl(String baseUrl) {
                this.baseUrl = baseUrl;
        }

        public Activity getActivity() {
                return activity;
        }


        public boolean isShowProgress() {
                return showProgress;
        }

        public void setShowProgress(boolean showProgress) {
                this.showProgress = showProgress;
        }

}
