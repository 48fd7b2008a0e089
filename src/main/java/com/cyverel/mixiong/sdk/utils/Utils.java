package com.cyverel.mixiong.sdk.utils;

/**
 * Number parsing for text from the server or from input fields; text that does not parse reads as 0.
 */
public class Utils {

    public static double str2Double(String str) {
        try {
            return Double.parseDouble(str);
        } catch (Exception e) {
            return 0;
        }
    }

    public static long str2Long(String str) {
        try {
            return Long.parseLong(str);
        } catch (Exception e) {
            return 0;
        }
    }

    public static int str2Integer(String str) {
        try {
            return Integer.parseInt(str);
        } catch (Exception e) {
            return 0;
        }
    }
}
