/*
 * Both constructors only forward to the superclass, so all measuring, layout and tag behavior is
 * inherited unchanged.
 */
package com.renmezo.youlan.mvp.view.dropmenu.library;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 下拉菜单里用的流式标签布局，与 StickyHeaderListView 的 FlowTagLayout 相同
 */
public class FlowTagLayout extends com.renmezo.youlan.mvp.view.StickyHeaderListView.library.FlowTagLayout {

    public FlowTagLayout(Context context) {
        super(context);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
