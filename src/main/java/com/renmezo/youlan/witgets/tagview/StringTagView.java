/*
 * A tag view whose item is a String: setItem first stores the item in BaseTagView and then shows
 * the same text in the inherited text view, so the label follows each setItem call.
 */
package com.renmezo.youlan.witgets.tagview;

import android.content.Context;
import android.util.AttributeSet;

import zhouyou.flexbox.widget.BaseTagView;

/**
 * 文字标签View
 */
public class StringTagView extends BaseTagView<String> {
    public StringTagView(Context context) {
        this(context, null);
    }

    public StringTagView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public StringTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setItem(String item) {
        super.setItem(item);
        textView.setText(item);
    }
}
