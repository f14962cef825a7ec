/*
 * Fills the compact circle recommendation rows of item_recommend_friend_circle with a
 * position-based icon, the circle name and its topic count. No child click listeners are
 * registered here, so any tap handling relies on the library's whole-item listener.
 */
package com.renmezo.youlan.mvp.view.popularplatform.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.model.enties.platform.CommunityFriendCricleData;

/**
 * 圈子推荐适配
 */
public class RecommendFriendCircleAdapter  extends BGARecyclerViewAdapter<CommunityFriendCricleData> {

    public RecommendFriendCircleAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_recommend_friend_circle);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, CommunityFriendCricleData model) {
        if (model == null) {
            return;
        }
        ImageView imageView_icon = (ImageView)helper.getView(R.id.iv_logo);
        // Positions 0, 1 and 2 each get their own mipmap; any later position has its icon cleared here.
        switch (position) {
            case 0:
                imageView_icon.setImageResource(R.mipmap.general_worker);
                break;
            case 1:
                imageView_icon.setImageResource(R.mipmap.customer_service);
                break;
            case 2:
                imageView_icon.setImageResource(R.mipmap.logistics);
                break;
            default:
                imageView_icon.setImageDrawable(null);
                break;
        }
        helper.setText(R.id.tv_company, "" + model.getCircleName());

        // A missing or empty talk count falls back to zero topics.
        if (!TextUtils.isEmpty(model.getTalkCount())) {
            helper.setText(R.id.tv_topic_count, model.getTalkCount() + "条话题");
        } else {
            helper.setText(R.id.tv_topic_count, "0条话题");
        }

        // This is the reverse of the full circle list's divider rule: the spacer block shows only
        // under the last row. With three items only position 2 shows it, which leaves trailing
        // space after the list.
        if (position == mData.size() - 1){
            helper.setVisibility(R.id.ll_interval, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.ll_interval, View.GONE);
        }


    }


}
