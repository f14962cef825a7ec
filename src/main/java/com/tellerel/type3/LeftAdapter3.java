/*
 * Adapter for a horizontal filter row whose items are SortBean. It keeps at most one highlighted
 * item by tracking the last chosen position.
 */
package com.tellerel.type3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renmezo.youlan.R;
import com.tellerel.LeftViewHolder;
import com.tellerel.SimpleRecyclerAdapter;
import com.tellerel.SimpleViewHolder;
import com.tellerel.SortBean;

/**
 * 左列表adapter, 一次只高亮一项
 */
public class LeftAdapter3 extends SimpleRecyclerAdapter<SortBean> {

    /**
     * Starts at 0, so the first setSelectedPosition call clears item 0 even if it was never
     * chosen.
     */
    private int mSelectedPosition;

    @Override
    public SimpleViewHolder<SortBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_search_sort_left, parent, false);
        return new LeftViewHolder(view, this);
    }

    /**
     * type 为 9 时只取消选中(点了"全部"), 否则选中新位置
     */
    public void setSelectedPosition(int position, int type) {
        // Clear and redraw the old item first, so that choosing the same position again still ends
        // with its final state set below. Positions must lie inside mListData.
        mListData.get(mSelectedPosition).isSelected = false;
        notifyItemChanged(mSelectedPosition);
        mListData.get(position).isSelected = type != 9;
        notifyItemChanged(position);
        // Kept even when type is 9, so the next call still clears this item.
        mSelectedPosition = position;
    }
}
