/*
 * Computes discounted and original prices as whole numbers and formats them, along with doubles
 * and counts, with comma grouping. Each formatter sets the JVM default locale to US before
 * formatting, which affects the whole process.
 */
package app.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.Locale;

public class NumberFormatter {
    /**
     * 格式化折扣价
     *
     * @param discount 0-100
     */
    public static String formatDiscountPrice(Long price, double discount) {
        if (price == null) {
            return "0";
        }
        if (discount < 0) {
            discount = 0;
        }
        if (discount > 100) {
            discount = 100;
        }
        // Percentage off: price 999 with discount 15 gives 999 * 85 / 100 = 849.15.
        BigDecimal disBigDeci = BigDecimal.valueOf((price * (100D - discount)) / 100D);

        // 规则：凡是有小数部分,都要处理为整数,规则为四舍五入
        BigDecimal tempBigDeci;

        // Above 1 the value is rounded half up by adding 0.5 and truncating, so 849.15 becomes 849
        // and 849.5 becomes 850; anything in (0, 1] becomes 1 and 0 stays 0.
        if (disBigDeci.doubleValue() > 1) {
            tempBigDeci = disBigDeci.add(new BigDecimal(0.5)).setScale(0, RoundingMode.DOWN);
        } else if (disBigDeci.doubleValue() > 0 && disBigDeci.doubleValue() <= 1) {
            tempBigDeci = BigDecimal.valueOf(1L);
        } else {
            tempBigDeci = BigDecimal.valueOf(0L);
        }
        return formatLong(tempBigDeci.longValue());
    }

    /**
     * 格式化折扣价
     *
     * @param price                  商品价格
     * @param discountRatioDecimalPt 折扣，以十为满
     */
    public static String formatPriceByRate(Long price, double discountRatioDecimalPt) {
        if (price == null) {
            return "0";
        }
        // The ratio is out of 10, so 1000 at 8.5 gives 850, and the cast truncates any fraction.
        price = (long) (price * 1d * (discountRatioDecimalPt / 10d));

        // A zero result, including one from a zero price or ratio, is shown as 1.
        if (price == 0) {
            price = 1L;//若计算结果为0 取1
        }

        return formatLong(price);
    }

    /**
     * 格式化原价
     */
    public static String formatOriginalPrice(Long disPrice, double discountRatioDecimalPt) {
        if (discountRatioDecimalPt > 0) {
            BigDecimal tempBigDeci = BigDecimal.valueOf(0.1);
            // The divisor is the ratio times 0.1, so 8.5 gives 0.85, and dividing at the
            // numerator's scale of 0 floors the result to a whole number: 850 / 0.85 = 1000.
            BigDecimal denominator = BigDecimal.valueOf(discountRatioDecimalPt).multiply(tempBigDeci);
            BigDecimal numerator = new BigDecimal(disPrice);
            disPrice = numerator.divide(denominator, RoundingMode.DOWN).longValue();
        }
        return formatLong(disPrice);
    }

    public static String formatDouble(Double value) {
        if (value != null) {
            Locale.setDefault(Locale.US);
            // Values with a positive fractional part get two decimals, floored, so 1234.567 shows
            // as "1,234.56", while 1234.0 shows as "1,234".
            DecimalFormat decimalFormat = new DecimalFormat(value % 1d > 0 ? "#,##0.00" : "#,###");
            decimalFormat.setRoundingMode(RoundingMode.FLOOR);
            return decimalFormat.format(value);
        }
        return "0";
    }

    public static String formatLong(Long value) {
        if (value != null) {
            Locale.setDefault(Locale.US);
            DecimalFormat decimalFormat = new DecimalFormat("#,###");
            return decimalFormat.format(value);
        }
        return "0";
    }

    /**
     * 数量单位（列表显示），1000及以上以k显示，如2500显示2.5k；1000以下原样显示，0或负数不显示
     */
    public static String formatCount(int value) {
        if (value >= 1000) {
            Locale.setDefault(Locale.US);
            // Adding 50 rounds to the nearest hundred: 2549 gives 25, shown as "2.5k", and 2950
            // gives 30, shown as "3k" with no decimal.
            int result = (value + 50) / 100;
            if (result % 10 != 0) {
                return String.format(Locale.getDefault(), "%,.1fk", result * 1f / 10);
            }
            return String.format(Locale.getDefault(), "%,dk", result / 10);
        }
        if (value > 0) {
            Locale.setDefault(Locale.US);
            return String.format(Locale.getDefault(), "%,d", value);
        }

        return "";
    }
}
