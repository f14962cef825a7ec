/*
 * Base for RecyclerView adapters with several row layouts: getItemViewType returns the subclass's
 * getMultiItemViewType, whose value is a layout id that also serves as the view type, and each
 * bound row is passed on to fillMultiItemData. The constructor gives the base adapter no single
 * item layout.
 */
package com.renmezo.youlan.mvp.view.professionalbroker.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

/**
 * <p>
 * 描述：多种条目布局的基类Adapter。getMultiItemViewType 返回该位置的布局id（同时作为条目类型），
 * 子类在 fillMultiItemData 里绑定每一项
 * </p>
 */
public abstract class JoneMultiBaseAdapter<T> extends BGARecyclerViewAdapter<T> {

    public JoneMultiBaseAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    @Override
    public int getItemViewType(int position) {
        // Positions that return the same layout id share one view type, so their view holders are
        // recycled among them.
        return getMultiItemViewType(position);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, T model) {
        fillMultiItemData(helper, position, model);
    }

    public abstract int getMultiItemViewType(int position);

    public abstract void fillMultiItemData(BGAViewHolderHelper helper, int position, T model);
}
