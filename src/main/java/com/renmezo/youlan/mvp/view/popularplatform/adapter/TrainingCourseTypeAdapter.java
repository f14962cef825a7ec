/*
 * Binds course category chips to item_training_course_type and styles each by its selected flag.
 * Taps on the chip are forwarded as child clicks, so the owning screen can change which model is
 * selected and rebind.
 */
package com.renmezo.youlan.mvp.view.popularplatform.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.model.enties.platform.TrainingCourseTypeData;
import com.renmezo.youlan.util.MyApplication;

/**
 * 培训课程：课程分类
 */
public class TrainingCourseTypeAdapter  extends BGARecyclerViewAdapter<TrainingCourseTypeData> {

    public TrainingCourseTypeAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_training_course_type);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, TrainingCourseTypeData model) {
        if (model == null) {
            return;
        }
        helper.setVisibility(R.id.tv_type, View.VISIBLE);
        helper.setText(R.id.tv_type, model.getType());
        TextView tvType = (TextView) helper.getView(R.id.tv_type);
        // Text colour and background are set in both branches, so a recycled chip never keeps the
        // other state's look.
        if (model.isSelect()){
            tvType.setBackgroundResource(R.drawable.training_course_type_bg_select);
            tvType.setTextColor(ContextCompat.getColorStateList(MyApplication.getContext(), R.color.white));
        }else{
            tvType.setTextColor(ContextCompat.getColorStateList(MyApplication.getContext(), R.color.color_26c4b6));
            tvType.setBackgroundResource(R.drawable.training_course_type_bg);
        }
        helper.setItemChildClickListener(R.id.tv_type);

    }
}
