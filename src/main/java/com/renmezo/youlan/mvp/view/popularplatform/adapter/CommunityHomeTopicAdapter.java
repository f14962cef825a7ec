/*
 * Shows each top banner item as its resource's thumbnail image, with ic_action_more as the
 * placeholder.
 */
package com.renmezo.youlan.mvp.view.popularplatform.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.model.enties.platform.CommunityTopBannerData;
import com.renmezo.youlan.util.GlideUtils;

public class CommunityHomeTopicAdapter extends BGARecyclerViewAdapter<CommunityTopBannerData> {

    public CommunityHomeTopicAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_community_top);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, CommunityTopBannerData model) {
        // There is no null check here, so both model and getResource() must be non-null.
        GlideUtils.loadImageByUrl(model.getResource().getThumbImageUrl(), helper.getImageView(R.id.iv_topic_image),R.mipmap.ic_action_more);
    }
}
