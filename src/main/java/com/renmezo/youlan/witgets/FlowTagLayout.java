/*
 * Subclasses the StickyHeaderListView FlowTagLayout only to accept this package's
 * OnTagSelectListener. It wraps that listener in the library's type and reports this layout as the
 * parent.
 */
package com.renmezo.youlan.witgets;

import android.content.Context;
import android.util.AttributeSet;

import java.util.List;

/**
 * 流式标签布局，与 StickyHeaderListView 的 FlowTagLayout 相同，选中回调用本包的 OnTagSelectListener
 */
public class FlowTagLayout extends com.renmezo.youlan.mvp.view.StickyHeaderListView.library.FlowTagLayout {

    public FlowTagLayout(Context context) {
        super(context);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTagSelectListener(final OnTagSelectListener listener) {
        // A null listener is passed on as null, clearing the callback instead of wrapping null.
        super.setOnTagSelectListener(listener == null ? null
                : new com.renmezo.youlan.mvp.view.StickyHeaderListView.library.OnTagSelectListener() {
            @Override
            public void onItemSelect(com.renmezo.youlan.mvp.view.StickyHeaderListView.library.FlowTagLayout parent, List<Integer> selectedList) {
                // The selected list is forwarded unchanged; only the parent reference is swapped.
                listener.onItemSelect(FlowTagLayout.this, selectedList);
            }
        });
    }
}
