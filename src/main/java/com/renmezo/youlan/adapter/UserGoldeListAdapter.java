/*
 * Reports zero list items, returns no view holder and binds nothing, so it supplies no rows of its
 * own.
 */
package com.renmezo.youlan.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renmezo.youlan.mvp.recyclerview.HFAdapter;

public class UserGoldeListAdapter extends HFAdapter {
    @Override
    public RecyclerView.ViewHolder onCreateViewHolderHF(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolderHF(RecyclerView.ViewHolder holder, int listPosition) {

    }

    @Override
    public int getItemCountHF() {
        return 0;
    }
}
