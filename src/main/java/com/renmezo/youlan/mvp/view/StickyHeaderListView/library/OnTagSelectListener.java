/*
 * Callback receiving the positions currently selected in a FlowTagLayout.
 */
package com.renmezo.youlan.mvp.view.StickyHeaderListView.library;

import java.util.List;

/**
 * 描述:标签选择监听事件
 */
public interface OnTagSelectListener {

	void onItemSelect(FlowTagLayout parent, List<Integer> selectedList);

}
