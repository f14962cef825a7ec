/*
 * Binds one recommended-circle row per item into item_friend_circle_all. Each row shows an icon,
 * name, topic count, optional latest topic, follow button and member count. Clicks on the follow
 * button and the topic text are reported through the BGA item-child click listener.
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
import com.renmezo.youlan.mvp.model.enties.platform.RecommendWorkCircleData;
import com.renmezo.youlan.util.GlideUtils;
import com.renmezo.youlan.util.MyApplication;

/**
 * 推荐的企业圈子列表：圈子头像、名称、话题数、最新话题、关注按钮、成员数
 */
public class RecommendCircleListAdapter extends BGARecyclerViewAdapter<RecommendWorkCircleData> {

    public RecommendCircleListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_friend_circle_all);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, RecommendWorkCircleData model) {
        // A null item leaves the recycled row as it was and registers no child clicks.
        if (model == null) {
            return;
        }
        GlideUtils.loadImageByUrl(model.getIcon(), helper.getImageView(R.id.iv_logo), R.mipmap.enterprise_placehold);
        helper.setText(R.id.tv_company, "" + model.getCircleName());
        // An empty count shows as 0, so the label reads 0条话题; a count of 12 reads 12条话题.
        helper.setText(R.id.tv_topic_count, (TextUtils.isEmpty(model.getTalkCount()) ? "0" : model.getTalkCount()) + "条话题");
        // The latest-topic row is shown only when there is article text. It is hidden otherwise,
        // so a recycled row never keeps an old topic.
        if (!TextUtils.isEmpty(model.getArticleContent())) {
            helper.setVisibility(R.id.ll_new_topic, View.VISIBLE);
            helper.setText(R.id.tv_content, model.getArticleContent());
        } else {
            helper.setVisibility(R.id.ll_new_topic, View.GONE);
        }
        TextView follow = (TextView) helper.getView(R.id.tv_follow);
        // Joined circles get the 已关注 text with the filled background and white text. Others get
        // +关注 with the outlined background and accent colour. Both branches set all three
        // properties, so recycled rows are fully reset.
        if (model.isJoin()) {
            follow.setText("已关注");
            follow.setBackgroundResource(R.drawable.shape_recommend_circle_follow_4dp);
            follow.setTextColor(ContextCompat.getColor(MyApplication.getContext(), R.color.white));
        } else {
            follow.setText("+关注");
            follow.setBackgroundResource(R.drawable.shape_recommend_circle_title_4dp);
            follow.setTextColor(ContextCompat.getColor(MyApplication.getContext(), R.color.color_26c4b6));
        }
        helper.setText(R.id.tv_participate_number, "" + model.getMemberCount());
        // The divider is hidden only under the last item; with 5 items, position 4 hides it and
        // positions 0 to 3 show it.
        helper.setVisibility(R.id.view_interval_line, position == mData.size() - 1 ? View.GONE : View.VISIBLE);
        // 关注和话题内容的点击交给页面
        helper.setItemChildClickListener(R.id.tv_follow);
        helper.setItemChildClickListener(R.id.tv_content);
    }
}
