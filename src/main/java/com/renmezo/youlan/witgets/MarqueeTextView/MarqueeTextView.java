/*
 * Cycles single-line texts inside a ViewFlipper. Every three seconds the new text slides up from
 * below while the old one slides out the top. setTextArraysAndClickListener rebuilds all children,
 * and each child reports its own list position to the shared listener on click.
 */
package com.renmezo.youlan.witgets.MarqueeTextView;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * 轮播文字（如搜索框里的推荐词），点击回调当前词的下标
 */
public class MarqueeTextView extends ViewFlipper {

    /**
     * Delay in milliseconds between flips.
     */
    private static final int INTERVAL = 3000;

    public MarqueeTextView(Context context) {
        this(context, null);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL);
        // Slides in from one full own height below to its rest position.
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(400);
        // Slides out from rest to one full height above, over the same 400 ms.
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        out.setDuration(400);
        setInAnimation(in);
        setOutAnimation(out);
    }

    /**
     * 设置轮播的文字和点击监听，position 为文字在列表中的下标
     */
    public void setTextArraysAndClickListener(List<String> texts, final MarqueeTextViewClickListener listener) {
        // Flipping stops before the old children are removed, so a short new list does not keep
        // cycling on stale views; a null list just leaves the view empty.
        stopFlipping();
        removeAllViews();
        if (texts == null) {
            return;
        }
        for (int i = 0; i < texts.size(); i++) {
            // Copied into a final local so each click handler keeps its own position.
            final int index = i;
            TextView textView = new TextView(getContext());
            textView.setText(texts.get(i));
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            textView.setTextColor(Color.parseColor("#999999"));
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(v, index);
                    }
                }
            });
            addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // With a single text there is nothing to flip to, so it stays still.
        if (texts.size() > 1) {
            startFlipping();
        }
    }
}
