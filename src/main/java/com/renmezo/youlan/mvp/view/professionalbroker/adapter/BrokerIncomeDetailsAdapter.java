/*
 * Adapts PackageCommissionItemData entries into commission or reward rows. The item type picks
 * both the inflated layout and the bean class that the payload is cast to in fillData. Commission
 * rows show a split date, the recommended person, the company, the amount and the payout progress.
 * Reward rows show only when they carry a positive quota.
 */
package com.renmezo.youlan.mvp.view.professionalbroker.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.model.enties.broker.AgentCommissionsBean;
import com.renmezo.youlan.mvp.model.enties.broker.AgentRewardRecordBean;
import com.renmezo.youlan.mvp.model.enties.broker.PackageCommissionItemData;
import com.renmezo.youlan.util.DateUtils;

import java.util.Date;

public class BrokerIncomeDetailsAdapter extends BGARecyclerViewAdapter<PackageCommissionItemData> {

    /**
     * Any type other than BROKER_COMMISSION maps to the reward layout, but fillData fills only
     * these two codes.
     */
    public static final int BROKER_REWARD=0;
    public static final int BROKER_COMMISSION=1;

    public BrokerIncomeDetailsAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    /**
     * Because no layout id is passed to the constructor, the base adapter uses this returned
     * resource id as the layout to inflate.
     */
    @Override
    public int getItemViewType(int position) {
        PackageCommissionItemData data=mData.get(position);
        if (data.getType()==BROKER_COMMISSION){
            return R.layout.item_my_commission;
        }
        return R.layout.item_reward_layout;
    }


    @Override
    protected void fillData(BGAViewHolderHelper bgaViewHolderHelper, int position, PackageCommissionItemData model) {
        if (model.getType()==BROKER_COMMISSION){
            // Hides the divider only on the first adapter item and shows it everywhere else, so
            // reused holders do not keep a stale state.
            if (position==0){
                bgaViewHolderHelper.setVisibility(R.id.view_title_line,View.GONE);
            }else{
                bgaViewHolderHelper.setVisibility(R.id.view_title_line,View.VISIBLE);
            }
            AgentCommissionsBean data= (AgentCommissionsBean) model.getObject();
            if (data!=null){
                long updateTime= data.getUpdateTime();
                // "MM-dd-yyyy" puts the month and day in characters 0 to 4 and the year from index
                // 6, which the two substrings below rely on.
                String timeDate= DateUtils.format(new Date(updateTime), "MM-dd-yyyy");
                String month_day=timeDate.substring(0,5);
                String year=timeDate.substring(6,timeDate.length());
                bgaViewHolderHelper.setText(R.id.tv_commission_month_day,month_day);
                bgaViewHolderHelper.setText(R.id.tv_commission_year,year);
                bgaViewHolderHelper.setText(R.id.tv_commission_name,data.getBeRecName());
                bgaViewHolderHelper.setText(R.id.tv_commission_company,data.getCompanyName());
                bgaViewHolderHelper.setText(R.id.tv_commission_money,data.getMoney()+"元");
                bgaViewHolderHelper.setText(R.id.tv_commission_job_days,"出勤满"+data.getUnitValue()+data.getUnit());
                bgaViewHolderHelper.setText(R.id.tv_commission_progress,String.valueOf(data.getConfirmMoney()+"/"+data.getTotalMoney()+"元"));
            }
        }else if (model.getType()==BROKER_REWARD){
            AgentRewardRecordBean data= (AgentRewardRecordBean) model.getObject();
            // A non-numeric quota makes parseDouble throw. A null bean, or a quota of 0 or below,
            // collapses the row.
            if (data!=null&&Double.parseDouble(data.getRewardQuota())>0.00){
                // The visibility must be restored here because the else branch may have hidden
                // this recycled view earlier.
                bgaViewHolderHelper.getConvertView().setVisibility(View.VISIBLE);
                bgaViewHolderHelper.setText(R.id.tv_reward_desc,data.getRewardDescription());
                bgaViewHolderHelper.setText(R.id.tv_new_people_bonus,data.getRewardQuota()+"元");
            }else{
                bgaViewHolderHelper.getConvertView().setVisibility(View.GONE);
            }
        }
    }
}
