/*
 * Tag view that shows a filter entity's key as its text: setItem stores the item through the base
 * class and then reads its key, so the item passed in must not be null.
 */
package com.renmezo.youlan.witgets.tagview;

import android.content.Context;
import android.util.AttributeSet;

import com.renmezo.youlan.mvp.view.StickyHeaderListView.model.FilterEntity;

import zhouyou.flexbox.widget.BaseTagView;

/**
 * 主页列表标签View
 */

public class StringHomeTagView extends BaseTagView<FilterEntity> {
    public StringHomeTagView(Context context) {
        this(context, null);
    }

    public StringHomeTagView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public StringHomeTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setItem(FilterEntity item) {
        super.setItem(item);
        textView.setText(item.getKey());
    }
}
