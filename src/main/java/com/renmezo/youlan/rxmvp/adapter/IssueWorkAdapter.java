/*
 * Binds the employer's posted jobs into item_issue_work_forth rows. fillData resolves a display
 * name from the job type code through AppUtils, then builds the title line, salary and up to three
 * tags. A switch on the recruitment status code picks the status badge colors, its vertical text
 * and which bottom controls appear. A rejected job also shows its refusal reason, parsed from the
 * ExtParam JSON. Each bind registers the see, close and edit controls as item-child click targets
 * for the base adapter's listener.
 */
package com.renmezo.youlan.rxmvp.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.renmezo.youlan.R;
import com.renmezo.youlan.rxmvp.data.model.ManageWorkModel;
import com.renmezo.youlan.util.AppUtils;
import com.renmezo.youlan.util.StringUtils;
import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;

/**
 * 发布职位适配器
 */
public class IssueWorkAdapter extends BGARecyclerViewAdapter<ManageWorkModel.DataBean> {

    public IssueWorkAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_issue_work_forth);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, ManageWorkModel.DataBean model) {
        if (model == null) return;

        String name = "";
        // The code is comma separated: with three or more parts the second is looked up, otherwise
        // the last. So "A,B,C" and "A,B" both resolve B, and "A" resolves A; an empty code leaves
        // the name empty.
        if(!StringUtils.isEmpty(model.getJobTypeCode())){
            String[] splitCode = model.getJobTypeCode().split(",");
            if(splitCode.length >= 3){
                name = AppUtils.findNameWithCode(mContext, splitCode[1]);
            }else{
                name = AppUtils.findNameWithCode(mContext, splitCode[splitCode.length - 1]);
            }
        }

        // The resolved name appears twice in the line, before the job type and again after the
        // city.
        helper.setText(R.id.tv_work_name,name+"/"+model.getJobType()+" | "+model.getWorkCityText()+" • "+name);

        // Shows the lower salary bound with its unit, or "薪资未填" when no lower bound is set.
        if (!TextUtils.isEmpty(model.getSalaryfrom())) {
            helper.setText(R.id.tv_work_salary,  model.getSalaryfrom() + model.getSalaryStandardUnit());
        } else {
            helper.setText(R.id.tv_work_salary, "薪资未填");
        }

        TextView[] textViews = new TextView[3];
        TextView tvOne = helper.getTextView(R.id.tv_tag_one);
        TextView tvTwo = helper.getTextView(R.id.tv_tag_two);
        TextView tvThree = helper.getTextView(R.id.tv_tag_three);

        textViews[0] = tvOne;
        textViews[1] = tvTwo;
        textViews[2] = tvThree;

        // Tags are reset and refilled as in the company list: all hidden first, then at most three
        // comma-separated labels shown.
        for (int i = 0; i < textViews.length; i++) {
            textViews[i].setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(textViews[i], View.GONE);
        }

        helper.setVisibility(R.id.ll_tag, TextUtils.isEmpty(model.getJobLabel()) ? View.GONE : View.VISIBLE);

        if (!TextUtils.isEmpty(model.getJobLabel())) {
            String[] labels = model.getJobLabel().split(",");

            for (int i = 0; i < Math.min(labels.length, 3); i++) {
                textViews[i].setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(textViews[i], View.VISIBLE);
                textViews[i].setText(labels[i]);
            }
        }

        Drawable background;
        int textColor;
        String statusText;
        //0招聘中 1已关闭 2审核中 3未通过
        switch (model.getIsRecruitment()) {
            case "0":
                background = mContext.getResources().getDrawable(R.drawable.shap_e6f7ff_bg);
                textColor = mContext.getResources().getColor(R.color.color_1890FF);
                // Newlines put one character per line so the badge reads vertically.
                statusText = "招\n聘\n中";

                // Recruiting rows show the applicant count and the close action and hide the edit
                // action and refusal reason.
                helper.setVisibility(R.id.ll_bottom, View.VISIBLE);
                helper.setVisibility(R.id.ll_send_person_num, View.VISIBLE);
                helper.setVisibility(R.id.tv_refuse_reason, View.GONE);

                helper.setVisibility(R.id.ll_click, View.VISIBLE);
                helper.setVisibility(R.id.ll_close, View.VISIBLE);
                helper.setVisibility(R.id.ll_edit, View.GONE);

                helper.setText(R.id.tv_send_person_num, "投递人数：" + "" + model.getApplyCount() + "人");
                break;
            case "1":
                background = mContext.getResources().getDrawable(R.drawable.shap_ebebeb_bg);
                textColor = mContext.getResources().getColor(R.color.color_666666);
                statusText = "已\n关\n闭";

                // Closed and in-review rows hide the whole bottom area and the action bar, so the
                // children inside those areas are not set here.
                helper.setVisibility(R.id.ll_bottom, View.GONE);
                helper.setVisibility(R.id.ll_click, View.GONE);
                break;
            case "2":
                background = mContext.getResources().getDrawable(R.drawable.shap_ffe3e0_bg);
                textColor = mContext.getResources().getColor(R.color.color_FF4D4F);
                statusText = "审\n核\n中";

                helper.setVisibility(R.id.ll_bottom, View.GONE);
                helper.setVisibility(R.id.ll_click, View.GONE);
                break;
            case "3":
                background = mContext.getResources().getDrawable(R.drawable.shap_ffe3e0_bg);
                textColor = mContext.getResources().getColor(R.color.color_FF4D4F);
                statusText = "未\n通\n过";

                // Rejected rows swap the applicant count for the refusal reason and the close
                // action for edit.
                helper.setVisibility(R.id.ll_bottom, View.VISIBLE);
                helper.setVisibility(R.id.ll_send_person_num, View.GONE);
                helper.setVisibility(R.id.tv_refuse_reason, View.VISIBLE);

                helper.setVisibility(R.id.ll_click, View.VISIBLE);
                helper.setVisibility(R.id.ll_close, View.GONE);
                helper.setVisibility(R.id.ll_edit, View.VISIBLE);

                // Gson returns null for a null ExtParam string; a null result or an empty reason
                // falls back to the "内容不合格。" text.
                ManageWorkModel.ExtParamBean extParam = new Gson().fromJson(model.getExtParam(), ManageWorkModel.ExtParamBean.class);
                String reason = extParam == null ? null : extParam.getRefuseReason();

                helper.setText(R.id.tv_refuse_reason, "驳回原因：" + (TextUtils.isEmpty(reason) ? "内容不合格。" : reason));

                break;
            default:
                // Unknown codes get the grey badge with a four-character vertical label and leave
                // every bottom control as it was.
                background = mContext.getResources().getDrawable(R.drawable.shap_ebebeb_bg);
                textColor = mContext.getResources().getColor(R.color.color_666666);
                statusText = "状\n态\n异\n常";
                break;
        }

        // The badge is applied after the switch, so every branch must assign background, textColor
        // and statusText, as Java's definite-assignment rule requires.
        helper.getView(R.id.ll_status).setBackground(background);
        helper.setTextColor(R.id.tv_status, textColor);
        helper.setText(R.id.tv_status, statusText);

        // Registered on every bind so clicks on these ids reach the base adapter's item-child
        // listener.
        helper.setItemChildClickListener(R.id.ll_see);
        helper.setItemChildClickListener(R.id.ll_close);
        helper.setItemChildClickListener(R.id.ll_edit);
    }

}
