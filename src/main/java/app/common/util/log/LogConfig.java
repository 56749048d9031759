/*
 * Turns on LogUtils logging and console output, and sets one global tag for its messages.
 */
package app.common.util.log;

import com.blankj.utilcode.util.LogUtils;

/**
 * 日志配置
 */
public class LogConfig {

    public static void init() {
        LogUtils.getConfig()
                .setLogSwitch(true)
                .setConsoleSwitch(true)
                .setGlobalTag("domestic");
    }
}
