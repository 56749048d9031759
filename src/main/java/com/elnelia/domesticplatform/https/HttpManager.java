/*
 * Builds a fresh OkHttp client and Retrofit instance for each request, using the timeouts in
 * seconds, base URL and headers carried by the request object, then subscribes on the IO scheduler
 * and delivers results on the main thread. In doHttpDeal the response passes through
 * CustomResponseConverter, then HttpBaseApi.apply, which unwraps data for codes 200 and 0 or
 * throws ApiException, and finally ProgressSubscriber, which handles dialogs, toasts and the
 * listener. That subscription is tied to the activity, so it is disposed when the activity is
 * destroyed.
 */
package com.elnelia.domesticplatform.https;

import com.trello.rxlifecycle3.android.ActivityEvent;

import wechat.api.ApiSubscriber;
import wechat.api.BaseApi;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * 描述：网络实现
 */
public class HttpManager {
    /**
     * volatile makes the instance published inside the locked block visible to threads taking the
     * unlocked first check.
     */
    public volatile static HttpManager INSTANCE = null;

    /** 获取单例  */
    public static HttpManager getInstance() {
        if (INSTANCE == null) { //第一次判空
            synchronized (HttpManager.class) {
                if (INSTANCE == null) { // 第二次判空
                    INSTANCE = new HttpManager();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * 微信请求数据处理
     * @param baseApi 页面请求实体
     */
    public void wxDeal(BaseApi baseApi) {
        /*手动创建一个OkHttpClient并设置超时时间*/
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(baseApi.getConnectTimeout(), TimeUnit.SECONDS);
        builder.readTimeout(baseApi.getReadTimeout(), TimeUnit.SECONDS);
        builder.writeTimeout(baseApi.getWriteTimeout(), TimeUnit.SECONDS);
        //自定义拦截器
        builder.addInterceptor(new LogInterceptor());
        OkHttpClient httpClient = builder.build();
        Retrofit.Builder retrofit =new Retrofit.Builder();
        /*设置自定义的OkhttpClient*/
        retrofit.client(httpClient);
        retrofit.addConverterFactory(CustomGsonConverterFactory.create());
        retrofit.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        retrofit.baseUrl(baseApi.getBaseUrl());
        Retrofit ret = retrofit.build();
        ApiSubscriber subscriber = new ApiSubscriber(baseApi);

        /*rx处理*/
        Observable observable = baseApi.createObservable(ret)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        // map runs the BaseApi as the result function before ApiSubscriber; unlike doHttpDeal, no
        // header interceptor or activity binding is added here.
        observable.map(baseApi).subscribe(subscriber);
    }

    /**
     *
     * @param basePar 网络请求基础配置
     */
    public void doHttpDeal(HttpBaseApi basePar) {
        /*手动创建一个OkHttpClient并设置超时时间*/
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(basePar.getConnectionTime(), TimeUnit.SECONDS);
        builder.readTimeout(basePar.getReadTimeOut(), TimeUnit.SECONDS);
        builder.writeTimeout(basePar.getWriteTimeOut(), TimeUnit.SECONDS);
        //自定义拦截器
        builder.addInterceptor(new UserAgentInterceptor(basePar));
        // Interceptors run in the order added, so LogInterceptor sees the request after the common
        // headers are attached.
        builder.addInterceptor(new LogInterceptor());
        OkHttpClient httpClient = builder.build();
        Retrofit.Builder retrofit =new Retrofit.Builder();
        /*设置自定义的OkhttpClient*/
        retrofit.client(httpClient);
        retrofit.addConverterFactory(CustomGsonConverterFactory.create());
        retrofit.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        retrofit.baseUrl(basePar.getBaseUrl());
        Retrofit ret = retrofit.build();
        ProgressSubscriber subscriber = new ProgressSubscriber(basePar);

        /*rx处理，界面销毁时结束请求*/
        Observable observable = basePar.getObservable(ret)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(basePar.getActivity().bindUntilEvent(ActivityEvent.DESTROY));

        // map sits after observeOn, so apply and any ApiException it throws happen on the main
        // thread before ProgressSubscriber.onError.
        observable.map(basePar).subscribe(subscriber);
    }
}
