/*
 * Turns a string into a boxed value chosen by a numeric type code, returning null for an unknown
 * code or for text that fails to parse.
 */
package app.common.util;

/**
 * 类型取值解析
 */

public final class ValueResolver {

    /**
     * For example, resolve(1, "12") gives Integer 12, resolve(1, "abc") throws inside, is caught
     * and gives null, and resolve(4, "yes") gives false because Boolean.valueOf never throws.
     */
    public static Object resolve(int type, String value) {
        try {
            switch (type) {
                case 5:// float
                    return Float.valueOf(value);
                case 6:// double
                    return Double.valueOf(value);
                case 1:// int
                    return Integer.valueOf(value);
                case 2:// long
                    return Long.valueOf(value);
                case 3:// String
                    return value;
                case 4:// boolean
                    return Boolean.valueOf(value);
                default:
                    Logger.warn("MicroMsg.SDK.PluginProvider.Resolver", "unknown type");
                    break;
            }
        } catch (Exception e) {
            Logger.warn("MicroMsg.SDK.PluginProvider.Resolver", "resolveObj exception:" + e.getMessage());
        }
        return null;
    }
}
