/*
 * Runs a left-hand category list of SortBean items whose rows are built by LeftViewHolder from the
 * left search-sort item layout, and tracks one highlighted row by index. setSelectedPosition
 * changes each row's isSelected flag and asks for just those rows to be redrawn.
 */
package com.tellerel.type7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renmezo.youlan.R;
import com.tellerel.LeftViewHolder;
import com.tellerel.SimpleRecyclerAdapter;
import com.tellerel.SimpleViewHolder;
import com.tellerel.SortBean;

public class LeftAdapter7 extends SimpleRecyclerAdapter<SortBean> {

    /**
     * Index of the row last passed to setSelectedPosition; it starts at 0, so the first call
     * clears row 0.
     */
    private int mSelectedPosition;

    @Override
    public SimpleViewHolder<SortBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_search_sort_left, parent, false);
        return new LeftViewHolder(rootView, this);
    }


    /**
     * 更新选中的bean
     *
     * @param selectedPosition
     */
    public void setSelectedPosition(int selectedPosition, int position) {

        // When position is 9, both the old and the new rows are cleared, so nothing stays
        // highlighted but the new index is still stored; with old 2 and new 5, rows 2 and 5 both
        // end unselected.
        if (position == 9) {
            mListData.get(mSelectedPosition).isSelected = false;
            notifyItemChanged(mSelectedPosition);
            mListData.get(selectedPosition).isSelected = false;
            notifyItemChanged(selectedPosition);
            mSelectedPosition = selectedPosition;
        } else {
            // Otherwise the highlight moves: old row 2 is cleared, new row 5 is set, and 5 is
            // stored.
            mListData.get(mSelectedPosition).isSelected = false;
            notifyItemChanged(mSelectedPosition);

            mListData.get(selectedPosition).isSelected = true;
            notifyItemChanged(selectedPosition);
            mSelectedPosition = selectedPosition;
        }
    }
}
