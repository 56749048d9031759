/*
 * Receives the unwrapped result of an HttpBaseApi request, opening the progress dialog at
 * subscription when requested and closing it on error, completion and each value. Errors are
 * sorted by type into toasts, token-expiry handling or listener callbacks; code 1000 from an HTTP
 * status, an error body or an ApiException triggers tokenObsolete and dealNext and skips onError.
 */
package com.elnelia.domesticplatform.https;

import android.widget.Toast;

import com.blankj.utilcode.util.LogUtils;

import io.reactivex.observers.DisposableObserver;

import okhttp3.ResponseBody;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeoutException;

import retrofit2.HttpException;

import org.json.JSONException;
import org.json.JSONObject;

public class ProgressSubscriber<T>
        extends DisposableObserver<T>
{
    /**
     * 控制层
     */
    public HttpBaseApi<T> baseApi;

    public ProgressSubscriber(HttpBaseApi<T> api) {
        this.baseApi = api;
    }

    @Override public void onError(Throwable e) {
        baseApi.cancelDialog();
        errorDo(e);
        LogUtils.d("网络请求错误----------------------------------------------------------------------");
    }

    @Override public void onComplete() {
        LogUtils.d("网络请求结束----------------------------------------------------------------------");
        baseApi.cancelDialog();
    }

    @Override public void onNext(T t) {
        baseApi.cancelDialog();
        // The listener sits behind a SoftReference, so it can be null once collected; success is
        // then dropped silently, as it is when no activity was given.
        if(null!=baseApi.getListener()&&null!=baseApi.getActivity()){
            baseApi.getListener().onSuccess(t);
        }
    }

    /**
     * 订阅开始时调用
     * 需要时显示进度对话框
     */
    @Override public void onStart() {
        super.onStart();
        LogUtils.d("开始网络请求-------------------------------------------------------------------------------------");
        if (baseApi.isShowProgress()) {
            baseApi.showDialog();
        }
    }

    private void errorDo(Throwable e) {
        if (e instanceof SocketTimeoutException) {
            //请求超时
            Toast.makeText(HttpApplication.getApp(), "SocketTimeoutException", Toast.LENGTH_SHORT).show();

        } else if (e instanceof ConnectException) {
            Toast.makeText(HttpApplication.getApp(), "ConnectException", Toast.LENGTH_SHORT).show();
        } else if (e instanceof TimeoutException) {
            Toast.makeText(HttpApplication.getApp(), "TimeoutException", Toast.LENGTH_SHORT).show();
        } else if (e instanceof ClassCastException) {
            // Cast failures only log, with no toast, then still reach the listener's onError.
            LogUtils.e("ClassCastException！");
        } else if (e instanceof HttpException) {
            // The HTTP status is checked for 1000 first; otherwise the error body's JSON code is
            // checked for the same value.
            if (((HttpException) e).code() == 1000) {
                baseApi.tokenObsolete();
                //执行下一步走的事件
                if(null!=baseApi.getListener()){
                    baseApi.getListener().dealNext();
                }
                return;
            } else {
                ResponseBody body = ((HttpException) e).response().errorBody();
                try {//获取错误实体
                    String s = new String(body.bytes());
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.optInt("code");
                    if (code == 1000) {
                        baseApi.tokenObsolete();
                        if(null!=baseApi.getListener()){
                            baseApi.getListener().dealNext();
                        }
                        return;
                    }
                    // A missing data object makes optJSONObject return null; the resulting
                    // NullPointerException, like one from a null error body, is caught, so no
                    // toast appears but onError still runs.
                    String msg = jsonObject.optJSONObject("data").optString("err_msg");//解析出来自己的获取(错误)的信息
                    Toast.makeText(HttpApplication.getApp(), msg, Toast.LENGTH_SHORT).show();
                } catch (NullPointerException | IOException | JSONException e1) {
                    e1.printStackTrace();
                }
            }
        } else if (e instanceof ApiException) {//网络服务错误
            if (((ApiException) e).getCode() == 1000) {
                baseApi.tokenObsolete();
                //执行下一步走的事件
                if(null!=baseApi.getListener()){
                    baseApi.getListener().dealNext();
                }
                return;
            }
            // The toast is shown only while isHideErrorMsg() returns false.
            if (!baseApi.isHideErrorMsg()) {
                Toast.makeText(HttpApplication.getApp(), ((ApiException) e).getDisplayMessage(), Toast.LENGTH_SHORT).show();
            }
        } else {
            // Everything else, including the RuntimeException CustomResponseConverter throws for
            // unreadable JSON, shows a generic toast.
            Toast.makeText(HttpApplication.getApp(), "未知错误", Toast.LENGTH_SHORT).show();
        }

        // Reached for every error except the three token-expiry paths, which return before this.
        if(null!=baseApi.getListener()){
            baseApi.getListener().onError(e);
        }
        LogUtils.e(e.getMessage());
    }
}
