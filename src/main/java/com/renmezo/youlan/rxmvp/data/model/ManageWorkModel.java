/*
 * Represents a response envelope (message, success flag, code) whose data is a list of DataBean
 * job postings. Fields keep the values as the server sent them, while several getters turn them
 * into display text: the city loses a character, numeric codes for work nature and pay unit become
 * Chinese labels, and empty label or applicant-count fields get defaults. Setters therefore take
 * codes while those getters return labels. ExtParamBean is a separate holder for a refusal reason;
 * DataBean keeps extParam as an unparsed string.
 */
package com.renmezo.youlan.rxmvp.data.model;

import android.text.TextUtils;

import com.renmezo.youlan.util.StringUtils;

import java.io.Serializable;
import java.util.List;

public class ManageWorkModel implements Serializable {

    private String message;
    private boolean success;
    private String code;
    private List<DataBean> data;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Returns the field as stored, so it is null when no list was set.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String workNature;
        private String jobTypeCode;
        private String isRecruitment;
        private String jobType;
        private String extParam;
        private String workCityText;
        private String salaryStandardUnit;
        private String jobLabel;
        private String applyCount;
        private String salaryfrom;
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getWorkCityText() {
            // TextUtils.isEmpty covers both null and "", so neither reaches replace.
            if (TextUtils.isEmpty(workCityText)) {
                return "";
            }
            // Removes every occurrence of the character 市, not only a trailing one; for example
            // "上海市" becomes "上海".
            return workCityText.replace("市", "");
        }

        public void setWorkCityText(String workCityText) {
            this.workCityText = workCityText;
        }

        public String getWorkNature() {
            if (!StringUtils.isEmpty(workNature)) {
                // Maps code "0" to the full-time label, "1" to part-time and "2" to internship;
                // any other code, such as "3", falls through to the empty string below.
                switch (workNature) {
                    case "0":
                        return "全职";
                    case "1":
                        return "兼职";
                    case "2":
                        return "实习";
                }
            }
            return "";
        }

        public void setWorkNature(String workNature) {
            this.workNature = workNature;
        }

        public String getJobType() {
            return jobType;
        }

        public void setJobType(String jobType) {
            this.jobType = jobType;
        }

        public String getJobTypeCode() {
            return jobTypeCode;
        }

        public void setJobTypeCode(String jobTypeCode) {
            this.jobTypeCode = jobTypeCode;
        }

        public String getSalaryfrom() {
            return salaryfrom;
        }

        public void setSalaryfrom(String salaryfrom) {
            this.salaryfrom = salaryfrom;
        }

        public String getSalaryStandardUnit() {
            if (!StringUtils.isEmpty(salaryStandardUnit)) {
                // Codes "1" to "7" map to yuan per month, week, hour, piece, ton, day and project;
                // for example "3" returns 元/小时, and an unknown code such as "8" returns "".
                switch (salaryStandardUnit) {
                    case "1":
                        return "元/月";
                    case "2":
                        return "元/周";
                    case "3":
                        return "元/小时";
                    case "4":
                        return "元/件";
                    case "5":
                        return "元/吨";
                    case "6":
                        return "元/天";
                    case "7":
                        return "元/项目";
                }
            }
            return "";
        }

        public void setSalaryStandardUnit(String salaryStandardUnit) {
            this.salaryStandardUnit = salaryStandardUnit;
        }

        public String getJobLabel() {
            // Returns "" instead of null so display code can use the label directly.
            if (TextUtils.isEmpty(jobLabel)) {
                return "";
            }
            return jobLabel;
        }

        public void setJobLabel(String jobLabel) {
            this.jobLabel = jobLabel;
        }

        public String getIsRecruitment() {
            return isRecruitment;
        }

        public void setIsRecruitment(String isRecruitment) {
            this.isRecruitment = isRecruitment;
        }


        public String getApplyCount() {
            // Defaults to "0" when the value is null or empty; the stored value is not checked to
            // be numeric.
            if (TextUtils.isEmpty(applyCount)) {
                return "0";
            }
            return applyCount;
        }

        public void setApplyCount(String applyCount) {
            this.applyCount = applyCount;
        }

        public String getExtParam() {
            return extParam;
        }

        public void setExtParam(String extParam) {
            this.extParam = extParam;
        }

    }

    public static class ExtParamBean implements Serializable {

        private String refuseReason;

        public String getRefuseReason() {
            return refuseReason;
        }

        public void setRefuseReason(String refuseReason) {
            this.refuseReason = refuseReason;
        }

    }
}
