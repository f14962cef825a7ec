/*
 * Binds training courses to item_training_course rows and keeps a live countdown per row. fillData
 * fills the row, tags its root view with the bound position, and collects each distinct root into
 * mViews. updateTime lowers every model's intervalTime by 1000, stopping at zero. notifyall then
 * rewrites the hour, minute and second texts of each collected view from the model its tag points
 * to. Callers that want the countdown to advance call updateTime before notifyall on each tick,
 * with no full rebind needed.
 */
package com.renmezo.youlan.mvp.view.popularplatform.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.model.enties.platform.TrainingCourseData;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.GlideUtils;
import com.renmezo.youlan.util.tagview.TagContainerLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 培训课程：培训课程列表适配
 */
public class TrainingCourseAdapter extends BGARecyclerViewAdapter<TrainingCourseData> {
    /**
     * Distinct row root views seen by fillData; public, and walked by notifyall to refresh
     * countdown texts in place.
     */
    public List<View> mViews = new ArrayList<>();

    public TrainingCourseAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_training_course);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, TrainingCourseData model) {
        if (model == null) {
            return;
        }
        View convertView = helper.getConvertView();
        // The tag is overwritten on every bind, so after recycling it names the position most
        // recently bound into that view.
        convertView.setTag(position);
        if (!mViews.contains(convertView)) {
            mViews.add(convertView);
        }
        helper.setVisibility(R.id.iv_big_image, View.VISIBLE);
        GlideUtils.loadImageByUrl(model.getTitleImg(), helper.getImageView(R.id.iv_big_image), R.mipmap.icon_placehoder_yl);
        // An isGroup of 0 marks a group course: the group badge shows and the button reads as a
        // join-group action. Any other value hides the badge and shows a sign-up action.
        if (model.getIsGroup() == 0){
            helper.setVisibility(R.id.tv_group_training, View.VISIBLE);
            helper.setText(R.id.tv_commit, "立即参团");
        }else{
            helper.setVisibility(R.id.tv_group_training, View.GONE);
            helper.setText(R.id.tv_commit, "立即报名");
        }

        if (!TextUtils.isEmpty(model.getName())) {
            helper.setVisibility(R.id.tv_training_type, View.VISIBLE);
            helper.setText(R.id.tv_training_type, model.getName());
        } else {
            helper.setVisibility(R.id.tv_training_type, View.GONE);
        }

        //课程周期
        if (model.getCourseCycle() > 0){
            helper.setVisibility(R.id.tv_training_cycle, View.VISIBLE);
            if (!TextUtils.isEmpty(model.getCourseCycleUnit())){
                helper.setText(R.id.tv_training_cycle, "学习周期：" + model.getCourseCycle() + model.getCourseCycleUnit());
            }else {
                helper.setText(R.id.tv_training_cycle, "学习周期：" + model.getCourseCycle());
            }
        }else{
            helper.setVisibility(R.id.tv_training_cycle, View.GONE);
        }

        if (!TextUtils.isEmpty(model.getSchoolName())){
            helper.setVisibility(R.id.tv_training_school, View.VISIBLE);
            helper.setText(R.id.tv_training_school, model.getSchoolName());
        }else{
            helper.setVisibility(R.id.tv_training_school, View.GONE);
        }

        //标签
        if (!TextUtils.isEmpty(model.getLabels())){
            // Only the first comma-separated label is kept, with newlines removed, and a fixed
            // certificate tag always fills the second slot. For example, labels "a\n,b" give the
            // tags a and the certificate text.
            String[] labels = model.getLabels().split(",");
            String[] strArray = new String[2];
            for (int i = 0; i < labels.length; i++) {
                String str = labels[i];
                str = str.replaceAll("\n", "");
                if (i == 0) {
                    strArray[0] = str;
                }
            }
            strArray[1] = "颁发国家认证职业资格证书";
            helper.setVisibility(R.id.tagcontainerLayout, View.VISIBLE);
            TagContainerLayout tagContainer = (TagContainerLayout) helper.getView(R.id.tagcontainerLayout);
            tagContainer.setTags(strArray);
        }else{
            helper.setVisibility(R.id.tagcontainerLayout, View.GONE);
        }

        if (!TextUtils.isEmpty(model.getAverageSalaryStr())){
            helper.setVisibility(R.id.tv_average_wage, View.VISIBLE);
            helper.setText(R.id.tv_average_wage, "平均工资：¥"+model.getAverageSalaryStr());
        }else{
            helper.setVisibility(R.id.tv_average_wage, View.GONE);
        }

        if (model.getShowEntryCount() > 0){
            helper.setVisibility(R.id.tv_entry_count, View.VISIBLE);
            helper.setText(R.id.tv_entry_count, "入职人数："+model.getShowEntryCount());
        }else{
            helper.setVisibility(R.id.tv_entry_count, View.GONE);
        }

        helper.setVisibility(R.id.tv_hour, View.VISIBLE);
        helper.setVisibility(R.id.tv_minute, View.VISIBLE);
        helper.setVisibility(R.id.tv_second, View.VISIBLE);
        // The result is split on commas and its first three parts fill hour, minute and second, so
        // it must yield at least three parts.
        String time = CommonUtils.getInterValTime(model.getIntervalTime());
        String[] times = time.split(",");
        helper.setText(R.id.tv_hour, times[0]);
        helper.setText(R.id.tv_minute, times[1]);
        helper.setText(R.id.tv_second, times[2]);
        //已参团招生
        helper.setVisibility(R.id.tv_has_recruit, View.VISIBLE);
        // Enrolled and total counts are printed as plain numbers in two separate views.
        helper.setText(R.id.tv_has_recruit, String.valueOf(model.getEnrollmentNumber()));
        //招生总人数
        helper.setVisibility(R.id.tv_total_recruit, View.VISIBLE);
        helper.setText(R.id.tv_total_recruit, String.valueOf(model.getTotalEnrollmentNumber()));

        // Only the submit button forwards child clicks in this row.
        helper.setItemChildClickListener(R.id.tv_commit);
    }

    public void notifyall() {
        if (mViews != null && mViews.size() > 0)
            for (int i = 0; i < mViews.size(); i++) {
                View view = mViews.get(i);
                // A null view, or a tag at or beyond the data size, ends the whole refresh with
                // return, so later views in mViews are left unchanged for this call.
                if (view == null) return;
                // The tag holds the position set by the last fillData for this view.
                int position = (int) view.getTag();
                if (position >= mData.size()) return;
                String time = CommonUtils.getInterValTime(mData.get(position).getIntervalTime());
                String[] times = time.split(",");
                ((TextView) view.findViewById(R.id.tv_hour)).setText(times[0]);
                ((TextView) view.findViewById(R.id.tv_minute)).setText(times[1]);
                ((TextView) view.findViewById(R.id.tv_second)).setText(times[2]);
            }
    }

    public void updateTime() {
        if (mData != null && mData.size() > 0) {
            for (int i = 0; i < mData.size(); i++) {
                // Each call takes 1000 off and clamps at zero: 2500 becomes 1500, then 500, then
                // 0, and stays at 0.
                long time = (mData.get(i).getIntervalTime() - 1000) > 0 ? (mData.get(i).getIntervalTime() - 1000) : 0;
                mData.get(i).setIntervalTime(time);
            }
        }
    }

}
