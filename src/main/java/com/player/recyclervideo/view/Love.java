/*
 * RelativeLayout with no added behaviour. Its three constructors forward to the standard ones, so
 * it can be inflated from XML or created in code like any RelativeLayout.
 */
package com.player.recyclervideo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 点赞的爱心层, 盖在视频上
 */
public class Love extends RelativeLayout {

    public Love(Context context) {
        super(context);
    }

    public Love(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Love(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
