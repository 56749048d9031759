/*
 * Adds two decimal price strings exactly using BigDecimal and rounds half up to two places, so
 * "1.005" plus "2" gives 3.01.
 */
package app.util;

import java.math.BigDecimal;

/**
 * 价格计算
 */
public class PriceUtils {

    //加法：规格价格 + 基础价格，保留两位小数
    public static double calculateTotal(String specPrice, String basePrice) {
        BigDecimal spec = new BigDecimal(specPrice);
        BigDecimal base = new BigDecimal(basePrice);
        return spec.add(base).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
