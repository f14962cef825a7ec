/*
 * Shows a trainee card with a portrait, name, yearly income, course and employer. A divider
 * separates the cards but is left off after the last one. Null items are skipped.
 */
package com.renmezo.youlan.mvp.view.popularplatform.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.model.enties.platform.CommunityTrainee;
import com.renmezo.youlan.util.GlideUtils;

public class CommunityHighSalaryTraineeAdapter extends BGARecyclerViewAdapter<CommunityTrainee> {

    public CommunityHighSalaryTraineeAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_community_high_salary_trainee);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, CommunityTrainee model) {
        if (model == null) {
            return;
        }
        // The regex "\\\\" matches one backslash, so a path such as "img\a.jpg" becomes
        // "img/a.jpg" before loading. headImg must be non-null.
        GlideUtils.loadImageByUrl(model.getHeadImg().replaceAll("\\\\","/"), helper.getImageView(R.id.iv_trainee_portrait),R.mipmap.enterprise_placehold);
        helper.setText(R.id.tv_trainee_name, model.getName());
        // The salary is wrapped with a prefix and unit text; a value of 20 gives "年收入：20万".
        helper.setText(R.id.tv_trainee_salary, "年收入：" + model.getSalary() + "万");
        helper.setText(R.id.tv_training_course, model.getCourse());
        helper.setText(R.id.tv_trainee_name, model.getName());
        helper.setText(R.id.tv_company, "入职：" + model.getCompany());
        // This is the reverse of the good-class list: the divider shows after every item except
        // the last.
        if (position == mData.size() - 1) {
            helper.setVisibility(R.id.view_interval_line, View.GONE);
        } else {
            helper.setVisibility(R.id.view_interval_line, View.VISIBLE);
        }
    }

}
