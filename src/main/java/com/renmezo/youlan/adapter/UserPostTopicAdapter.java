package com.renmezo.youlan.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.model.enties.CircleArticleListItem;
import com.renmezo.youlan.mvp.recyclerview.HFAdapter;

import java.util.List;

/**
 * Shows a user's topic posts as thumbnails.
 */
public class UserPostTopicAdapter extends HFAdapter {

    private Context context;
    private List<CircleArticleListItem> circleArticleListItems;

    public UserPostTopicAdapter(Context context, List<CircleArticleListItem> mList) {
        this.context = context;
        // The caller's list is kept by reference. Changes the caller makes appear after a notify
        // call, and addItem also appends to the caller's list.
        this.circleArticleListItems = mList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderHF(final ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_user_post_topic, viewGroup, false);
        return new userPostViewHolder(view);
    }

    @Override
    public void onBindViewHolderHF(final RecyclerView.ViewHolder viewHolder, int position) {
        userPostViewHolder holder = (userPostViewHolder) viewHolder;
        final CircleArticleListItem circleArticleListItem = circleArticleListItems.get(position);

        // Rows are recycled, so a row without a thumbnail must hide the image explicitly.
        // Otherwise it would keep the previous row's picture.
        if (!TextUtils.isEmpty(circleArticleListItem.thumbImage)) {
            holder.img_content.setVisibility(View.VISIBLE);
            // The default avatar is shown if loading fails.
            Glide.with(context).load(circleArticleListItem.thumbImage).centerCrop()
                    .error(R.mipmap.icon_default_avatar).into(holder.img_content);
        } else {
            holder.img_content.setVisibility(View.GONE);
        }


    }

    @Override
    public int getItemCountHF() {
        return circleArticleListItems.size();
    }

    public void addItem(List<CircleArticleListItem> circleArticleListItemList) {
        // Appends the items and redraws the whole list. A null argument makes addAll throw.
        this.circleArticleListItems.addAll(circleArticleListItemList);
        notifyDataSetChanged();
    }


    public class userPostViewHolder extends RecyclerView.ViewHolder {
        public ImageView img_content;


        public userPostViewHolder(View view) {
            super(view);
            img_content = (ImageView) itemView.findViewById(R.id.img_content);
        }
    }

}
