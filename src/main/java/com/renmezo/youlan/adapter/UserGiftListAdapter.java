/*
 * Binds a list of MallGoodsBase gifts to adapter_usergift_list rows: each row loads the goods
 * image from a fixed image host, shows the integral cost through the addgold format string, and
 * shows the title. Tapping the row's shopping area opens CircledoingActivity on the goods detail
 * page, with the stored token and a client id in its query string. The list given to the
 * constructor is kept by reference, so addItem appends to that same list and then redraws every
 * row.
 */
package com.renmezo.youlan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.model.enties.MallGoodsBase;
import com.renmezo.youlan.mvp.recyclerview.HFAdapter;
import com.renmezo.youlan.mvp.view.activity.CircledoingActivity;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.util.UserUtils;
import com.renmezo.youlan.witgets.SelectableRoundedImageView;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.List;

public  class UserGiftListAdapter extends HFAdapter {
    private Context context;
    /**
     * The caller's list, not a copy, so items added through addItem also appear in the list that
     * was passed in.
     */
    private List<MallGoodsBase> mallGoodsBases;

    public UserGiftListAdapter(Context context, List<MallGoodsBase> objects) {
        this.context = context;
        mallGoodsBases = objects;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderHF(ViewGroup parent, int viewType) {
        UserGigtListViewHolder viewHolder;
        viewHolder = new UserGigtListViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_usergift_list, parent, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolderHF(RecyclerView.ViewHolder holder, int listPosition) {
        UserGigtListViewHolder viewHolder= (UserGigtListViewHolder) holder;
        // The item index comes from the holder's layout position rather than from listPosition,
        // with no offset subtracted, so layout slot 0 reads element 0.
        final int position = viewHolder.getLayoutPosition();
        final MallGoodsBase mallGoodsBase = mallGoodsBases.get(position);
        // getImgPath is appended to a fixed host prefix, and a failed load shows the default
        // avatar mipmap instead.
        Glide.with(context).load("https://img.jobsite.example/o/"+mallGoodsBase.getImgPath()).error(R.mipmap.icon_default_avatar).centerCrop().into(viewHolder.img_gift_avatar);
        viewHolder.tv_use_gold.setText(String.format(Res.getString(R.string.addgold),mallGoodsBase.getIntegral()));
        viewHolder.tv_gift_name.setText(mallGoodsBase.getTitle());
        viewHolder.rl_go_shopping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The client_id value is whatever shared preferences hold under the key returned
                // by getDeviceIds, not the device id string itself; "h5_goods_detail" is passed as
                // the last argument.
                CircledoingActivity.newIntance(context, "https://app.m.jobsite.example/app//welfare/goods/detail/"+mallGoodsBase.getId()+".html?token="+ AbSharedUtil.getString(context,"token")+"&client_id="+AbSharedUtil.getString(context, UserUtils.getDeviceIds(context)),mallGoodsBase.getTitle(),"h5_goods_detail");
            }
        });


    }

    /**
     * Appends without checking for duplicates and redraws the whole list with
     * notifyDataSetChanged.
     */
    public void addItem(List<MallGoodsBase> noticeLists) {
        mallGoodsBases.addAll(noticeLists);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCountHF() {
        return mallGoodsBases.size();
    }

    public class UserGigtListViewHolder extends RecyclerView.ViewHolder{
        public TextView tv_change;
        public TextView tv_gift_name;
        public TextView tv_use_gold;
        public SelectableRoundedImageView img_gift_avatar;
        public RelativeLayout rl_go_shopping;

        public UserGigtListViewHolder(View itemView) {
            super(itemView);
            tv_change= (TextView) itemView.findViewById(R.id.tv_change);
            tv_gift_name= (TextView) itemView.findViewById(R.id.tv_gift_name);
            tv_use_gold= (TextView) itemView.findViewById(R.id.tv_use_gold);
            img_gift_avatar= (SelectableRoundedImageView) itemView.findViewById(R.id.img_gift_avatar);
            rl_go_shopping= (RelativeLayout) itemView.findViewById(R.id.rl_go_shopping);

        }
    }
}
