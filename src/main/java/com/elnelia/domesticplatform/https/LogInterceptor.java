/*
 * Logs each request's line and parameters and the response text, splitting long responses into
 * chunks through log. The whole response body is buffered into a String before logging, so memory
 * use grows with response size.
 */
package com.elnelia.domesticplatform.https;

import com.blankj.utilcode.util.LogUtils;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;

import okio.Buffer;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * 网络请求log
 */
public class LogInterceptor implements Interceptor {

    public static final String TAG = "httpLog";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        // ---------------- 发送请求 ----------------
        long startTime = System.currentTimeMillis();
        Response response = chain.proceed(request);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        // ---------------- 接收返回 ----------------
        MediaType mediaType = response.body().contentType();
        // string() reads the whole body and closes it, so the response cannot be passed on as it
        // is.
        String content = response.body().string();
        // ---------------- 打印请求头 ----------------
        NetLog.d(TAG + "| " + request.toString());
        // ---------------- 打印请求体 ----------------
        String method = request.method();
        if("POST".equals(method)){
            StringBuilder sb = new StringBuilder();
            RequestBody body = request.body();
            // Form bodies are printed as name=value pairs joined by commas, e.g. a=1,b=2; other
            // POST bodies are written out raw as UTF-8.
            if (body instanceof FormBody) {
                for (int i = 0; i < ((FormBody) body).size(); i++) {
                    sb.append(((FormBody) body).name(i)).append("=").append(((FormBody) body).value(i)).append(",");
                }
                // Drops the trailing comma; an empty form leaves sb empty and skips this.
                if (sb.length() > 0) {
                    sb.delete(sb.length() - 1, sb.length());
                }
                LogUtils.d(TAG + "| RequestParams:{" + sb.toString() + "}");
            } else {
                Buffer requestBuffer = new Buffer();
                if (body != null) {
                    body.writeTo(requestBuffer);
                }
                Charset charset = StandardCharsets.UTF_8;
                String str = requestBuffer.readString(charset);
                LogUtils.d(TAG + "| RequestParams:{" + str + "}");
            }
        }else {
            // Requests without a body leave the buffer empty, so an empty pair of braces is
            // logged.
            RequestBody body = request.body();
            Buffer requestBuffer = new Buffer();
            if (body != null) {
                body.writeTo(requestBuffer);
            }
            Charset charset = StandardCharsets.UTF_8;
            String str = requestBuffer.readString(charset);
            LogUtils.d(TAG + "| RequestParams:{" + str + "}");
        }

        // ---------------- 打印返回体 ----------------
        log(content);

        // 响应体已被读取，按原内容重新创建后返回
        Response.Builder builder1 = response.newBuilder();
        // The original content type is kept so the rebuilt body decodes the same way downstream.
        ResponseBody responseBody = ResponseBody.create(mediaType, content);
        builder1.body(responseBody);
        return builder1.build();
    }
    /**截取返回体字段超出部分打印
     * @param content */
    private void log(String content){
        // Prints the content in slices of at most 3800 characters; e.g. 8000 characters give
        // slices 0-3800, 3800-7600 and 7600-8000, and empty content logs nothing.
        final int line=3800;//一行显示的最大字符数
        int n=0;
        int end=line;
        String s;
        while(n<content.length()){
            // The last slice is clipped to the content length so substring never runs past the
            // end.
            if(content.length()<end){
                end=content.length();
                s=content.substring(n, end);
            }else{
                s=content.substring(n, end);
            }
            LogUtils.d(TAG+ "| Response:"+ s);
            n=end;
            end=end+line;
        }
    }
}
