// Stand-in for MarqueeView: shows a list of notices one line at a time, flipping to the next every few seconds.
package com.sunfusheng.marqueeview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.List;

public class MarqueeView extends ViewFlipper {
    private final List<CharSequence> notices = new ArrayList<>();

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // No XML attributes are read and no in or out animation is set, both of which the library
        // supports.
        setFlipInterval(3000);
    }

    public void startWithList(List<? extends CharSequence> list) {
        stopFlipping();
        removeAllViews();
        notices.clear();
        if (list == null || list.isEmpty()) {
            return;
        }
        notices.addAll(list);
        for (CharSequence notice : notices) {
            TextView t = new TextView(getContext());
            t.setText(notice);
            t.setSingleLine();
            t.setEllipsize(TextUtils.TruncateAt.END);
            t.setGravity(Gravity.CENTER_VERTICAL);
            addView(t, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (notices.size() > 1) {
            startFlipping();
        }
    }
}
