/*
 * Binds resume skills to adapter_user_resume_skill_item rows, showing each skill's name and the
 * time it was gained.
 */
package com.renmezo.youlan.mvp.view.popularplatform.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.model.enties.userresume.ResumeSkill;

/**
 * 技能 适配器
 */
public class UserSkillsAdapter extends BGARecyclerViewAdapter<ResumeSkill> {

    public UserSkillsAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.adapter_user_resume_skill_item);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, ResumeSkill model) {
        // Entries are read without a null check, so each model in the list must be non-null.
        helper.setText(R.id.tv_skill_name, model.getSkillName());
        helper.setText(R.id.tv_skill_time, model.getGainTime());
    }
}
