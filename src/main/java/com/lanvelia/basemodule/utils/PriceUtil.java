/*
 * Formats numeric strings, amounts, timestamps and byte sizes into display text. The decimal
 * helpers lead either to formatDecimal, which cuts digits toward zero, or to formatDecimalHalf,
 * which rounds half up through BigDecimal. The time methods share one SimpleDateFormat and reapply
 * a pattern on each call. formatCalculateResult picks a K, M or G unit by comparing the size
 * against powers of 1024.
 */
package com.lanvelia.basemodule.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 金额工具类
 */
public class PriceUtil {


    /**
     * 截取价格，最多保留6位小數
     */
    public static String trimPrice(String price) {
        return trimPrice(price, 6);
    }

    /**
     * Drops extra decimals without rounding. For "3.14159265" with maxDecimal 6, the dot is at
     * index 1 and 8 digits follow, so substring(0, 8) gives "3.141592". Null yields the
     * placeholder, and a string with no dot comes back unchanged.
     */
    public static String trimPrice(String price, int maxDecimal) {
        if (price == null) {
            return " - - ";
        }
        if (!price.contains(".")) {
            return price;
        }
        int stringLen = price.length();
        int start = price.lastIndexOf(".");
        if (stringLen - start - 1 <= maxDecimal) {
            return price;
        }
        return price.substring(0, start + maxDecimal + 1);
    }

    /**
     * 格式化数值的位数
     *
     * @param d               数值的字符串
     * @param maxFractionDigits 小数点后最大位数
     * @param isD             数值为0时是否显示 " - - "
     */
    public static String formatDecimal(String d, int maxFractionDigits, boolean isD) {
    	// 容错机制
    	if(TextUtils.isEmpty(d)||"".equals(d))
    		d = "0.00";
        // Null or empty input has already become "0.00" at this point, so only non-numeric text
        // makes parseDouble throw.
        double data = Double.parseDouble(d);
        if (data == 0.0 && isD) {
            return " - - ";
        }
        DecimalFormat df = new DecimalFormat("#0.00");
              // FLOOR for positive values and CEILING for negative ones both cut toward zero. With
              // 2 digits, 2.349 gives "2.34" and -2.349 gives "-2.34". The pattern forces two
              // decimals, so 5 prints "5.00".
              df.setRoundingMode(data<0 ? RoundingMode.CEILING:RoundingMode.FLOOR);
        df.setGroupingUsed(false);
        df.setMaximumFractionDigits(maxFractionDigits);
        return df.format(data);
    }

    public static String formatDecimal(double d, int maxFractionDigits) {
        return formatDecimal(String.valueOf(d), maxFractionDigits, false);
    }

    public static String formatDecimal(String d, int maxFractionDigits) {
        return formatDecimal(d, maxFractionDigits, false);
    }

    /**
     * 保留两位小数
     */
    public static String formatDecimalTwo(double d) {
        return formatDecimalTwo(String.valueOf(d));
    }

    public static String formatDecimalTwo(String d) {
        return formatDecimal(d, 2);
    }

    public static String formatDecimalHalfTwo(double d) {
        return formatDecimalHalf(String.valueOf(d), 2);
    }

    public static String formatDecimalHalfTwo(String d) {
        return formatDecimalHalf(d, 2);
    }

    public static String formatDecimalHalf(double d, int fractionDigits) {
        return formatDecimalHalf(String.valueOf(d), fractionDigits);
    }

    /**
     * 保留指定的小数位数,舍入方式为四舍五入.
     *
     * @param d              数值的字符串
     * @param fractionDigits 小数点后位数
     */
    public static String formatDecimalHalf(String d, int fractionDigits) {
        // Rounding mode 4 is BigDecimal.ROUND_HALF_UP, so "2.345" at 2 digits gives "2.35".
        // toPlainString keeps exponent notation out of the result.
        return new BigDecimal(d).setScale(fractionDigits, 4).toPlainString();
    }

    private static final SimpleDateFormat mMessageTimeFormat = new SimpleDateFormat();

    /**
     * 根据传入的毫秒时间值,转为各种时间格式,24小时制
     */
    public static String parseTimeFormat(long time) {
        return parseTimeFormat("HH:mm", time);
    }

    public static String parseTimeFormat(String followStr, long time) {
        // The shared formatter gets this pattern before every format, so a pattern set by an
        // earlier call does not carry over.
        mMessageTimeFormat.applyPattern(followStr);
        return mMessageTimeFormat.format(time);
    }

    /**
     * 对时间格式转化一下
     */
    public static String parseTimeFormat(String followStr, String time) {
        mMessageTimeFormat.applyPattern("yyyy-MM-dd HH:mm:ss");
        // The ParsePosition overload returns null rather than throwing when the text doesn't
        // match, so the input can be returned unchanged.
        Date date = mMessageTimeFormat.parse(time, new ParsePosition(0));
        if (date == null) {
            return time;
        }
        mMessageTimeFormat.applyPattern(followStr);
        return mMessageTimeFormat.format(date);
    }


    /**
     * 格式化金额,保留两位小数
     *
     * @param money 需要格式化的金额
     * @return 格式化以后的金额
     */
    public static String formatMoney(String money) {
    	// 容错机制
    	if(TextUtils.isEmpty(money)||"".equals(money))
    		money = "0.00";
        double data = Double.parseDouble(money);
        // valueOf goes through Double.toString, so "1.005" stays 1.005 and rounds half up to
        // "1.01".
        BigDecimal b = BigDecimal.valueOf(data);
        return b.setScale(2, 4).toString();
    }

    /**
     * 格式化文件的大小
     */
    public static String formatCalculateResult(long size) {
        String str = "0";
        DecimalFormat decimalFormat = new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
        // Any size under 1024 bytes reports "0.0K". Larger sizes are divided by their unit and
        // shown with two decimals: 1536 gives "1.50K" and 1073741824 gives "1.00G".
        if (size < 1024) {
            str = "0.0K";
        } else {
            float result = size;
            if (result >= 1024f && result < 1048576f) {
                str = decimalFormat.format(result / 1024f) + "K";
            } else if (result >= 1048576f && result < 1073741824f) {
                str = decimalFormat.format(result / 1048576f) + "M";
            } else if (result >= 1073741824f) {
                str = decimalFormat.format(result / 1073741824f) + "G";
            }
        }
        return str;
    }


}
