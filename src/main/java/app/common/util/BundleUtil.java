/*
 * Reads a string from a Bundle without letting a null Bundle or a throwing lookup escape: both
 * cases give null, and the failure goes to the no-op Logger.
 */
package app.common.util;

import android.os.Bundle;

/**
 * 从 Bundle 中读取字段的工具
 */

public final class BundleUtil {

    /**
     * 读取字符串字段，Bundle 为空或读取出错时返回 null。
     */
    public static String getStringExtra(Bundle intent, String name) {
        if (intent == null) {
            return null;
        }

        String str = null;
        try {
            str = intent.getString(name);
        } catch (Exception e) {
            Logger.warn("MicroMsg.IntentUtil", "getStringExtra exception:" + e.getMessage());
        }
        return str;
    }
}
