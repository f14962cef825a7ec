/*
 * Lists circle articles, one row per item, showing the text, optional large image, publish time
 * and circle name. articleType 1 rows show the image area and type 2 rows show the activity card.
 * After the switch, whether the content is empty decides the text's visibility for every row.
 * Tapping the row opens the article detail with the item itself passed along. Tapping the image
 * opens PhotoPagerActivity for that one URL. The caller's list is kept and changed in place by
 * notifyDataChanged.
 */
package com.renmezo.youlan.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.renmezo.youlan.mvp.view.activity.PhotoPagerActivity;
import com.renmezo.youlan.util.CommonUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MeTopicListAdapter extends HFAdapter implements IDataAdapter<List<CircleArticleListItem>> {
    private Context context;
    private List<CircleArticleListItem> mlist;
    /**
     * The list is kept by reference, so notifyDataChanged clears and fills the caller's own list,
     * which therefore must be mutable.
     */
    public MeTopicListAdapter(Context context,List<CircleArticleListItem> list) {
        this.context = context;
        this.mlist = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderHF(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_metopic_list,parent,false);
        return new MeTopicViewHolder(view);
    }

    @Override
    public void onBindViewHolderHF(RecyclerView.ViewHolder holder, int position) {
        MeTopicViewHolder meTopicViewHolder = (MeTopicViewHolder) holder;
        final CircleArticleListItem circleArticleListItem = mlist.get(position);
        // A null or non-numeric articleType makes parseInt throw NumberFormatException while
        // binding. Numbers other than 1 and 2 skip the switch, so the card and image keep the
        // recycled holder's visibility.
        int articleType = Integer.parseInt(circleArticleListItem.articleType);
        switch (articleType){
            case 1:
                meTopicViewHolder.tv_content.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(meTopicViewHolder.tv_content, View.VISIBLE);
                meTopicViewHolder.lin_activity.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(meTopicViewHolder.lin_activity, View.GONE);
                // The image view is shown only when largeImage is non-empty, so a reused holder
                // cannot keep an earlier row's picture.
                if (!TextUtils.isEmpty(circleArticleListItem.largeImage)){
                    meTopicViewHolder.img_content.setVisibility(View.VISIBLE);
                    Glide.with(context).load(circleArticleListItem.largeImage).centerCrop().into(meTopicViewHolder.img_content);
                }else {
                    meTopicViewHolder.img_content.setVisibility(View.GONE);
                }

                break;
            // Type 2 hides the image and shows the card. Its tv_content GONE here is overridden
            // below whenever content is non-empty.
            case 2:
                meTopicViewHolder.lin_activity.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(meTopicViewHolder.lin_activity, View.VISIBLE);
                meTopicViewHolder.img_content.setVisibility(View.GONE);
                meTopicViewHolder.tv_content.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(meTopicViewHolder.tv_content, View.GONE);
                meTopicViewHolder.lin_activity.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                    }
                });
                break;
        }
        // This check is what finally sets tv_content's visibility for every type. For example, a
        // type 2 item with content "hi" ends with the text shown, and one with empty content ends
        // with it hidden.
        if (!TextUtils.isEmpty(circleArticleListItem.content)){
            meTopicViewHolder.tv_content.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(meTopicViewHolder.tv_content, View.VISIBLE);
            meTopicViewHolder.tv_content.setText(circleArticleListItem.content);
        }else {
            meTopicViewHolder.tv_content.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(meTopicViewHolder.tv_content, View.GONE);
        }
        meTopicViewHolder.tv_content.setText(circleArticleListItem.content);
        // The time label is the string CommonUtils.getStandardDate returns for publishTime.
        meTopicViewHolder.tv_time_befoe.setText(CommonUtils.getStandardDate(circleArticleListItem.publishTime));
        // circle must be non-null here, or reading name throws NullPointerException.
        meTopicViewHolder.tv_circle_name.setText(circleArticleListItem.circle.name);
        meTopicViewHolder.lin_circle_topci.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Along with the id and articleType, the whole item is passed, so the detail
                // screen receives this row's data directly.
                CircleFindTpoicDetailActivity.newIntance(context,circleArticleListItem.id,circleArticleListItem.articleType,circleArticleListItem,"0");
            }
        });

        meTopicViewHolder.img_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // A one-element list holding largeImage is built. ArrayList implements
                // Serializable, so the cast for the "photos" extra succeeds. Deletion is turned
                // off through "show_delete".
                List<String> chatImageUrl = new ArrayList<>();
                chatImageUrl.add(circleArticleListItem.largeImage);
                Intent intent = new Intent(context, PhotoPagerActivity.class);
                intent.putExtra("current_item",  1);
                intent.putExtra("photos", (Serializable) chatImageUrl);
                intent.putExtra("show_delete", false);
                // The activity is started from the adapter's context with no added flags, which
                // Android accepts when that context is an Activity.
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemViewTypeHF(int position) {
        return super.getItemViewTypeHF(position);
    }

    @Override
    public int getItemCountHF() {
        return mlist.size();
    }

    @Override
    public void notifyDataChanged(List<CircleArticleListItem> data, boolean isRefresh) {
        if (isRefresh){
            mlist.clear();
        }
        mlist.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public List<CircleArticleListItem> getData() {
        return this.mlist;
    }

    @Override
    public boolean isEmpty() {
        return mlist.isEmpty();
    }

    /**
     * tv_time_befoe is bound to R.id.tv_pubshtime and img_content to R.id.img_user_content, so the
     * field names differ from the layout ids.
     */
    private class MeTopicViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_activity_content,tv_content,tv_time_befoe,tv_circle_name;
        public ImageView img_activity_avatar,img_content;
        public LinearLayout lin_activity,lin_circle_topci;
        public MeTopicViewHolder(View itemView) {
            super(itemView);
            tv_activity_content = (TextView) itemView.findViewById(R.id.tv_activity_content);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            tv_time_befoe = (TextView) itemView.findViewById(R.id.tv_pubshtime);
            tv_circle_name = (TextView) itemView.findViewById(R.id.tv_circle_name);
            img_activity_avatar = (ImageView) itemView.findViewById(R.id.img_activity_avatar);
            img_content = (ImageView) itemView.findViewById(R.id.img_user_content);
            lin_activity = (LinearLayout) itemView.findViewById(R.id.lin_activity);
            lin_circle_topci = (LinearLayout) itemView.findViewById(R.id.lin_circle_topci);
        }
    }
}
