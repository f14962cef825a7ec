package com.renmezo.youlan.mvp.view.dropmenu.library;

import java.util.List;

/**
 * 选中的TagView监听。
 */

public interface OnTagSelectListener {
    /**
     * @param parent      FlowTagLayout
     * @param selectDatas 选中的数据list, position集合
     */
    void onItemSelect(FlowTagLayout parent, List<Integer> selectDatas);
}
