/*
 * Describes a paged job-list response. The outer object carries message, success and code beside a
 * DataBean, which holds the page number, page size, total row count and the rows as HomeJobModel
 * entries. HomeJobModel is a plain mutable bean for one job listing. Most of its accessors pass
 * values through unchanged, while the two salary-unit getters turn numeric code strings into
 * yuan-per-unit text and getIsHot folds null or the literal "null" into "". Every class here
 * implements Serializable.
 */
package com.renmezo.youlan.rxmvp.data.model;

import com.renmezo.youlan.util.StringUtils;

import java.io.Serializable;
import java.util.List;

public class HomeJobDataModel implements Serializable{

    /**
     * message, success and code are set independently. Nothing in this class ties their values
     * together, so a caller decides which one to test.
     */
    private String message;
    private boolean success;
    private String code;
    private DataBean data;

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
     * May be null when never set. Callers reaching rows through getData().getRows() must guard
     * both steps.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }


        /**
         * One page of results. pageNo, pageSize and totalRows are ints, so a value that was never
         * set reads as 0 rather than null.
         */
        public static class DataBean implements Serializable{

        private int pageNo;
        private int pageSize;
        private int totalRows;
        private List<HomeJobModel> rows;

        public int getPageNo() {
            return pageNo;
        }

        public void setPageNo(int pageNo) {
            this.pageNo = pageNo;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getTotalRows() {
            return totalRows;
        }

        public void setTotalRows(int totalRows) {
            this.totalRows = totalRows;
        }

        /**
         * Returns the stored list itself, not a copy, so changes made through it show up in this
         * bean. It may also be null.
         */
        public List<HomeJobModel> getRows() {
            return rows;
        }

        public void setRows(List<HomeJobModel> rows) {
            this.rows = rows;
        }


    }


        /**
         * Static nested sibling of DataBean, not inside it, so an entry can be created without a
         * DataBean or an outer instance. Almost every accessor is a direct pass-through.
         */
        public static class HomeJobModel implements Serializable{

            private String abbreviation;
            private String agefrom;
            private String ageto;
            /**
             * itemType, distance and recruitCount are primitives that default to 0 or 0.0f. Every
             * other field is a String and defaults to null.
             */
            private int itemType;
            private String companyId;
            private String isHot;
            private String jobSortType;
            private String applyCount;
            /**
             * Stored as a float with no unit conversion. Whatever was set comes back unchanged.
             */
            private float distance;
            private String workAddress;
            private String workCityText;
            private String workDistText;
            /**
             * City and district each come as a code plus a display text. These are stored
             * separately and never checked against each other here.
             */
            private String workDistCode;
            private String workCityCode;
            /**
             * timeString and updateTime are plain text. Neither is parsed, so their format is
             * whatever was set.
             */
            private String timeString;
            private String updateTime;
            private int recruitCount;
            private String salaryCardinality;
            private String id;  //岗位  id
            private String logoImgPath;
            /**
             * Salary is kept as text in several forms: a total, a shown range
             * (showSalaryFrom/showSalaryTo) and a raw range (salaryfrom/salaryto). No getter
             * parses, compares or validates any of them.
             */
            private String totalsalary;
            private String showSalaryFrom;
            private String showSalaryTo;
            private String salaryfrom;
            private String salaryto;
            /**
             * Uses the same numeric code scheme as salaryStandardUnit. getSalaryUnit turns it into
             * display text.
             */
            private String salaryUnit;
            private String isWeekSalary;
            private String workType;
            private String companyName;
            private String jobLabel;
            private String jobType;
            private String title;
            private String sumSubsidy;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getTotalsalary() {
                return totalsalary;
            }

            public void setTotalsalary(String totalsalary) {
                this.totalsalary = totalsalary;
            }

            public String getShowSalaryFrom() {
                return showSalaryFrom;
            }

            public void setShowSalaryFrom(String showSalaryFrom) {
                this.showSalaryFrom = showSalaryFrom;
            }

            public String getShowSalaryTo() {
                return showSalaryTo;
            }

            public void setShowSalaryTo(String showSalaryTo) {
                this.showSalaryTo = showSalaryTo;
            }

            private String salaryStandardUnit;  //计算单位 1是月   3 按时  5按吨  6按天结算  2按周


             /**
              * Maps the stored code to a price-unit label. For example, "1" gives 元/月 (yuan per
              * month), "4" gives 元/件 (yuan per piece) and "5" gives 元/吨 (yuan per ton). Only codes
              * "1" to "6" have a case. Empty values are filtered by StringUtils.isEmpty before the
              * switch.
              */
             public String getSalaryStandardUnit() {
                if (!StringUtils.isEmpty(salaryStandardUnit)){
                    // A String switch compares with equals, so " 1", "01" or "1.0" match no case
                    // and fall through to the final return.
                    switch (salaryStandardUnit){
                        case "1":
                            return "元/月";
                        case "2":
                            return "元/周";
                        case "3":
                            return "元/时";
                        case "4":
                            return "元/件";
                        case "5":
                            return "元/吨";
                        case "6":
                            return "元/天";
                    }
                }

                // Reached both for an empty code and for a code no case matches. Every case
                // returns directly, so there is no break and no fall-through between cases.
                return "";

            }

            public void setSalaryStandardUnit(String salaryStandardUnit) {
                this.salaryStandardUnit = salaryStandardUnit;
            }

            public String getSalaryfrom() {
                return salaryfrom;
            }

            public void setSalaryfrom(String salaryfrom) {
                this.salaryfrom = salaryfrom;
            }

            public String getSalaryto() {
                return salaryto;
            }

            public void setSalaryto(String salaryto) {
                this.salaryto = salaryto;
            }

            /**
             * Uses the same table as getSalaryStandardUnit except for code "3". Here "3" gives
             * 元/小时 instead of 元/时; both mean yuan per hour.
             */
            public String getSalaryUnit() {
                if (StringUtils.isEmpty(salaryUnit)){
                    return"";
                }else {
                    // As in getSalaryStandardUnit, only exact text matches count. For example, "6"
                    // gives 元/天 (yuan per day), while "7" or "" yields "".
                    switch (salaryUnit){
                        case "1":
                            return "元/月";
                        case "2":
                            return  "元/周";
                        case "3":
                            return  "元/小时";
                        case "4":
                            return  "元/件";
                        case "5":
                            return  "元/吨";
                        case "6":
                            return  "元/天";
                    }

                }

                return"";
            }

            public void setSalaryUnit(String salaryUnit) {
                this.salaryUnit = salaryUnit;
            }

            public String getAgefrom() {
                return agefrom;
            }

            public void setAgefrom(String agefrom) {
                this.agefrom = agefrom;
            }

            public String getAgeto() {
                return ageto;
            }

            public void setAgeto(String ageto) {
                this.ageto = ageto;
            }

            /**
             * Returned as raw text with no conversion to boolean, so callers compare the string
             * themselves.
             */
            public String getIsWeekSalary() {
                return isWeekSalary;
            }

            public void setIsWeekSalary(String isWeekSalary) {
                this.isWeekSalary = isWeekSalary;
            }

            public String getWorkType() {
                return workType;
            }

            public void setWorkType(String workType) {
                this.workType = workType;
            }

            /**
             * jobSortType, workType and jobType are all free text here. No getter maps them to
             * labels the way the salary units are mapped.
             */
            public String getJobSortType() {
                return jobSortType;
            }

            public void setJobSortType(String jobSortType) {
                this.jobSortType = jobSortType;
            }

            public String getTimeString() {
                return timeString;
            }

            public void setTimeString(String timeString) {
                this.timeString = timeString;
            }

            /**
             * Treats both null and the literal string "null" as missing and returns "" for either.
             * Any other value is returned unchanged.
             */
            public String getIsHot() {
                if (isHot!=null&&!isHot.equals("null")){
                    return isHot;
                }else {
                    return "";
                }
            }

            public void setIsHot(String isHot) {
                this.isHot = isHot;
            }

            public String getSumSubsidy() {
                return sumSubsidy;
            }

            public void setSumSubsidy(String sumSubsidy) {
                this.sumSubsidy = sumSubsidy;
            }

            public String getCompanyId() {
                return companyId;
            }

            public void setCompanyId(String companyId) {
                this.companyId = companyId;
            }

            public String getJobLabel() {
                return jobLabel;
            }

            public void setJobLabel(String jobLabel) {
                this.jobLabel = jobLabel;
            }

            public String getJobType() {
                return jobType;
            }

            public void setJobType(String jobType) {
                this.jobType = jobType;
            }

            public String getAbbreviation() {
                return abbreviation;
            }

            public void setAbbreviation(String abbreviation) {
                this.abbreviation = abbreviation;
            }

            public String getCompanyName() {
                return companyName;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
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

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            /**
             * recruitCount is an int while applyCount is a String, so the two counts need
             * different handling when compared or displayed.
             */
            public int getRecruitCount() {
                return recruitCount;
            }

            public void setRecruitCount(int recruitCount) {
                this.recruitCount = recruitCount;
            }

            public String getSalaryCardinality() {
                return salaryCardinality;
            }

            public void setSalaryCardinality(String salaryCardinality) {
                this.salaryCardinality = salaryCardinality;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getLogoImgPath() {
                return logoImgPath;
            }

            public void setLogoImgPath(String logoImgPath) {
                this.logoImgPath = logoImgPath;
            }

            public String getWorkCityText() {
                return workCityText;
            }

            public void setWorkCityText(String workCityText) {
                this.workCityText = workCityText;
            }

            public String getWorkDistText() {
                return workDistText;
            }

            public void setWorkDistText(String workDistText) {
                this.workDistText = workDistText;
            }

            /**
             * Returns the float exactly as set, or 0.0f if it was never set. No rounding or unit
             * change happens here.
             */
            public float getDistance() {
                return distance;
            }

            public void setDistance(float distance) {
                this.distance = distance;
            }

            public String getWorkAddress() {
                return workAddress;
            }

            public void setWorkAddress(String workAddress) {
                this.workAddress = workAddress;
            }

            public String getApplyCount() {
                return applyCount;
            }

            public void setApplyCount(String applyCount) {
                this.applyCount = applyCount;
            }

            /**
             * Plain int with no range check. Any value that was set is returned unchanged.
             */
            public int getItemType() {
                return itemType;
            }

            public void setItemType(int itemType) {
                this.itemType = itemType;
            }
        }

}
