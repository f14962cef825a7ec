/*
 * Callback for a click on one tag view in a FlowTagLayout, with its position.
 */
package com.renmezo.youlan.mvp.view.StickyHeaderListView.library;

import android.view.View;

/**
 * 描述:标签点击事件
 */
public interface OnTagClickListener {

	void onItemClick(FlowTagLayout parent, View view, int position);

}
