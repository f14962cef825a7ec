/*
 * Lets subclasses bind each row through a public abstract fillItemData, which the library's
 * protected fillData callback forwards to, passing on the same helper, position and item.
 */
package com.player.sample.adapter;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

public abstract class TikTokListAdapter<T> extends BGARecyclerViewAdapter<T> {

    public TikTokListAdapter(RecyclerView recyclerView, @LayoutRes int layoutId) {
        super(recyclerView, layoutId);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, T item) {
        fillItemData(helper, position, item);
    }

    /**
     * Subclasses fill the row's views from the item here; as a public method, code outside the
     * adapter can also call it.
     */
    public abstract void fillItemData(BGAViewHolderHelper helper, int position, T item);


}
