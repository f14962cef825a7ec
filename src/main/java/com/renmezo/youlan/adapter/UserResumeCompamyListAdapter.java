package com.renmezo.youlan.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.model.enties.userresume.ResumeWorkExperience;

/**
 * Shows one row per work experience: the company name and its date range.
 */
public class UserResumeCompamyListAdapter extends BGARecyclerViewAdapter<ResumeWorkExperience> {

    public UserResumeCompamyListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.adapter_user_compnay_list);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, ResumeWorkExperience model) {
        // getEnterprise() must be non-null here.
        helper.setText(R.id.tv_company_name, model.getEnterprise().getEnterpriseName());
        // A missing start or end value prints as "null" next to the "~".
        helper.setText(R.id.tv_time, model.getDateFrom() + "~" + model.getDateTo());
    }


}
