/*
 * Models a job search response: a status, a message and a list of result entries, where each entry
 * can describe a company, a job posting or both through one flat set of fields. Most accessors
 * pass values through unchanged, but several shape them for display. Null or empty values become
 * "", a trailing ".0" is cut from month and hour salary bounds, and a salary type code becomes a
 * unit string. Comma-separated labels are capped at three and joined with " | ", and the
 * city/district and job name/title pairs are merged. isJobCertificaty derives a yes/no answer from
 * the recruitment flag and the cooperation type. Reading a public field directly skips any
 * formatting its getter applies.
 */
package com.renmezo.youlan.mvp.model.enties.platform;

import android.text.TextUtils;

import com.renmezo.youlan.util.StringUtils;

import java.util.List;

public class SearchingResult {

    /**
     * status and msg are left as raw strings, and no check of them happens here.
     */
    public String status;

    /**
     * Null until assigned, so a caller iterating it must check for null first.
     */
    public List<SearchingResultInfo> data;
    public String msg;

    /**
     * 结果类
     */
    public static  class SearchingResultInfo {

        private String companyId;
        public String companyName;
        public String companyCode;
        private String companyLogo;
        public String cityName;
        public String distName;
        /**
         * Public field; reading it directly can give null, while getIndustry turns null into an
         * empty string.
         */
        public String industry;

        public String logoPath;//企业LOGO
        /**
         * An int, so it reads 0 when the response never set it.
         */
        public int totalJob;//职位数量
        public String realLogoPath;

        /**
         * This spelling, jobLable, feeds getJobLable's three-label formatting. jobLabel further
         * down is a separate field with its own plain accessors.
         */
        public String jobLable;
        public String jobSalary;
        /**
         * This String recruitcount and the int recruitCount further down are separate fields, so
         * setting one leaves the other unchanged.
         */
        public String recruitcount;
        public String title;
        public String jobName;
        public String jobTitle;
        public String imgPath;
        public String abbreviation;
        public String jobCity;
        public String jobDist;
        /**
         * Paired with jobTitle in getJobNameAndComapny.
         */
        public String realJobName;
        public String realImgPath;
        public String branchId;
        private String jobId;
        /**
         * Only the exact value "0" lets isJobCertificaty go on to check the cooperation type; any
         * other value, null or empty makes it return false.
         */
        public String isRecruitment;
        /**
         * 合作类型
         */
        public String cooperationType;
        /**
         * 是否加急
         */
        public String isUrgency;
        public String isValidPeriod;
        /**
         * 奖励价格
         */
        public String rewardPrice;
        /**
         * 奖励描述
         */
        public String rewardDesc;
        public String  onboardDays;//入职天数
        /**
         * Separate from industry; no accessor links the two.
         */
        private String industryid;//企业行业的ID
        //薪资类型：5元/小时  4元/天  2元/月
        private String salaryType;
        /**
         * 是否周结
         */
        private String isWeekSalary;
        /**
         * The getters for the month and hour bounds trim a trailing ".0", while the day bounds
         * below are returned as stored.
         */
        private String monthSalaryFrom;
        private String monthSalaryTo;
        private String daySalaryFrom;
        private String daySalaryTo;
        private String hourSalaryFrom;
        private String hourSalaryTo;

        private String salaryStandard;//薪资范围定义标准
        private String salaryStandardUnit;//薪资范围定义标准单位
        private String salaryCardinality;//薪资基数
        /**
         * Read through getTotalsalaryStr, which never returns null.
         */
        private String totalsalaryStr;//总薪资
        private String workType;//工作类型
        private String ageStr;

        /**
         * salaryStr, salaryFrom and salaryTo are separate from the month, day and hour bounds, and
         * no accessor here converts between them.
         */
        private String salaryStr;
        private String salaryFrom;
        private String salaryTo;
        private String timeString;
        /**
         * isHot, isNew, isStar and isHighPraise are Strings, and no accessor here interprets their
         * values.
         */
        private String isHot;
        private String jobLabel;
        private String jobType;
        private String cityId;
        private String countyId;
        private String updateTime;
        private String isNew;
        /**
         * An int that defaults to 0, distinct from the String recruitcount.
         */
        private int recruitCount;
        private String isStar;
        private String isHighPraise;
        private String cityText;
        private String countyText;
        private String follow;
        private String nature;
        private String staffscale;
        private String jobTypeString;
        private String staffscaleString;

        /**
         * Only null is replaced with ""; an empty string passes through as itself.
         */
        public String getIndustry() {
            return industry == null ? "" : industry;
        }

        public String getSalaryStandardUnit() {
            return salaryStandardUnit;
        }

        public void setSalaryStandardUnit(String salaryStandardUnit) {
            this.salaryStandardUnit = salaryStandardUnit;
        }

        public String getSalaryStandard() {
            return salaryStandard;
        }

        public void setSalaryStandard(String salaryStandard) {
            this.salaryStandard = salaryStandard;
        }

        public String getSalaryCardinality() {
            return salaryCardinality;
        }

        public void setSalaryCardinality(String salaryCardinality) {
            this.salaryCardinality = salaryCardinality;
        }

        /**
         * TextUtils.isEmpty is true for both null and "", so callers always get a non-null string
         * here.
         */
        public String getTotalsalaryStr() {
            if (TextUtils.isEmpty(totalsalaryStr))
                return "";
            else
                return totalsalaryStr;
        }

        public void setTotalsalaryStr(String totalsalaryStr) {
            this.totalsalaryStr = totalsalaryStr;
        }

        public String getAgeStr() {
            return ageStr;
        }

        public void setAgeStr(String ageStr) {
            this.ageStr = ageStr;
        }

        public String getWorkType() {
            return workType;
        }

        public void setWorkType(String workType) {
            this.workType = workType;
        }

        /**
         * 是否周结
         */
        public String getIsWeekSalary() {
            return isWeekSalary;
        }

        public void setIsWeekSalary(String isWeekSalary) {
            this.isWeekSalary = isWeekSalary;
        }


        public String getMonthSalaryFrom() {
            // The getter rewrites the field itself. For "3000.0", which ends with ".0", indexOf
            // gives 4, so both the return value and monthSalaryFrom become "3000", and later calls
            // find nothing left to trim.
            if (!TextUtils.isEmpty(monthSalaryFrom) && monthSalaryFrom.endsWith(".0"))
                monthSalaryFrom = monthSalaryFrom.substring(0, monthSalaryFrom.indexOf(".0"));
            return monthSalaryFrom;
        }

        public void setMonthSalaryFrom(String monthSalaryFrom) {
            this.monthSalaryFrom = monthSalaryFrom;
        }

        public String getMonthSalaryTo() {
            // The same in-place trim for the upper bound: "8000.0" is stored back and returned as
            // "8000".
            if (!TextUtils.isEmpty(monthSalaryTo) && monthSalaryTo.endsWith(".0"))
                monthSalaryTo = monthSalaryTo.substring(0, monthSalaryTo.indexOf(".0"));
            return monthSalaryTo;
        }

        public void setMonthSalaryTo(String monthSalaryTo) {
            this.monthSalaryTo = monthSalaryTo;
        }

        public String getDaySalaryFrom() {
            // Unlike the month and hour bounds, day bounds are returned without trimming, so
            // "150.0" stays "150.0".
            return daySalaryFrom;
        }

        public void setDaySalaryFrom(String daySalaryFrom) {
            this.daySalaryFrom = daySalaryFrom;
        }

        public String getDaySalaryTo() {
            return daySalaryTo;
        }

        public void setDaySalaryTo(String daySalaryTo) {
            this.daySalaryTo = daySalaryTo;
        }

        public String getHourSalaryFrom() {
            // The same in-place trim for hourly bounds: "25.0" becomes "25", while "25.5" does not
            // end with ".0" and is returned unchanged.
            if (!TextUtils.isEmpty(hourSalaryFrom) && hourSalaryFrom.endsWith(".0"))
                hourSalaryFrom = hourSalaryFrom.substring(0, hourSalaryFrom.indexOf(".0"));
            return hourSalaryFrom;
        }

        public void setHourSalaryFrom(String hourSalaryFrom) {
            this.hourSalaryFrom = hourSalaryFrom;
        }

        public String getHourSalaryTo() {
            if (!TextUtils.isEmpty(hourSalaryTo) && hourSalaryTo.endsWith(".0"))
                hourSalaryTo = hourSalaryTo.substring(0, hourSalaryTo.indexOf(".0"));
            return hourSalaryTo;
        }

        public void setHourSalaryTo(String hourSalaryTo) {
            this.hourSalaryTo = hourSalaryTo;
        }


        /**
         * 格式化薪资格式
         */
        public String getSalaryType() {
            // Returns the display unit, not the stored code: "2" gives 元/月, "4" gives 元/天, "5"
            // gives 元/小时, and any other code gives "". The raw code has no getter, so it can only
            // be read back through this mapping.
            String unit = "";
            if (!StringUtils.isEmpty(salaryType))
                switch (salaryType) {
                    case "2":
                        unit = "元/月";
                        break;
                    case "4":
                        unit = "元/天";
                        break;
                    case "5":
                        unit = "元/小时";
                        break;
                }
            return unit;
        }

        public void setSalaryType(String salaryType) {
            this.salaryType = salaryType;
        }

        public String getSalaryStr() {
            return salaryStr;
        }

        public void setSalaryStr(String salaryStr) {
            this.salaryStr = salaryStr;
        }

        public String getTimeString() {
            return timeString;
        }

        public void setTimeString(String timeString) {
            this.timeString = timeString;
        }

        public String getIsHot() {
            return isHot;
        }

        public void setIsHot(String isHot) {
            this.isHot = isHot;
        }

        public String getCompanyLogo() {
            return companyLogo;
        }

        public void setCompanyLogo(String companyLogo) {
            this.companyLogo = companyLogo;
        }

        public String getSalaryFrom() {
            return salaryFrom;
        }

        public void setSalaryFrom(String salaryFrom) {
            this.salaryFrom = salaryFrom;
        }

        public String getSalaryTo() {
            return salaryTo;
        }

        public void setSalaryTo(String salaryTo) {
            this.salaryTo = salaryTo;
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

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public String getCountyId() {
            return countyId;
        }

        public void setCountyId(String countyId) {
            this.countyId = countyId;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getIsNew() {
            return isNew;
        }

        public void setIsNew(String isNew) {
            this.isNew = isNew;
        }

        public int getRecruitCount() {
            return recruitCount;
        }

        public void setRecruitCount(int recruitCount) {
            this.recruitCount = recruitCount;
        }

        public String getIsStar() {
            return isStar;
        }

        public void setIsStar(String isStar) {
            this.isStar = isStar;
        }

        public String getIsHighPraise() {
            return isHighPraise;
        }

        public void setIsHighPraise(String isHighPraise) {
            this.isHighPraise = isHighPraise;
        }

        public String getCityText() {
            return cityText;
        }

        public void setCityText(String cityText) {
            this.cityText = cityText;
        }

        public String getCountyText() {
            return countyText;
        }

        public void setCountyText(String countyText) {
            this.countyText = countyText;
        }

        public String getFollow() {
            return follow;
        }

        public void setFollow(String follow) {
            this.follow = follow;
        }

        public String getNature() {
            return nature;
        }

        public void setNature(String nature) {
            this.nature = nature;
        }

        public String getIndustryid() {
            return industryid;
        }

        public void setIndustryid(String industryid) {
            this.industryid = industryid;
        }

        public String getStaffscale() {
            return staffscale;
        }

        public void setStaffscale(String staffscale) {
            this.staffscale = staffscale;
        }

        public String getJobTypeString() {
            return jobTypeString;
        }

        public void setJobTypeString(String jobTypeString) {
            this.jobTypeString = jobTypeString;
        }

        public String getStaffscaleString() {
            return staffscaleString;
        }

        public void setStaffscaleString(String staffscaleString) {
            this.staffscaleString = staffscaleString;
        }

        public String getJobId() {
            return jobId;
        }

        public void setJobId(String jobId) {
            this.jobId = jobId;
        }


        public String getJobName() {
            return jobName;
        }

        public void setJobName(String jobName) {
            this.jobName = jobName;
        }
        public String getRealJobName() {
            return realJobName;
        }

        /**
         * The parameter is named jobName but the method sets realJobName; jobName itself is
         * untouched.
         */
        public void setRealJobName(String jobName) {
            this.realJobName = jobName;
        }

        public String getJobTitle() {
            return jobTitle;
        }

        public void setJobTitle(String jobTitle) {
            this.jobTitle = jobTitle;
        }

        /**
         * 职位地点：城市 区
         *
         * @return
         */
        public String getJobAddress() {
            // Falls back to whichever part is present. City "Shanghai" with district "Pudong"
            // gives "Shanghai Pudong". An empty city returns jobDist as it is, which may itself be
            // null or empty.
            if (TextUtils.isEmpty(jobCity)) {
                return jobDist;
            }
            if (TextUtils.isEmpty(jobDist)) {
                return jobCity;
            }
            return jobCity + " " + jobDist;
        }
        /**
         * 显示：真实职位名 | 职位标题
         * @return
         */
        public   String getJobNameAndComapny(){
            // The same fallback with " | " between the parts: realJobName "Cashier" and jobTitle
            // "Store A" give "Cashier | Store A". If realJobName is empty, the raw jobTitle is
            // returned, possibly null.
            if (TextUtils.isEmpty(realJobName)) {
                return jobTitle;
            }
            if (TextUtils.isEmpty(jobTitle)) {
                return realJobName;
            }
            return realJobName + " | " + jobTitle;
        }

        /**
         * 根据认证状态与合作类型判断是否为认证职位
         *
         * @return true为是
         */
        public boolean isJobCertificaty() {
            // isRecruitment must be exactly "0", otherwise the result is false at once; then
            // cooperationType must be one of "1", "2", "5", "6" or "7". For example, "0" with "6"
            // gives true, "0" with "3" gives false, and "1" with "6" gives false.
            if (TextUtils.isEmpty(isRecruitment) || !TextUtils.equals("0", isRecruitment)) {
                return false;
            }
            if (TextUtils.isEmpty(cooperationType)) {
                return false;
            }
            return TextUtils.equals("1", cooperationType) || TextUtils.equals("2", cooperationType) || TextUtils.equals("5", cooperationType) || TextUtils.equals("6", cooperationType) || TextUtils.equals("7", cooperationType);
        }


        public String getCityName() {
            // Only null is replaced; an empty city name is returned unchanged.
            if (cityName == null) {
                return "";
            }
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getDistName() {
            if (distName == null) {
                return "";
            }
            return distName;
        }

        public void setDistName(String distName) {
            this.distName = distName;

        }

        public int getTotalJob() {
            return totalJob;
        }

        public void setTotalJob(int totalJob) {
            this.totalJob = totalJob;
        }

        /**
         * Kept separate from logoPath, and no accessor chooses between the two.
         */
        public String getRealLogoPath() {
            return realLogoPath;
        }

        public void setRealLogoPath(String realLogoPath) {
            this.realLogoPath = realLogoPath;

        }

        /**
         * 职位标签，超过3个时只显示前3个，以 | 分隔
         *
         * @return
         */
        public String getJobLable() {
            // Labels are split on commas. With more than three, only the first three are kept, so
            // "a,b,c,d,e" gives "a | b | c". With three or fewer, every comma in the original
            // string is replaced, so "a,b" gives "a | b". A regex comma has no special meaning, so
            // replaceAll acts on it literally.
            if (TextUtils.isEmpty(jobLable)) {
                return "";
            }
            String labels[] = jobLable.split(",");
            if (labels.length > 3) {
                return labels[0] + " | " + labels[1] + " | " + labels[2];
            } else {
                return jobLable.replaceAll(",", " | ");
            }
        }

        public void setJobLable(String jobLable) {
            this.jobLable = jobLable;
        }

        public String getJobSalary() {
            return jobSalary;
        }

        public void setJobSalary(String jobSalary) {
            this.jobSalary = jobSalary;
        }

        public String getImgPath() {
            return imgPath;
        }

        public void setImgPath(String imgPath) {
            this.imgPath = imgPath;
        }

        public String getRealImgPath() {
            return realImgPath;
        }

        public void setRealImgPath(String realImgPath) {
            this.realImgPath = realImgPath;
        }

        public String getJobCity() {
            return jobCity;
        }

        public void setJobCity(String jobCity) {
            this.jobCity = jobCity;
        }

        public String getJobDist() {
            return jobDist;
        }

        public void setJobDist(String jobDist) {
            this.jobDist = jobDist;
        }

        public String getIsRecruitment() {
            return isRecruitment;
        }

        public void setIsRecruitment(String isRecruitment) {
            this.isRecruitment = isRecruitment;
        }

        public String getCooperationType() {
            return cooperationType;
        }

        public void setCooperationType(String cooperationType) {
            this.cooperationType = cooperationType;
        }

        public String getIsUrgency() {
            return isUrgency;
        }

        public void setIsUrgency(String isUrgency) {
            this.isUrgency = isUrgency;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getRecruitcount() {
            return recruitcount;
        }

        public void setRecruitcount(String recruitcount) {
            this.recruitcount = recruitcount;
        }

        public String getIsValidPeriod() {
            return isValidPeriod;
        }

        public void setIsValidPeriod(String isValidPeriod) {
            this.isValidPeriod = isValidPeriod;
        }

        public String getRewardPrice() {
            return rewardPrice;
        }

        public void setRewardPrice(String rewardPrice) {
            this.rewardPrice = rewardPrice;
        }

        public String getRewardDesc() {
            return rewardDesc;
        }

        public void setRewardDesc(String rewardDesc) {
            this.rewardDesc = rewardDesc;
        }

        public String getOnboardDays() {
            return onboardDays;
        }

        public void setOnboardDays(String onboardDays) {
            this.onboardDays = onboardDays;
        }

        public String getAbbreviation() {
            return abbreviation;
        }

        public void setAbbreviation(String abbreviation) {
            this.abbreviation = abbreviation;
        }

        public String getBranchId() {
            return branchId;
        }

        public void setBranchId(String branchId) {
            this.branchId = branchId;
        }

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getCompanyCode() {
            return companyCode;
        }

        public void setCompanyCode(String companyCode) {
            this.companyCode = companyCode;
        }

        public void setIndustry(String industry) {
            this.industry = industry;

        }

        public String getLogoPath() {
            return logoPath;
        }

        public void setLogoPath(String logoPath) {
            this.logoPath = logoPath;

        }

    }

}
