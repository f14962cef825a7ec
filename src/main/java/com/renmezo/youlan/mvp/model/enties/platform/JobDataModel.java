/*
 * Models a job list response: a status and a message string, a maxReturnFee string and a list of
 * job records. Each record carries display strings for salary, location, labels, company and ids,
 * plus one int itemType. Nothing is computed, and all fields are read through getters. Flags such
 * as isHot and isWeekSalary are strings, so callers test their text rather than a boolean.
 */
package com.renmezo.youlan.mvp.model.enties.platform;

import java.io.Serializable;
import java.util.List;

public class JobDataModel implements Serializable {
    /**
     * May be null or empty; callers should check before indexing.
     */
    private List<JobModel> data;
    private String status;
    private String msg;
    /**
     * Kept as a String; parse it before comparing it with any per-job amount such as rewardPrice.
     */
    private String maxReturnFee;

    public List<JobModel> getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getMaxReturnFee() {
        return maxReturnFee;
    }

    public static class JobModel implements Serializable {
        private String isHot;
        private String isWeekSalary;
        private String salaryStandard;
        private String totalsalaryStr;
        private String rewardPrice;
        private String countyText;
        private String cityText;
        /**
         * A single string, not a list; any splitting into separate labels happens outside this
         * class.
         */
        private String jobLabel;
        private String title;
        private String companyName;
        private String ageStr;
        private String companyLogo;
        private String jobType;
        private String jobId;
        /**
         * Another id string alongside jobId; both are returned unchanged.
         */
        private String branchId;
        private String salaryCardinality;
        private String workType;
        /**
         * The only primitive field in a job record, so it reads 0 rather than null when unset.
         */
        private int itemType;
        private String jobSortType;

        public String getIsHot() {
            return isHot;
        }

        public String getIsWeekSalary() {
            return isWeekSalary;
        }

        public String getSalaryStandard() {
            return salaryStandard;
        }

        public String getTotalsalaryStr() {
            return totalsalaryStr;
        }

        public String getRewardPrice() {
            return rewardPrice;
        }

        public String getCountyText() {
            return countyText;
        }

        public String getCityText() {
            return cityText;
        }

        public String getJobLabel() {
            return jobLabel;
        }

        public String getTitle() {
            return title;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getAgeStr() {
            return ageStr;
        }

        public String getCompanyLogo() {
            return companyLogo;
        }

        public String getJobType() {
            return jobType;
        }

        public String getJobId() {
            return jobId;
        }

        public String getBranchId() {
            return branchId;
        }

        public String getSalaryCardinality() {
            return salaryCardinality;
        }

        public String getWorkType() {
            return workType;
        }

        public int getItemType() {
            return itemType;
        }

        public String getJobSortType() {
            return jobSortType;
        }
    }
}
