/*
 * Thin logging wrappers: d always logs the string as given, while e logs under the httpLog tag
 * only when HttpApplication is in debug mode.
 */
package com.elnelia.domesticplatform.https;

import com.blankj.utilcode.util.LogUtils;

/**
 * 描述：网络请求log
 */
public class NetLog {

    public static final String TAG="httpLog";
    /**
     * 打印日志
     * @param str 日志内容
     */
    public static void d(String str) {
        LogUtils.d(str);
    }
    public static void e(String str) {
        if(HttpApplication.isDebug())
            LogUtils.e(TAG,str);
    }
}
