/*
 * Binds job cards for the home page list. Each card shows a hot badge, a full-day badge, the total
 * salary, one reward badge chosen by priority, a location line, up to three tags, the job title,
 * the company name and a logo loaded with Glide. Every visibility change is set on the view and
 * then passed to VdsAgent.onSetViewVisibility with the same value. Both branches of each check set
 * their views, so recycled cards keep nothing from earlier jobs. The context taken in the
 * constructor is used to load the logo and to read the saved city name used as a fallback.
 */
package com.renmezo.youlan.mvp.view.popularplatform.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.model.enties.platform.JobDataModel;
import com.renmezo.youlan.util.AbSharedUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.ArrayList;

public class HomeGoodjobAdapter extends BGARecyclerViewAdapter<JobDataModel.JobModel> {

    /**
     * This context is taken from the RecyclerView when the adapter is built. It is used for Glide
     * and for reads from shared storage.
     */
    private Context context;
    /**
     * This list is read once, in the constructor, from the string list stored under
     * "SUBSIDYCITIES".
     */
    private ArrayList<String> mSubsidyCities;//补贴城市

    public HomeGoodjobAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_good_job_forth);
        context = recyclerView.getContext();
        mSubsidyCities=AbSharedUtil.getStringList(recyclerView.getContext(), "SUBSIDYCITIES");
    }

    @Override
    protected void fillData(BGAViewHolderHelper viewHolderHelper, int position, JobDataModel.JobModel model) {

        // TextUtils.equals also accepts null, so a missing flag counts as "not hot" and does not
        // throw.
        if (TextUtils.equals(model.getIsHot(),"1")){
            View view=viewHolderHelper.getView(R.id.img_hot);
            view.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(view,View.VISIBLE);
        }else {
            View view=viewHolderHelper.getView(R.id.img_hot);
            view.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(view,View.GONE);
        }

        // slanted_tv_hot is hidden in both branches. Only img_fullday depends on the weekly-salary
        // flag "1".
        if (TextUtils.equals(model.getIsWeekSalary(),"1")){
            View view=viewHolderHelper.getView(R.id.slanted_tv_hot);
            view.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(view,View.GONE);
            View view1=viewHolderHelper.getView(R.id.img_fullday);
            view1.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(view1,View.VISIBLE);
        }else {
            View view=viewHolderHelper.getView(R.id.slanted_tv_hot);
            view.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(view,View.GONE);
            View view1=viewHolderHelper.getView(R.id.img_fullday);
            view1.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(view1,View.GONE);
        }

        // An empty salary string hides tv_money. Otherwise the text is set and the view is shown
        // again.
        if(TextUtils.isEmpty(model.getTotalsalaryStr())) {
            View view=viewHolderHelper.getView(R.id.tv_money);
            view.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(view,View.GONE);
        }else{
            viewHolderHelper.setText(R.id.tv_money,model.getTotalsalaryStr());
            View view=viewHolderHelper.getView(R.id.tv_money);
            view.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(view,View.VISIBLE);
        }

        // The reward badge follows a fixed priority. First comes a daily wage, when the
        // weekly-salary flag is set and a salary cardinality exists. Then comes a reward price,
        // then an hourly wage for work type "5". If none of these applies, the badge is hidden.
        if (TextUtils.equals(model.getIsWeekSalary(),"1") && !TextUtils.isEmpty(model.getSalaryCardinality())){
            viewHolderHelper.getImageView(R.id.img_bg).setImageResource(R.mipmap.home_gongjia_bg);
            // The cardinality is parsed as a double and truncated to an int. For example, "150.8"
            // shows as "150" next to "元/日".
            viewHolderHelper.setText(R.id.tv_reward, "" + (Double.valueOf(Double.parseDouble(model.getSalaryCardinality()))).intValue());
            viewHolderHelper.setText(R.id.tv_reward_title, "元/日");
            View view=viewHolderHelper.getView(R.id.fl_reward);
            view.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(view,View.VISIBLE);
        }else if (!TextUtils.isEmpty(model.getRewardPrice())) {
            viewHolderHelper.getImageView(R.id.img_bg).setImageResource(R.mipmap.home_jaingli_bg);
            View view=viewHolderHelper.getView(R.id.fl_reward);
            view.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(view,View.VISIBLE);
            viewHolderHelper.setText(R.id.tv_reward, model.getRewardPrice());
            viewHolderHelper.setText(R.id.tv_reward_title, "元");
        }else if (!TextUtils.isEmpty(model.getWorkType()) && model.getWorkType().equals("5") ){
            viewHolderHelper.getImageView(R.id.img_bg).setImageResource(R.mipmap.home_gongjia_bg);
            viewHolderHelper.setText(R.id.tv_reward,model.getSalaryStandard());
            viewHolderHelper.setText(R.id.tv_reward_title, "元/时");
            View view=viewHolderHelper.getView(R.id.fl_reward);
            view.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(view,View.VISIBLE);
        }else {
            View view=viewHolderHelper.getView(R.id.fl_reward);
            view.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(view,View.GONE);
        }

        //城市和县都有时换行展示，否则展示其一，都没有时用保存的城市名
        String zoneName;
        if (!TextUtils.isEmpty(model.getCountyText()) && !TextUtils.isEmpty(model.getCityText())){
            // When both city and county exist, the city goes on the first line and the county on
            // the second, for example "CityA\nCountyB".
            zoneName= model.getCityText()+"\n"+model.getCountyText();
        }else if (!TextUtils.isEmpty(model.getCountyText())) {
            zoneName = model.getCountyText();
        }else if (!TextUtils.isEmpty(model.getCityText())){
            zoneName = model.getCityText();
        }else {
            // With neither city nor county, the "cityName" value in shared storage is shown, or an
            // empty string if nothing is stored there.
            zoneName= !TextUtils.isEmpty(AbSharedUtil.getString(context, "cityName"))?AbSharedUtil.getString(context, "cityName"):"";
        }
        viewHolderHelper.setText(R.id.tv_focus, zoneName);

        // With no labels, the tag container collapses and all three label views are marked
        // INVISIBLE.
        if(TextUtils.isEmpty(model.getJobLabel())) {
            View view=viewHolderHelper.getView(R.id.ll_tag_layout);
            view.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(view,View.GONE);
            View view1=viewHolderHelper.getView(R.id.tv_label01);
            view1.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(view1,View.INVISIBLE);
            View view2=viewHolderHelper.getView(R.id.tv_label02);
            view2.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(view2,View.INVISIBLE);
            View view3=viewHolderHelper.getView(R.id.tv_label03);
            view3.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(view3,View.INVISIBLE);
        }else{
            View view=viewHolderHelper.getView(R.id.ll_tag_layout);
            view.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(view,View.VISIBLE);
            // Comma-separated labels fill at most three views, and any extra labels are ignored.
            // "A,B" fills label01 and label02 and leaves label03 invisible and empty. String.split
            // drops trailing empty parts, so "A," fills only label01.
            if (model.getJobLabel().contains(",")){
                String [] jobLabels= model.getJobLabel().split(",");
                View view1=viewHolderHelper.getView(R.id.tv_label01);
                view1.setVisibility(jobLabels.length >= 1 ? View.VISIBLE : View.INVISIBLE);
                VdsAgent.onSetViewVisibility(view1,jobLabels.length >= 1 ? View.VISIBLE : View.INVISIBLE);
                viewHolderHelper.setText(R.id.tv_label01, jobLabels.length >= 1 ? jobLabels[0] : "");
                View view2=viewHolderHelper.getView(R.id.tv_label02);
                view2.setVisibility(jobLabels.length >= 2 ? View.VISIBLE : View.INVISIBLE);
                VdsAgent.onSetViewVisibility(view2,jobLabels.length >= 2 ? View.VISIBLE : View.INVISIBLE);
                viewHolderHelper.setText(R.id.tv_label02, jobLabels.length >= 2 ? jobLabels[1] : "");
                View view3=viewHolderHelper.getView(R.id.tv_label03);
                view3.setVisibility(jobLabels.length >= 3 ? View.VISIBLE : View.INVISIBLE);
                VdsAgent.onSetViewVisibility(view3,jobLabels.length >= 3 ? View.VISIBLE : View.INVISIBLE);
                viewHolderHelper.setText(R.id.tv_label03, jobLabels.length >= 3 ? jobLabels[2] : "");
            }else {
                View view1=viewHolderHelper.getView(R.id.tv_label01);
                view1.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(view1,View.VISIBLE);
                viewHolderHelper.setText(R.id.tv_label01,model.getJobLabel());
                View view2=viewHolderHelper.getView(R.id.tv_label02);
                view2.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(view2,View.INVISIBLE);
                View view3=viewHolderHelper.getView(R.id.tv_label03);
                view3.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(view3,View.INVISIBLE);
            }
        }
        viewHolderHelper.setText(R.id.tv_company_name, model.getTitle());
        // An empty company name clears the field, so a recycled card does not show the previous
        // company.
        if (TextUtils.isEmpty(model.getCompanyName())) {
            viewHolderHelper.setText(R.id.tv_company_name_detail, "");
        } else {
            viewHolderHelper.setText(R.id.tv_company_name_detail, model.getCompanyName());
        }
        // The same placeholder image is shown while the logo loads and when loading fails.
        // dontAnimate switches off Glide's transition when the image is set.
        Glide.with(context)
                .load(model.getCompanyLogo())
                .placeholder(R.mipmap.item_job_placeholder_img)
                .error(R.mipmap.item_job_placeholder_img)
                .dontAnimate()
                .into(viewHolderHelper.getImageView(R.id.img_logo));

    }
}
