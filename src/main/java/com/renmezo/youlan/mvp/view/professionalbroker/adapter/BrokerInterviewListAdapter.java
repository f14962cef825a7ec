/*
 * Renders a broker's interview list. Each row shows the job and company, the time, the place, the
 * amount and the candidate. Age and gender come from the candidate's ID number when there is one.
 * The apply-flow node code decides the status title and which action views (tv_yq, tv_time, tv_jd,
 * iv_time) are shown. Clicks on the call icon and the two action views reach the host through the
 * base adapter's item-child click listener.
 */
package com.renmezo.youlan.mvp.view.professionalbroker.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.model.enties.broker.UserInterViewData;
import com.renmezo.youlan.util.IdcardInfoExtractor;
import com.renmezo.youlan.util.Res;

public class BrokerInterviewListAdapter extends BGARecyclerViewAdapter<UserInterViewData> {
    /**
     * Stored from the constructor and not read by fillData.
     */
    private int mFrom;

    public BrokerInterviewListAdapter(RecyclerView recyclerView,int from) {
        super(recyclerView, R.layout.adapter_broker_interview_list);
        this.mFrom=from;
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper viewHolderHelper, int viewType) {
        viewHolderHelper.setItemChildClickListener(R.id.img_call_user);
        viewHolderHelper.setItemChildClickListener(R.id.tv_jd);
        viewHolderHelper.setItemChildClickListener(R.id.tv_yq);
    }
    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, UserInterViewData model) {
        helper.setText(R.id.tv_company_name,model.getJobName()+" | "+model.getCompanyName());
        helper.setText(R.id.tv_interview_address,model.getSchAddress());
        helper.setText(R.id.tv_interview_time,model.getSchStartTime());
        helper.setText(R.id.tv_phone,model.getTotalAmount()+"元");
        helper.setText(R.id.tv_name,model.getBeRecName());
        // Age and gender views are shown or hidden in every branch, so recycled rows do not keep
        // the previous candidate's values.
        if (!TextUtils.isEmpty(model.getBeRecIdcard())){
            // Derives the age and gender text from the ID card string.
            IdcardInfoExtractor ie =new IdcardInfoExtractor(model.getBeRecIdcard());
            if (ie!=null){
                helper.setText(R.id.tv_age,ie.getAge()+"岁");
                helper.setText(R.id.tv_sex,ie.getGender());
                helper.setVisibility(R.id.tv_age,View.VISIBLE);
                helper.setVisibility(R.id.tv_sex,View.VISIBLE);
            }else {
                helper.setVisibility(R.id.tv_age,View.GONE);
                helper.setVisibility(R.id.tv_sex,View.GONE);
            }

        }else{
            helper.setVisibility(R.id.tv_age,View.GONE);
            helper.setVisibility(R.id.tv_sex,View.GONE);
        }
        // Both texts start empty. A node code that matches no case therefore leaves the title and
        // time text blank.
        String mTitle="";
        String mEndtimeTitle="";
        // Hidden by default. Only the pending, not-timed-out case shows it again.
        helper.setVisibility(R.id.iv_time,View.GONE);
        // A switch on a String throws on null, so getApplyFlowNode must be non-null. An empty code
        // is the pending-confirmation state.
        switch (model.getApplyFlowNode()){
            case "":
                //待确认
                if (model.getIsTimeout().equals("1")) {
                    mTitle = "确认超时";
                    helper.setVisibility(R.id.tv_time,View.GONE);
                    helper.setVisibility(R.id.tv_yq,View.VISIBLE);
                }else{
                    mTitle = "待确认";
                    mEndtimeTitle=model.getEndTime();
                    helper.setVisibility(R.id.tv_yq,View.GONE);
                    helper.setVisibility(R.id.tv_time,View.VISIBLE);
                    helper.setVisibility(R.id.iv_time,View.VISIBLE);
                }
                helper.setVisibility(R.id.tv_jd,View.GONE);
                break;
            // These codes share the same layout effect: all action views are hidden. The nested
            // switch only picks the title resource for each code.
            case "13":
            case "22":
            case "28":
            case "23":
            case "25":
            case "24":
            case "26":
            case "34":
            case "41":
                switch (model.getApplyFlowNode()){
                    case "34":
                        mTitle=Res.getString(R.string.broker_interview_not_entry);
                        break;
                    case "23":
                        mTitle=Res.getString(R.string.broker_interview_not_coming);
                        break;
                    case "13":
                        mTitle=Res.getString(R.string.broker_interview_not_report);
                        break;
                    case "22":
                        mTitle=Res.getString(R.string.broker_interview_cancel);
                        break;
                    case "25":
                        mTitle=Res.getString(R.string.broker_interview_not_coming11);
                        break;
                    case "28":
                        mTitle=Res.getString(R.string.broker_interview_failed);
                        break;
                    case "26":
                        mTitle=Res.getString(R.string.broker_interview_reawait);
                        break;
                    case "41":
                        mTitle=Res.getString(R.string.has_entry_success);
                        break;
                    default:
                            mTitle=Res.getString(R.string.broker_interview_not_entry);
                        break;
                }
                helper.setVisibility(R.id.tv_yq,View.GONE);
                helper.setVisibility(R.id.tv_time,View.GONE);
                helper.setVisibility(R.id.tv_jd,View.GONE);
                break;
            // The waiting state shows no action views, only its title.
            case "21":
                //待面试
                mTitle= Res.getString(R.string.wait_interview);
                helper.setVisibility(R.id.tv_yq,View.GONE);
                helper.setVisibility(R.id.tv_time,View.GONE);
                helper.setVisibility(R.id.tv_jd,View.GONE);
                break;
            // Both codes show the tv_jd action. The time text gets a fixed resource string, though
            // tv_time stays hidden here.
            case "27":
            case "33":
                switch (model.getApplyFlowNode()){
                    case "27":
                        mTitle=Res.getString(R.string.broker_interview_interview_success);
                        break;
                    case "33":
                        mTitle=Res.getString(R.string.has_interview);
                        break;
                    default:
                        break;
                }
                helper.setVisibility(R.id.tv_yq,View.GONE);
                helper.setVisibility(R.id.tv_time,View.GONE);
                helper.setVisibility(R.id.tv_jd,View.VISIBLE);
                mEndtimeTitle=Res.getString(R.string.broker_interview_be_withdrawals_du);
                break;
            default:
                break;
        }
        // The texts are written once after the switch, so each branch only has to choose the
        // strings.
        helper.setText(R.id.tv_title,mTitle);
        helper.setText(R.id.tv_time,mEndtimeTitle);
    }
}
