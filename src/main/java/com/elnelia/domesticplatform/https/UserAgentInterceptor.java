/*
 * Copies every entry of the request object's paramsMap onto the outgoing request as a header
 * before passing it on; with no map the request goes out unchanged.
 */
package com.elnelia.domesticplatform.https;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 描述 ： 添加公共请求头
 */
public class UserAgentInterceptor implements Interceptor {
    public HttpBaseApi api;

    public UserAgentInterceptor(HttpBaseApi api) {
        this.api=api;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder requestBuilder =chain.request().newBuilder();
        //设置通用请求参数
        if (null!=api.getParamsMap()) {
            HashMap<String, String> publicParams = api.getParamsMap();
            Iterator<Map.Entry<String, String>> iterator = publicParams.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                // addHeader appends rather than replaces, so a name already present on the request
                // is sent twice.
                requestBuilder.addHeader(entry.getKey(), entry.getValue());
            }
        }
        Request request = requestBuilder.build();
        return chain.proceed(request);
    }
}
