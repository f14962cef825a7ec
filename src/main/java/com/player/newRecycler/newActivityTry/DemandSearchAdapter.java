/*
 * Adapter base that forwards the BGA adapter's fillData callback to a public abstract
 * fillItemData, so subclasses supply the binding for each row inflated from itemLayoutId.
 */
package com.player.newRecycler.newActivityTry;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

public abstract class DemandSearchAdapter<T> extends BGARecyclerViewAdapter<T> {
    public DemandSearchAdapter(RecyclerView recyclerView, int itemLayoutId) {
        super(recyclerView, itemLayoutId);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, T model) {
        // All three arguments pass through unchanged, and nothing runs before or after.
        fillItemData(helper, position, model);

    }

    public abstract void fillItemData(BGAViewHolderHelper helper, int position, T model);
}
