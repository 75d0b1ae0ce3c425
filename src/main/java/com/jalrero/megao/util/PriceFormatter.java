/*
 * Formats money amounts and timestamps as display strings. Most price methods take an amount named
 * fen, divide it by 100 and print it with two decimals. The smart variants instead drop the
 * decimals when the amount is whole, and the RMB variants wrap the number in the format_rmb_text
 * string resource. Date methods either lock a shared SimpleDateFormat or create a new one per
 * call, because SimpleDateFormat keeps mutable state while formatting.
 */
package com.jalrero.megao.util;

import android.content.Context;

import com.jalrero.megao.R;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class PriceFormatter {

    public final static String MONTH_PATTERN = "yyyy-MM";
    public final static String DATE_PATTERN = "yyyy-MM-dd";


    /**
     * Always prints two decimals, padding with zeros, so 12.5 becomes "12.50".
     */
    private static final DecimalFormat PRICE_FORMAT = new DecimalFormat("0.00");
    private static final DecimalFormat INTEGER_FORMAT = new DecimalFormat("0");
    /**
     * Shared across calls and used only inside a synchronized block in formatDateTime; dateFormat
     * below is used the same way by formatDate.
     */
    private final static SimpleDateFormat DATE_TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");


    public static String formatYuanSmart(double fen) {
        double Yuan = fen / 100;
        // The cast test is true only for whole amounts: 1200 gives 12.0 and prints "12", while
        // 1250 gives 12.5 and prints "12.50".
        if ((long) Yuan == Yuan) {
            return INTEGER_FORMAT.format(Yuan);
        } else {
            return PRICE_FORMAT.format(Yuan);
        }
    }

    public static String formatPrice(double price) {
        return PRICE_FORMAT.format(price);
    }

    // 格式化RMB金额，整数金额不带小数
    public static String formatRmbSmart(Context context, double fen) {
        String result = "";
        double Yuan = fen / 100;
        if ((long) Yuan == Yuan) {
            result = INTEGER_FORMAT.format(Yuan);
        } else {
            result = PRICE_FORMAT.format(Yuan);
        }
        // The formatted number is passed as the argument of the format_rmb_text resource.
        return context.getString(R.string.format_rmb_text, result);
    }

    /** 格式化RMB标价 不同于account的价格，加上该类型的价格应该取小数 */
    public static String formatRmbPrice(Context context, double fen) {
        String result = "";
        double Yuan = fen / 100;
        // Whole amounts keep two decimals here, so 1200 becomes "12.00".
        if ((long) Yuan == Yuan) {
            result = PRICE_FORMAT.format(Yuan);
        } else {
            result = PRICE_FORMAT.format(Yuan);
        }
        return context.getString(R.string.format_rmb_text, result);
    }

    /** 将分转为元 ==》类型不是RMB的元*/
    public static String formatYuanPrice(double fen) {
        String result = "";
        double Yuan = fen / 100;
        // Returns only the number, for example 1250 gives "12.50", without the RMB resource.
        if ((long) Yuan == Yuan) {
            result = PRICE_FORMAT.format(Yuan);
        } else {
            result = PRICE_FORMAT.format(Yuan);
        }
        return result;
    }

    /** 格式化RMB标价*/
    public static String formatRmbRaw(Context context, double yuan) {
        // Takes an amount already in yuan and does not divide it by 100, so 12.5 is printed
        // through format_rmb_text as "12.50".
        String result = PRICE_FORMAT.format(yuan);

        return context.getString(R.string.format_rmb_text, result);
    }

    /**
     * 时间戳转换为相对时间，非当天为（MM/dd），非当年为（yyyy/MM/dd）
     */
    public static String formatRelativeTime(long timeStamp) {
        Calendar timeCalendar = Calendar.getInstance();
        timeCalendar.setTimeInMillis(timeStamp);
        Date date = new Date(timeStamp);
        String dayResult;
        Calendar currentTimeCalendar = Calendar.getInstance();
        // Compares calendar fields rather than elapsed time, so a unit counts boundary changes:
        // 09:58 seen at 10:05 on the same day gives "1小时前", and 10:04:50 seen at 10:05:10 gives
        // "1分钟前".
        if (timeCalendar.get(Calendar.YEAR) == currentTimeCalendar.get(Calendar.YEAR)) {
            int currentMonth = currentTimeCalendar.get(Calendar.MONTH);
            int momentMonth = timeCalendar.get(Calendar.MONTH);
            int currentDay = currentTimeCalendar.get(Calendar.DAY_OF_MONTH);
            int momentDay = timeCalendar.get(Calendar.DAY_OF_MONTH);

            if (currentMonth == momentMonth && currentDay == momentDay) {
                //同一天之内
                int currentHour = currentTimeCalendar.get(Calendar.HOUR_OF_DAY);
                int momentHour = timeCalendar.get(Calendar.HOUR_OF_DAY);
                if (currentHour == momentHour) {
                    int currentMinute = currentTimeCalendar.get(Calendar.MINUTE);
                    int momentMinute = timeCalendar.get(Calendar.MINUTE);

                    if (currentMinute == momentMinute) {
                        int currentSecond = currentTimeCalendar.get(Calendar.SECOND);
                        int momentSecond = timeCalendar.get(Calendar.SECOND);
                        int intervalSecond = currentSecond - momentSecond;
                        // Differences of zero or less, meaning the same second or a later time,
                        // are shown as "1秒前".
                        dayResult = (intervalSecond > 0 ? intervalSecond : 1) + "秒前";
                    } else {
                        int intervalMinute = currentMinute - momentMinute;
                        dayResult = intervalMinute + "分钟前";
                    }

                } else {
                    int intervalHour = currentHour - momentHour;
                    dayResult = intervalHour + "小时前";
                }
            } else {

                dayResult = new SimpleDateFormat("MM/dd").format(date);
            }
        } else {
            dayResult = new SimpleDateFormat("yyyy/MM/dd").format(date);
        }
        return dayResult;

    }


    /**
     * 将字符串转为时间戳
     */
    public static long parseTimestamp(String format, String dateTime) {
        // A new formatter on each call, using the default locale and time zone.
        SimpleDateFormat sdr = new SimpleDateFormat(format);
        Date date;
        // Stays 0 when parsing fails, so callers cannot tell a failure from a timestamp of exactly
        // 0.
        long times = 0;
        try {
            date = sdr.parse(dateTime);
            times = date.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return times;
    }
    /**
     * 将时间戳转为字符串
     *
     */
    public static String formatDateTime(long timeMillis) {
        Date data = new Date(timeMillis);
        synchronized (DATE_TIME_FORMAT) {
            return DATE_TIME_FORMAT.format(data);
        }
    }


    public static String formatWithPattern(String pattern, long timeMillis) {
        Date data = new Date(timeMillis);
        // A fresh formatter on each call, so no locking is needed; an invalid pattern throws
        // IllegalArgumentException.
        return new SimpleDateFormat(pattern).format(data);
    }

    /**
     * 时间戳转为yyyy-MM-dd
     */
    public static String formatDate(long timeMillis) {
        Date data = new Date(timeMillis);
        synchronized (dateFormat) {
            return dateFormat.format(data);
        }
    }

    public static String formatShortDateTime(long timeStamp) {
        // Omits the year and the seconds.
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
        Date date = new Date(timeStamp);
        return sdf.format(date);
    }
}
