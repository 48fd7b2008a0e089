/*
 * Formats Unix timestamps given as strings of seconds, and reads or builds dates in the device's
 * default time zone. The three string formatters share one pattern: a parse failure leaves the
 * millis at 0, so they format the epoch instead of failing. They also log every result at error
 * level. Each call builds its own SimpleDateFormat.
 */
package com.cyverel.mixiong.utils;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {

    /**
     * Turns a seconds string into yyyy-MM-dd HH:mm:ss, e.g. "60" is 60000 ms, shown as 1970-01-01
     * 00:01:00 on a UTC device.
     */
    public static String getDateEndSecond(String time) {
        String tag = "getDate";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long lcc = 0;
        String times = "";
        try {
            // The input is in seconds; multiplying by 1000 gives the milliseconds that Date
            // expects.
            lcc = Long.parseLong(time) * 1000;
        } catch (Exception e) {
            Log.e(tag, "String转换Long错误，请确认数据可以转换！");
        }
        try {
            times = sdf.format(new Date(lcc));
        } catch (Exception e) {
            Log.e(tag, "String转换Date错误，请确认数据可以转换！");

        }
        Log.e(tag, times);
        return times;
    }

    /**
     * Same conversion as getDateEndSecond, but the output stops at minutes.
     */
    public static String getDateEndMinute(String time) {
        String tag = "getDate";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        long lcc = 0;
        String times = "";
        try {
            lcc = Long.parseLong(time) * 1000;
        } catch (Exception e) {
            Log.e(tag, "String转换Long错误，请确认数据可以转换！");
        }
        try {
            times = sdf.format(new Date(lcc));
        } catch (Exception e) {
            Log.e(tag, "String转换Date错误，请确认数据可以转换！");

        }
        Log.e(tag, times);
        return times;
    }

    /**
     * Same conversion as getDateEndSecond, but the output keeps only the date.
     */
    public static String getDate(String time) {
        String tag = "getDate";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        long lcc = 0;
        String times = "";
        try {
            lcc = Long.parseLong(time) * 1000;
        } catch (Exception e) {
            Log.e(tag, "String转换Long错误，请确认数据可以转换！");
        }
        try {
            times = sdf.format(new Date(lcc));
        } catch (Exception e) {
            Log.e(tag, "String转换Date错误，请确认数据可以转换！");

        }
        Log.e(tag, times);
        return times;
    }

    /**
     * Unlike the methods above, time here is already in milliseconds.
     */
    public static String getHMS(long time) {
        // 格式化时间
        Calendar ca = Calendar.getInstance();
        ca.setTimeInMillis(time);
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        return sdf.format(ca.getTime());
    }

    /**
     * Pads 1 to 9 with a leading zero, e.g. 7 gives "07"; 0, negatives and values from 10 up pass
     * through unchanged, so 0 gives "0".
     */
    public static String getDataAnd0(int times) {
        if (10 > times && times > 0) {
            return "0" + String.valueOf(times);
        } else {
            return String.valueOf(times);
        }
    }

    /*
     * 通过Date 得到年、月、日
     * Date date年月日
     */
    public static Integer getCurrentYears(Date date) {
        SimpleDateFormat formater = new SimpleDateFormat("yyyy");
        String format = formater.format(date);
        // Reads one field by formatting the date and parsing the text back; months come out
        // 1-based, e.g. March gives 3.
        return Integer.valueOf(format);
    }

    /*
     * 通过Date 得到年、月、日
     * Date date年月日
     */
    public static Integer getCurrentMonth(Date date) {
        SimpleDateFormat formater = new SimpleDateFormat("MM");
        String format = formater.format(date);
        return Integer.valueOf(format);
    }

    /*
     * 通过Date 得到年、月、日
     * Date date年月日
     */
    public static Integer getCurrentDay(Date date) {
        SimpleDateFormat formater = new SimpleDateFormat("dd");
        String format = formater.format(date);
        return Integer.valueOf(format);
    }

    public static String getCurrentDate() {
        Date date = new Date();
        SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd");
        String format = formater.format(date);
        return format;
    }

    /**
     * Returns the date distanceDay days from today, negative for the past, e.g. -1 is yesterday;
     * Calendar is lenient by default, so the day rolls over month and year ends.
     */
    public static String getOldDate(int distanceDay) {
        SimpleDateFormat dft = new SimpleDateFormat("yyyy-MM-dd");
        Date beginDate = new Date();
        Calendar date = Calendar.getInstance();
        date.setTime(beginDate);
        date.set(Calendar.DATE, date.get(Calendar.DATE) + distanceDay);
        Date endDate = null;
        try {
            // Formatting then parsing drops the time of day, and the parsed Date is only formatted
            // again, so the result matches formatting the calendar date directly.
            endDate = dft.parse(dft.format(date.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String enddate = dft.format(endDate);
        return enddate;
    }
}
