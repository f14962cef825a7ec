/*
 * A RecyclerView adapter whose rows all inflate adapter_mantianxin and expose four tap targets.
 * Rows carry no per-item data: the model list given to setDate only sets how many rows exist.
 * onBindViewHolder attaches listeners that forward a button code (BTN_SING, BTN_SCROLLOW,
 * BTN_GETPAID or BTN_WAGPAID) to the single onViewClick callback set through setOnViewClick. With
 * no callback set, taps do nothing. The scroll target also flips its title between "下滑" and "上滑"
 * each time it forwards.
 */
package com.renmezo.youlan.rxmvp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renmezo.youlan.R;
import com.renmezo.youlan.rxmvp.data.model.FullSkySalakyModel;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.List;

public class FullSkySalakyItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The only view type, returned for every position by getItemViewType.
     */
    private int ITEM_CONTENT = 1;
    private Context mContext;
    private List<FullSkySalakyModel> fullSkySalakyModelList;
    /**
     * Codes passed to onViewClick.onClick to say which control was tapped.
     */
    public static final int BTN_SING = 1;
    public static final int BTN_SCROLLOW = 2;
    public static final int BTN_GETPAID = 3;
    public static final int BTN_WAGPAID = 4;
    private onViewClick onViewClick;

    public FullSkySalakyItemAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setOnViewClick(onViewClick onViewClick) {
        this.onViewClick = onViewClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored; every row uses the same layout and holder.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_mantianxin,parent,false);
        return new ViewHolderContent(view);
    }
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof ViewHolderContent) {
            ((ViewHolderContent) holder).mBtnSign.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    if(onViewClick != null){
                        onViewClick.onClick(BTN_SING);
                    }
                }
            });
            ((ViewHolderContent) holder).mLinScrollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    if(onViewClick != null){
                        onViewClick.onClick(BTN_SCROLLOW);
                        // The title toggles only after the callback runs and only while a callback
                        // is set; "下滑" becomes "上滑", and any other text becomes "下滑".
                        if(((ViewHolderContent) holder).mTvTitle.getText().toString().equals("下滑")){
                            ((ViewHolderContent) holder).mTvTitle.setText("上滑");
                        }else{
                            ((ViewHolderContent) holder).mTvTitle.setText("下滑");
                        }
                    }
                }
            });
            ((ViewHolderContent) holder).mRlGetPaid.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    if(onViewClick != null){
                        onViewClick.onClick(BTN_GETPAID);
                    }
                }
            });
            ((ViewHolderContent) holder).mRlWagPaid.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    if(onViewClick != null){
                        onViewClick.onClick(BTN_WAGPAID);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list, as before the first setDate call, yields zero rows.
        return fullSkySalakyModelList == null?0:fullSkySalakyModelList.size();
    }


    public class ViewHolderContent extends RecyclerView.ViewHolder {
        private Button mBtnSign;
        private LinearLayout mLinScrollow;
        private RelativeLayout mRlGetPaid;
        private RelativeLayout mRlWagPaid;
        private TextView mTvTitle;

        public ViewHolderContent(View itemView) {
            super(itemView);
            mBtnSign = itemView.findViewById(R.id.btn_sign);
            mLinScrollow = itemView.findViewById(R.id.lin_scrollow);
            mRlGetPaid = itemView.findViewById(R.id.rl_get_paid);
            mRlWagPaid = itemView.findViewById(R.id.rl_wag_paid);
            mTvTitle = itemView.findViewById(R.id.tv_title);
        }
    }

    /**
     * Stores the list reference and redraws all rows; this adapter reads only the list's size,
     * never its elements.
     */
    public void setDate(List<FullSkySalakyModel> fullSkySalakyModelList) {
        this.fullSkySalakyModelList = fullSkySalakyModelList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return ITEM_CONTENT;
    }

    /**
     * Receives one of the BTN_ codes declared above.
     */
    public interface onViewClick{
        void onClick(int type);
    }

}
