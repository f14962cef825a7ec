/*
 * Binds the advertisement list at the bottom of the home page. All content comes from each entry's
 * resource object: a rounded image, a title, a type label cut to four characters, a description, a
 * subtitle and a category label.
 */
package com.renmezo.youlan.mvp.view.popularplatform.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.model.enties.platform.HomeBottomAdvData;
import com.renmezo.youlan.util.GlideUtils;

/**
 * 描述:首页底部广告列表
 */
public class HomeBottomAdvAdapter extends BGARecyclerViewAdapter<HomeBottomAdvData> {

    /**
     * Every row uses one layout.
     */
    public HomeBottomAdvAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_home_bottom_adv);

    }

    @Override
    protected void fillData(BGAViewHolderHelper viewHolderHelper, int position, HomeBottomAdvData model) {
        // A null entry returns before anything is set.
        if (model == null) {
            return;
        }
        // When the resource is null, no view is touched, so the recycled row keeps the previous
        // advertisement's content.
        if (model.getResource() != null) {
            // 照片
            GlideUtils.loadRoundImageByUrl(model.getResource().getThumbImageUrl(), viewHolderHelper.getImageView(R.id.sri_adv));
            // 标题
            viewHolderHelper.setText(R.id.tv_adv_title, model.getResource().getTitle());
            // 类型（负责人、实习）
            if (!TextUtils.isEmpty(model.getResource().getLabel1())) {
                viewHolderHelper.setVisibility(R.id.tv_adv_type, View.VISIBLE);
                String label1 = model.getResource().getLabel1();
                // Labels of up to four characters are shown whole. Longer ones are cut to four
                // characters followed by "...", so "ABCDEF" becomes "ABCD...".
                if (label1.length() <= 4) {
                    viewHolderHelper.setText(R.id.tv_adv_type, label1);
                } else {
                    viewHolderHelper.setText(R.id.tv_adv_type, label1.substring(0, 4) + "...");
                }
            } else {
                // The type label is hidden when it is empty, so the view collapses instead of
                // showing blank space.
                viewHolderHelper.setVisibility(R.id.tv_adv_type, View.GONE);
            }
            // 正文
            viewHolderHelper.setText(R.id.tv_adv_tags, model.getResource().getDescription());
            // 时间-浏览量
            viewHolderHelper.setText(R.id.tv_adv_count, model.getResource().getSubtitle());
            // 分类（求职、培训）
            viewHolderHelper.setText(R.id.tv_adv_tab, model.getResource().getLabel2());

        }
    }
}
