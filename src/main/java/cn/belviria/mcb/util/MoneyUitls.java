package cn.belviria.mcb.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Money formatting. Prices come in yuan.
 */
public class MoneyUitls {

    private static String toWan(double price) {
        BigDecimal wan = BigDecimal.valueOf(price).divide(BigDecimal.valueOf(10000), 2, RoundingMode.HALF_UP);
        return wan.stripTrailingZeros().toPlainString() + "万";
    }

    /**
     * A price in yuan shown in units of ten thousand: "123456" gives "12.35万", "100000" gives
     * "10万". Text that is not a number is shown as it is; null or blank gives "".
     */
    public static String toWan(String price) {
        if (price == null || price.trim().isEmpty()) {
            return "";
        }
        try {
            return toWan(Double.parseDouble(price.trim()));
        } catch (NumberFormatException e) {
            return price;
        }
    }
}
