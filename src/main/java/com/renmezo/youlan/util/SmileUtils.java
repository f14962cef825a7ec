/*
 * Wraps chat text in a new Spannable from the shared factory, with null mapped to an empty string.
 * No emoji spans are added here.
 */
package com.renmezo.youlan.util;

import android.content.Context;
import android.text.Spannable;

/**
 * 聊天文字转成可加表情样式的 Spannable
 */
public class SmileUtils {

    private static final Spannable.Factory spannableFactory = Spannable.Factory.getInstance();

    public static Spannable getSmiledText(Context context, CharSequence text) {
        return spannableFactory.newSpannable(text == null ? "" : text);
    }
}
