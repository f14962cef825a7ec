/*
 * Fills the pages of a BGABanner with reward cards built from a list of HomeMidBannerData: the
 * company name, the total reward amount and a deadline line. The data list is held by reference as
 * given to the constructor. Its size also bounds mViews, the list of distinct page views that
 * fillBannerItem has filled.
 */
package com.renmezo.youlan.mvp.view.popularplatform.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.model.enties.platform.HomeMidBannerData;
import com.renmezo.youlan.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class MiddleBannerAdapter implements BGABanner.Adapter<View, HomeMidBannerData> {
    public Context mContext;
    public List<HomeMidBannerData> mData;
    /**
     * Collects each distinct item view passed to fillBannerItem, and is reset once it holds as
     * many views as there are data items.
     */
    public List<View> mViews=new ArrayList<>();
    public MiddleBannerAdapter(Context context, List<HomeMidBannerData> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public void fillBannerItem(BGABanner banner, View itemView, HomeMidBannerData model, int position) {

        // Once mViews has reached the data size, it is emptied before the current view is added,
        // so it never grows past mData.size(). For example, with three items and three views
        // collected, the next bind clears the list and restarts it with that one view.
        if (mViews.size()>=mData.size()){
            mViews.clear();
        }

        // contains compares view references, so a page view bound again is listed only once.
        if (!mViews.contains(itemView)){
            mViews.add(itemView);
        }
        TextView tv_company= itemView.findViewById(R.id.tv_company);
        // An empty or null company name falls back to the abbreviation.
        if (!TextUtils.isEmpty(model.getCompanyName())){
            tv_company.setText(model.getCompanyName());
        }else {
            tv_company.setText(model.getAbbreviation());
        }
        TextView tv_reward_total= itemView.findViewById(R.id.tv_reward_total);
        tv_reward_total.setText(String.valueOf(model.getTotalAmount()));


        TextView tv_remaining_time= itemView.findViewById(R.id.tv_remaining_time);
        String rewardTime = model.getRewardTime();
        // Only a non-empty deadline writes text, prefixed with 截止日期至 (deadline until). Otherwise
        // the view's text is not touched on this bind.
        if (!TextUtils.isEmpty(rewardTime)){
            tv_remaining_time.setText("截止日期至"+rewardTime);
        }



    }

    private SpannableString formatTimesetSpan(Long remaining_time){
        String remaining = CommonUtils.getRemainigTime(remaining_time);
        int tag_day = remaining.indexOf("天");
        int tag_hour = remaining.indexOf("时");
        int tag_minute = remaining.indexOf("分");
        int tag_second = remaining.indexOf("秒");

        SpannableString spannableString=new SpannableString(remaining);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#31C4B6")),0,tag_day, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")),tag_day,tag_day+1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#31C4B6")),tag_day+1,tag_hour, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")),tag_hour,tag_hour+1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#31C4B6")),tag_hour+1,tag_minute, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")),tag_minute,tag_minute+1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#31C4B6")),tag_minute+1,tag_second, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return spannableString;
    }


}
