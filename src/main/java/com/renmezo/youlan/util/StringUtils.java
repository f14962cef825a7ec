/*
 * String helpers for the app. They cover emptiness and format checks for phone numbers and names,
 * and masking phone numbers. They also map marital status between server codes and the entries of
 * R.array.user_marry_status, add colored spans for keywords, read asset text, and build a company
 * page URL.
 */
package com.renmezo.youlan.util;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.renmezo.youlan.R;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.List;

/**
 * 字符串工具类
 */
public class StringUtils {

    /**
     * null、空串或只有空白时为 true
     */
    public static boolean isEmpty(CharSequence str) {
        // Text is trimmed first, so "   " counts as empty. Several helpers here rely on this rule.
        return str == null || str.toString().trim().length() == 0;
    }

    /**
     * 简单校验手机号：1 开头的 11 位数字
     */
    public static boolean isMobileSimple(String mobile) {
        return mobile != null && mobile.matches("^1\\d{10}$");
    }

    /**
     * 手机号中间四位打码：138****5678
     */
    public static String encryptPhone(String phone) {
        // Null or shorter strings come back unchanged. For 13812345678 the result is 138****5678,
        // and a longer string keeps everything from index 7 on.
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * 真实姓名：2 个以上汉字，可带少数民族姓名的间隔号“·”
     */
    public static boolean verifyRealName(String name) {
        // The pattern allows runs of Chinese characters joined by the middle dot. The length check
        // then rejects a single character, so one-character names fail and two-character names
        // pass.
        return name != null && name.matches("^[\\u4e00-\\u9fa5]+(·[\\u4e00-\\u9fa5]+)*$") && name.length() >= 2;
    }

    /**
     * 真实姓名，长度在 min 与 max 之间（含）
     */
    public static boolean verifyRealName(String name, int min, int max) {
        // Length counts the middle dot too, so min and max apply to the whole string.
        return verifyRealName(name) && name.length() >= min && name.length() <= max;
    }

    /**
     * 昵称：2-6 位中文
     */
    public static boolean inputUserNameChinese(String name) {
        return name != null && name.matches("^[\\u4e00-\\u9fa5]{2,6}$");
    }

    /**
     * 昵称：3-12 位英文
     */
    public static boolean inputUserNameEG(String name) {
        return name != null && name.matches("^[a-zA-Z]{3,12}$");
    }

    /**
     * 婚姻状况：服务器的取值（1 起）转成显示文字
     */
    public static String marryState(String state) {
        List<String> states = Arrays.asList(Res.getStringArray(R.array.user_marry_status));
        try {
            // Server codes start at 1, so "2" maps to the second array entry. Non-numbers, null
            // (through the caught exception) and out-of-range codes all give "".
            int index = Integer.parseInt(state.trim()) - 1;
            if (index >= 0 && index < states.size()) {
                return states.get(index);
            }
        } catch (Exception e) {
            // 不是数字时没有对应文字
        }
        return "";
    }

    /**
     * 婚姻状况：显示文字转成服务器的取值（1 起），没有对应时为 ""
     */
    public static String intoState(String text) {
        // Inverse of marryState: the position in the same array plus one, so the second entry
        // gives "2".
        int index = Arrays.asList(Res.getStringArray(R.array.user_marry_status)).indexOf(text);
        return index < 0 ? "" : String.valueOf(index + 1);
    }

    /**
     * 关键字高亮
     */
    public static SpannableString getHighLightKeyWord(int color, String text, String keyword) {
        SpannableString s = new SpannableString(text);
        if (isEmpty(keyword)) {
            return s;
        }
        // Every occurrence is marked, and each search resumes after the end of the previous match,
        // so overlaps are not marked twice. In "aaa" with keyword "aa", only positions 0 to 2 get
        // a span.
        int start = text.indexOf(keyword);
        while (start >= 0) {
            s.setSpan(new ForegroundColorSpan(color), start, start + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = text.indexOf(keyword, start + keyword.length());
        }
        return s;
    }

    /**
     * 把 TextView 文字里的 first、second 标成 color；字号大于 0 时同时改字号（dp）
     */
    public static void spannColorAndSize(TextView textView, String first, String second, int color, int firstSize, int secondSize) {
        String text = textView.getText().toString();
        SpannableString s = new SpannableString(text);
        mark(s, text, first, color, firstSize);
        mark(s, text, second, color, secondSize);
        textView.setText(s);
    }

    private static void mark(SpannableString s, String text, String part, int color, int size) {
        if (isEmpty(part)) {
            return;
        }
        // Only the first occurrence of each part is marked. A blank or missing part leaves the
        // text as it was.
        int start = text.indexOf(part);
        if (start < 0) {
            return;
        }
        int end = start + part.length();
        s.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (size > 0) {
            // The true flag makes the size dp rather than pixels.
            s.setSpan(new AbsoluteSizeSpan(size, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * 读取 assets 里的文本文件
     */
    public static String getFromAssets(Context context, String fileName) {
        StringBuilder result = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Lines are joined without their line breaks, so the result is one long line. On a
                // read error, whatever was read so far is returned.
                result.append(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result.toString();
    }

    /**
     * 企业主页地址
     */
    public static String getCompanyHomeUrl(Context context, String companyId, String branchId, String source) {
        // The token is read from shared preferences at call time and placed in the query string
        // alongside the source and branch id.
        return APPConfig.H5_HOST + "enterprise/companySourseDetail/" + companyId + ".html?souce=" + source
                + "&branchId=" + branchId + "&token=" + AbSharedUtil.getString(context, "token");
    }
}
