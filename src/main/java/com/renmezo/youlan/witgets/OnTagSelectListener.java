/*
 * Callback interface that receives the tag layout and the indices of its selected tags.
 */
package com.renmezo.youlan.witgets;

import java.util.List;

/**
 * FlowTagLayout 标签选中监听，selectedList 为当前选中标签的下标
 */
public interface OnTagSelectListener {

    void onItemSelect(FlowTagLayout parent, List<Integer> selectedList);
}
