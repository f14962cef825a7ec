/*
 * Binds today's price entries to item_today_job rows and can cap how many rows the list reports.
 * setShowOnlyThree and setShowOnlyCount store a flag and a limit, then call notifyDataSetChanged.
 * RecyclerView then asks getItemCount again, which trims the visible count without touching the
 * data list. The sign-up image is forwarded as a child click and shown only for entries marked as
 * applicable.
 */
package com.renmezo.youlan.mvp.view.popularplatform.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.model.enties.TodayPrice;
import com.growingio.android.sdk.autoburry.VdsAgent;

/**
 * 今日价格 适配器
 */
public class TodayPriceAdapter extends BGARecyclerViewAdapter<TodayPrice> {

    /**
     * When true, getItemCount reports at most mCount rows; the data list itself keeps every entry.
     */
    private boolean mIsShowOnlyCount;
    /**
     * Row cap used while the flag is on; defaults to three.
     */
    private int mCount = 3;

    public TodayPriceAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_today_job);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, TodayPrice model) {
        if (model == null) {
            return;
        }

        helper.getTextView(R.id.tv_company_name).setText(model.getTitle());
        helper.getTextView(R.id.tv_money).setText(model.getMonthPrice());
        helper.setText(R.id.tv_reward, model.getOnePrice());
        // Price type "1" shows a per-day unit and "-1" a plain currency unit; any other value
        // leaves the unit text untouched.
        if (TextUtils.equals(model.getPriceType(), "1")) {
            helper.setText(R.id.tv_reward_title, "元/天");
        } else if (TextUtils.equals(model.getPriceType(), "-1")) {
            helper.setText(R.id.tv_reward_title, "元");
        }

        helper.setItemChildClickListener(R.id.img_signup_now);
        if (TextUtils.equals(model.getIsApply(), "1")) {
            View signupView = helper.getView(R.id.img_signup_now);
            signupView.setVisibility(View.VISIBLE);
            // Each visibility change is also passed to VdsAgent with the same value.
            VdsAgent.onSetViewVisibility(signupView, View.VISIBLE);
            // Selected state comes from the model, so toggling the image means updating the model
            // and rebinding.
            helper.getView(R.id.img_signup_now).setSelected(model.getiSelected());
        } else {
            View signupView = helper.getView(R.id.img_signup_now);
            signupView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(signupView, View.GONE);
        }
    }

    /**
     * 设置只显示三个数据
     *
     * @param isShowOnlyThree
     */
    public void setShowOnlyThree(boolean isShowOnlyThree) {
        setShowOnlyCount(isShowOnlyThree, 3);
    }

    /**
     * 设置只显示多少个
     *
     * @param isShowOnlyCount
     * @param count
     */
    public void setShowOnlyCount(boolean isShowOnlyCount, int count) {
        mIsShowOnlyCount = isShowOnlyCount;
        mCount = count;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Caps only when the list is longer than the limit: with mCount 3, five items report 3 and
        // two items report 2.
        if (mIsShowOnlyCount && super.getItemCount() > mCount) {
            return mCount;
        } else {
            return super.getItemCount();
        }
    }
}
