/*
 * Gives a RecyclerView a fixed count of 15 rows built from the adapter_cityselect_job layout
 * through the HFAdapter hooks. The count is a constant that does not depend on any data, and
 * binding changes no view, so every row shows the layout as it was inflated.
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

public class CitySelectJobAdapter extends HFAdapter {
    private Context mContext;

    public CitySelectJobAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getItemCountHF() {
        return 15;
    }

    @Override
    public void onBindViewHolderHF(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderHF(ViewGroup parent, int viewType) {
        // The parent is passed so the row gets its layout params, while false leaves attaching the
        // row to RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_cityselect_job, parent,false);

        return new CitySelectJobViewHolder(view);
    }

    /**
     * Caches the row's tv_city view when the row is inflated.
     */
    class CitySelectJobViewHolder extends RecyclerView.ViewHolder{
        public TextView mTvCity;

        public CitySelectJobViewHolder(View itemView) {
            super(itemView);
            mTvCity = itemView.findViewById(R.id.tv_city);
        }
    }
}
