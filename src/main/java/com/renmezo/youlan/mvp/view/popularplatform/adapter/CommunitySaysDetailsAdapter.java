/*
 * Binds the second-level replies under a comment detail. Each row shows an avatar, a name, a
 * formatted publish time, the reply text, an optional quoted line for the replied-to user, and the
 * like state. The quoted line is a SpannableString that colours the name and the content
 * differently. Three child views forward taps to the item-child click listener, so the screen that
 * owns this adapter handles likes, taps on the avatar and taps on the quoted line.
 */
package com.renmezo.youlan.mvp.view.popularplatform.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.model.enties.platform.SaysCommentDetailsData;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.GlideUtils;
import com.renmezo.youlan.util.Res;

/**
 * 描述:点评详情二级评论
 */
public class CommunitySaysDetailsAdapter extends BGARecyclerViewAdapter<SaysCommentDetailsData> {

    public CommunitySaysDetailsAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_community_says_details);
    }

    @Override
    protected void fillData(BGAViewHolderHelper viewHolderHelper, int position, SaysCommentDetailsData model) {
        if (model == null) {
            return;
        }
        // If the avatar URL fails to load, the default user avatar mipmap is used as the
        // placeholder.
        GlideUtils.loadImageByUrl(model.getIcon(), viewHolderHelper.getImageView(R.id.riv_community_publisher_avater), R.mipmap.icon_user_avator_default);
        viewHolderHelper.setText(R.id.tv_publisher_name, model.getName());
        // The publish time is turned into a string before CommonUtils.getStandardDate formats it
        // for display.
        viewHolderHelper.setText(R.id.tv_publish_time, CommonUtils.getStandardDate(String.valueOf(model.getPublishTime())));
        viewHolderHelper.setText(R.id.tv_comment_current, model.getContent());
        // The quoted block is hidden when there is no at-user, or when the at-user's name and
        // content are both empty.
        if (model.getAtUser() == null) {
            viewHolderHelper.setVisibility(R.id.ll_comment_pre, View.GONE);
        } else {
            if (TextUtils.isEmpty(model.getAtUser().getName()) && TextUtils.isEmpty(model.getAtUser().getContent())) {
                viewHolderHelper.setVisibility(R.id.ll_comment_pre, View.GONE);
            } else {
                viewHolderHelper.setVisibility(R.id.ll_comment_pre, View.VISIBLE);
                String name;
                // The quoted text is chosen from three cases: the name alone when the content is
                // empty, "name：content" with a full-width colon when both are present, or the
                // content alone when the name is empty.
                if (TextUtils.isEmpty(model.getAtUser().getContent())) {
                    name = model.getAtUser().getName();
                } else if (!TextUtils.isEmpty(model.getAtUser().getName())) {
                    name = model.getAtUser().getName() + "：" + model.getAtUser().getContent();
                } else {
                    name = model.getAtUser().getContent();
                }
                SpannableString spannableString = new SpannableString(name);
                // nameLength stays 0 when the name is empty. The name span then covers no
                // characters and the content span covers the whole string. For example, name "Li"
                // and content "ok" give "Li：ok" of length 5, with the name span over 0 to 2 and
                // the content span over 2 to 5, which includes the colon.
                int nameLength = 0;
                if (!TextUtils.isEmpty(model.getAtUser().getName())) {
                    nameLength = model.getAtUser().getName().length();
                }
                ForegroundColorSpan nameSpan = new ForegroundColorSpan(Color.parseColor("#26c4b6"));
                spannableString.setSpan(nameSpan, 0, nameLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                ForegroundColorSpan contentSpan = new ForegroundColorSpan(Color.parseColor("#999999"));
                // When the quoted text is only the name, the two lengths are equal and no content
                // span is added.
                if (name.length() > nameLength) {
                    spannableString.setSpan(contentSpan, nameLength, name.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                viewHolderHelper.setText(R.id.tv_comment_pre_name, spannableString);
            }
        }
        //未点赞时，隐藏赞数
        if (!TextUtils.isEmpty(model.getPraiseCount()) && Integer.valueOf(model.getPraiseCount()) > 0) {
            viewHolderHelper.setVisibility(R.id.tv_like_count, View.VISIBLE);
            viewHolderHelper.setText(R.id.tv_like_count, model.getPraiseCount());
        } else {
            viewHolderHelper.setVisibility(R.id.tv_like_count, View.GONE);
        }

        //默认未点赞，设置图标和颜色
        if (model.isIspraise()) {
            viewHolderHelper.setVisibility(R.id.iv_like_selected, View.VISIBLE);
            viewHolderHelper.setVisibility(R.id.iv_like_normal, View.GONE);
            //设置赞数的颜色
            viewHolderHelper.setTextColor(R.id.tv_like_count, Res.getColor(R.color.color_fbbc62));
        } else {
            viewHolderHelper.setVisibility(R.id.iv_like_selected, View.GONE);
            viewHolderHelper.setVisibility(R.id.iv_like_normal, View.VISIBLE);
            viewHolderHelper.setTextColor(R.id.tv_like_count, Res.getColor(R.color.color_ff666666));
        }
        // The like area, the avatar and the quoted line each forward taps to the adapter's
        // item-child click listener.
        viewHolderHelper.setItemChildClickListener(R.id.fl_like);
        viewHolderHelper.setItemChildClickListener(R.id.riv_community_publisher_avater);
        viewHolderHelper.setItemChildClickListener(R.id.tv_comment_pre_name);
    }
}
