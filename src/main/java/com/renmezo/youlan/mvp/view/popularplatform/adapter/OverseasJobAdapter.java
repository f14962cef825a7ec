/*
 * Binds overseas job postings into RecyclerView rows: a ¥-prefixed salary, the country, the title,
 * and a rounded thumbnail loaded through GlideUtils. It then sets two optional badges and up to
 * four label slots. Each badge and each label slot has its visibility set on every path, so a
 * recycled row never shows a badge or label left over from an earlier item.
 */
package com.renmezo.youlan.mvp.view.popularplatform.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.model.enties.platform.OverseasPostData;
import com.renmezo.youlan.util.GlideUtils;
import com.haozhang.lib.SlantedTextView;

public class OverseasJobAdapter extends BGARecyclerViewAdapter<OverseasPostData> {
    public OverseasJobAdapter(RecyclerView recyclerView) {
       super(recyclerView, R.layout.item_platform_home_job);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, OverseasPostData model) {

        helper.setText(R.id.tv_job_salary,"¥ "+model.getTotalsalary());
        helper.setText(R.id.tv_job_address,model.getCountry());
        helper.setText(R.id.tv_title,model.getTitle());
        GlideUtils.loadRoundImageByUrl(model.getThumbnailPath(),helper.getImageView(R.id.img_job_avatar));

        // The hot badge, with text 热, shows only when isUrgency is exactly "3". The isEmpty check
        // also keeps a null value away from equals.
        if (!TextUtils.isEmpty(model.getIsUrgency())&&model.getIsUrgency().equals("3")){
            helper.setVisibility(R.id.tv_hot,View.VISIBLE);
            helper.setText(R.id.tv_hot,"热");
        }else {
            helper.setVisibility(R.id.tv_hot,View.GONE);
        }

        // Cooperation types "1" and "5" show the slanted 认证 (certified) badge. Any other value,
        // including empty or null, hides it with GONE.
        if (!TextUtils.isEmpty(model.getCooperationType())
                &&(model.getCooperationType().equals("1")||model.getCooperationType().equals("5"))){
            SlantedTextView tv_other=helper.getView(R.id.tv_job_type);

            helper.setVisibility(R.id.tv_job_type,View.VISIBLE);
            tv_other.setText("认证");
        }else {
            helper.setVisibility(R.id.tv_job_type,View.GONE);
        }

        String jobLabel = model.getJobLabel();
        if (!TextUtils.isEmpty(jobLabel)){
            // Every space is stripped before splitting on commas, including spaces inside a label.
            // For example, "Visa, Meals,Dorm" becomes "Visa,Meals,Dorm" and fills three slots.
            String soreLabels= jobLabel.replaceAll(" ", "");
            String[] split = soreLabels.split(",");

            // split drops trailing empty strings, so a label made only of commas, such as ",,",
            // gives an empty array. That input falls to the else branch, which hides all four
            // slots.
            if (split!=null&&split.length>0){
                    if (split.length==0){
                        helper.setVisibility(R.id.tv_desc0,View.INVISIBLE);
                        helper.setVisibility(R.id.tv_desc1,View.INVISIBLE);
                        helper.setVisibility(R.id.tv_desc2,View.INVISIBLE);
                        helper.setVisibility(R.id.tv_desc3,View.INVISIBLE);
                    }else if (split.length==1){
                        helper.setText(R.id.tv_desc0,split[0]);
                        helper.setVisibility(R.id.tv_desc0,View.VISIBLE);
                        helper.setVisibility(R.id.tv_desc1,View.INVISIBLE);
                        helper.setVisibility(R.id.tv_desc2,View.INVISIBLE);
                        helper.setVisibility(R.id.tv_desc3,View.INVISIBLE);
                    }else if (split.length==2){
                        helper.setText(R.id.tv_desc0,split[0]);
                        helper.setVisibility(R.id.tv_desc0,View.VISIBLE);

                        helper.setText(R.id.tv_desc1,split[1]);
                        helper.setVisibility(R.id.tv_desc1,View.VISIBLE);

                        helper.setVisibility(R.id.tv_desc2,View.INVISIBLE);
                        helper.setVisibility(R.id.tv_desc3,View.INVISIBLE);
                    }else if (split.length==3){
                        helper.setText(R.id.tv_desc0,split[0]);
                        helper.setVisibility(R.id.tv_desc0,View.VISIBLE);
                        helper.setText(R.id.tv_desc1,split[1]);
                        helper.setVisibility(R.id.tv_desc1,View.VISIBLE);
                        helper.setText(R.id.tv_desc2,split[2]);
                        helper.setVisibility(R.id.tv_desc2,View.VISIBLE);
                        helper.setVisibility(R.id.tv_desc3,View.INVISIBLE);
                    }else if (split.length>=4){
                        helper.setText(R.id.tv_desc0,split[0]);
                        helper.setVisibility(R.id.tv_desc0,View.VISIBLE);
                        helper.setText(R.id.tv_desc1,split[1]);
                        helper.setVisibility(R.id.tv_desc1,View.VISIBLE);
                        helper.setText(R.id.tv_desc2,split[2]);
                        helper.setVisibility(R.id.tv_desc2,View.VISIBLE);
                        helper.setText(R.id.tv_desc3,split[3]);
                        helper.setVisibility(R.id.tv_desc3,View.VISIBLE);
                    }
            }else {
                helper.setVisibility(R.id.tv_desc0,View.INVISIBLE);
                helper.setVisibility(R.id.tv_desc1,View.INVISIBLE);
                helper.setVisibility(R.id.tv_desc2,View.INVISIBLE);
                helper.setVisibility(R.id.tv_desc3,View.INVISIBLE);
            }
        }else {
            // A null or empty jobLabel hides all four slots.
            helper.setVisibility(R.id.tv_desc0,View.INVISIBLE);
            helper.setVisibility(R.id.tv_desc1,View.INVISIBLE);
            helper.setVisibility(R.id.tv_desc2,View.INVISIBLE);
            helper.setVisibility(R.id.tv_desc3,View.INVISIBLE);
        }

    }
}
