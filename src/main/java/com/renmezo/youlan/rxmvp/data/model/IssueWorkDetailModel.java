/*
 * Carries the detail of one posted job: a success flag, a code and a message, around a data object
 * with work type, location, description, pay terms and label. Unlike most models here, the first
 * eleven data fields also have setters, so the object can be edited in place. Pay cycle, salary
 * unit, label, salary and id stay read-only. An edit changes the same instance that getData hands
 * out, so every holder of that reference sees it.
 */
package com.renmezo.youlan.rxmvp.data.model;

import java.io.Serializable;

public class IssueWorkDetailModel implements Serializable {
    private boolean success;
    private DataBean data;
    private String code;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Only the fields from createUserId through workdesc have setters; code that must change pay
     * terms or the id needs new setters here.
     */
    public static class DataBean implements Serializable {
        private String createUserId;
        /**
         * An int code with no constants here naming its values; an unset value reads 0, which
         * cannot be told apart from a real 0.
         */
        private int workNature;
        private String jobType;
        private String jobTypeCode;
        /**
         * Province, city and district are stored as codes rather than names, with the free-text
         * address kept alongside them.
         */
        private String workProvinceCode;
        private String workCityCode;
        private String workDistCode;
        private String workAddress;
        /**
         * Coordinates are strings and must be parsed before any distance math, for example "30.5"
         * to 30.5. With Double.parseDouble, a null value or empty text throws.
         */
        private String workLatitude;
        private String workLongitude;
        private String workdesc;
        /**
         * Pay cycle and salary unit are int codes without setters, so they keep 0 when unset.
         */
        private int payCycle;
        private int salaryStandardUnit;
        private String jobLabel;
        /**
         * The salary value is text, not a number.
         */
        private String salaryfrom;
        private String id;

        public String getCreateUserId() {
            return createUserId;
        }

        /**
         * Setters here assign directly with no validation, and null is accepted.
         */
        public void setCreateUserId(String createUserId) {
            this.createUserId = createUserId;
        }

        public int getWorkNature() {
            return workNature;
        }

        public void setWorkNature(int workNature) {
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

        public String getWorkProvinceCode() {
            return workProvinceCode;
        }

        public void setWorkProvinceCode(String workProvinceCode) {
            this.workProvinceCode = workProvinceCode;
        }

        public String getWorkCityCode() {
            return workCityCode;
        }

        public void setWorkCityCode(String workCityCode) {
            this.workCityCode = workCityCode;
        }

        public String getWorkDistCode() {
            return workDistCode;
        }

        public void setWorkDistCode(String workDistCode) {
            this.workDistCode = workDistCode;
        }

        public String getWorkAddress() {
            return workAddress;
        }

        public void setWorkAddress(String workAddress) {
            this.workAddress = workAddress;
        }

        public String getWorkLatitude() {
            return workLatitude;
        }

        public void setWorkLatitude(String workLatitude) {
            this.workLatitude = workLatitude;
        }

        public String getWorkLongitude() {
            return workLongitude;
        }

        public void setWorkLongitude(String workLongitude) {
            this.workLongitude = workLongitude;
        }

        public String getWorkdesc() {
            return workdesc;
        }

        public void setWorkdesc(String workdesc) {
            this.workdesc = workdesc;
        }

        public int getPayCycle() {
            return payCycle;
        }

        public int getSalaryStandardUnit() {
            return salaryStandardUnit;
        }

        public String getJobLabel() {
            return jobLabel;
        }

        public String getSalaryfrom() {
            return salaryfrom;
        }

        public String getId() {
            return id;
        }
    }
}
