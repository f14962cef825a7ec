/*
 * Shows a list of fifteen rows, each inflated from one fixed layout through the HFAdapter hooks.
 * Nothing is written into a row when it is bound, so every row shows only what the layout itself
 * contains.
 */
package com.renmezo.youlan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.recyclerview.HFAdapter;

public class ForjobMessageAdapter extends HFAdapter {
    private Context mContext;

    public ForjobMessageAdapter(Context context) {
        this.mContext = context;
    }

    public class ForjobMessageViewHolder extends RecyclerView.ViewHolder {

        public ForjobMessageViewHolder(View itemView) {
            super(itemView);
        }
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolderHF(ViewGroup viewGroup, int type) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_lendmonery_injob_message_itemview,viewGroup,false);
        return new ForjobMessageViewHolder(view);
    }

    /**
     * Left empty, so every row keeps the contents of the inflated layout.
     */
    @Override
    public void onBindViewHolderHF(RecyclerView.ViewHolder vh, int position) {

    }

    @Override
    public int getItemCountHF() {
        // The count is a constant and does not depend on any data.
        return 15;
    }
}
