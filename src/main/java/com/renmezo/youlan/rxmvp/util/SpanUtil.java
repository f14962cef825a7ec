/*
 * Builds styled text in one SpannableStringBuilder through chained calls. Start with create,
 * append plain or background-colored sections, color an earlier substring, then call showIn to put
 * the result in a TextView. Order matters, because setForeColor searches only the text appended so
 * far.
 */
package com.renmezo.youlan.rxmvp.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/**
 * 拼接带颜色的文字: 按段追加, 可给某段设底色, 可给某段文字设前景色
 */
public class SpanUtil {

    private final SpannableStringBuilder mBuilder = new SpannableStringBuilder();

    public static SpanUtil create() {
        return new SpanUtil();
    }

    public SpanUtil addSection(String text) {
        if (text != null) {
            mBuilder.append(text);
        }
        return this;
    }

    /**
     * 追加一段带底色的文字
     */
    public SpanUtil addBackColorSection(String text, int color) {
        if (text == null) {
            return this;
        }
        int start = mBuilder.length();
        mBuilder.append(text);
        // The span runs from the old length to the new length, so it covers exactly this section.
        // EXCLUSIVE_EXCLUSIVE keeps text appended later from taking on the color.
        mBuilder.setSpan(new BackgroundColorSpan(color), start, mBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    /**
     * 给已追加文字中最后一次出现的text设前景色
     */
    public SpanUtil setForeColor(String text, int color) {
        if (text == null || text.length() == 0) {
            return this;
        }
        // Searches all the text built so far. Example: with 'ab' then 'xab' appended, the text is
        // 'abxab', so the color goes on the 'ab' at index 3; no match leaves the text as it is.
        int start = mBuilder.toString().lastIndexOf(text);
        if (start >= 0) {
            mBuilder.setSpan(new ForegroundColorSpan(color), start, start + text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    public void showIn(TextView textView) {
        textView.setText(mBuilder);
    }
}
