/*
 * Base for RecyclerView adapters with one row layout: the layout id goes straight to the BGA base
 * adapter, and that adapter's fillData binding hook passes each row's view helper, position and
 * model on to the subclass's fillItemData.
 */
package com.renmezo.youlan.mvp.view.professionalbroker.adapter;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

/**
 * <p>
 * 描述：封装基类Adapter，单一条目布局，子类在 fillItemData 里绑定每一项
 * </p>
 */
public abstract class JoneBaseAdapter<T> extends BGARecyclerViewAdapter<T> {

    public JoneBaseAdapter(RecyclerView recyclerView, @LayoutRes int itemLayoutId) {
        super(recyclerView, itemLayoutId);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, T model) {
        fillItemData(helper, position, model);
    }

    public abstract void fillItemData(BGAViewHolderHelper helper, int position, T model);
}
