/*
 * Parsed reply for the commission screen: status and msg, plus lifetime and monthly summary
 * objects and two lists, one of reward records and one of AgentCommissionsBean entries. The two
 * nested summary classes take amounts as doubles through their setters and hand them back as
 * strings via MathDataUtils.mathToInt, while account ids and the month string are returned
 * unchanged. No getter in this class substitutes a default, so a list or summary absent from the
 * reply comes back as null, and callers must check before iterating or dereferencing.
 */
package com.renmezo.youlan.mvp.model.enties.broker;

import com.renmezo.youlan.util.MathDataUtils;

import java.util.List;

public class BrokerCommissionData {

    /**
     * Reward records; this stays null when nothing sets it, with no empty-list fallback.
     */
    private List<AgentRewardRecordBean> agentRewardRecordVOs;
    private AgentSummaryRewardBean agentSummaryReward;
    private AgentSummaryRewardMonthBean agentSummaryRewardMonth;
    private String msg;
    private String status;
    /**
     * Per-referral commission entries; every amount getter on an element returns formatted text,
     * not a number.
     */
    private List<AgentCommissionsBean> agentCommissions;

    public List<AgentRewardRecordBean> getAgentRewardRecordVOs() {
        return agentRewardRecordVOs;
    }

    public void setAgentRewardRecordVOs(List<AgentRewardRecordBean> agentRewardRecordVOs) {
        this.agentRewardRecordVOs = agentRewardRecordVOs;
    }

    public AgentSummaryRewardBean getAgentSummaryReward() {
        return agentSummaryReward;
    }

    public void setAgentSummaryReward(AgentSummaryRewardBean agentSummaryReward) {
        this.agentSummaryReward = agentSummaryReward;
    }

    public AgentSummaryRewardMonthBean getAgentSummaryRewardMonth() {
        return agentSummaryRewardMonth;
    }

    public void setAgentSummaryRewardMonth(AgentSummaryRewardMonthBean agentSummaryRewardMonth) {
        this.agentSummaryRewardMonth = agentSummaryRewardMonth;
    }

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

    public List<AgentCommissionsBean> getAgentCommissions() {
        return agentCommissions;
    }

    public void setAgentCommissions(List<AgentCommissionsBean> agentCommissions) {
        this.agentCommissions = agentCommissions;
    }

    /**
     * Monthly totals for one agent account; month is kept as the raw string from the reply, shown
     * in the sample in the /Date(...)/ form, and no getter here parses it.
     */
    public static class AgentSummaryRewardMonthBean {
        /**
         * actuallyTotalAmountMonth : 0.0
         * agentAccountId : 100001387
         * commissionAmountMonth : 0.0
         * jobRewardAmountMonth : 0.0
         * month : /Date(1499788800000)/
         * rewardAmountMonth : 0.0
         * totalAmountMonth : 0.0
         */

        private double actuallyTotalAmountMonth;
        /**
         * Returned as a plain int; unlike the amounts, it is not formatted.
         */
        private int agentAccountId;
        private double commissionAmountMonth;
        private double jobRewardAmountMonth;
        private String month;
        private double rewardAmountMonth;
        private double totalAmountMonth;

        /**
         * Every amount getter in this class follows one pattern: the double stored by the setter
         * goes through MathDataUtils.mathToInt and the resulting string is returned. Sums or
         * comparisons therefore have to use the values before they are set.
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
         * Returned exactly as stored and possibly null, unlike
         * BrokerIncomeListData.DataBean.getMonth, which turns a null or empty month into "".
         */
        public String getMonth() {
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

    /**
     * Lifetime totals for one agent account, with the monthly field set minus month and the Month
     * suffixes. The sample shows integer zeros where the monthly sample shows 0.0, and both bind
     * to double fields.
     */
    public static class AgentSummaryRewardBean {
        /**
         * actuallyTotalAmount : 0
         * agentAccountId : 100001387
         * commissionAmount : 0
         * jobRewardAmount : 0
         * rewardAmount : 0
         * totalAmount : 0
         */

        private double actuallyTotalAmount;
        private int agentAccountId;
        private double commissionAmount;
        private double jobRewardAmount;
        private double rewardAmount;
        private double totalAmount;

        /**
         * totalAmount and actuallyTotalAmount are independent fields, each exactly what its setter
         * received; no getter derives one amount from another.
         */
        public String getTotalAmount() {
            return MathDataUtils.mathToInt(totalAmount);
        }

        public void setTotalAmount(double totalAmount) {
            this.totalAmount = totalAmount;
        }

        public String getActuallyTotalAmount() {
            return MathDataUtils.mathToInt(actuallyTotalAmount);
        }

        public void setActuallyTotalAmount(double actuallyTotalAmount) {
            this.actuallyTotalAmount = actuallyTotalAmount;
        }

        public int getAgentAccountId() {
            return agentAccountId;
        }

        public void setAgentAccountId(int agentAccountId) {
            this.agentAccountId = agentAccountId;
        }

        public String getCommissionAmount() {
            return MathDataUtils.mathToInt(commissionAmount);
        }

        public void setCommissionAmount(double commissionAmount) {
            this.commissionAmount = commissionAmount;
        }

        public String getJobRewardAmount() {
            return MathDataUtils.mathToInt(jobRewardAmount);
        }

        public void setJobRewardAmount(double jobRewardAmount) {
            this.jobRewardAmount = jobRewardAmount;
        }

        /**
         * rewardAmount and jobRewardAmount have separate setters and are formatted separately;
         * neither getter adds them together.
         */
        public String getRewardAmount() {
            return MathDataUtils.mathToInt(rewardAmount);
        }

        public void setRewardAmount(double rewardAmount) {
            this.rewardAmount = rewardAmount;
        }
    }
}
