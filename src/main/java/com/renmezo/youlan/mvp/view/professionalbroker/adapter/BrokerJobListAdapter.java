/*
 * Fills the broker home job list with the company, commission, job name, salary, headcount and
 * deadline. It also wires the invite button to the adapter's item-child click listener.
 */
package com.renmezo.youlan.mvp.view.professionalbroker.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.model.enties.broker.BrokerJobData;
import com.renmezo.youlan.util.DateUtils;

import java.util.Date;

public class BrokerJobListAdapter extends BGARecyclerViewAdapter<BrokerJobData> {
    public BrokerJobListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_broker_home_job);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, BrokerJobData model) {
        helper.setText(R.id.tv_home_job_company,model.getCompanyName());
        helper.setText(R.id.tv_home_job_commission,model.getTotalAmount());
        helper.setText(R.id.tv_home_job_name,model.getJobName());
        helper.setText(R.id.tv_home_job_salary,model.getTotalSalary());
        String recruitCount = model.getRecruitCount();
        // Skips an empty count or the literal text "null". parseInt throws on other non-numeric
        // text. Only counts above 1000 are capped: 1500 becomes "1000人以上", while 1000 shows as
        // "1000人".
        if (!TextUtils.isEmpty(recruitCount)&&!TextUtils.equals(recruitCount,"null")) {
            if (Integer.parseInt(recruitCount) > 1000) {
                recruitCount = "1000人以上";
                helper.setText(R.id.tv_home_job_number, recruitCount);
            }else{
                helper.setText(R.id.tv_home_job_number,model.getRecruitCount()+"人");
            }
        }
        if (!TextUtils.isEmpty(model.getDeadline())){
            // The deadline is read as epoch milliseconds, and a non-numeric value makes parseLong
            // throw.
            String dateFormat = DateUtils.format(new Date(Long.parseLong(model.getDeadline())), "yyyy.MM.dd");
            helper.setText(R.id.tv_home_job_expiry_date,dateFormat);
        }

        // Registered on each bind, so tapping invite reports this row's position to the adapter's
        // child click listener.
        helper.setItemChildClickListener(R.id.tv_home_job_invite);
    }
}
