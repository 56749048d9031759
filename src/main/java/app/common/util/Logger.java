/*
 * Logging facade whose four methods all have empty bodies, so every call made through it is
 * discarded.
 */
package app.common.util;

/**
 * 日志工具类（空实现，不输出任何内容）
 */
public class Logger {

    public static void info(String tag, String msg) {
    }

    public static void warn(String tag, String msg) {
    }

    public static void error(String tag, String msg) {
    }

    public static void debug(String tag, String msg) {
    }

}
