/*
 * Binds each recommended circle to a row of item_friend_circle_all. Each row shows the logo by
 * URL, the circle name, the topic count, the latest topic text when there is one, the member
 * count, and a follow button styled by membership. The adapter only fills views: taps on the
 * follow button and on the topic text go through the library's item-child click listener. The
 * owning screen decides what following or opening means, and must update the model and rebind to
 * change the button.
 */
package com.renmezo.youlan.mvp.view.popularplatform.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.model.enties.platform.RecommendFriendCircleData;
import com.renmezo.youlan.util.GlideUtils;
import com.renmezo.youlan.util.MyApplication;

/**
 * 推荐的圈子列表
 */
public class RecommendFirendCircleListAdapter extends BGARecyclerViewAdapter<RecommendFriendCircleData> {

    public RecommendFirendCircleListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_friend_circle_all);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, RecommendFriendCircleData model) {
        if (model == null) {
            return;
        }
        GlideUtils.loadImageByUrl(model.getIcon(), helper.getImageView(R.id.iv_logo), R.mipmap.enterprise_placehold);
        helper.setText(R.id.tv_company, "" + model.getCircleName());
        // An empty or null talk count shows as zero topics, never as a bare suffix.
        if (!TextUtils.isEmpty(model.getTalkCount())) {
            helper.setText(R.id.tv_topic_count, model.getTalkCount() + "条话题");
        } else {
            helper.setText(R.id.tv_topic_count, "0条话题");
        }
        // The whole latest-topic block collapses when there is no article text, so rows without a
        // recent topic are shorter.
        if (!TextUtils.isEmpty(model.getArticleContent())) {
            helper.setVisibility(R.id.ll_new_topic, View.VISIBLE);
            helper.setText(R.id.tv_content, model.getArticleContent());
        } else {
            helper.setVisibility(R.id.ll_new_topic, View.GONE);
        }

        TextView textView_follow = (TextView) helper.getView(R.id.tv_follow);
        // Label, background and text colour are all reset in each branch, so a recycled row never
        // keeps the other membership state's look.
        if (model.isJoin()) {//是否已经关注
            textView_follow.setText("已关注");
            textView_follow.setBackgroundResource(R.drawable.shape_recommend_circle_follow_4dp);
            textView_follow.setTextColor(ContextCompat.getColor(MyApplication.getContext(), R.color.white));
        } else {
            textView_follow.setText("+关注");
            textView_follow.setBackgroundResource(R.drawable.shape_recommend_circle_title_4dp);
            textView_follow.setTextColor(ContextCompat.getColor(MyApplication.getContext(), R.color.color_26c4b6));
        }
        helper.setText(R.id.tv_participate_number, "" + model.getMemberCount());


        // Hides the divider under the last row only; with five items, position 4 gets no line and
        // positions 0 to 3 keep it.
        if (position == mData.size() - 1) {
            helper.setVisibility(R.id.view_interval_line, View.GONE);
        } else {
            helper.setVisibility(R.id.view_interval_line, View.VISIBLE);
        }

        helper.setItemChildClickListener(R.id.tv_follow);
        helper.setItemChildClickListener(R.id.tv_content);
    }
}
