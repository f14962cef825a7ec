/*
 * Binds recommended-topic entries into rows showing an icon, the circle name, a topic count, the
 * city with a formatted distance, and an optional preview of the latest topic. The base adapter
 * calls fillData for each position. The divider and the click routing depend on that position and
 * on the size of the list, just as in the newest-comment list.
 */
package com.renmezo.youlan.mvp.view.popularplatform.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.model.enties.platform.CommunityRecommendCircle;
import com.renmezo.youlan.util.GlideUtils;

import java.text.DecimalFormat;

/**
 * 描述:推荐话题
 */
public class CommunityRecommendCircleAdapter extends BGARecyclerViewAdapter<CommunityRecommendCircle> {

    public CommunityRecommendCircleAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_community_recommend_circle);
    }

    /**
     * This override only delegates, so every row keeps the base adapter's view type.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    protected void fillData(BGAViewHolderHelper viewHolderHelper, int position, CommunityRecommendCircle model) {
        if (model == null) {
            return;
        }
        GlideUtils.loadImageByUrl(model.getIcon(), viewHolderHelper.getImageView(R.id.iv_logo), R.mipmap.enterprise_placehold);
        viewHolderHelper.setText(R.id.tv_company, model.getCircleName() + "");

        // An empty or null count shows as "0条话题".
        if (!TextUtils.isEmpty(model.getTalkCount())) {
            viewHolderHelper.setText(R.id.tv_topic_count, model.getTalkCount() + "条话题");
        } else {
            viewHolderHelper.setText(R.id.tv_topic_count, "0" + "条话题");
        }
        // Distances of 1000 or more are shown in kilometres, and smaller ones in plain metres,
        // each after the city name and a space. For example, 1500 becomes 1.5, formatted as
        // "1.50km", while 800 gives "800m".
        if (model.getDistance() >= 1000) {
            double mi = (double) model.getDistance() / 1000;
            //km距离
            DecimalFormat df = new DecimalFormat(".00");
            String s = df.format(mi);
            viewHolderHelper.setText(R.id.tv_distance, model.getCityName() + " " + s + "km");
        } else {
            viewHolderHelper.setText(R.id.tv_distance, model.getCityName() + " " + model.getDistance() + "m");
        }
        // The topic block is shown or hidden in both branches, so a recycled row does not keep the
        // preview of another entry.
        if (!TextUtils.isEmpty(model.getArticleContent())) {
            //开始显示话题
            viewHolderHelper.setVisibility(R.id.ll_new_topic, View.VISIBLE);
            viewHolderHelper.setText(R.id.tv_content, model.getArticleContent() + "");
        } else {
            viewHolderHelper.setVisibility(R.id.ll_new_topic, View.GONE);
        }

        // Every row except the last shows its divider, so no line is drawn below the final item.
        if (position == mData.size() - 1) {
            viewHolderHelper.setVisibility(R.id.view_interval_line, View.GONE);
        } else {
            viewHolderHelper.setVisibility(R.id.view_interval_line, View.VISIBLE);
        }
        // Taps on the topic text are passed to the adapter's item-child click listener.
        viewHolderHelper.setItemChildClickListener(R.id.tv_content);
    }
}
