/*
 * Formats, parses and compares dates with SimpleDateFormat and Calendar in the device's default
 * time zone and locale. Most formatters funnel into format(Date, String), which builds a new
 * SimpleDateFormat on each call. The field getters go through calendar(Date), which wraps the date
 * in a fresh Calendar. Parsing helpers differ on failure: format(String, ...) returns the input,
 * string2Millis returns 0, and isOutDate and isInDate throw ParseException to the caller.
 */
package com.renmezo.youlan.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期工具类
 */
public class DateUtils {

    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, so Sunday (value 1) maps to index 0 and Saturday
     * (7) maps to index 6.
     */
    private static final String[] WEEK_NAMES = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    /**
     * Builds a new Calendar on each call, so the getters below share no mutable state; each getter
     * reads one field from it.
     */
    private static Calendar calendar(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c;
    }

    /**
     * 按格式输出日期
     */
    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }

    /**
     * 把 fromPattern 格式的时间字符串转成 toPattern 格式，解析失败时原样返回
     */
    public static String format(String time, String fromPattern, String toPattern) {
        // Null, empty or whitespace-only input yields an empty string without any parse attempt.
        if (time == null || time.trim().length() == 0) {
            return "";
        }
        try {
            // Parses with fromPattern, then formats the resulting Date with toPattern;
            // reformatTime uses this with a fixed source pattern.
            return new SimpleDateFormat(toPattern).format(new SimpleDateFormat(fromPattern).parse(time));
        } catch (ParseException e) {
            return time;
        }
    }

    public static String formatDateByFormat(Date date, String pattern) {
        return format(date, pattern);
    }

    /**
     * 毫秒时间戳按格式输出
     */
    public static String formatMilliseconds(long millis, String pattern) {
        return format(new Date(millis), pattern);
    }

    /**
     * 毫秒时间戳转 yyyy-MM-dd
     */
    public static String getStringByFormat(long millis) {
        return formatMilliseconds(millis, "yyyy-MM-dd");
    }

    /**
     * 毫秒时间戳转 yyyy-MM-dd HH:mm
     */
    public static String getStringByFormatWhth(long millis) {
        return formatMilliseconds(millis, "yyyy-MM-dd HH:mm");
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" 格式的时间字符串转成 pattern 格式
     */
    public static String reformatTime(String time, String pattern) {
        return format(time, "yyyy-MM-dd HH:mm:ss", pattern);
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" 格式的时间字符串转毫秒，解析失败返回 0
     */
    public static long string2Millis(String time) {
        try {
            // Any exception during parsing is swallowed and 0 is returned in its place.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 当前日期，用作上传目录，如 20190319/
     */
    public static String getDateString() {
        return format(new Date(), "yyyyMMdd") + "/";
    }

    /**
     * 当前时间 yyyyMMddHHmmss
     */
    public static String getDateTimeString() {
        return format(new Date(), "yyyyMMddHHmmss");
    }

    /**
     * yyyy-MM-dd HH:mm:ss
     */
    public static String getDateTime(Date date) {
        return format(date, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 时分秒 HH:mm:ss
     */
    public static String getTime(Date date) {
        return format(date, "HH:mm:ss");
    }

    /**
     * yyyy-MM-dd
     */
    public static String getDate(Date date) {
        return format(date, "yyyy-MM-dd");
    }

    public static int getYear(Date date) {
        return calendar(date).get(Calendar.YEAR);
    }

    /**
     * 月份 1-12
     */
    public static int getMonth(Date date) {
        return calendar(date).get(Calendar.MONTH) + 1;
    }

    /**
     * Calendar 的月份 0-11
     */
    public static int getMonthFromDate(Date date) {
        return calendar(date).get(Calendar.MONTH);
    }

    public static int getDay(Date date) {
        return calendar(date).get(Calendar.DAY_OF_MONTH);
    }

    public static int getHour(Date date) {
        return calendar(date).get(Calendar.HOUR_OF_DAY);
    }

    public static int getMinute(Date date) {
        return calendar(date).get(Calendar.MINUTE);
    }

    /**
     * 星期几的中文名
     */
    public static String getDayWeek(Date date) {
        return WEEK_NAMES[calendar(date).get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * 今天是星期几：星期一为 1 ... 星期日为 7
     */
    public static int getCurrentWeekday() {
        int day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        // Converts Calendar numbering (Sunday 1, Monday 2 … Saturday 7) to Monday 1 … Sunday 7:
        // Monday's 2 becomes 1, Saturday's 7 becomes 6, and Sunday is special-cased to 7.
        return day == Calendar.SUNDAY ? 7 : day - 1;
    }

    /**
     * 两个日期相差的毫秒数 end - start
     */
    public static long getGapInMillis(Date start, Date end) {
        // Negative when end is before start.
        return end.getTime() - start.getTime();
    }

    /**
     * 下班时间不晚于上班时间时返回 true（时间段不合理）
     */
    public static boolean getDistanceTime(Long downTime, Long upTime) {
        // Both arguments are unboxed, so a null Long throws NullPointerException; equal times also
        // give true.
        return downTime <= upTime;
    }

    /**
     * 两个时间戳是否同一天
     */
    public static boolean isLikeDay(long time1, long time2) {
        // Compares the yyyy-MM-dd renderings, so the day boundary is the one in the default time
        // zone.
        return getDate(new Date(time1)).equals(getDate(new Date(time2)));
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" 格式的时间是否已过
     */
    public static boolean isOutDate(String time) throws ParseException {
        // Unlike string2Millis, a malformed string propagates ParseException; a time equal to now
        // counts as not yet past.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime() < System.currentTimeMillis();
    }

    /**
     * 时间 time 是否在 start 与 end 之间（含两端），都是 HH:mm 或 HH:mm:ss
     */
    public static boolean isInDate(String time, String start, String end) throws ParseException {
        // Compares seconds since midnight only, so a match needs start not later than end within
        // the same day.
        long now = secondsOfDay(time);
        return now >= secondsOfDay(start) && now <= secondsOfDay(end);
    }

    private static long secondsOfDay(String time) throws ParseException {
        String t = time.trim();
        // More than two colon-separated parts selects HH:mm:ss: "08:30" has 2 parts and uses
        // HH:mm, while "08:30:15" has 3.
        Date d = new SimpleDateFormat(t.split(":").length > 2 ? "HH:mm:ss" : "HH:mm").parse(t);
        Calendar c = calendar(d);
        // Seconds since midnight: 08:30:15 gives 8*3600 + 30*60 + 15 = 30615.
        return c.get(Calendar.HOUR_OF_DAY) * 3600L + c.get(Calendar.MINUTE) * 60L + c.get(Calendar.SECOND);
    }
}
