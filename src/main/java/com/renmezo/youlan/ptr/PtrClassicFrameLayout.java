/*
 * Pull-to-refresh container that installs a text header whichever constructor is used: the one-
 * and two-argument constructors chain to the three-argument one, which sets ClassicHeader as the
 * header view and registers it as a UI handler. Through those callbacks the header relabels itself
 * as a pull moves from idle through prepare, refreshing and complete.
 */
package com.renmezo.youlan.ptr;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.renmezo.youlan.ptr.indicator.PtrIndicator;

/**
 * 带默认文字头部（下拉刷新 / 释放刷新 / 正在刷新）的下拉刷新容器，可用 setHeaderView 换成别的头部
 */
public class PtrClassicFrameLayout extends PtrFrameLayout {

    public PtrClassicFrameLayout(Context context) {
        this(context, null);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        ClassicHeader header = new ClassicHeader(context);
        setHeaderView(header);
        // Registering the same object as handler is what makes its text follow the refresh state;
        // setting the view alone would leave it showing the pull hint.
        addPtrUIHandler(header);
    }

    private static class ClassicHeader extends TextView implements PtrUIHandler {

        ClassicHeader(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            setTextColor(Color.parseColor("#999999"));
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            // 15dp in pixels for the current screen, e.g. 30px at density 2.0, used as top and
            // bottom padding only.
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
            setPadding(0, pad, 0, pad);
            setText("下拉刷新");
        }

        /**
         * Reset and prepare both show the pull hint, begin shows the refreshing text, and complete
         * shows the finished text.
         */
        @Override
        public void onUIReset(PtrFrameLayout frame) {
            setText("下拉刷新");
        }

        @Override
        public void onUIRefreshPrepare(PtrFrameLayout frame) {
            setText("下拉刷新");
        }

        @Override
        public void onUIRefreshBegin(PtrFrameLayout frame) {
            setText("正在刷新...");
        }

        @Override
        public void onUIRefreshComplete(PtrFrameLayout frame) {
            setText("刷新完成");
        }

        @Override
        public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
            // The text changes only while the finger is down in the prepare state: past the
            // refresh offset it asks the user to release, and pulled back above it the pull hint
            // returns; after release, onUIRefreshBegin takes over.
            if (status == PTR_STATUS_PREPARE && isUnderTouch) {
                setText(ptrIndicator.isOverOffsetToRefresh() ? "释放刷新" : "下拉刷新");
            }
        }
    }
}
