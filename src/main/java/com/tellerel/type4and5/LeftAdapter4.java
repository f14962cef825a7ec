/*
 * Backs the left sort list: it inflates each row, creates a LeftViewHolder bound to this adapter,
 * and setSelectedPosition moves the selected flag between SortBean items, redrawing only the rows
 * it touches.
 */
package com.tellerel.type4and5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renmezo.youlan.R;
import com.tellerel.LeftViewHolder;
import com.tellerel.SimpleRecyclerAdapter;
import com.tellerel.SimpleViewHolder;
import com.tellerel.SortBean;

/**
 * 左列表adapter
 */
public class LeftAdapter4 extends SimpleRecyclerAdapter<SortBean> {

    /**
     * Index last passed to setSelectedPosition; as an int field it starts at 0, so the first call
     * clears item 0's flag.
     */
    private int mSelectedPosition;

    @Override
    public SimpleViewHolder<SortBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_search_sort_left, parent, false);
        return new LeftViewHolder(view, this);
    }

    public void setSelectedPosition(int position,int type) {
        // type 为 9 时只取消选中，不选中新位置
        if (type == 9){
            mListData.get(mSelectedPosition).isSelected = false;
            notifyItemChanged(mSelectedPosition);
            mListData.get(position).isSelected = false;
            notifyItemChanged(position);
            mSelectedPosition = position;
        }else {
            // Both indices must exist in mListData; if they are equal the row stays selected
            // because the true write comes last.
            mListData.get(mSelectedPosition).isSelected = false;
            notifyItemChanged(mSelectedPosition);
            mListData.get(position).isSelected = true;
            notifyItemChanged(position);
            mSelectedPosition = position;
        }
    }
}
