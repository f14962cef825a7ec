/*
 * Shows one circle category as a text chip whose colours mark whether it is selected. Null items
 * are skipped, and the colours are read through the application context.
 */
package com.renmezo.youlan.mvp.view.popularplatform.adapter;

import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.model.enties.platform.CircleCategoryData;
import com.renmezo.youlan.util.MyApplication;

public class CommunityCircleTypeAdapter extends BGARecyclerViewAdapter<CircleCategoryData> {

    public CommunityCircleTypeAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_community_talk_topic_type);
    }


    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, CircleCategoryData model) {
        if (model == null) {
            return;
        }
        final TextView view = helper.getView(R.id.tv_circle_type);
        // Selected chips show white text on the teal colour, and unselected chips swap the two.
        // Each branch sets both the text and background colour, so a recycled row never keeps the
        // previous item's look.
        if (model.isSelect()){
            view.setTextColor(ContextCompat.getColor(MyApplication.getContext(),R.color.white));
            view.setBackgroundColor(ContextCompat.getColor(MyApplication.getContext(),R.color.color_26c4b6));

        }else {
            view.setTextColor(ContextCompat.getColor(MyApplication.getContext(),R.color.color_26c4b6));
            view.setBackgroundColor(ContextCompat.getColor(MyApplication.getContext(),R.color.white));
        }
        view.setText(model.getName());

    }
}
