/*
 * Shows photo URLs as removable thumbnails in a header/footer-aware RecyclerView adapter. Items
 * come from addPhotoData, which appends to an internal list and redraws. A delete tap removes the
 * item locally, notifies the RecyclerView, then reports the position to the listener set through
 * setRemoveData. That listener must be set before any delete tap, since the click handler calls it
 * unconditionally.
 */
package com.renmezo.youlan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.recyclerview.HFAdapter;

import java.util.ArrayList;
import java.util.List;

public class PIcGllaryAdpter extends HFAdapter {
    /**
     * Only this list feeds binding and getItemCountHF; it starts empty and grows through
     * addPhotoData.
     */
    private List<String> mPhotoList =new ArrayList<>();
    private Context mContext;
    private List<String> mList;
    private deletData deletData;

    public void setRemoveData(PIcGllaryAdpter.deletData deletData) {
        this.deletData = deletData;
    }

    public PIcGllaryAdpter(Context context, List<String> list){
        mContext=context;
        mList=list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderHF(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_picgllary, parent, false);
        return new PicGllaryViewHolder(view);
    }

    @Override
    public void onBindViewHolderHF(RecyclerView.ViewHolder holder, final int position) {
            final PicGllaryViewHolder picgllaryViewHolder= (PicGllaryViewHolder) holder;
        // The default icon shows while Glide loads the URL at this position.
        Glide.with(mContext).load(mPhotoList.get(position)).placeholder(R.mipmap.icon_default_avatar).into(picgllaryViewHolder.imgPic);
        picgllaryViewHolder.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
             // Removal runs first, so the listener hears of a position that is already gone from
             // this adapter; the position is the one captured when the row was last bound.
             deleteData(position);
                deletData.removeData(position);
            }
        });
    }
    public class PicGllaryViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.img_pic)
        ImageView imgPic;
        @Bind(R.id.img_delete)
        ImageView imgDelete;
        public PicGllaryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
    public  void addPhotoData(List<String> m){
        mPhotoList.addAll(m);
     notifyDataSetChanged();
    }
    private void deleteData(int position){
        mPhotoList.remove(position);
        notifyItemRemoved(position);
        // Rebinding the shifted rows refreshes the positions their click handlers captured;
        // deleting index 1 of 4 leaves the items now at 1 and 2 holding positions 2 and 3 until
        // they are rebound.
        notifyItemRangeChanged(position,getItemCount());
    }
    @Override
    public int getItemCountHF() {
        return mPhotoList.size();
    }

    /**
     * Callback through which a delete tap reports the removed position to the owner.
     */
    public interface deletData{
        void removeData(int position);
    }
}
