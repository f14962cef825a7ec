/*
 * Binds job records into RecyclerView rows through the BGA adapter helper. For each record it
 * fills salary, area and title, loads a rounded thumbnail, and toggles the hot badge, the
 * certification tag and the fee badge from string codes. Up to four comma-separated job labels go
 * into four tag slots. Every branch sets all the views it touches, so a recycled row never keeps
 * values from an earlier record.
 */
package com.renmezo.youlan.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.model.enties.AdvResourcePubRecord;
import com.renmezo.youlan.mvp.view.StickyHeaderListView.view.GlideRoundTransform;
import com.haozhang.lib.SlantedTextView;

public class HomeJobListDataAdapter extends BGARecyclerViewAdapter<AdvResourcePubRecord> {

    /**
     * 初始化列表的配置
     */
    public HomeJobListDataAdapter(RecyclerView recyclerView) {
        // Uses the same adapter_home_adjob layout as HomeJobADVAdapter's rows, so the ids read
        // below must exist in it.
        super(recyclerView, R.layout.adapter_home_adjob);

    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, AdvResourcePubRecord model) {
        // Prefixes the salary with a currency sign and a space and shows it as given, with no
        // formatting.
        helper.setText(R.id.tv_job_salary, "¥ " + model.getTotalsalary());
       helper.setText(R.id.tv_job_address,model.getDecodeArea());
       helper.setText(R.id.tv_title,model.getTitle());

        // Loads the thumbnail with a rounded-corner transform of radius 16, showing the default
        // avatar while loading and if loading fails.
        Glide.with(mContext).load(model.getThumbnailPath()).placeholder(R.mipmap.icon_default_avatar).error(R.mipmap.icon_default_avatar).transform(new GlideRoundTransform(mContext, 16)).centerCrop().into(helper.getImageView(R.id.img_job_avatar));
        // The hot badge is shown only for urgency code "3"; an empty or null code hides it.
        if(!TextUtils.isEmpty(model.getIsUrgency()) && model.getIsUrgency().equals("3")){
            helper.setVisibility(R.id.tv_hot, View.VISIBLE);
            helper.setText(R.id.tv_hot, "热");
        }else{
            helper.setVisibility(R.id.tv_hot, View.GONE);
        }
        // Cooperation types "1" and "5" show both the slanted tag and tv_back_money; any other
        // value hides both.
        if(!TextUtils.isEmpty(model.getCooperationType()) && (model.getCooperationType().equals("1") || model.getCooperationType().equals("5"))) {
            SlantedTextView tv_job_type=  helper.getView(R.id.tv_job_type);
            helper.setVisibility(R.id.tv_back_money, View.VISIBLE);
            helper.setVisibility(R.id.tv_job_type, View.VISIBLE);
            tv_job_type.setText("认证");
        }else {
            helper.setVisibility(R.id.tv_back_money, View.GONE);
            helper.setVisibility(R.id.tv_job_type, View.GONE);
        }

        // Runs after the cooperation check, so its outcome is what tv_back_money finally shows; it
        // needs validity code "1" and hasFee, and it writes tv_hot's text without changing
        // tv_hot's visibility.
        if(!TextUtils.isEmpty(model.getIsValidPeriod()) && model.getIsValidPeriod().equals("1") && model.isHasFee()){
            helper.setVisibility(R.id.tv_back_money, View.VISIBLE);
            helper.setText(R.id.tv_hot, "返");
        }else{
            helper.setVisibility(R.id.tv_back_money, View.GONE);
        }


        String jobLabel = model.getJobLabel();
        if (!TextUtils.isEmpty(jobLabel)) {
            // Strips every space and splits on commas; for example "a, b,c" gives three labels and
            // leaves the fourth slot invisible, while ",," gives an empty array, because split
            // drops trailing empty strings.
            String[] stringArray  = jobLabel.replaceAll(" ","").split(",");

            // An empty array from the split falls through to the else branch below, which hides
            // all four slots.
            if (stringArray != null && stringArray.length>0) {
                if  (stringArray.length ==0){
                    // INVISIBLE rather than GONE, here and below, keeps each unused slot's space
                    // so the row layout does not shift.
                    helper.setVisibility(R.id.tv_desc0,View.INVISIBLE);
                    helper.setVisibility(R.id.tv_desc1,View.INVISIBLE);
                    helper.setVisibility(R.id.tv_desc2,View.INVISIBLE);
                    helper.setVisibility(R.id.tv_desc3,View.INVISIBLE);
                }else if(stringArray.length ==1){    //如果只有一个标签
                    helper.setText(R.id.tv_desc0,stringArray[0]);
                    helper.setVisibility(R.id.tv_desc0,View.VISIBLE);
                    helper.setVisibility(R.id.tv_desc1,View.INVISIBLE);
                    helper.setVisibility(R.id.tv_desc2,View.INVISIBLE);
                    helper.setVisibility(R.id.tv_desc3,View.INVISIBLE);
                }else if(stringArray.length ==2){   //两个标签
                    helper.setText(R.id.tv_desc0,stringArray[0]);
                    helper.setVisibility(R.id.tv_desc0,View.VISIBLE);
                    helper.setText(R.id.tv_desc1,stringArray[1]);
                    helper.setVisibility(R.id.tv_desc1,View.VISIBLE);
                    helper.setVisibility(R.id.tv_desc2,View.INVISIBLE);
                    helper.setVisibility(R.id.tv_desc3,View.INVISIBLE);
                }else if(stringArray.length ==3){   //三个标签
                    helper.setText(R.id.tv_desc0,stringArray[0]);
                    helper.setVisibility(R.id.tv_desc0,View.VISIBLE);
                    helper.setText(R.id.tv_desc1,stringArray[1]);
                    helper.setVisibility(R.id.tv_desc1,View.VISIBLE);
                    helper.setText(R.id.tv_desc2,stringArray[2]);
                    helper.setVisibility(R.id.tv_desc2,View.VISIBLE);
                    helper.setVisibility(R.id.tv_desc3,View.INVISIBLE);
                }else if(stringArray.length >=4){    //四个标签
                    helper.setText(R.id.tv_desc0,stringArray[0]);
                    helper.setVisibility(R.id.tv_desc0,View.VISIBLE);
                    helper.setText(R.id.tv_desc1,stringArray[1]);
                    helper.setVisibility(R.id.tv_desc1,View.VISIBLE);
                    helper.setText(R.id.tv_desc2,stringArray[2]);
                    helper.setVisibility(R.id.tv_desc2,View.VISIBLE);
                    helper.setText(R.id.tv_desc3,stringArray[3]);
                    helper.setVisibility(R.id.tv_desc3,View.VISIBLE);
                }
            } else {
                helper.setVisibility(R.id.tv_desc0,View.INVISIBLE);
                helper.setVisibility(R.id.tv_desc1,View.INVISIBLE);
                helper.setVisibility(R.id.tv_desc2,View.INVISIBLE);
                helper.setVisibility(R.id.tv_desc3,View.INVISIBLE);
            }
        } else { //空标签
            // No label string at all hides every slot, which also clears labels left on a recycled
            // row.
            helper.setVisibility(R.id.tv_desc0,View.INVISIBLE);
            helper.setVisibility(R.id.tv_desc1,View.INVISIBLE);
            helper.setVisibility(R.id.tv_desc2,View.INVISIBLE);
            helper.setVisibility(R.id.tv_desc3,View.INVISIBLE);
        }
    }

}
