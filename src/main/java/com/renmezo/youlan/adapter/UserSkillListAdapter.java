/*
 * Lists work experiences in a RecyclerView through HFAdapter's hooks. Each row shows the company
 * name and a from–to range. The list is the one the page passes in, held by reference, so the page
 * can edit it and then refresh. setTakePhoto stores a StartFragemt callback supplied by the page.
 */
package com.renmezo.youlan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.model.enties.userresume.ResumeWorkExperience;
import com.renmezo.youlan.mvp.recyclerview.HFAdapter;

import java.util.List;

/**
 * 一项技能下的工作经历：每行显示公司名和起止时间，点击行由页面打开编辑
 */
public class UserSkillListAdapter extends HFAdapter {

    /**
     * 行内需要页面出面的操作交给页面
     */
    public interface StartFragemt {
        void startFragemt();
    }

    private Context mContext;
    private List<ResumeWorkExperience> mList;
    private StartFragemt mStartFragemt;

    public UserSkillListAdapter(Context context, List<ResumeWorkExperience> list) {
        this.mContext = context;
        this.mList = list;
    }

    public void setTakePhoto(StartFragemt startFragemt) {
        this.mStartFragemt = startFragemt;
    }

    /**
     * 返回页面传入的同一个列表
     */
    public List<ResumeWorkExperience> getmList() {
        return mList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderHF(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_user_skill_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolderHF(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        ResumeWorkExperience experience = mList.get(position);
        // An experience with no enterprise shows an empty company name instead of failing.
        holder.mTvCompanyName.setText(experience.getEnterprise() == null ? "" : experience.getEnterprise().getEnterpriseName());
        // Both values are joined as given, e.g. "A" and "B" give "A - B".
        holder.mTvWorkTime.setText(experience.getDateFrom() + " - " + experience.getDateTo());
    }

    @Override
    public int getItemCountHF() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvCompanyName;
        TextView mTvWorkTime;

        ViewHolder(View view) {
            super(view);
            mTvCompanyName = (TextView) view.findViewById(R.id.tv_company_name);
            mTvWorkTime = (TextView) view.findViewById(R.id.tv_work_time);
        }
    }
}
