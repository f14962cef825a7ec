package com.renmezo.youlan.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.model.enties.userresume.ResumeSkillWorkExpRel;
import com.growingio.android.sdk.autoburry.VdsAgent;

/**
 * Shows one row per skill, each with its own nested list of companies.
 */
public class UserResumeHomeAdapter extends BGARecyclerViewAdapter<ResumeSkillWorkExpRel> {
    public UserResumeHomeAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.adapter_user_resume_home);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, ResumeSkillWorkExpRel model) {
        // Removes every space, not only the outer ones. For example, " Java Dev " becomes
        // "JavaDev". A null name throws.
        helper.setText(R.id.tv_job_name, model.getSkillName().trim().replace(" ", ""));
        RecyclerView mCompamyShow = (RecyclerView) helper.getView(R.id.rv_company_list);
        // A new layout manager and child adapter are created on every bind, so the nested list is
        // rebuilt each time the row is recycled.
        mCompamyShow.setLayoutManager(new LinearLayoutManager(mContext, OrientationHelper.VERTICAL, false));
        UserResumeCompamyListAdapter mAdapter = new UserResumeCompamyListAdapter(mCompamyShow);
        mCompamyShow.setAdapter(mAdapter);

        // Only a non-null empty list hides the nested list. A null list takes the visible branch
        // and is passed to setData as is.
        if (model.getWorkExpList() != null && model.getWorkExpList().isEmpty()) {
            mCompamyShow.setVisibility(View.GONE);
            // Each visibility change is also reported to the GrowingIO agent.
            VdsAgent.onSetViewVisibility(mCompamyShow, View.GONE);
        } else {
            mCompamyShow.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mCompamyShow, View.VISIBLE);
            mAdapter.setData(model.getWorkExpList());
        }

    }
}
