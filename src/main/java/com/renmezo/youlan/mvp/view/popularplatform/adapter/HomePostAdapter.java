/*
 * Fills each job-type row of a RecyclerView with the type name from a HomeJobLabelsData, using the
 * item_home_job_type layout.
 */
package com.renmezo.youlan.mvp.view.popularplatform.adapter;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.model.enties.platform.HomeJobLabelsData;

public class HomePostAdapter extends BGARecyclerViewAdapter<HomeJobLabelsData> {
    public HomePostAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_home_job_type);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, HomeJobLabelsData model) {
        if (model!=null){
            if (!TextUtils.isEmpty(model.getTypeName())){
                helper.setText(R.id.tv_job_type,model.getTypeName());
            }else {
                helper.setText(R.id.tv_job_type,"");
            }
        }
    }
}
