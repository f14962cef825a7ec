package com.renmezo.youlan.mvp.view.dropmenu.library;

import android.view.View;

/**
 * Callback for a single tap on one tag inside a FlowTagLayout.
 */
public interface OnTagClickListener {
    /**
     * 点击监听
     *
     * @param parent   FlowTagLayout
     * @param view     点击view
     * @param position 点击view的位置
     */
    void onItemClick(FlowTagLayout parent, View view, int position);
}
