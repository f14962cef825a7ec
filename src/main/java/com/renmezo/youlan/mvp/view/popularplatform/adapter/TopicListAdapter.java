/*
 * Binds circle topic entries to item_topic_list rows: the circle name and description, then either
 * a participant strip or a plain invitation to join. The strip holds four avatars and a
 * participant count. It needs both a talk count of at least four and at least four users, because
 * the four avatar slots read users 0 to 3 by index.
 */
package com.renmezo.youlan.mvp.view.popularplatform.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.model.enties.platform.TopicListData;
import com.renmezo.youlan.util.GlideUtils;

/**
 * 圈子话题列表适配器
 */
public class TopicListAdapter extends BGARecyclerViewAdapter<TopicListData> {

    public TopicListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_topic_list);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, TopicListData model) {
        if (model == null) {
            return;
        }
        helper.setText(R.id.tv_topic_circle_name, model.getCircle().getName());
        helper.setText(R.id.tv_topic_circle_description, model.getCircle().getDescription());
        // Both thresholds must hold. For example, talk count 10 with only 3 users still falls back
        // to the invitation text and hides the strip.
        if (model.getTalkCount() >= 4) {
            if (model.getUserList().size() >= 4) {
                helper.setVisibility(R.id.rl_topic_circle_users, View.VISIBLE);
                // The participant count shown is the talk count, not the size of the user list.
                helper.setText(R.id.tv_topic_circle_comment, String.valueOf(model.getTalkCount() + "人参与话题讨论>"));

                // Only the first four users are shown.
                GlideUtils.loadImageByUrl(model.getUserList().get(0).getCreateUser().getIcon(), helper.getImageView(R.id.iv_topic_user_icon1), R.mipmap.icon_user_avator_default);
                GlideUtils.loadImageByUrl(model.getUserList().get(1).getCreateUser().getIcon(), helper.getImageView(R.id.iv_topic_user_icon2), R.mipmap.icon_user_avator_default);
                GlideUtils.loadImageByUrl(model.getUserList().get(2).getCreateUser().getIcon(), helper.getImageView(R.id.iv_topic_user_icon3), R.mipmap.icon_user_avator_default);
                GlideUtils.loadImageByUrl(model.getUserList().get(3).getCreateUser().getIcon(), helper.getImageView(R.id.iv_topic_user_icon4), R.mipmap.icon_user_avator_default);
            } else {
                // Hiding the strip in both fallback branches keeps a recycled row from showing the
                // previous topic's avatars.
                helper.setVisibility(R.id.rl_topic_circle_users, View.GONE);
                helper.setText(R.id.tv_topic_circle_comment, "点击参与话题讨论>");
            }

        } else {
            helper.setVisibility(R.id.rl_topic_circle_users, View.GONE);
            helper.setText(R.id.tv_topic_circle_comment, "点击参与话题讨论>");
        }



    }
}
