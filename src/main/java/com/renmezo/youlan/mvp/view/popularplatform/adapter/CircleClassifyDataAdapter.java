/*
 * Fills each circle-category row with its name and shows the check mark only for the entry marked
 * checked.
 */
package com.renmezo.youlan.mvp.view.popularplatform.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.model.enties.platform.CircleCategoryData;

public class CircleClassifyDataAdapter extends BGARecyclerViewAdapter<CircleCategoryData> {

    public CircleClassifyDataAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_circle_classify);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, CircleCategoryData model) {
        helper.setText(R.id.name, model.getName());
        // INVISIBLE rather than GONE keeps the mark's space, so the name stays in place whether or
        // not the row is checked.
        helper.setVisibility(R.id.checked, model.isChecked() ? View.VISIBLE : View.INVISIBLE);
    }
}
