/*
 * Fills a list with a fixed 16 rows of the face-to-face arrangement layout. onCreateViewHolderHF
 * inflates each row into a holder that looks up five text views, and onBindViewHolderHF leaves
 * those views as inflated, so every row shows the layout's own content.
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

public class JobFaceToFaceArrangeAdapter extends HFAdapter {
    private Context mContext;
    private LayoutInflater mInflater;
    public JobFaceToFaceArrangeAdapter(Context context) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderHF(ViewGroup viewGroup, int viewType) {
        View v = mInflater.inflate(R.layout.adapter_face_to_face_arrange, viewGroup, false);
        return new jobFaceToFaceArrangeViewHolder(v);
    }

    @Override
    public void onBindViewHolderHF(RecyclerView.ViewHolder viewHolder, int position) {

    }

    @Override
        public int getItemCountHF() {
            // The count is fixed rather than taken from any data, so the list always has 16 rows.
            return 16;
        }


        /**
         * Keeps the row's text views for binding; note that mTvFaceData is found by R.id.tv_time
         * and mTvFaceTime by R.id.tv_face_time.
         */
        public class jobFaceToFaceArrangeViewHolder extends RecyclerView.ViewHolder {

            public TextView mTvCompnayName;
            public TextView mTvFaceAddress;
            public TextView mTvFaceData;
            public TextView mTvFacejob;
            public TextView mTvFaceTime;

            public jobFaceToFaceArrangeViewHolder(View itemView) {
                super(itemView);
                mTvCompnayName = (TextView) itemView.findViewById(R.id.tv_company_name);
                mTvFaceAddress = (TextView) itemView.findViewById(R.id.tv_face_address);
                mTvFaceData = (TextView) itemView.findViewById(R.id.tv_time);
                mTvFacejob = (TextView)  itemView.findViewById(R.id.tv_job);
                mTvFaceTime = (TextView) itemView.findViewById(R.id.tv_face_time);
            }
        }


}
