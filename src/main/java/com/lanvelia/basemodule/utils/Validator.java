/*
 * Checks strings against a precompiled mobile-number pattern.
 */
package com.lanvelia.basemodule.utils;

import java.util.regex.Pattern;

public class Validator {
    /**
     * 大陆手机号：1 开头，第二位 3-9，共 11 位数字
     */
    private static final Pattern MOBILE_PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean checkMobilePhone(String phone) {
        // Null gives false, and matches() must cover the whole string, so any extra character
        // fails.
        return phone != null && MOBILE_PHONE.matcher(phone).matches();
    }
}
