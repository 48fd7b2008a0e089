/*
 * Checks phone numbers and passwords against fixed patterns, and the whole string must fit each
 * pattern.
 */
package com.cyverel.mixiong.utils;

import java.util.regex.Pattern;

/**
 * 输入格式校验
 */
public class FormatUtil {

    /**
     * 手机号：1 开头，第二位 3-9，共 11 位数字
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * 密码：6-16 位字母或数字
     */
    private static final Pattern PWD = Pattern.compile("^[A-Za-z0-9]{6,16}$");

    public static boolean isPhone(String phone) {
        // Example: "13800001234" passes, and "12800001234" fails on its second digit.
        return PHONE.matcher(phone).matches();
    }

    public static boolean isPwdValid(String pwd) {
        return PWD.matcher(pwd).matches();
    }
}
