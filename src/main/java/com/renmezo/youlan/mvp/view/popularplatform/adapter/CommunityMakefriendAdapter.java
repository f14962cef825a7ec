/*
 * Lays out recommended entries as three equal-width cards per screen width, each with an image, a
 * name and a vote count. Null items are skipped.
 */
package com.renmezo.youlan.mvp.view.popularplatform.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.model.enties.platform.CommunityRecommendBot;
import com.renmezo.youlan.util.DensityUtil;
import com.renmezo.youlan.util.GlideUtils;
import com.renmezo.youlan.util.MyApplication;
import com.renmezo.youlan.util.ViewUtils;

public class CommunityMakefriendAdapter extends BGARecyclerViewAdapter<CommunityRecommendBot> {

    public CommunityMakefriendAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_community_make_friend);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, CommunityRecommendBot model) {
        if (model == null) {
            return;
        }
        int screenWidth = ViewUtils.getScreenWidth();
        // Width is the screen width minus dip2px(30), split three ways. If the screen is 1080 px
        // and dip2px returns 90, each card is (1080 - 90) / 3 = 330 px.
        int width = (screenWidth-DensityUtil.dip2px(MyApplication.getContext(),30))/3;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width,LinearLayout.LayoutParams.WRAP_CONTENT);
        // Every card but the last gets a 5 dp right gap. The last card's margin is set to 0 so a
        // recycled card's gap is cleared.
        if (position!=mData.size()-1){
            layoutParams.rightMargin = DensityUtil.dip2px(MyApplication.getContext(),5);
        }else {
            layoutParams.rightMargin = 0;
        }
        helper.<LinearLayout>getView(R.id.ll_item_gril).setLayoutParams(layoutParams);
        GlideUtils.loadImageByUrl(model.getIcon(), helper.getImageView(R.id.iv_big_image), R.mipmap.youlan_logo);
        helper.setText(R.id.tv_gril_name, model.getBot_name());
        helper.setText(R.id.tv_vote_count, String.valueOf(model.getVote_count()) + "人支持");

        // The interval line is hidden only on the last item, the same rule used for the margin
        // above.
        if (position != mData.size() - 1) {
            helper.setVisibility(R.id.view_interval_line, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.view_interval_line, View.GONE);
        }
    }
}
