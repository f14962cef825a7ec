/*
 * Shows one row per month of broker income, with the month label and that month's total. A row is
 * collapsed when it has no income or no month.
 */
package com.renmezo.youlan.mvp.view.professionalbroker.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.model.enties.broker.BrokerIncomeListData;
import com.renmezo.youlan.util.DateUtils;

public class BrokerIncomeListAdapter extends BGARecyclerViewAdapter<BrokerIncomeListData.DataBean> {
    public BrokerIncomeListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_broker_income_list);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, BrokerIncomeListData.DataBean model) {
        // The comparison is a plain string match with "0", so a total written as "0.00" would
        // still be shown. The VISIBLE call restores rows hidden by an earlier bind.
        if (!TextUtils.equals(model.getTotalAmountMonth(),"0") && !TextUtils.isEmpty(model.getMonth())){
            helper.getConvertView().setVisibility(View.VISIBLE);
            // Reformats the yyyy-MM month through DateUtils into the yyyy年MM月 pattern.
            String dateFormat = DateUtils.format(model.getMonth(), "yyyy-MM", "yyyy年MM月");
            helper.setText(R.id.tv_income_month,dateFormat+"收入");
            helper.setText(R.id.tv_income_salary,model.getTotalAmountMonth()+"元");
        }else{
            helper.getConvertView().setVisibility(View.GONE);
        }
    }
}
