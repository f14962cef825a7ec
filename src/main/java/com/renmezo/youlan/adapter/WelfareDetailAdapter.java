/*
 * Lists a fixed array of strings in a RecyclerView, one TextView row per element. The array is
 * kept by reference and its length sets the row count; there is no setter, so showing a different
 * array means building a new adapter.
 */
package com.renmezo.youlan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.recyclerview.HFAdapter;

public class WelfareDetailAdapter extends HFAdapter {
    private String[] data;
    private Context context;

    public WelfareDetailAdapter(Context context,String[] detailData){
        this.data = detailData;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderHF(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.adapter_welfare_detail,parent,false);
        return new WelfareDetailViewHolder(v);
    }

    @Override
    public void onBindViewHolderHF(RecyclerView.ViewHolder holder, int position) {
        WelfareDetailViewHolder viewHolder = (WelfareDetailViewHolder) holder;
        // The array index comes from the holder's layout position, which stays within the count
        // returned by getItemCountHF.
        String desc = data[viewHolder.getLayoutPosition()];
        viewHolder.tv_title.setText(desc);
    }

    @Override
    public int getItemCountHF() {
        return data.length;
    }

    public class WelfareDetailViewHolder extends RecyclerView.ViewHolder {

        /**
         * Looked up once when the holder is built, so binding does no view search.
         */
        private TextView tv_title;

        public WelfareDetailViewHolder(View itemView) {
            super(itemView);

            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }
}
