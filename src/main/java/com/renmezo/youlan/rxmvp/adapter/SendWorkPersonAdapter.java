/*
 * Binds applicant records to rows of the item layout. Each row shows the reformatted report time,
 * name, phone, a joined info line, and a call button whose style and text depend on whether the
 * contact count is above zero. Clicks on the button reach the owner through the item-child click
 * listener.
 */
package com.renmezo.youlan.rxmvp.adapter;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.renmezo.youlan.R;
import com.renmezo.youlan.rxmvp.data.model.SendPersonModel;
import com.renmezo.youlan.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class SendWorkPersonAdapter extends BGARecyclerViewAdapter<SendPersonModel.DataBean> {
    public SendWorkPersonAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_send_work_person_forth);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, SendPersonModel.DataBean model) {

        // A null model returns before any setter runs, so the row's views keep whatever they last
        // showed.
        if (model == null) {
            return;
        }
        // The report time is passed to DateUtils.format with the dash pattern and the
        // year/month/day character pattern, and shown after the "report time" label.
        helper.setText(R.id.tv_send_time, "投递时间：" + DateUtils.format(model.getReportTime(), "yyyy-MM-dd HH:mm:ss", "yyyy年MM月dd日 HH:mm:ss"));
        helper.setText(R.id.tv_user_name, model.getName());
        helper.setText(R.id.tv_user_phone, model.getMobile());
        List<String> infoList = new ArrayList<>();
        if (!TextUtils.isEmpty(model.getAge())) {
            infoList.add(model.getAge());
        }
        if (!TextUtils.isEmpty(model.getEducation())) {
            infoList.add(model.getEducation());
        }
        if (!TextUtils.isEmpty(model.getIntendedSalary())) {
            infoList.add(model.getIntendedSalary());
        }
        // Non-empty age, education and salary are joined with a full-width bar, so age and salary
        // alone give "age｜salary". With none, the field is cleared.
        if (infoList.size() > 0) {
            helper.setText(R.id.tv_user_info, TextUtils.join("｜", infoList));
        } else {
            helper.setText(R.id.tv_user_info, "");
        }

        // A contact count above zero gives the grey stroke, grey text and "call again". Zero or
        // less gives the teal style and "call".
        helper.getView(R.id.ll_call_phone).setBackground(model.getConcatCount() > 0 ? mContext.getResources().getDrawable(R.drawable.white_bg_stroke_666666_180dp) : mContext.getResources().getDrawable(R.drawable.white_bg_stroke_64c3c1_180dp));
        helper.setTextColor(R.id.tv_call_phone, model.getConcatCount() > 0 ? mContext.getResources().getColor(R.color.color_666666) : mContext.getResources().getColor(R.color.color_64C3C1));
        helper.setText(R.id.tv_call_phone, model.getConcatCount() > 0 ? "再次拨打" : "打电话");

        // Registers the button so the owner's item-child click listener gets its clicks.
        helper.setItemChildClickListener(R.id.ll_call_phone);
    }
}
