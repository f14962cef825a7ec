/*
 * Binds each newest-comment entry into one recycler row, showing a logo, the company name, a
 * comment count, a star grade and an optional latest comment. The base adapter calls fillData for
 * each position it shows. Whether the row's divider appears, and which view forwards taps, depend
 * on that position and on the size of the list.
 */
package com.renmezo.youlan.mvp.view.popularplatform.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.model.enties.platform.CommunityNewestComend;
import com.renmezo.youlan.util.GlideUtils;
import com.renmezo.youlan.witgets.EvaluateStarView;

/**
 * 描述:最新评论
 */
public class CommunityNewestCommendAdapter extends BGARecyclerViewAdapter<CommunityNewestComend> {

    /**
     * Every row inflates the same layout, so this adapter has one view type.
     */
    public CommunityNewestCommendAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_community_newest_commend_circle);
    }

    @Override
    protected void fillData(BGAViewHolderHelper viewHolderHelper, int position, CommunityNewestComend model) {
        // A null entry returns before anything is set, so the recycled row keeps whatever the
        // previous binding left in it.
        if (model == null) {
            return;
        }
        GlideUtils.loadImageByUrl(model.getIcon(), viewHolderHelper.getImageView(R.id.iv_logo), R.mipmap.enterprise_placehold);
        viewHolderHelper.setText(R.id.tv_company, model.getCompanyName() + "");

        // An empty or null count falls back to "0", which gives "0条点评" instead of "null条点评".
        if (!TextUtils.isEmpty(model.getTalkCount())) {
            viewHolderHelper.setText(R.id.tv_topic_count, model.getTalkCount() + "条点评");
        } else {
            viewHolderHelper.setText(R.id.tv_topic_count, "0" + "条点评");
        }
        EvaluateStarView starView = viewHolderHelper.getView(R.id.esv);
        starView.showStarRange(Float.valueOf(model.getGrade()));

        // Both branches set the visibility of the comment block, because a recycled row may still
        // carry the state of an earlier entry.
        if (!TextUtils.isEmpty(model.getContent())) {
            viewHolderHelper.setVisibility(R.id.ll_new_comment, View.VISIBLE);
            viewHolderHelper.setText(R.id.tv_content, model.getContent() + "");
        } else {
            viewHolderHelper.setVisibility(R.id.ll_new_comment, View.GONE);
        }

        // Only the last row hides its divider. In a list of 5, position 4 hides it and positions 0
        // to 3 show it.
        if (position == mData.size() - 1) {
            viewHolderHelper.setVisibility(R.id.view_interval_line, View.GONE);
        } else {
            viewHolderHelper.setVisibility(R.id.view_interval_line, View.VISIBLE);
        }
        // Taps on the comment text go to the item-child click listener set on this adapter.
        viewHolderHelper.setItemChildClickListener(R.id.tv_content);
    }
}
