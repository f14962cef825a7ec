/*
 * Binds each work-experience entry of a resume into an item row, showing its start and end dates
 * joined by a hyphen and the company name; the base adapter inflates the layout given to the
 * constructor.
 */
package com.renmezo.youlan.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.renmezo.youlan.R;
import com.renmezo.youlan.rxmvp.data.model.UserResume;

public class UserWorkExperienceAdapter extends  BGARecyclerViewAdapter<UserResume.Experience> {


    public UserWorkExperienceAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_work_expermission);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, UserResume.Experience model) {

        // Dates are concatenated as they come, so a null date prints as the text null.
        helper.setText(R.id.tv_job_time,model.getStartDate()+"-"+model.getEndDate());
        helper.setText(R.id.company_name_tv,model.getJobCpy());

    }
}
