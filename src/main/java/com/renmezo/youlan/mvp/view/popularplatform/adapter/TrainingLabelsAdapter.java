/*
 * Binds plain label strings to item_training_labels rows, one label per row. A null entry skips
 * binding, and every other entry makes the label view visible and sets its text.
 */
package com.renmezo.youlan.mvp.view.popularplatform.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.renmezo.youlan.R;

/**
 * 培训标签适配器
 */
public class TrainingLabelsAdapter extends BGARecyclerViewAdapter<String> {

    public TrainingLabelsAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_training_labels);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, String model) {
        if (model == null) {
            return;
        }

        helper.setVisibility(R.id.tv_label, View.VISIBLE);
        helper.setText(R.id.tv_label, model);
    }
}
