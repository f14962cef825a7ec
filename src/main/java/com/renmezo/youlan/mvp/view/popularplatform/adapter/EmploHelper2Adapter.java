/*
 * Fills employee-helper rows from a local model: an image resource ID, a title, a subtitle and a
 * content text, set straight onto the views.
 */
package com.renmezo.youlan.mvp.view.popularplatform.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.model.enties.platform.EmploHelperModel;

/**
 * A single-layout adapter. It does no formatting or visibility logic.
 */
public class EmploHelper2Adapter extends BGARecyclerViewAdapter<EmploHelperModel> {

    public EmploHelper2Adapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_employee_helper);
    }

    @Override
    protected void fillData(BGAViewHolderHelper viewHolderHelper, int position, EmploHelperModel model) {
        // A null entry is skipped, so the recycled row keeps its old content.
        if (model == null) {
            return;
        }
        // The image is a drawable resource ID held in the model, not a URL, so it is set directly
        // with no image loader.
        viewHolderHelper.getImageView(R.id.employee_img).setImageResource(model.getImageResource());
        viewHolderHelper.getTextView(R.id.employee_title).setText(model.getTitle());
        viewHolderHelper.getTextView(R.id.employee_subtitle).setText(model.getSubTitle());
        viewHolderHelper.getTextView(R.id.employee_content).setText(model.getContent());
    }
}
