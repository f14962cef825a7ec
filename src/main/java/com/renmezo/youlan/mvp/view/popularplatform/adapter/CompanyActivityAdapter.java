/*
 * Binds company activity rows, taking the title and a rounded thumbnail from each entry's resource
 * object.
 */
package com.renmezo.youlan.mvp.view.popularplatform.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.model.enties.platform.CompanyActivityData;
import com.renmezo.youlan.util.GlideUtils;

/**
 * 描述: 企业详情活动列表
 */

public class CompanyActivityAdapter extends BGARecyclerViewAdapter<CompanyActivityData> {

    public CompanyActivityAdapter(RecyclerView recyclerView) {
        super(recyclerView,R.layout.item_company_activity);
    }

    @Override
    protected void fillData(BGAViewHolderHelper viewHolderHelper, int position, CompanyActivityData model) {
        // The entry and its resource are both dereferenced directly, with no check. Each bound
        // item must therefore be non-null and carry a non-null resource.
        viewHolderHelper.setText(R.id.tv_activity_name,model.getResource().getTitle());
        // The thumbnail is loaded through GlideUtils' round-image loader, which gives it rounded
        // corners.
        GlideUtils.loadRoundImageByUrl(model.getResource().getThumbImageUrl(),viewHolderHelper.getImageView(R.id.tv_activity_image));
    }
}
