/*
 * Binds recommended partner-enterprise rows. Each row shows the name, a "district|nature|industry"
 * line, the first job from the enterprise's job list with its salary, a star rating, a rounded
 * logo and a certification ribbon for some cooperation types. When the job list is missing or
 * empty, the job fields are cleared and hidden, so a recycled row does not show the previous
 * enterprise's job.
 */
package com.renmezo.youlan.mvp.view.popularplatform.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.model.enties.platform.FamousEnterpriseData;
import com.renmezo.youlan.util.GlideUtils;
import com.renmezo.youlan.witgets.EvaluateStarView;
import com.haozhang.lib.SlantedTextView;

/**
 * 描述: 推荐加盟企业
 */

public class FamousEnterpriseAdapter extends BGARecyclerViewAdapter<FamousEnterpriseData> {

    public FamousEnterpriseAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_famous_enterprise);
    }

    @Override
    protected void fillData(BGAViewHolderHelper viewHolderHelper, int position, FamousEnterpriseData model) {
        viewHolderHelper.setText(R.id.tv_enterprise_name,model.getName());
        String nature;
        String industry;
        // An empty nature or industry is replaced with "其它". The district name is not checked and
        // is printed as it is.
        if(TextUtils.isEmpty(model.getNature())){
            nature = "其它";
        }else{
            nature = model.getNature();
        }
        if(!TextUtils.isEmpty(model.getIndustry())){
            industry = model.getIndustry();
        }else{
            industry = "其它";
        }
        // The three parts are joined with "|". For example, district "A", an empty nature and
        // industry "B" give "A|其它|B".
        viewHolderHelper.setText(R.id.tv_enterprise_addr,String.valueOf(model.getDistrictName()+"|"+nature+"|"+industry));
        // Only the first job in the list is shown. The divider is set INVISIBLE, so it keeps its
        // space, while the job block is set GONE and collapses.
        if (model.getJobBaseList() != null && model.getJobBaseList().size()!=0){
            viewHolderHelper.setVisibility(R.id.ll_line,View.VISIBLE);
            viewHolderHelper.setVisibility(R.id.ll_post_layout,View.VISIBLE);
            viewHolderHelper.setText(R.id.tv_post_name,model.getJobBaseList().get(0).getTitle());
            // The total salary is shown with a "元" suffix.
            viewHolderHelper.setText(R.id.tv_totalsalary,String.valueOf(model.getJobBaseList().get(0).getTotalsalary() +"元"));
        }else{
            viewHolderHelper.setText(R.id.tv_post_name, "");
            viewHolderHelper.setText(R.id.tv_totalsalary, "");
            viewHolderHelper.setVisibility(R.id.ll_line,View.INVISIBLE);
            viewHolderHelper.setVisibility(R.id.ll_post_layout,View.GONE);
        }
        EvaluateStarView viewById = viewHolderHelper.getView(R.id.esv);
        // The comprehensive evaluation string is parsed into a float that sets how many stars are
        // filled.
        viewById.showStarRange(Float.valueOf(model.getComixEvaluation()));
        GlideUtils.loadRoundImageByUrl(model.getLogoImgPath(), viewHolderHelper.getImageView(R.id.img_job_avatar));
        // Only cooperation types "1" and "5" show the slanted "认证" ribbon. An empty value, or any
        // other value, hides it.
        if (!TextUtils.isEmpty(model.getCooperationType()) &&
                (model.getCooperationType().equals("1") || model.getCooperationType().equals("5"))) {
            SlantedTextView textView = viewHolderHelper.getView(R.id.tv_job_type);
            viewHolderHelper.setVisibility(R.id.tv_job_type, View.VISIBLE);
            textView.setText("认证");
        } else {
            viewHolderHelper.setVisibility(R.id.tv_job_type, View.GONE);
        }
        // Taps on the job info area are passed to the adapter's item-child click listener.
        viewHolderHelper.setItemChildClickListener(R.id.ll_post_info);
    }

}
