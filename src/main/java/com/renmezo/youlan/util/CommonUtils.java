/*
 * Static helpers whose only shared state is the time of the last click. They cover date and time
 * text in the default locale, relative post times, chat message digests, hiding the keyboard, a
 * storage check, text normalizing, distance between two points and a point-in-polygon test. The
 * string-parsing helpers return a fallback instead of throwing: an empty string, Double.MAX_VALUE
 * or false.
 */
package com.renmezo.youlan.util;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.Message;
import com.renmezo.youlan.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 常用工具：时间显示、防连点、键盘、距离与围栏、文字处理
 */
public class CommonUtils {

    private static final String[] WEEKS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
    private static final String[] WEEKS_SHORT = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
    // 两次点击的最小间隔
    private static final long CLICK_INTERVAL = 500;
    /**
     * One value shared by every caller, so a click on one button also blocks a click on another
     * button within the interval.
     */
    private static long lastClickTime;

    /**
     * 是否连点：与上一次点击相隔不到 500 毫秒时为 true
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long gap = time - lastClickTime;
        // Example: clicks at 1000, 1300 and 1600 ms return false, true, false. The 1300 click does
        // not update lastClickTime, so 1600 is measured from 1000. A gap of 0 or less counts as a
        // new click.
        if (gap > 0 && gap < CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * 毫秒时间戳按格式输出
     */
    public static String getStringByFormat(long millis, String format) {
        // Uses the default locale and time zone. A new formatter is made for each call, so no
        // formatter is shared between threads.
        return new SimpleDateFormat(format).format(new Date(millis));
    }

    /**
     * 当前日期 yyyy-MM-dd
     */
    public static String getNowDate() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /**
     * 时间戳是当月的几号
     */
    public static int getDay(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        return c.get(Calendar.DAY_OF_MONTH);
    }

    private static int weekIndex(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        // DAY_OF_WEEK runs from 1 for Sunday to 7, so subtracting one gives an index 0 to 6 into
        // arrays that start with Sunday.
        return c.get(Calendar.DAY_OF_WEEK) - 1;
    }

    /**
     * 星期一
     */
    public static String getWeek(long millis) {
        return WEEKS[weekIndex(millis)];
    }

    /**
     * 周一
     */
    public static String getWeekScend(long millis) {
        return WEEKS_SHORT[weekIndex(millis)];
    }

    /**
     * 当月第几周：第1周
     */
    public static String getWeekScendThree(long millis) {
        Calendar c = Calendar.getInstance();
        // Weeks start on Monday here, so a Sunday counts as part of the week before it.
        c.setFirstDayOfWeek(Calendar.MONDAY);
        c.setTimeInMillis(millis);
        return "第" + c.get(Calendar.WEEK_OF_MONTH) + "周";
    }

    /**
     * 倒计时：毫秒转成 "时,分,秒"，各两位
     */
    public static String getInterValTime(long millis) {
        // Negative input counts as 0. Example: 3,725,000 ms is 3725 s, which gives 01,02,05. Hours
        // have no upper limit, so 100 hours prints as 100.
        long seconds = Math.max(millis, 0) / 1000;
        return String.format(Locale.CHINA, "%02d,%02d,%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    /**
     * 剩余时间：毫秒转成 "1天2时3分4秒"
     */
    public static String getRemainigTime(Long millis) {
        long seconds = millis == null ? 0 : Math.max(millis, 0) / 1000;
        // Example: 93,784,000 ms is 93784 s, which gives 1天2时3分4秒. Null and negative values give
        // all zeros.
        return seconds / 86400 + "天" + seconds % 86400 / 3600 + "时" + seconds % 3600 / 60 + "分" + seconds % 60 + "秒";
    }

    /**
     * 发布时间：刚刚、N分钟前、N小时前、N天前，更早时显示日期
     */
    public static String getStandardDate(String timeStr) {
        return getStandardDate(timeStr, System.currentTimeMillis());
    }

    /**
     * The current time is passed in, so the result depends only on the two arguments.
     */
    static String getStandardDate(String timeStr, long now) {
        long time;
        try {
            // The string must be epoch milliseconds. Null or non-numeric input returns an empty
            // string.
            time = Long.parseLong(timeStr.trim());
        } catch (Exception e) {
            return "";
        }
        // A future time gives a negative gap, so it reads as 刚刚. Example: 7,200,000 ms ago is 7200
        // s, which gives 2小时前. A gap of 30 days or more shows the date.
        long gap = (now - time) / 1000;
        if (gap < 60) {
            return "刚刚";
        } else if (gap < 3600) {
            return gap / 60 + "分钟前";
        } else if (gap < 86400) {
            return gap / 3600 + "小时前";
        } else if (gap < 86400 * 30) {
            return gap / 86400 + "天前";
        }
        return getStringByFormat(time, "yyyy-MM-dd");
    }

    /**
     * 聊天消息的摘要
     */
    public static String getMessageDigest(Message message, Context context) {
        String digest = "";
        switch (message.getType()) {
            case IMAGE: // 图片消息
                digest = Res.getString(R.string.picture);
                break;
            case TXT: // 文本消息
                // A text message marked is_voice_call gives an empty digest.
                if (!message.getBooleanAttribute("is_voice_call", false)) {
                    EMTextMessageBody txtBody = (EMTextMessageBody) message.getBody();
                    digest = txtBody.getMessage();
                }
                break;
            case VOICE: // 语音消息
                digest = Res.getString(R.string.voice);
                break;
            // Any other message type returns an empty string.
            default:
                return "";
        }
        return digest;
    }

    /**
     * 隐藏软键盘
     */
    public static void hideSoftKeybord(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Uses the focused view's window token. With nothing focused, the keyboard is left as
            // it is.
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 是否有存储卡
     */
    public static boolean isExitsSdcard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * 全角转半角，使中英文混排时排版整齐
     */
    public static String ToDBC(String input) {
        if (input == null) {
            return "";
        }
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            // 12288 becomes 32. A char strictly between 65280 and 65375 moves down by 65248, so
            // 65281 becomes 33. All other chars stay the same.
            if (c[i] == 12288) {
                c[i] = (char) 32;
            } else if (c[i] > 65280 && c[i] < 65375) {
                c[i] = (char) (c[i] - 65248);
            }
        }
        return new String(c);
    }

    /**
     * 中文标点换成英文标点，去掉特殊字符
     */
    public static String StringFilter(String str) {
        if (str == null) {
            return "";
        }
        str = str.replaceAll("【", "[").replaceAll("】", "]").replaceAll("！", "!").replaceAll("：", ":");
        // Removes both bracket chars anywhere in the text, then trims whitespace from the ends.
        return Pattern.compile("[『』]").matcher(str).replaceAll("").trim();
    }

    /**
     * 两点间距离（米）
     */
    public static double getDistance(String lat1, String lng1, String lat2, String lng2) {
        try {
            return getDistance(Double.parseDouble(lat1), Double.parseDouble(lng1), Double.parseDouble(lat2), Double.parseDouble(lng2));
        } catch (Exception e) {
            // Coordinates that cannot be parsed give Double.MAX_VALUE, so the point counts as
            // farthest and fails any distance threshold.
            return Double.MAX_VALUE;
        }
    }

    private static double getDistance(double lat1, double lng1, double lat2, double lng2) {
        double radLat1 = Math.toRadians(lat1);
        double radLat2 = Math.toRadians(lat2);
        double a = radLat1 - radLat2;
        double b = Math.toRadians(lng1) - Math.toRadians(lng2);
        // a and b are the latitude and longitude differences in radians. s is the central angle in
        // radians, and multiplying it by 6378137 gives the distance.
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
                + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        return s * 6378137.0;
    }

    /**
     * 点是否在多边形围栏内。围栏是依次排列的 纬度,经度 数对（分隔符不限）
     */
    public static boolean isPolygonContainsPoint(String lat, String lng, String polygon) {
        double y;
        double x;
        try {
            y = Double.parseDouble(lat);
            x = Double.parseDouble(lng);
        } catch (Exception e) {
            return false;
        }
        List<Double> numbers = new ArrayList<>();
        if (polygon != null) {
            // Every signed decimal number is taken in order, so any separator text between the
            // numbers is ignored.
            Matcher m = Pattern.compile("-?\\d+(\\.\\d+)?").matcher(polygon);
            while (m.find()) {
                numbers.add(Double.parseDouble(m.group()));
            }
        }
        // An odd count drops the last number. Fewer than three pairs cannot form a polygon, so the
        // result is false.
        int n = numbers.size() / 2;
        if (n < 3) {
            return false;
        }
        boolean inside = false;
        // j trails i around the ring, so each edge from vertex j to vertex i is tested once,
        // including the closing edge from the last vertex back to the first.
        for (int i = 0, j = n - 1; i < n; j = i++) {
            double yi = numbers.get(2 * i), xi = numbers.get(2 * i + 1);
            double yj = numbers.get(2 * j), xj = numbers.get(2 * j + 1);
            // Toggles for each edge that straddles the point's latitude and crosses it on the
            // larger-longitude side; an odd count means inside. The straddle test holds only when
            // yi and yj differ, so the division never divides by zero.
            if ((yi > y) != (yj > y) && x < (xj - xi) * (y - yi) / (yj - yi) + xi) {
                inside = !inside;
            }
        }
        return inside;
    }
}
