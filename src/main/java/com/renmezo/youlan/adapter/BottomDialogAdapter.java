/*
 * Fills each row of a bottom dialog list with one string: BGARecyclerViewAdapter inflates
 * item_bottom_dialog for every row, and fillData writes that row's string into its name TextView.
 */
package com.renmezo.youlan.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.renmezo.youlan.R;

public class BottomDialogAdapter extends BGARecyclerViewAdapter<String> {
    public BottomDialogAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_bottom_dialog);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, String model) {
        helper.setText(R.id.name, model);
    }
}
