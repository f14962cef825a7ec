/*
 * ViewPager that ignores swipes, so pages change only through code such as setCurrentItem.
 */
package com.renmezo.youlan.witgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 不能左右滑动的ViewPager，只能由代码切换页面
 */
public class NoscrollViewPager extends ViewPager {

    public NoscrollViewPager(Context context) {
        super(context);
    }

    public NoscrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false means a swipe never reaches the paging logic.
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Never takes gestures from child views, so the pages' own controls still get them.
        return false;
    }
}
