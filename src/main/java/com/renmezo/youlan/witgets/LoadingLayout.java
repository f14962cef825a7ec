/*
 * Wraps inflated content and swaps it for a centred "no data" text. The constructor builds that
 * text view hidden, onFinishInflate attaches it after the XML children, and setStatus flips the
 * visibility of every child against it, so the empty view and the content are never shown
 * together.
 */
package com.renmezo.youlan.witgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 页面状态布局：包住内容，按状态显示内容或空页面
 * 状态：0 内容，1 空数据
 */
public class LoadingLayout extends FrameLayout {

    /**
     * Values accepted by setStatus; any value other than EMPTY shows the content.
     */
    public static final int SUCCESS = 0;
    public static final int EMPTY = 1;

    private TextView mEmptyView;

    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mEmptyView = new TextView(context);
        mEmptyView.setText("暂无数据");
        mEmptyView.setTextColor(Color.parseColor("#999999"));
        mEmptyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mEmptyView.setGravity(Gravity.CENTER);
        // 40 dp converted to pixels for the current screen, used as top and bottom padding.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        mEmptyView.setPadding(0, pad, 0, pad);
        mEmptyView.setVisibility(View.GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The empty page goes on top of the children the layout file puts inside.
        addView(mEmptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * @param status 0 显示内容，1 显示空页面
     */
    public void setStatus(int status) {
        // A layout created in code never gets onFinishInflate, so the empty view is attached here
        // on first use; the parent check keeps it from being added twice.
        if (mEmptyView.getParent() == null) {
            addView(mEmptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        boolean empty = status == EMPTY;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == mEmptyView) {
                child.setVisibility(empty ? View.VISIBLE : View.GONE);
            } else {
                child.setVisibility(empty ? View.GONE : View.VISIBLE);
            }
        }
    }

}
