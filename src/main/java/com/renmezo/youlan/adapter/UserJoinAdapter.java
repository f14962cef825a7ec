/*
 * Lists the circles the user has joined. Each row loads the circle icon and shows the member count
 * with a person suffix and the circle name; tapping the row opens that circle's home page. Rows
 * index the list by listPosition directly, and addItem appends to the constructor's list, which is
 * kept by reference.
 */
package com.renmezo.youlan.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.model.enties.UserAddCircleLItem;
import com.renmezo.youlan.mvp.recyclerview.HFAdapter;
import com.renmezo.youlan.mvp.view.activity.CircleHomeCircleListActivity;
import com.renmezo.youlan.util.Res;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.List;

public class UserJoinAdapter extends HFAdapter {
    private Context context;
    private List<UserAddCircleLItem> userAddCircleLItemList;

    public UserJoinAdapter(Context context, List<UserAddCircleLItem> mlists) {
        this.context = context;
        this.userAddCircleLItemList = mlists;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderHF(ViewGroup parent, int viewType) {
        UserInfoProfileViewHolder viewHolder;
        viewHolder = new UserInfoProfileViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_user_join_circle, parent, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolderHF(RecyclerView.ViewHolder holder, int listPosition) {
        UserInfoProfileViewHolder viewHolder = (UserInfoProfileViewHolder) holder;
        // Unlike lookups by layout position, this indexes with listPosition as given, so it relies
        // on HFAdapter passing a zero-based item index.
        final UserAddCircleLItem userAddCircleLItem = userAddCircleLItemList.get(listPosition);
        // A missing or failing icon falls back to icon_default_circle_avatar.
        Glide.with(context).load(userAddCircleLItem.icon).error(R.mipmap.icon_default_circle_avatar).centerCrop().into(viewHolder.img_circle_avatar);
        // Logs the icon URL at debug level on every bind; String.valueOf turns a null icon into
        // "null".
        Log.d("我是图片链接", String.valueOf(userAddCircleLItem.icon));
        // A member count of 12 shows as "12" followed by the person label.
        viewHolder.tv_circle_members.setText(userAddCircleLItem.getMemberCount() + Res.getString(R.string.person));
        viewHolder.tv_circle_name.setText(userAddCircleLItem.name);
        viewHolder.rl_user_addcircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Only the circle id is passed, and the other three arguments are empty strings.
                CircleHomeCircleListActivity.newInstance(context, userAddCircleLItem.getId(), "", "", "");
            }
        });
    }

    @Override
    public int getItemCountHF() {
        return userAddCircleLItemList.size();
    }

    /**
     * The parameter shadows the field, hence the explicit this. New items go after the existing
     * ones, and then all rows are redrawn.
     */
    public void addItem(List<UserAddCircleLItem> userAddCircleLItemList) {
        this.userAddCircleLItemList.addAll(userAddCircleLItemList);
        notifyDataSetChanged();
    }

    public class UserInfoProfileViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_circle_name;
        public TextView tv_circle_members;
        public ImageView img_circle_avatar;
        public RelativeLayout rl_user_addcircle;

        public UserInfoProfileViewHolder(View itemView) {
            super(itemView);
            tv_circle_name = (TextView) itemView.findViewById(R.id.tv_circle_name);
            tv_circle_members = (TextView) itemView.findViewById(R.id.tv_circle_members);
            img_circle_avatar = (ImageView) itemView.findViewById(R.id.img_circle_acatar);
            rl_user_addcircle =  itemView.findViewById(R.id.rl_user_addcircle);
        }

    }
}
