/*
 * Fills a commission table through a BGA RecyclerView adapter. Row 0 is a fixed header. Each later
 * row shows one CommissionRule's type, a "满" requirement built from its value and unit, and its
 * money.
 */
package com.renmezo.youlan.adapter;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.model.enties.broker.CommissionRule;

/**
 * 经纪人职位详情的分佣收益表：第一行（调用方放入的空规则）是表头，其后每条规则一行
 */
public class BrokerRewardAdapter extends BGARecyclerViewAdapter<CommissionRule> {

    public BrokerRewardAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_broker_reward);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, CommissionRule model) {
        // The model at position 0 is never read, so whatever object the caller puts first only
        // reserves the header slot.
        if (position == 0) {
            helper.setText(R.id.tv_reward_type, "分佣条件");
            helper.setText(R.id.tv_reward_require, "要求");
            helper.setText(R.id.tv_reward_money, "佣金（元）");
            return;
        }
        helper.setText(R.id.tv_reward_type, model.getCalculateType());
        helper.setText(R.id.tv_reward_require, "满" + model.setUnitValue + unitName(model.setUnit));
        helper.setText(R.id.tv_reward_money, model.money);
    }

    /**
     * Maps "day", "hour" and "month" to Chinese unit words and passes any other unit through
     * unchanged; null becomes "". For example, value "30" with unit "day" reads "满30天".
     */
    private static String unitName(String unit) {
        if (TextUtils.equals(unit, "day")) {
            return "天";
        } else if (TextUtils.equals(unit, "hour")) {
            return "小时";
        } else if (TextUtils.equals(unit, "month")) {
            return "个月";
        }
        return unit == null ? "" : unit;
    }
}
