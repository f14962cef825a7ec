/*
 * Abstract adapter over BGARecyclerViewAdapter that routes the library's protected fillData call
 * to the public abstract fillItemData. A subclass binds each item by implementing fillItemData,
 * which receives the same helper, position and model.
 */
package com.player.recyclervideo.adapter;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

/**
 * <p>
 * 描述：封装基类Adapter
 * </p>
 */

public abstract class JoneBaseAdapter56<T> extends BGARecyclerViewAdapter<T> {

    public JoneBaseAdapter56(RecyclerView recyclerView, @LayoutRes int itemLayoutId) {
        super(recyclerView, itemLayoutId);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, T model) {
        fillItemData(helper, position, model);
    }

    abstract public void fillItemData(BGAViewHolderHelper helper, int position, T model);

}
