/*
 * Wraps a list of notification items. Each item is a flat set of strings covering a flow node,
 * interview place and dates, notice text, job title, salary range, onboard days, reward, company,
 * logo path and two ids. Every value is returned as received, with no parsing.
 */
package com.renmezo.youlan.mvp.model.enties.platform;

import java.io.Serializable;
import java.util.List;

public class JobNotivicationData implements Serializable {
    /**
     * May be null or empty; check before iterating.
     */
    private List<JobNotivicationItem> data;

    public List<JobNotivicationItem> getData() {
        return data;
    }

    public static class JobNotivicationItem implements Serializable {
        private String flowNode;
        private String interviewPlace;
        /**
         * Dates and times stay in three separate strings, and none of them is derived from another
         * here.
         */
        private String yearMonthDay;
        private String interviewDate;
        private String flowOperateTimeString;
        private String noticeTitle;
        private String notifyCopywriter;
        private String title;
        /**
         * The salary range is split into two strings; compare them numerically only after parsing
         * both.
         */
        private String salaryfrom;
        private String salaryto;
        /**
         * A day count held as a string; parse it before any arithmetic.
         */
        private String onboardDays;
        private String rewardPrice;
        private String companyName;
        private String logoImgPath;
        /**
         * Ids are strings, so equality checks must use equals rather than ==.
         */
        private String jobApplyId;
        private String baseId;

        public String getFlowNode() {
            return flowNode;
        }

        public String getInterviewPlace() {
            return interviewPlace;
        }

        public String getYearMonthDay() {
            return yearMonthDay;
        }

        public String getInterviewDate() {
            return interviewDate;
        }

        public String getFlowOperateTimeString() {
            return flowOperateTimeString;
        }

        public String getNoticeTitle() {
            return noticeTitle;
        }

        public String getNotifyCopywriter() {
            return notifyCopywriter;
        }

        public String getTitle() {
            return title;
        }

        public String getSalaryfrom() {
            return salaryfrom;
        }

        public String getSalaryto() {
            return salaryto;
        }

        public String getOnboardDays() {
            return onboardDays;
        }

        public String getRewardPrice() {
            return rewardPrice;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getLogoImgPath() {
            return logoImgPath;
        }

        public String getJobApplyId() {
            return jobApplyId;
        }

        public String getBaseId() {
            return baseId;
        }
    }
}
