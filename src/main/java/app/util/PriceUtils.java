package app.util;

import java.math.BigDecimal;

/**
 * 价格计算
 */
public class PriceUtils {

    //加法：规格价格 + 基础价格，保留两位小数
    public static double calculateTotal(String v1, String v2) {
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.add(b2).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
