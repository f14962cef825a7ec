/*
 * Shows job-recruitment advertisement records on the life page, each as a thumbnail and title that
 * open the ad's link when tapped. Rows are inflated from a layout, their views bound with Butter
 * Knife in the holder, and filled from each record's resource. addAdList replaces the whole
 * content of the stored list, which is the caller's list held by reference, and then redraws.
 */
package com.renmezo.youlan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.model.enties.AdvResourcePubRecord;
import com.renmezo.youlan.mvp.recyclerview.HFAdapter;
import com.renmezo.youlan.mvp.view.activity.CircledoingActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.List;

/**
 * @des 生活页 工作招聘广告 adapter
 */

public class YLifeJobServiceAdapter extends HFAdapter{

    private List<AdvResourcePubRecord> mList;
    private Context mContext;
    public YLifeJobServiceAdapter(Context context, List<AdvResourcePubRecord> data){
        this.mList=data;
        this.mContext = context;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolderHF(ViewGroup parent, int viewType) {
        // Inflates with the parent's context, while image loading and navigation use the stored
        // context.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_ylif_jobservice, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolderHF(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder mViewHolder = (ViewHolder) holder;
        // Uses the position argument directly as the list index.
        final AdvResourcePubRecord mAdvResourcePubRecord = mList.get(position);
        // Glide loads the thumbnail URL into the image view and shows a default icon if loading
        // fails.
        Glide.with(mContext).load(mAdvResourcePubRecord.getResource().getThumbImageUrl()).error(R.mipmap.icon_default_life).into(mViewHolder.mImgContent);
        mViewHolder.mTvContent.setText(mAdvResourcePubRecord.getResource().getTitle());
        // A new listener replaces the old one on every bind, so a recycled row opens the record it
        // now shows; the record is captured as a final local for that.
        mViewHolder.mLinJob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the click to VdsAgent before navigating.
                VdsAgent.onClick(this, view);
                CircledoingActivity.newIntance(mContext, mAdvResourcePubRecord.getResource().getLinkUrl(), mAdvResourcePubRecord.getResource().getTitle(), "getad");

            }
        });
    }

    @Override
    public int getItemCountHF() {
        return mList.size();
    }

    /**
     * Clears first, so a call replaces rather than appends; passing the adapter's own list would
     * clear it before copying and leave it empty.
     */
    public void addAdList(List<AdvResourcePubRecord> mList) {
        this.mList.clear();
        this.mList.addAll(mList);
        this.notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.img_content)
        ImageView mImgContent;
        @BindView(R.id.tv_title)
        TextView mTvContent;
        @BindView(R.id.lin_job)
        LinearLayout mLinJob;
        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the BindView fields through YLifeJobServiceAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this,itemView);
        }
    }
}
