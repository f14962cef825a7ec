/*
 * Lists circle service menu entries in a RecyclerView; each row shows a title, a description and a
 * Glide-loaded icon. addItem replaces the whole contents and refreshes. Every row is full width
 * and 70dp high.
 */
package com.renmezo.youlan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.model.enties.CircleServiceMenu;
import com.renmezo.youlan.mvp.recyclerview.HFAdapter;
import com.renmezo.youlan.util.DensityUtil;
import com.renmezo.youlan.witgets.SelectableRoundedImageView;

import java.util.List;

public class CircleServiceAdapter  extends HFAdapter {

    private List<CircleServiceMenu> circleServiceMenuList;
    private LayoutInflater inflater;
    private Context context;

    public CircleServiceAdapter(Context context, List<CircleServiceMenu> circleServiceMenus) {
        this.circleServiceMenuList = circleServiceMenus;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Clears the list first, so the passed list becomes the only content; this also clears the
     * list handed to the constructor, since it is the same object.
     */
    public void addItem(List<CircleServiceMenu> list){
        circleServiceMenuList.clear();
        circleServiceMenuList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderHF(ViewGroup parent, int viewType) {
        // The row is inflated without a parent, so it gets no layout params from the parent. They
        // are set here: full width, and a height of 70dp converted to pixels by DensityUtil.
        View view = inflater.inflate(R.layout.adapter_circleservice, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                DensityUtil.dip2px(context,70)));
        return new CircleServiceViewHolder(view);
    }

    @Override
    public void onBindViewHolderHF(RecyclerView.ViewHolder holder, int position) {
        CircleServiceViewHolder circleServiceViewHolder = (CircleServiceViewHolder) holder;
        // The item is looked up by the holder's layout position, not by the position argument.
        CircleServiceMenu circleServiceMenu = circleServiceMenuList.get(circleServiceViewHolder.getLayoutPosition());
        circleServiceViewHolder.tv_title.setText(circleServiceMenu.getTitle());
        circleServiceViewHolder.tv_circle_server_address.setText(circleServiceMenu.description);
        Glide.with(context)
                .load(circleServiceMenu.icon)
                .centerCrop()
                .error(R.mipmap.icon_default_avatar)
                .into(circleServiceViewHolder.img_service_avatar);
    }

    @Override
    public int getItemCountHF() {
        // A null list counts as zero rows.
        return circleServiceMenuList == null ? 0 : circleServiceMenuList.size();
    }

    public class CircleServiceViewHolder extends RecyclerView.ViewHolder {
         public TextView tv_title;
         public TextView tv_circle_server_address;
         public SelectableRoundedImageView img_service_avatar;
         public  RelativeLayout rl_title;

        public CircleServiceViewHolder(View itemView) {
            super(itemView);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
          tv_circle_server_address = (TextView) itemView.findViewById(R.id.tv_circle_server_address);
            img_service_avatar = (SelectableRoundedImageView) itemView.findViewById(R.id.img_service_avatar);
            rl_title = (RelativeLayout) itemView.findViewById(R.id.rl_title);
        }
    }
}
