/*
 * Shows the members of a circle as RecyclerView rows through the HFAdapter hooks, which inflate
 * each row, bind each member to it and report the row count. The adapter keeps the caller's list
 * and changes it in place, so addItem and notifyDataChanged both alter that list and then redraw
 * every row. Each row shows the member's name, an avatar loaded by Glide, a gender icon and an
 * admin badge.
 */
package com.renmezo.youlan.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.IDataAdapter;
import com.renmezo.youlan.mvp.model.enties.CircleMembers;
import com.renmezo.youlan.mvp.model.enties.LanJiUser;
import com.renmezo.youlan.mvp.recyclerview.HFAdapter;
import com.renmezo.youlan.rxmvp.data.model.UserInfo;
import com.renmezo.youlan.util.Res;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.List;

/**
 * 圈子成员adapter
 */


public class CirclemembersAdapter extends HFAdapter
        implements IDataAdapter<List<CircleMembers>> {
    private Context context;
    private LayoutInflater inflater;
    private List<CircleMembers> mMembersList;

    public CirclemembersAdapter(Context context, List<CircleMembers> membersList) {
        this.context = context;
        // The list is kept by reference, not copied, so later add and clear calls also change the
        // list the caller passed in.
        this.mMembersList = membersList;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Appends without clearing first, so it acts like notifyDataChanged(list, false).
     */
    public void addItem(List<CircleMembers> list) {
        mMembersList.addAll(list);
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolderHF(ViewGroup parent, int viewType) {
        // Passing false keeps the row detached, because RecyclerView attaches it itself; the
        // parent is still given so the row gets proper layout params.
        View view = inflater.inflate(R.layout.adapter_circle_members, parent, false);
        return new CircleMembersViewHolder(view);
    }


    @Override
    public void onBindViewHolderHF(RecyclerView.ViewHolder holder, final int position) {
        CircleMembersViewHolder circleMembersViewHolder = (CircleMembersViewHolder) holder;
        // The position is used directly as an index into mMembersList.
        final CircleMembers circleMembers = mMembersList.get(position);
        circleMembersViewHolder.tv_username.setText(mMembersList.get(position).member.name);
        // The avatar is center-cropped; if loading fails, the default avatar resource is shown
        // instead.
        Glide.with(context)
                .load(mMembersList.get(position).member.icon)
                .centerCrop()
                .error(R.mipmap.icon_default_avatar)
                .into(circleMembersViewHolder.img_user_avatar);
        circleMembersViewHolder.rl_look_member_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                final UserInfo userInfo = new UserInfo();
                LanJiUser lanJiUser = new LanJiUser();
                lanJiUser.setName(circleMembers.member.name);
                lanJiUser.setAvatar(circleMembers.member.icon);
                lanJiUser.setGender(circleMembers.member.gender);

            }
        });

        // Only a gender equal to the boy1 string resource gets the boy icon. Any other value, and
        // a null or empty gender, falls back to the girl icon.
        if (!TextUtils.isEmpty(circleMembers.member.gender)) {
            if (circleMembers.member.gender.equals(Res.getString(R.string.boy1))) {
                circleMembersViewHolder.img_user_gender.setBackgroundResource(R.mipmap.icon_boy);
            } else {
                circleMembersViewHolder.img_user_gender.setBackgroundResource(R.mipmap.icon_gril);
            }
        } else {
            circleMembersViewHolder.img_user_gender.setBackgroundResource(R.mipmap.icon_gril);
        }
        // Both branches set the badge because view holders are recycled, so a row reused after an
        // admin row must have its badge hidden again. Here "1" marks an admin, and GONE also frees
        // the badge's space.
        if (circleMembers.isAdmin.equals("1")) {
            circleMembersViewHolder.img_honor.setVisibility(View.VISIBLE);
            circleMembersViewHolder.img_honor.setBackgroundResource(R.mipmap.icon_manager_circle);
        } else {
            circleMembersViewHolder.img_honor.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCountHF() {
        return mMembersList.size();
    }

    @Override
    public void notifyDataChanged(List<CircleMembers> data, boolean isRefresh) {
        // With 20 members already shown, a refresh with 10 new ones leaves 10 rows; a non-refresh
        // call leaves 30.
        if (isRefresh) {
            mMembersList.clear();
        }
        mMembersList.addAll(data);
        notifyDataSetChanged();
    }


    @Override
    public List<CircleMembers> getData() {
        // Returns the live list, so changes to it show up in the adapter but need a notify call to
        // redraw.
        return mMembersList;
    }

    @Override
    public boolean isEmpty() {
        return mMembersList.isEmpty();
    }

    /**
     * Looks up each child view once when a row is inflated, so binding a recycled row does not
     * search the view tree again.
     */
    public class CircleMembersViewHolder extends RecyclerView.ViewHolder {

        public TextView tv_username;
        public TextView tv_user_lable;
        public Button btn_greet;
        public ImageView img_user_avatar;
        public ImageView img_user_gender;
        public ImageView img_honor;
        public RelativeLayout rl_look_member_detail;

        public CircleMembersViewHolder(View itemView) {
            super(itemView);
            tv_username = itemView.findViewById(R.id.tv_username);
            tv_user_lable = itemView.findViewById(R.id.tv_user_lable);
            btn_greet = itemView.findViewById(R.id.btn_greet);
            img_user_avatar = itemView.findViewById(R.id.img_user_avatar);
            img_user_gender = itemView.findViewById(R.id.img_user_gender);
            img_honor = itemView.findViewById(R.id.img_honor);
            rl_look_member_detail = itemView.findViewById(R.id.rl_look_member_detail);
        }
    }
}
