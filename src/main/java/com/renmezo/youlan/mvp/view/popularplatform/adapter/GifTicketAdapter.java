/*
 * Abstract generic adapter that adds nothing of its own. Its constructor passes the RecyclerView
 * and the item layout straight to JoneBaseAdapter.
 */
package com.renmezo.youlan.mvp.view.popularplatform.adapter;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import com.renmezo.youlan.mvp.view.professionalbroker.adapter.JoneBaseAdapter;

/**
 * 礼品券列表适配器，子类在 fillItemData 里绑定每一项
 */
public abstract class GifTicketAdapter<T> extends JoneBaseAdapter<T> {

    public GifTicketAdapter(RecyclerView recyclerView, @LayoutRes int itemLayoutId) {
        super(recyclerView, itemLayoutId);
    }
}
