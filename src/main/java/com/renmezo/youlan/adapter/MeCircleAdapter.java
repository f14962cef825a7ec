/*
 * Shows the user's circles as a list, one row per item, with the circle's name, its own icon, and
 * its category's name and icon. A settings button on each row opens CircleSettingActivity for that
 * row's id. Only the first row shows the tv_me_circle heading. Callers fill the adapter's private
 * list through notifyDataChanged, which either replaces or extends it and then redraws every row.
 * getData and isEmpty read the same list.
 */
package com.renmezo.youlan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.IDataAdapter;
import com.renmezo.youlan.mvp.model.enties.UserAddCircleLItem;
import com.renmezo.youlan.mvp.recyclerview.HFAdapter;
import com.renmezo.youlan.mvp.view.activity.CircleSettingActivity;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.witgets.SelectableRoundedImageView;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.ArrayList;
import java.util.List;

public class MeCircleAdapter extends HFAdapter implements IDataAdapter<List<UserAddCircleLItem>> {
    private Context mContext;
    /**
     * Created empty in the constructor and never replaced, so getData always hands out this same
     * live list and not a snapshot.
     */
    private List<UserAddCircleLItem> mlist;
    private boolean useEmpty;

    public MeCircleAdapter(Context context){
        this.mContext = context;
        mlist = new ArrayList<>();
    }




    @Override
    public RecyclerView.ViewHolder onCreateViewHolderHF(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false lets the row take the parent's layout
        // params while RecyclerView stays in charge of attaching it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_me_circle_manager,parent,false);
        return new MeCircleViewHOlder(view);
    }

    @Override
    public void onBindViewHolderHF(RecyclerView.ViewHolder holder, int position) {
        MeCircleViewHOlder sHolder = (MeCircleViewHOlder)holder;
        // position indexes mlist directly, so it must lie in 0 to mlist.size() - 1, or get throws
        // IndexOutOfBoundsException.
        final UserAddCircleLItem userAddCircleLItem = mlist.get(position);

        // Both branches set visibility because holders are recycled. A holder first bound at
        // position 0 and later reused for position 3 would otherwise keep showing the heading.
        if (position==0){
            sHolder.tv_me_circle.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(sHolder.tv_me_circle, View.VISIBLE);
        }else {
            sHolder.tv_me_circle.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(sHolder.tv_me_circle, View.GONE);
        }

        sHolder.tv_me_circle_name.setText(userAddCircleLItem.name);
        // A new listener is set on every bind, replacing the previous one. It captures this row's
        // item, so a recycled button opens the settings screen for the circle it now shows.
        sHolder.btn_circle_srtting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                CircleSettingActivity.newInstance(mContext,userAddCircleLItem.id);
            }
        });

        // With no category, the label is cleared and a null load is sent to Glide for the image
        // view. This drops any request left over from the holder's earlier row, so that row's
        // category icon cannot land here; a default drawable is then set as the background.
        if (userAddCircleLItem.category!=null) {
            sHolder.tv_circle_type_name.setText(userAddCircleLItem.category.getName());
            Glide.with(mContext).load(userAddCircleLItem.category.icon).centerCrop().error(R.mipmap.icon_default_load).into(sHolder.img_circle_type);
        }else {
            sHolder.tv_circle_type_name.setText("");
            Glide.with(mContext).load((String) null).into(sHolder.img_circle_type);
            sHolder.img_circle_type.setBackground(Res.getDrawable(R.mipmap.icon_default_avatar));
        }




        // The circle's own icon is center-cropped into the rounded view, and icon_default_load is
        // shown if loading fails.
        Glide.with(mContext).load(userAddCircleLItem.icon).centerCrop().error(R.mipmap.icon_default_load).into(sHolder.img_me_circle_avatar);
    }

    @Override
    public int getItemCountHF() {
        return mlist.size();
    }

    @Override
    public void notifyDataChanged(List<UserAddCircleLItem> data, boolean isRefresh) {
        if (isRefresh){
            mlist.clear();
        }
        mlist.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public List<UserAddCircleLItem> getData() {
        return mlist;
    }

    @Override
    public boolean isEmpty() {
        return mlist.isEmpty();
    }

    /**
     * Looks up each child view once when the holder is created, so binding only reads these
     * fields.
     */
    public class MeCircleViewHOlder extends RecyclerView.ViewHolder {
        public TextView tv_me_circle,tv_me_circle_name, tv_circle_type_name;
        public ImageView img_circle_type;
        public Button btn_circle_srtting;
        public SelectableRoundedImageView img_me_circle_avatar;

        public MeCircleViewHOlder(View itemView) {
            super(itemView);

            img_circle_type = (ImageView) itemView.findViewById(R.id.img_circle_type);
            img_me_circle_avatar = (SelectableRoundedImageView) itemView.findViewById(R.id.img_user_circle_avatar);
            tv_circle_type_name = (TextView) itemView.findViewById(R.id.tv_circle_type_name);
            tv_me_circle = (TextView) itemView.findViewById(R.id.tv_me_circle);
            tv_me_circle_name = (TextView) itemView.findViewById(R.id.tv_me_circle_name);
            btn_circle_srtting = (Button) itemView.findViewById(R.id.btn_circle_srtting);
        }
    }
}
