/*
 * Base for RecyclerView adapters whose rows are filled by subclasses: fillData passes each helper,
 * position and model straight to fillItemData.
 */
package com.renmezo.youlan.adapter;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

/**
 * 春节活动列表适配器，由子类填充每一项的数据
 */
public abstract class SpringFespringActivityAdapter<T> extends BGARecyclerViewAdapter<T> {
    public SpringFespringActivityAdapter(RecyclerView recyclerView, @LayoutRes int layoutResId) {
        super(recyclerView, layoutResId);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, final T model) {
        fillItemData(helper, position, model);
    }
    /**
     * Receives every call fillData gets, unchanged.
     */
    public abstract void fillItemData(BGAViewHolderHelper helper, int position, final T model);
}
