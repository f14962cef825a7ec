/*
 * Extends ViewPager with a switch that blocks swipe paging and an optional fade while pages
 * scroll. The adapter registers each page's object by position. onPageScrolled looks up the
 * current page and the next one, as a Fragment or a View, and sets their alpha from the scroll
 * offset.
 */
package com.renmezo.youlan.witgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;

/**
 * 可关闭手势翻页、翻页时淡入淡出的 ViewPager。
 * 适配器通过 setObjectForPosition 登记每页的对象，淡入淡出按位置找到页面视图
 */
public class JazzyViewPager extends ViewPager {

    private boolean mPagingEnabled = true;
    private boolean mFadeEnabled = false;
    /**
     * Entries are only added or replaced, so a position keeps the last object registered for it.
     */
    private final HashMap<Integer, Object> mObjs = new HashMap<Integer, Object>();

    public JazzyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean enabled) {
        mPagingEnabled = enabled;
    }

    public void setFadeEnabled(boolean enabled) {
        mFadeEnabled = enabled;
    }

    public void setObjectForPosition(Object obj, int position) {
        mObjs.put(position, obj);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false while paging is off stops swipes from scrolling the pager;
        // setCurrentItem still changes pages.
        return mPagingEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return mPagingEnabled && super.onTouchEvent(ev);
    }

    @Override
    protected void onPageScrolled(int position, float offset, int offsetPixels) {
        if (mFadeEnabled) {
            View left = findViewFromObject(position);
            View right = findViewFromObject(position + 1);
            if (left != null) {
                // At offset 0.3, for example, the left page shows at 0.7 alpha and the right page
                // at 0.3.
                left.setAlpha(1 - offset);
            }
            if (right != null) {
                right.setAlpha(offset);
            }
        }
        // The base call still runs, so page-change listeners are still notified.
        super.onPageScrolled(position, offset, offsetPixels);
    }

    private View findViewFromObject(int position) {
        Object o = mObjs.get(position);
        if (o instanceof Fragment) {
            return ((Fragment) o).getView();
        }
        // Any other object, or none registered, gives null, and that page's alpha is left
        // unchanged.
        return o instanceof View ? (View) o : null;
    }
}
