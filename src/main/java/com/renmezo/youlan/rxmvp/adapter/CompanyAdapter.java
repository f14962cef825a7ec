/*
 * Binds company job entries into item_company_forth rows. Each row shows the company name, a
 * dot-joined line of nature, staff scale and industry, up to three job tags, the job title and
 * salary, and a logo loaded with Glide. Each bind resets every tag view before showing the current
 * labels, since holders are reused. It also registers the detail and more areas as item-child
 * click targets for the base adapter's listener.
 */
package com.renmezo.youlan.rxmvp.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.renmezo.youlan.R;
import com.renmezo.youlan.rxmvp.data.model.CompanyDataModel;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 公司列表适配器
 */
public class CompanyAdapter extends BGARecyclerViewAdapter<CompanyDataModel.CompanyModel> {

    public CompanyAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_company_forth);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, CompanyDataModel.CompanyModel model) {
        if (model == null) return;

        //公司名称
        helper.setText(R.id.tv_company_name, model.getName());
        //性质 规模 行业
        List<String> names = new ArrayList<>();
        // Only non-empty parts are kept, so nature "A", an empty scale and industry "C" join to "A
        // · C"; with no parts the line is hidden.
        if (!TextUtils.isEmpty(model.getNature())) {
            names.add(model.getNature());
        }
        if (!TextUtils.isEmpty(model.getStaffscale())) {
            names.add(model.getStaffscale());
        }
        if (!TextUtils.isEmpty(model.getIndustry())) {
            names.add(model.getIndustry());
        }

        String type = TextUtils.join(" · ", names);
        helper.setVisibility(R.id.tv_type_title, names.size() == 0 ? View.GONE : View.VISIBLE);
        helper.setText(R.id.tv_type_title, type);

        TextView[] textViews = new TextView[3];
        TextView tvOne = helper.getTextView(R.id.tv_tag_one);
        TextView tvTwo = helper.getTextView(R.id.tv_tag_two);
        TextView tvThree = helper.getTextView(R.id.tv_tag_three);

        textViews[0] = tvOne;
        textViews[1] = tvTwo;
        textViews[2] = tvThree;

        // All three tags are hidden first so a reused row cannot keep labels from an earlier item.
        for (int i = 0; i < textViews.length; i++) {
            textViews[i].setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(textViews[i], View.GONE);
        }

        helper.setVisibility(R.id.ll_tag, TextUtils.isEmpty(model.getJobLabel()) ? View.GONE : View.VISIBLE);

        if (!TextUtils.isEmpty(model.getJobLabel())) {
            // Labels are comma separated and at most three are shown: "a,b,c,d" fills all three
            // tags and drops "d", while "a" fills only the first.
            String[] labels = model.getJobLabel().split(",");

            for (int i = 0; i < Math.min(labels.length, 3); i++) {
                textViews[i].setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(textViews[i], View.VISIBLE);
                textViews[i].setText(labels[i]);
            }
        }

        helper.setText(R.id.tv_job_name, model.getTitle());
        // The salary text is the upper bound followed directly by its unit, with no separator.
        helper.setText(R.id.tv_job_salary, model.getShowSalaryTo() + model.getSalaryStandardUnit());


        Glide.with(mContext).load(model.getLogoImgPath())
                .placeholder(R.mipmap.icon_default_avatar)
                .into(helper.getImageView(R.id.item_img));


        // Registered on every bind; BGA records these ids so their clicks go to the adapter's
        // item-child listener.
        helper.setItemChildClickListener(R.id.ll_job_detail);
        helper.setItemChildClickListener(R.id.ll_job_more);
    }

}
