/*
 * Static wrappers that pass messages to LogUtils at debug (log) or info (i) level.
 */
package app.common.util.log;

import com.blankj.utilcode.util.LogUtils;

/**
 * 日志输出
 */
public class LogUtils2 {

    public static void log(String msg) {
        LogUtils.d(msg);
    }

    public static void i(String msg) {
        LogUtils.i(msg);
    }
}
