/*
 * Parsed reply listing monthly income rows for an agent: msg, status and a list of DataBean, one
 * row per month. DataBean has the same fields as the monthly summary class in
 * BrokerCommissionData, storing amounts as doubles and returning them as strings through
 * MathDataUtils.mathToInt. Its month getter differs in replacing a null or empty month with "", so
 * a view can show it directly. getData returns whatever list was set, which is null if none was.
 */
package com.renmezo.youlan.mvp.model.enties.broker;

import android.text.TextUtils;

import com.renmezo.youlan.util.MathDataUtils;

import java.util.List;

public class BrokerIncomeListData {

    /**
     * data : [{"actuallyTotalAmountMonth":0,"agentAccountId":100001387,"commissionAmountMonth":0,"jobRewardAmountMonth":0,"month":"/Date(1499788800000)/","rewardAmountMonth":0,"totalAmountMonth":0}]
     * msg :
     * status : success
     */

    private String msg;
    private String status;
    /**
     * Null until setData is called or the parser fills it; no empty-list fallback is applied.
     */
    private List<DataBean> data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One month of income for one account. Total, actual total, commission, job reward and reward
     * are kept as five separate fields with no derived sum.
     */
    public static class DataBean {
        /**
         * actuallyTotalAmountMonth : 0
         * agentAccountId : 100001387
         * commissionAmountMonth : 0
         * jobRewardAmountMonth : 0
         * month : /Date(1499788800000)/
         * rewardAmountMonth : 0
         * totalAmountMonth : 0
         */

        private double actuallyTotalAmountMonth;
        /**
         * A plain int id, returned unformatted.
         */
        private int agentAccountId;
        private double commissionAmountMonth;
        private double jobRewardAmountMonth;
        private String month;
        private double rewardAmountMonth;
        private double totalAmountMonth;

        /**
         * Amount getters return display strings from MathDataUtils.mathToInt and never the stored
         * double, so totalling or sorting rows needs the values captured when they were set.
         */
        public String getTotalAmountMonth() {
            return MathDataUtils.mathToInt(totalAmountMonth);
        }

        public void setTotalAmountMonth(double totalAmountMonth) {
            this.totalAmountMonth = totalAmountMonth;
        }

        public String getActuallyTotalAmountMonth() {
            return MathDataUtils.mathToInt(actuallyTotalAmountMonth);
        }

        public void setActuallyTotalAmountMonth(double actuallyTotalAmountMonth) {
            this.actuallyTotalAmountMonth = actuallyTotalAmountMonth;
        }

        public int getAgentAccountId() {
            return agentAccountId;
        }

        public void setAgentAccountId(int agentAccountId) {
            this.agentAccountId = agentAccountId;
        }

        public String getCommissionAmountMonth() {
            return MathDataUtils.mathToInt(commissionAmountMonth);
        }

        public void setCommissionAmountMonth(double commissionAmountMonth) {
            this.commissionAmountMonth = commissionAmountMonth;
        }

        public String getJobRewardAmountMonth() {
            return MathDataUtils.mathToInt(jobRewardAmountMonth);
        }

        public void setJobRewardAmountMonth(double jobRewardAmountMonth) {
            this.jobRewardAmountMonth = jobRewardAmountMonth;
        }

        /**
         * TextUtils.isEmpty treats both null and "" as empty, so this never returns null. Any
         * other value passes through unparsed, and the /Date(...)/ form in the sample would be
         * returned as is.
         */
        public String getMonth() {
            if (TextUtils.isEmpty(month)) {
                return "";
            }
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public String getRewardAmountMonth() {
            return MathDataUtils.mathToInt(rewardAmountMonth);
        }

        public void setRewardAmountMonth(double rewardAmountMonth) {
            this.rewardAmountMonth = rewardAmountMonth;
        }
    }
}
