/*
 * Feeds a ListView-style widget with job rows read from AdvResourcePubRecord items, plus two kinds
 * of filler row. setData() reshapes the shared backing list: it appends placeholder rows on a
 * first load, or empties the list and sets a no-data flag otherwise. getView() checks each row's
 * own first-load flag before the adapter-wide no-data flag, and only then binds a real row.
 * Clicking a real row opens a different screen depending on the record's resource type. The list
 * passed to the constructor is the one that is mutated, so the caller sees every change.
 */
package com.renmezo.youlan.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.model.enties.AdvResourcePubRecord;
import com.renmezo.youlan.mvp.view.activity.CircleFindTpoicDetailActivity;
import com.renmezo.youlan.mvp.view.activity.CircleHomeCircleListActivity;
import com.renmezo.youlan.mvp.view.activity.CircledoingActivity;
import com.renmezo.youlan.mvp.view.fragment.HomeFindJobFragment;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.DensityUtil;
import com.renmezo.youlan.util.UserUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.haozhang.lib.SlantedTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * BaseAdapter over a mutable list; getCount, getItem and getView all index the same list, so it
 * must not change between notifyDataSetChanged() and the next layout pass.
 */
public class HomeJobADVAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Caller-owned list, modified in place by setData(); it is never copied.
     */
    private List<AdvResourcePubRecord> enterpriseItemList;
    private boolean isNoData;
    private boolean isFirst;
    /**
     * Pixel height of the default display, used as the row height of the no-data view so that it
     * fills the screen.
     */
    private int mHeight;
    public HomeJobADVAdapter(Context mContext,List<AdvResourcePubRecord> userAddCircleLItemList ,HomeFindJobFragment mFragment) {
        this.enterpriseItemList = userAddCircleLItemList;
        this.mContext=mContext;
        this.mFragment = mFragment;
        // Reads the display height once at construction, so a later rotation or resize does not
        // update mHeight.
        Display display = DensityUtil.getWindowManger(mContext).getDefaultDisplay();
        int height = display.getHeight();
        mHeight = height;
    }
    /**
     * Fragment that receives the chat request from the no-data button; it may be null, and the
     * click handler checks for that.
     */
    private HomeFindJobFragment mFragment;
    public static final int ONE_REQUEST_COUNT = 10;
    public static final int ONE_SCREEN_COUNT = 6;
    /**
     * When isFirst, six placeholder rows are appended. When isNoData is set without isFirst, the
     * list is emptied. The isNoData field is set in that case and reset to false otherwise. The records in dataList
     * are not added; only its size is read.
     */
    public void setData(List<AdvResourcePubRecord> dataList ,boolean isNoData,boolean isFirst){
        // A first load appends six records flagged as first-load, and getView() draws each as the
        // empty_find_job_view placeholder.
        if (isFirst) {
            for (int i = 0; i < ONE_SCREEN_COUNT; i++) {
                AdvResourcePubRecord mUserAddCircleLItem = new AdvResourcePubRecord();
                mUserAddCircleLItem.setFirst(true);
                enterpriseItemList.add(mUserAddCircleLItem);
            }
        }
        // The list is cleared only for a no-data call that is not a first load; a first load with
        // isNoData set keeps its rows.
        if (isNoData&&!isFirst) {
            enterpriseItemList.clear();
        }
        // Only index 0 is checked and removed, so at most one no-data record is dropped per call.
        if (!enterpriseItemList.isEmpty() && enterpriseItemList.get(0).isNoData())
            enterpriseItemList.remove(0);
        // The stored flag ends up true only for a no-data call that is not a first load; every
        // other call resets it to false.
        this.isNoData = isNoData && !isFirst;
        if (isFirst) {
            if (enterpriseItemList.size() < ONE_SCREEN_COUNT) {
                // Pads with shown-flag records up to six minus the incoming count; for example,
                // two incoming records would ask for four filler rows.
                enterpriseItemList.addAll(createEmptyList(ONE_SCREEN_COUNT - dataList.size()));
            }
        }
        notifyDataSetChanged();
    }
    /**
     * Builds count fresh records with the show flag set; for example, count 3 gives three records,
     * and zero or a negative count gives an empty list rather than an error.
     */
    public List<AdvResourcePubRecord> createEmptyList(int count) {
        List<AdvResourcePubRecord> emptyList = new ArrayList<>();
        if (count <= 0)
            return emptyList;
        for (int i = 0; i < count; i++) {
            AdvResourcePubRecord emptyItem = new AdvResourcePubRecord();
            emptyItem.setShow(true);
            emptyList.add(emptyItem);
        }
        return emptyList;
    }
    @Override
    public int getCount() {
        // Counts every entry, placeholder and filler records included.
        return enterpriseItemList.size();
    }

    @Override
    public Object getItem(int position) {
        return enterpriseItemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so ids are not stable when rows are inserted or removed.
        return position;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Log.d("isNoData==",isNoData+"");
        ViewHolder  viewHolder;
        // position must be a valid index into the backing list, or get() throws.
        final AdvResourcePubRecord  enterpriseItem =enterpriseItemList.get(position);
        // Placeholder rows are inflated fresh each time and ignore convertView; this check comes
        // before isNoData, so placeholders win.
        if (enterpriseItem.isFirst()) {
            return LayoutInflater.from(mContext).inflate(R.layout.empty_find_job_view,null);
        } else if (isNoData) {
            View mEmptyView = LayoutInflater.from(mContext).inflate(R.layout.item_no_data_layout, null);
            // Forces the no-data root to full screen height, because an inflate with a null parent
            // would otherwise give it no list layout params.
            AbsListView.LayoutParams rlparam = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mHeight);
            RelativeLayout rl_root_view = (RelativeLayout) mEmptyView.findViewById(R.id.rl_root_view);
            Log.d("getivew","");
            Button btn_lx = (Button) mEmptyView.findViewById(R.id.btn_lx);
            btn_lx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // Nothing happens when no fragment was supplied.
                    if (mFragment != null) mFragment.goChat();
                }
            });
            rl_root_view.setLayoutParams(rlparam);
            return mEmptyView;
        } else {
            // A recycled view is reused only when it is a LinearLayout carrying a holder tag;
            // anything else, such as a filler view, gets a new row and holder.
            if (convertView != null && convertView instanceof LinearLayout) {
                viewHolder = (ViewHolder) convertView.getTag();
            } else {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_home_adjob, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            }
            // Real rows need a non-null getResource(); label2 fills the address and the subtitle
            // fills the salary.
            viewHolder.mTvTitle.setText(enterpriseItem.getResource().getTitle());
            viewHolder.mTvContent.setText(enterpriseItem.getResource().getDescription());
            viewHolder.mTvJobAddress.setText(enterpriseItem.getResource().getLabel2());
            viewHolder.mTvJobSalary.setText(enterpriseItem.getResource().getSubtitle());
            // The slanted type tag is shown only when label1 has text and is removed from the
            // layout otherwise, which also clears state left on a recycled row.
            if (!TextUtils.isEmpty(enterpriseItem.getResource().getLabel1())) {
                viewHolder.mTvJobType.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(viewHolder.mTvJobType, View.VISIBLE);
                viewHolder.mTvJobType.setText(enterpriseItem.getResource().getLabel1());
            } else {
                viewHolder.mTvJobType.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(viewHolder.mTvJobType, View.GONE);
            }
            // Loads the thumbnail with center crop and falls back to the default avatar if loading
            // fails.
            Glide.with(mContext).load(enterpriseItem.getResource().getThumbImageUrl()).error(R.mipmap.icon_default_avatar).centerCrop().into(viewHolder.mImgJobAvatar);
            // A new listener replaces the old one on every bind, so a recycled row acts on the
            // record it currently shows.
            viewHolder.mRlParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // Switching on a String throws NullPointerException when the type is null, and
                    // values other than "1" to "4" do nothing.
                    switch (enterpriseItem.getResource().getResourceType()) {
                        case "1"://热门职位
                            // Each branch is skipped while CommonUtils.isFastDoubleClick() returns
                            // true.
                            if (!CommonUtils.isFastDoubleClick()) {
                                String parameter = UserUtils.getWaparameter(mContext, false);
                                // The job page address is the fixed prefix, then the resource
                                // value, then ".html", then the parameter string from UserUtils.
                                String jobUrl = "https://app.m.jobs.example/app/zhaopin_" + enterpriseItem.getResource().getResourceValue() + ".html" + parameter;
                                CircledoingActivity.newIntance(mContext, jobUrl, "", "");
                            }
                            break;
                        case "2"://热门圈子
                            if (!CommonUtils.isFastDoubleClick()) {
                                CircleHomeCircleListActivity.newInstance(mContext, enterpriseItem.getResource().getResourceValue(), "", "", "");
                            }
                            break;
                        case "3"://专题
                            if (!CommonUtils.isFastDoubleClick()) {
                                CircleFindTpoicDetailActivity.newIntance(mContext, enterpriseItem.getResource().getResourceValue(), "2", null, "");
                            }
                            break;
                        case "4"://webView
                            if (!CommonUtils.isFastDoubleClick()) {
                                // Lets UserUtils build the final page address from the resource
                                // value before opening it with the record's title.
                                String user_url = UserUtils.getWaparameters(mContext, enterpriseItem.getResource().getResourceValue(), true);
                                Log.d("user_url ==", user_url);
                                CircledoingActivity.newIntance(mContext, user_url, enterpriseItem.getResource().getTitle(), "");
                            }
                            break;
                    }
                }
            });
            return convertView;
        }
    }
    /**
     * Field names must match the ones the binding class assigns; ButterKnife.bind fills them from
     * the row view.
     */
    static class ViewHolder {
        @BindView(R.id.img_job_avatar)
        ImageView mImgJobAvatar;
        @BindView(R.id.tv_job_type)
        SlantedTextView mTvJobType;
        @BindView(R.id.rl_img_avatar)
        FrameLayout mRlImgAvatar;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.tv_job_salary)
        TextView mTvJobSalary;
        @BindView(R.id.tv_job_address)
        TextView mTvJobAddress;
        @BindView(R.id.rl_parent)
        RelativeLayout mRlParent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
