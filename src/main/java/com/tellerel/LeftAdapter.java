/*
 * Adapter for the left-hand list of sort entries, where each row shows a SortBean through a
 * LeftViewHolder. Selection lives in each bean's isSelected flag, and the adapter remembers the
 * last chosen row so it can clear that row and redraw only the rows that changed.
 */
package com.tellerel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renmezo.youlan.R;

public class LeftAdapter extends SimpleRecyclerAdapter<SortBean> {

    /**
     * Index of the last row passed to setSelectedPosition; it starts at 0, so the first call
     * clears row 0's flag.
     */
    private int mSelectedPosition;

    @Override
    public SimpleViewHolder<SortBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.recyclerview_item_search_sort_left ,parent, false);
        // Passing the adapter lets the holder reach it.
        return new LeftViewHolder(view,this);
    }
    // type 9 deselects both the previous and the new item; any other type selects the new one
    public void setSelectedPosition(int position, int mType) {
        if (mType== 9){
            // Both indexes must be valid in mListData, or get throws.
            this.mListData.get(mSelectedPosition).isSelected = false;
            notifyItemChanged(mSelectedPosition);

            this.mListData.get(position).isSelected = false;
            notifyItemChanged(position);
            mSelectedPosition=position;
        }else {
            // Example: with row 2 selected, a call with (5, 1) clears row 2, sets row 5, redraws
            // both rows and stores 5.
            this.mListData.get(mSelectedPosition).isSelected = false;
            notifyItemChanged(mSelectedPosition);

            this.mListData.get(position).isSelected = true;
            notifyItemChanged(position);
            mSelectedPosition=position;
        }
    }
}
