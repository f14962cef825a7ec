/*
 * Feeds a slide bar one drawable, label and text color per index. The constructor loads each
 * resource id and wraps any drawable that is not already a StateListDrawable, so getItem always
 * returns that type.
 */
package com.renmezo.youlan.adapter;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import com.renmezo.youlan.witgets.slidebar.GBSlideBarAdapter;

/**
 * 侧滑控件的适配器
 */

public class SlideAdapter implements GBSlideBarAdapter {
    protected StateListDrawable mItems[];
    /**
     * Three fixed labels; getCount follows resId, so an index past 2 throws in getText.
     */
    protected String content[] = {"Tag", "More", "Reject"};
    protected int textColor[];


    public SlideAdapter(Resources resources, int[] resId) {
        mItems = new StateListDrawable[resId.length];
        //加载图片资源
        for (int i = 0; i < resId.length; i++) {
            Drawable drawable = resources.getDrawable(resId[i]);

            if (drawable instanceof StateListDrawable) {
                mItems[i] = (StateListDrawable) drawable;
            } else {
                mItems[i] = new StateListDrawable();
                // An empty state set matches every view state, so the drawable shows whatever
                // state applies.
                mItems[i].addState(new int[]{}, drawable);
            }
        }
    }

    @Override
    public int getCount() {
        return mItems.length;
    }

    @Override
    public String getText(int index) {
        return content[index];
    }

    @Override
    public StateListDrawable getItem(int index) {
        return mItems[index];
    }

    @Override
    public int getTextColor(int index) {
        // textColor stays null until setTextColor is called.
        return textColor[index];
    }

    public void setTextColor(int[] mTextColor) {
        textColor = mTextColor;
    }

}
