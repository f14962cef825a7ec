/*
 * Shows a list of circles, each with its name, latest topic title, icon and two badges, for the
 * HFAdapter create, bind and count hooks. The drawn list is the caller's list, and the user's own
 * circles are also kept apart so they can be put back at its front after a refresh or swapped out
 * when a new set arrives. A row click either opens the circle, or, once selection mode is on,
 * hands the circle's id and name back to the host activity as a result and finishes it.
 */
package com.renmezo.youlan.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.IDataAdapter;
import com.renmezo.youlan.mvp.model.enties.SearchSubclass;
import com.renmezo.youlan.mvp.model.enties.UserAddCircleLItem;
import com.renmezo.youlan.mvp.recyclerview.HFAdapter;
import com.renmezo.youlan.mvp.view.activity.CircleHomeCircleListActivity;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.witgets.SelectableRoundedImageView;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.ArrayList;
import java.util.List;

public class AdapterHomeGroup extends HFAdapter implements IDataAdapter<List<UserAddCircleLItem>> {
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * The list the adapter draws; it is the same object passed to the constructor, so changes made
     * here show up in the caller's list.
     */
    private List<UserAddCircleLItem> item;
    /**
     * False by default; when true, a row click returns the circle as a result instead of opening
     * it.
     */
    private boolean selectCircles;
    /**
     * The user's own circles, kept so they can be placed at the front of item again after a
     * refresh and removed before a new set replaces them.
     */
    private List<UserAddCircleLItem> muserCreatList;
    private List<UserAddCircleLItem> itemis;

    public AdapterHomeGroup(Context context, List<UserAddCircleLItem> item) {
        inflater = LayoutInflater.from(context);
        this.mContext = context;
        this.item = item;
        muserCreatList = new ArrayList<>();
        itemis = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderHF(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_homegroup, parent, false);
        return new listviewholder(view);
    }

    @Override
    public void onBindViewHolderHF(RecyclerView.ViewHolder holder, final int position) {
        final listviewholder myholder = (listviewholder) holder;
        getItemCountHF();

        myholder.title.setText(item.get(position).getName());
        // A null newContent blanks the topic line, so a recycled row never keeps an earlier
        // circle's title.
        myholder.tv_circle_topic.setText(item.get(position).newContent == null ? "" : item.get(position).newContent.getTitle());
        myholder.rl_cirlce_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                    // In selection mode the circle goes back in a SearchSubclass extra named CA
                    // with result code 100010, then the host finishes; the casts require mContext
                    // to be an Activity.
                    if (!selectCircles) {
                        CircleHomeCircleListActivity.newInstance(mContext, item.get(position).id, "1", "", "");
                    } else {
                        Intent intent = new Intent();
                        SearchSubclass info = new SearchSubclass();
                        info.setId(item.get(position).id);
                        info.setName(item.get(position).getName());
                        intent.putExtra("CA", info);
                        ((Activity) mContext).setResult(100010, intent);
                        ((Activity) mContext).finish();
                    }

            }
        });


        // The host badge shows only when the creator id equals the ylUserId stored in shared
        // preferences; a null creator id would make equals throw.
        if(item.get(position).getCreateUserId().equals(AbSharedUtil.getString(mContext,"ylUserId"))) {
            myholder.img_host.setVisibility(View.VISIBLE);
        } else {
            // Both branches set visibility so a recycled row never keeps a badge from an earlier
            // circle.
            myholder.img_host.setVisibility(View.GONE);
        }

        if (item.get(position).getValidate()) {
            myholder.img_valiate.setVisibility(View.VISIBLE);
        } else {
            myholder.img_valiate.setVisibility(View.GONE);
        }

        // Loads the icon scaled to 200 by 200 and center-cropped, falling back to the default
        // avatar when loading fails.
        Glide.with(mContext).load(item.get(position).icon).
                override(200, 200).centerCrop().
                error(R.mipmap.icon_default_avatar).into(myholder.img_circle_gotup_avatar);

    }

    @Override
    public int getItemCountHF() {
        return item.size();
    }

    @Override
    public void notifyDataChanged(List<UserAddCircleLItem> itemList, boolean isRefresh) {
        if (isRefresh) {
            item.clear();
            item.addAll(0, muserCreatList);
        }
        item.addAll(itemList);
        notifyDataSetChanged();
    }

    public void setSelectCircle(boolean isSelectCircle) {
        this.selectCircles = isSelectCircle;
        notifyDataSetChanged();
    }

    public void addUserCreatCricleList(List<UserAddCircleLItem> myFocusList, boolean isRefresh) {
        // Takes the previous own circles out of item first so they do not appear twice; removeAll
        // drops every equal element, including a copy that arrived in a page.
        if (!muserCreatList.isEmpty()) {
            item.removeAll(muserCreatList);
        }
        muserCreatList.clear();
        muserCreatList.addAll(myFocusList);
        // With refresh the new own circles become the only rows; without it the rest of item is
        // kept and they are inserted at the front.
        if (isRefresh) {
            item.clear();
        }
        item.addAll(0, muserCreatList);
        notifyDataSetChanged();

    }

    /**
     * Appends without clearing, so rows already shown stay in place.
     */
    public void addCacheData(List<UserAddCircleLItem> itemLis) {
        item.addAll(itemLis);
        notifyDataSetChanged();
    }


    @Override
    public List<UserAddCircleLItem> getData() {
        return item;
    }

    @Override
    public boolean isEmpty() {
        // True only when no own circles are stored and item has no rows.
        return muserCreatList.isEmpty() && item.isEmpty();
    }

    public void setRecyclerviewOnClicklistener(RecyclerviewOnClickListener recyclerviewOnClickListener) {
        this.onClickListener = recyclerviewOnClickListener;
    }

    public interface RecyclerviewOnClickListener {
        void onItemClickListeener();
    }

    private RecyclerviewOnClickListener onClickListener;

    public class listviewholder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView tv_circle_topic;
        public SelectableRoundedImageView img_circle_gotup_avatar;
        public RelativeLayout rl_cirlce_item;
        public LinearLayout lin_user_circle;
        public TextView tv_usercircle;
        public ImageView img_valiate;
        public ImageView img_host;

        /**
         * Looks up the row's views once per holder so binding can reuse them.
         */
        public listviewholder(View v) {
            super(v);
            title = (TextView) v.findViewById(R.id.title);
            tv_circle_topic = (TextView) v.findViewById(R.id.tv_circle_topic);
            img_circle_gotup_avatar = (SelectableRoundedImageView) v.findViewById(R.id.img_circle_gotup_avatar);
            rl_cirlce_item = (RelativeLayout) v.findViewById(R.id.rl_cirlce_item);
            img_valiate = (ImageView) v.findViewById(R.id.img_valiate);
            img_host = (ImageView) v.findViewById(R.id.img_host);

        }
    }

}
