/*
 * Shows a user's circle articles as a timeline. Each row gets a month/day header only when its
 * date differs from the previous item's, then a body chosen by articleType, the circle name, and a
 * click target that opens the article's topic detail. Layout positions run one ahead of mlist
 * indices, and each row reads its neighbour from mlist, so the headers depend on list order.
 * Callers feed pages through notifyDataChanged, which replaces the list on refresh or appends to
 * it otherwise, then redraws everything.
 */
package com.renmezo.youlan.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.IDataAdapter;
import com.renmezo.youlan.mvp.model.enties.CircleArticleListItem;
import com.renmezo.youlan.mvp.recyclerview.HFAdapter;
import com.renmezo.youlan.mvp.view.activity.CircleFindTpoicDetailActivity;
import com.renmezo.youlan.mvp.view.activity.CircleHomeCircleListActivity;
import com.renmezo.youlan.mvp.view.activity.CircledoingActivity;
import com.renmezo.youlan.mvp.view.activity.PostTopicActivity;
import com.renmezo.youlan.util.DateUtils;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.util.UserUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.Date;
import java.util.List;

public class UserHomeAdapter extends HFAdapter implements IDataAdapter<List<CircleArticleListItem>> {
    private Context context;
    /**
     * Backing list shared by reference with the caller; notifyDataChanged mutates it in place and
     * getData hands back the same object.
     */
    private List<CircleArticleListItem> mlist;

    public UserHomeAdapter(Context context, List<CircleArticleListItem> mlist) {
        this.context = context;
        this.mlist = mlist;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderHF(ViewGroup parent, int viewType) {
        UserHomeViewHolder viewHolder;
        viewHolder = new UserHomeViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_user_home, parent, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolderHF(RecyclerView.ViewHolder holder, int listPosition) {
        UserHomeViewHolder viewHolder = (UserHomeViewHolder) holder;
        // Layout position 1 maps to mlist element 0; the subtraction assumes exactly one slot
        // precedes the items, so position 0 must never be bound here.
        final CircleArticleListItem circleArticleListItem = mlist.get(viewHolder.getLayoutPosition() - 1);
        int i = viewHolder.getLayoutPosition() - 1;
        // articleType must hold a decimal integer string, because Integer.parseInt throws
        // NumberFormatException otherwise and the whole bind fails.
        int articleType = Integer.parseInt(circleArticleListItem.articleType);
        // The first item always shows its date header, since it has no predecessor to compare
        // with.
        if ((viewHolder.getLayoutPosition() - 1) == 0) {
            viewHolder.tv_moten.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(viewHolder.tv_moten, View.VISIBLE);
            viewHolder.tv_day.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(viewHolder.tv_day, View.VISIBLE);
            // createTime is epoch milliseconds stored as a string. Month and day are zero-padded
            // to two digits: month 3 shows "03" followed by the month label, and day 7 shows "07".
            int month = DateUtils.getMonth(new Date(Long.parseLong(circleArticleListItem.createTime)));
            if (month < 10) {
                viewHolder.tv_moten.setText("0" + month + Res.getString(R.string.month));
            } else {
                viewHolder.tv_moten.setText(month + Res.getString(R.string.month));
            }
            int day = DateUtils.getDay(new Date(Long.parseLong(circleArticleListItem.createTime)));
            if (day < 10) {
                viewHolder.tv_day.setText("0" + day);
            } else {
                viewHolder.tv_day.setText("" + day);
            }
        } else {
            // Later items compare their formatted date with the item just before them in mlist;
            // equal strings put both under one header, so only the first item of a run shows it.
            String date = DateUtils.getDate(new Date(Long.parseLong(circleArticleListItem.createTime)));
            CircleArticleListItem circleArticleListItem1 = mlist.get(i - 1);
            String date1 = DateUtils.getDate(new Date(Long.parseLong(circleArticleListItem1.createTime)));
            if (date.equals(date1)) {
                // INVISIBLE rather than GONE keeps the header's space, so rows stay aligned
                // whether or not the header shows.
                viewHolder.tv_moten.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(viewHolder.tv_moten, View.INVISIBLE);
                viewHolder.tv_day.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(viewHolder.tv_day, View.INVISIBLE);
            } else {
                viewHolder.tv_moten.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(viewHolder.tv_moten, View.VISIBLE);
                viewHolder.tv_day.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(viewHolder.tv_day, View.VISIBLE);
                // Same two-digit padding as for the first item.
                int month = DateUtils.getMonth(new Date(Long.parseLong(circleArticleListItem.createTime)));
                if (month < 10) {
                    viewHolder.tv_moten.setText("0" + month + Res.getString(R.string.month));
                } else {
                    viewHolder.tv_moten.setText(month + Res.getString(R.string.month));
                }
                int day = DateUtils.getDay(new Date(Long.parseLong(circleArticleListItem.createTime)));
                if (day < 10) {
                    viewHolder.tv_day.setText("0" + day);
                } else {
                    viewHolder.tv_day.setText("" + day);
                }
            }
        }

        // Type 1 is a post with an optional large image, and type 2 is an activity card. Any other
        // type hides img_content and lin_activity.
        switch (articleType) {
            case 1:
                viewHolder.tv_content.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(viewHolder.tv_content, View.VISIBLE);
                viewHolder.lin_activity.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(viewHolder.lin_activity, View.GONE);
                // The view is removed when largeImage is empty, so a recycled row never keeps a
                // stale picture.
                if (!TextUtils.isEmpty(circleArticleListItem.largeImage)) {
                    viewHolder.img_content.setVisibility(View.VISIBLE);
                    Glide.with(context).load(circleArticleListItem.largeImage).centerCrop().into(viewHolder.img_content);
                } else {
                    viewHolder.img_content.setVisibility(View.GONE);
                }
                break;
            case 2:
                viewHolder.lin_activity.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(viewHolder.lin_activity, View.VISIBLE);
                viewHolder.img_content.setVisibility(View.GONE);
                // Content shown here is capped at 120 characters: a 150-character text is cut to
                // its first 120. The same rule runs again after the switch for every type.
                if (!TextUtils.isEmpty(circleArticleListItem.getContent())) {
                    viewHolder.tv_content.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(viewHolder.tv_content, View.VISIBLE);
                    if (circleArticleListItem.content.length() < 120) {
                        viewHolder.tv_content.setText(circleArticleListItem.content);
                    } else {
                        viewHolder.tv_content.setText(circleArticleListItem.content.substring(0, 120));
                    }
                } else {
                    viewHolder.tv_content.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(viewHolder.tv_content, View.GONE);
                }
                // thumbImage fills the activity card's avatar, and a failed load shows
                // icon_default_load.
                Glide.with(context).load(circleArticleListItem.thumbImage).centerCrop().error(R.mipmap.icon_default_load).into(viewHolder.img_activity_avatar);
                viewHolder.tv_activity_content.setText(circleArticleListItem.getTitle());
                // The listener is replaced on each bind so it captures the current item, not one
                // from a recycled row.
                viewHolder.lin_activity.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        // action must parse as an integer and selects the destination. Value 1
                        // opens the template's defaultUrl, built by getWaparameter, as a web page.
                        // Value 2 opens a circle, 3 a topic detail and 21 a post topic, each using
                        // linkEntityId. Any other value, or an empty URL or id, does nothing.
                        int action = Integer.parseInt(circleArticleListItem.getAction());
                        switch (action) {
                            case 1:
                                if(TextUtils.isEmpty(circleArticleListItem.getTemplate().defaultUrl)){
                                    return;
                                }
                                String waparameter = UserUtils.getWaparameter(context, circleArticleListItem.getTemplate().defaultUrl, false);
                                CircledoingActivity.newIntance(context,waparameter, circleArticleListItem.title,"");
                                break;
                            case 2:
                                if (TextUtils.isEmpty(circleArticleListItem.linkEntityId)) {
                                    return;
                                }
                                CircleHomeCircleListActivity.newInstance(context, circleArticleListItem.linkEntityId, "", "", "");
                                break;
                            case 3:
                                if (TextUtils.isEmpty(circleArticleListItem.linkEntityId)) {
                                    return;
                                }
                                CircleFindTpoicDetailActivity.newIntance(context, circleArticleListItem.linkEntityId, "2", null, "");
                                break;
                            case 21:
                                if (TextUtils.isEmpty(circleArticleListItem.linkEntityId)) {
                                    return;
                                }
                                PostTopicActivity.newIntance(context, circleArticleListItem.linkEntityId, "", "");
                                break;
                        }
                    }
                });
                break;
            default:
                viewHolder.lin_activity.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(viewHolder.lin_activity, View.GONE);
                viewHolder.img_content.setVisibility(View.GONE);
                break;
        }
        // Runs after the switch for every article type and overrides the visibility set there. Any
        // non-empty content is shown, capped at 120 characters, and empty content hides
        // tv_content, including for type 1.
        if (!TextUtils.isEmpty(circleArticleListItem.content)) {
            viewHolder.tv_content.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(viewHolder.tv_content, View.VISIBLE);
            if (!TextUtils.isEmpty(circleArticleListItem.content)) {
                viewHolder.tv_content.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(viewHolder.tv_content, View.VISIBLE);
                if (circleArticleListItem.content.length() < 120) {
                    viewHolder.tv_content.setText(circleArticleListItem.content);
                } else {
                    viewHolder.tv_content.setText(circleArticleListItem.content.substring(0, 120));
                }
            } else {
                viewHolder.tv_content.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(viewHolder.tv_content, View.GONE);
            }

        } else {
            viewHolder.tv_content.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(viewHolder.tv_content, View.GONE);
        }
        // circle must be non-null, since its name is read directly.
        viewHolder.tv_circle_name.setText(circleArticleListItem.circle.name);
        viewHolder.lin_circle_topci.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Opens the article detail, passing the id, the raw articleType string, the whole
                // item and "0" as the final argument.
                CircleFindTpoicDetailActivity.newIntance(context, circleArticleListItem.id, circleArticleListItem.articleType, circleArticleListItem, "0");
            }
        });

    }

    @Override
    public int getItemCountHF() {
        return mlist.size();
    }

    public class UserHomeViewHolder extends RecyclerView.ViewHolder {
        public ImageView img_activity_avatar;
        public ImageView img_content;

        public TextView tv_moten;
        public TextView tv_content;

        public TextView tv_circle_name;

        public TextView tv_activity_content;
        public TextView tv_day;
        public LinearLayout lin_circle_topci;
        public LinearLayout lin_activity;

        public UserHomeViewHolder(View itemView) {
            super(itemView);
            img_activity_avatar = (ImageView) itemView.findViewById(R.id.img_activity_avatar);
            img_content = (ImageView) itemView.findViewById(R.id.img_content);
            tv_moten = (TextView) itemView.findViewById(R.id.tv_moten);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            tv_circle_name = (TextView) itemView.findViewById(R.id.tv_circle_name);
            tv_activity_content = (TextView) itemView.findViewById(R.id.tv_activity_content);
            tv_day = (TextView) itemView.findViewById(R.id.tv_day);
            lin_circle_topci = (LinearLayout) itemView.findViewById(R.id.lin_circle_topci);
            lin_activity = (LinearLayout) itemView.findViewById(R.id.lin_activity);
        }
    }

    @Override
    public void notifyDataChanged(List<CircleArticleListItem> data, boolean isRefresh) {
        // A true isRefresh drops the existing items before appending, so a refresh replaces the
        // page; false only appends, as when loading more. Either way all rows are redrawn.
        if (isRefresh) {
            mlist.clear();
        }
        mlist.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public List<CircleArticleListItem> getData() {
        return mlist;
    }

    @Override
    public boolean isEmpty() {
        return mlist.isEmpty();
    }
}
