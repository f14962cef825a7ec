/*
 * Reports zero items, returns null from onCreateViewHolderHF and binds nothing, so it adds no item
 * rows of its own.
 */
package com.renmezo.youlan.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renmezo.youlan.mvp.recyclerview.HFAdapter;

public class HomeFindjobBannerAdapter extends HFAdapter {
    @Override
    public RecyclerView.ViewHolder onCreateViewHolderHF(ViewGroup viewGroup, int type) {
        return null;
    }

    @Override
    public void onBindViewHolderHF(RecyclerView.ViewHolder vh, int position) {

    }

    @Override
    public int getItemCountHF() {
        return 0;
    }
}
