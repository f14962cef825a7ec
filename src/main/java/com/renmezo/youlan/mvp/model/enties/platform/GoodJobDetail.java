/*
 * Holds one job-detail response: a top-level success flag, message and code, plus a Data payload
 * that nests the job's Detail, the recruiter's UserInfo and RecruiterCard, and lists of
 * DetailIntro and Schedule items. Detail in turn carries two JobSubsidyVo lists and a DailyConfig
 * list. Most values stay strings, including numbers, codes and coordinates. Many String getters
 * return "" in place of null, while list getters and some String getters return the stored value
 * unchanged. Two Detail getters turn stored codes into salary unit labels. Every class implements
 * Serializable so the whole object graph can be Java-serialized together.
 */
package com.renmezo.youlan.mvp.model.enties.platform;

import com.renmezo.youlan.util.StringUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Outer response envelope. Its getters return fields unchanged, so message, code and data read as
 * null when never set. No serialVersionUID is declared here or in any nested class, so Java
 * derives one from each class's shape; adding, removing or renaming members changes it, and
 * instances serialized before the change stop deserializing.
 */
public class GoodJobDetail implements Serializable {
    /**
     * A primitive boolean, so a missing value reads as false; callers cannot tell "not sent" apart
     * from an explicit false.
     */
    private boolean success;
    private String message;
    private String code;
    /**
     * The entire payload hangs off this field; while it is null, chains such as
     * getData().getDetail().getTitle() throw, so callers must check each level.
     */
    private Data data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public Data getData() {
        return data;
    }


    /**
     * Payload of the response. The three String getters here (company code, integrity, apply flag)
     * substitute "" for null. The mobile and accounttype getters, the four DetailIntro lists, the
     * schedule list, detail and userInfo all come back exactly as stored, null included.
     */
    public static class Data implements Serializable {
        private String companyCode;
        private String integrity;
        private String isApply;
        /**
         * condition, money, work and welfare all use the same DetailIntro title/content pair; they
         * differ only in which field holds them, so code that renders one section can render the
         * others.
         */
        private List<DetailIntro> condition;
        private List<Schedule> scheduleList;
        private List<DetailIntro> money;
        private List<DetailIntro> work;
        private List<DetailIntro> welfare;
        private Detail detail;
        /**
         * The accessor pair isUserFavorite()/setUserFavorite() describes a JavaBeans property
         * named "userFavorite", while the field keeps the "is" prefix. Binding by field and
         * binding by accessor therefore see different names, so rename the field and the accessors
         * together or not at all.
         */
        private boolean isUserFavorite;
        private UserInfo userInfo;
        /**
         * Separate from UserInfo.mobile; setting one never updates the other, and the two can hold
         * different values.
         */
        private String mobile;
        private String accounttype;

        public String getAccounttype() {
            return accounttype;
        }

        public void setAccounttype(String accounttype) {
            this.accounttype = accounttype;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public boolean isUserFavorite() {
            return isUserFavorite;
        }

        public void setUserFavorite(boolean userFavorite) {
            isUserFavorite = userFavorite;
        }

        /**
         * Null maps to "", so callers can call equals or length on the result without a null
         * check; a missing value and an empty one look the same to them. The integrity and isApply
         * getters below follow the same rule.
         */
        public String getCompanyCode() {
            return companyCode == null ? "" : companyCode;
        }

        public void setCompanyCode(String companyCode) {
            this.companyCode = companyCode;
        }

        public String getIntegrity() {
            return integrity == null ? "" : integrity;
        }

        public void setIntegrity(String integrity) {
            this.integrity = integrity;
        }

        /**
         * The apply flag is a String, not a boolean, so compare it with equals against the
         * expected code. An unset flag reads as "" and matches no code.
         */
        public String getIsApply() {
            return isApply == null ? "" : isApply;
        }

        public void setIsApply(String isApply) {
            this.isApply = isApply;
        }

        /**
         * The setter stores the caller's list reference with no copy, so later changes to that
         * list show up here; the same holds for every list setter in this file.
         */
        public void setCondition(List<DetailIntro> condition) {
            this.condition = condition;
        }

        public List<DetailIntro> getCondition() {
            return condition;
        }

        public void setScheduleList(List<Schedule> scheduleList) {
            this.scheduleList = scheduleList;
        }


        /**
         * Returned as stored; an absent schedule list is null, not empty, so iterate only after a
         * null check.
         */
        public List<Schedule> getScheduleList() {
            return scheduleList;
        }

        public void setMoney(List<DetailIntro> money) {
            this.money = money;
        }

        public List<DetailIntro> getMoney() {
            return money;
        }

        public void setWork(List<DetailIntro> work) {
            this.work = work;
        }

        public List<DetailIntro> getWork() {
            return work;
        }

        public void setDetail(Detail detail) {
            this.detail = detail;
        }

        /**
         * Null until set; every Detail getter call through Data needs this checked first.
         */
        public Detail getDetail() {
            return detail;
        }

        public void setWelfare(List<DetailIntro> welfare) {
            this.welfare = welfare;
        }

        public List<DetailIntro> getWelfare() {
            return welfare;
        }

        public UserInfo getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(UserInfo userInfo) {
            this.userInfo = userInfo;
        }
    }

    /**
     * Recruiter-side user data. All three getters return raw values, so recruiterCard, mobile and
     * userName can each be null.
     */
    public static class UserInfo implements Serializable {

        private RecruiterCard recruiterCard;
        private String mobile;
        private String userName;

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public RecruiterCard getRecruiterCard() {
            return recruiterCard;
        }

        public void setRecruiterCard(RecruiterCard recruiterCard) {
            this.recruiterCard = recruiterCard;
        }

    }

    /**
     * Display card for the recruiter: avatar, name, position and working company. None of the
     * getters substitute "" for null.
     */
    public static class RecruiterCard implements Serializable {

        private String avatar;
        private String name;
        private String position;
        private String workingCompany;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getWorkingCompany() {
            return workingCompany;
        }

        public void setWorkingCompany(String workingCompany) {
            this.workingCompany = workingCompany;
        }
    }


    /**
     * The posting itself. Most String getters return "" for null. htmlText, totalsalaryStr,
     * reminder, cooperationType, channelBusinessName, isWeekSalary and salaryCardinality return
     * their raw values. getWorkType and getSalaryStandardUnit return a unit label derived from the
     * stored code, not the code itself. The three list fields at the end also return raw values.
     */
    public static class Detail implements Serializable {

        private String ageto;
        private String createTime;
        private String jobId;
        private String companyId;
        private String abbreviation;
        private String companyName;
        private String title;
        /**
         * salaryfrom and salaryto hold numbers as text; their getters return "" when missing, and
         * Integer.parseInt("") throws NumberFormatException, so any numeric use must handle the
         * empty case.
         */
        private String salaryfrom;
        private String salaryto;
        /**
         * Stores a numeric code, but its getter only exposes the derived label, so the raw code
         * cannot be read back through this class.
         */
        private String salaryStandardUnit;
        private String jobLabel;
        private String basicSalary;
        private String payDay;
        private String salarydesc;
        private String foodSituation;
        private String accommodation;
        private String socialSecuritySituation;
        private String enterpriseWelfare;
        private String additionalRemarks;
        private String jobContent;
        private String workTimeAndShift;
        private String sitAndStand;
        private String agefrom;
        private String education;
        private String educationString;
        private String gender;
        private String recruitmentRequirements;
        private String introduction;
        private String workProvinceText;
        private String workCityText;
        private String workDistText;
        private String workAddress;
        private String nature;
        private String companyLogo;
        private String staffscale;
        private String isHeadhunt;
        private String timeString;
        private String cityId;
        private String updateTime;
        /**
         * Coordinates kept as text; a missing value reads as "" and Double.parseDouble("") throws,
         * so map code must check before parsing.
         */
        private String workLongitude;
        private String workLatitudes;
        private String jobType;
        /**
         * Uses its own code set, separate from salaryStandardUnit: here "2" means per month, while
         * in salaryStandardUnit "2" means per week. Keep the two mappings apart when editing
         * either.
         */
        private String workType;
        private String isWeekSalary;
        private String salaryCardinality;
        private String channelBusinessName;
        private String cooperationType;
        private String reminder;
        private String totalsalaryStr;//面议字段
        private String htmlText;//描述文字·

        /**
         * Returns the raw value, so a missing description is null here, not "".
         */
        public String getHtmlText() {
            return htmlText;
        }

        public void setHtmlText(String htmlText) {
            this.htmlText = htmlText;
        }

        /**
         * Raw getter: null when the field is absent, unlike the "" fallback used by the salary
         * range getters.
         */
        public String getTotalsalaryStr() {
            return totalsalaryStr;
        }

        public void setTotalsalaryStr(String totalsalaryStr) {
            this.totalsalaryStr = totalsalaryStr;
        }

        public String getReminder() {
            return reminder;
        }

        public void setReminder(String reminder) {
            this.reminder = reminder;
        }

        public String getCooperationType() {
            return cooperationType;
        }

        public void setCooperationType(String cooperationType) {
            this.cooperationType = cooperationType;
        }

        public String getChannelBusinessName() {
            return channelBusinessName;
        }

        public void setChannelBusinessName(String channelBusinessName) {
            this.channelBusinessName = channelBusinessName;
        }

        public String getAdditionalRemarks() {
            return additionalRemarks == null ? "" : additionalRemarks;
        }

        public void setAdditionalRemarks(String additionalRemarks) {
            this.additionalRemarks = additionalRemarks;
        }

        /**
         * Kept as a String code with no "" fallback; compare it with equals only after a null
         * check, or put the literal first.
         */
        public String getIsWeekSalary() {
            return isWeekSalary;
        }

        public void setIsWeekSalary(String isWeekSalary) {
            this.isWeekSalary = isWeekSalary;
        }

        /**
         * Raw getter like isWeekSalary; parsing it as a number needs both null and non-numeric
         * input handled.
         */
        public String getSalaryCardinality() {
            return salaryCardinality;
        }

        public void setSalaryCardinality(String salaryCardinality) {
            this.salaryCardinality = salaryCardinality;
        }

        /**
         * Maps the stored code to a label: "2" gives 元/月, "4" gives 元/天, "5" gives 元/时. Any other
         * value, such as "1" or "3", leaves unit as "" and returns that.
         */
        public String getWorkType() {
            String unit = "";
            // A switch on a null String throws NullPointerException, so any change to this guard
            // must still keep null away from the switch. Cases match exact text, so " 2" with a
            // space falls through to "".
            if (!com.renmezo.youlan.util.StringUtils.isEmpty(workType)) {
                switch (workType) {
                    case "2":
                        unit = "元/月";
                        break;
                    case "4":
                        unit = "元/天";
                        break;
                    case "5":
                        unit = "元/时";
                        break;
                }
            }
            return unit;
        }

        /**
         * The code is stored as given and is only visible afterwards as the label produced by
         * getWorkType.
         */
        public void setWorkType(String workType) {
            this.workType = workType;
        }

        /**
         * Null becomes ""; the remaining getters in Detail that use this pattern behave the same
         * way, so a missing field and an empty string are indistinguishable to callers.
         */
        public String getJobType() {
            return jobType == null ? "" : jobType;
        }

        public void setJobType(String jobType) {
            this.jobType = jobType;
        }

        public String getIsHeadhunt() {
            return isHeadhunt == null ? "" : isHeadhunt;
        }

        public void setIsHeadhunt(String isHeadhunt) {
            this.isHeadhunt = isHeadhunt;
        }

        public String getTimeString() {
            return timeString == null ? "" : timeString;
        }

        public void setTimeString(String timeString) {
            this.timeString = timeString;
        }

        public String getCityId() {
            return cityId == null ? "" : cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        /**-------------------------------------------------------下列代码用来确保字段null时不被解析成"null"字符串-------------------------------------------------------------*/

        public void setJobId(String jobId) {
            this.jobId = jobId;
        }

        /**
         * A job with no id reads as "", so code that builds requests from this value should treat
         * "" as "no id" rather than send it.
         */
        public String getJobId() {
            return jobId == null ? "" : jobId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public String getCompanyId() {
            return companyId == null ? "" : companyId;
        }

        public void setAbbreviation(String abbreviation) {
            this.abbreviation = abbreviation;
        }

        public String getAbbreviation() {
            return abbreviation == null ? "" : abbreviation;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getCompanyName() {
            return companyName == null ? "" : companyName;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public void setSalaryfrom(String salaryfrom) {
            this.salaryfrom = salaryfrom;
        }

        public String getSalaryfrom() {
            return salaryfrom == null ? "" : salaryfrom;
        }

        public void setSalaryto(String salaryto) {
            this.salaryto = salaryto;
        }

        public String getSalaryto() {
            return salaryto == null ? "" : salaryto;
        }
        //1:元/月;2:元/周;3:元/时;4:元/件;5:元/吨;6:元/天
        public String getSalaryStandardUnit() {
            // salaryUnit starts as "", so a code outside the mapped set, such as "0" or "7",
            // returns "". A skipped switch returns "" too. For example, "4" returns 元/件.
            String salaryUnit = "";
            // The same null rule applies as in getWorkType: a null String must never reach this
            // switch.
            if (!com.renmezo.youlan.util.StringUtils.isEmpty(salaryStandardUnit)) {
                switch (salaryStandardUnit) {
                    case "1":
                        salaryUnit = "元/月";
                        break;
                    case "2":
                        salaryUnit = "元/周";
                        break;
                    case "3":
                        salaryUnit = "元/时";
                        break;
                    case "4":
                        salaryUnit = "元/件";
                        break;
                    case "5":
                        salaryUnit = "元/吨";
                        break;
                    case "6":
                        salaryUnit = "元/天";
                        break;
                    // Leaves salaryUnit at its initial ""; removing this branch would not change
                    // the result.
                    default:
                        break;
                }

            }
            return salaryUnit;
        }

        public void setSalaryStandardUnit(String salaryStandardUnit) {
            this.salaryStandardUnit = salaryStandardUnit;
        }

        public void setJobLabel(String jobLabel) {
            this.jobLabel = jobLabel;
        }

        public String getJobLabel() {
            return jobLabel == null ? "" : jobLabel;
        }

        public void setBasicSalary(String basicSalary) {
            this.basicSalary = basicSalary;
        }

        public String getBasicSalary() {
            return basicSalary == null ? "" : basicSalary;
        }

        public void setPayDay(String payDay) {
            this.payDay = payDay;
        }

        public String getPayDay() {
            return payDay == null ? "" : payDay;
        }

        public void setSalarydesc(String salarydesc) {
            this.salarydesc = salarydesc;
        }

        public String getSalarydesc() {
            return salarydesc == null ? "" : salarydesc;
        }

        public void setFoodSituation(String foodSituation) {
            this.foodSituation = foodSituation;
        }

        public String getFoodSituation() {
            return foodSituation == null ? "" : foodSituation;
        }

        public void setAccommodation(String accommodation) {
            this.accommodation = accommodation;
        }

        public String getAccommodation() {
            return accommodation == null ? "" : accommodation;
        }

        public void setSocialSecuritySituation(String socialSecuritySituation) {
            this.socialSecuritySituation = socialSecuritySituation;
        }

        public String getSocialSecuritySituation() {
            return socialSecuritySituation == null ? "" : socialSecuritySituation;
        }

        public void setEnterpriseWelfare(String enterpriseWelfare) {
            this.enterpriseWelfare = enterpriseWelfare;
        }

        public String getEnterpriseWelfare() {
            return enterpriseWelfare == null ? "" : enterpriseWelfare;
        }

        public void setJobContent(String jobContent) {
            this.jobContent = jobContent;
        }

        public String getJobContent() {
            return jobContent == null ? "" : jobContent;
        }

        public void setWorkTimeAndShift(String workTimeAndShift) {
            this.workTimeAndShift = workTimeAndShift;
        }

        public String getWorkTimeAndShift() {
            return workTimeAndShift == null ? "" : workTimeAndShift;
        }

        public void setSitAndStand(String sitAndStand) {
            this.sitAndStand = sitAndStand;
        }

        public String getSitAndStand() {
            return sitAndStand == null ? "" : sitAndStand;
        }

        public void setAgefrom(String agefrom) {
            this.agefrom = agefrom;
        }

        /**
         * Age bounds are text. A missing bound reads as "", so range checks must parse and treat
         * "" as "no limit" or skip the check.
         */
        public String getAgefrom() {
            return agefrom == null ? "" : agefrom;
        }

        public void setAgeto(String ageto) {
            this.ageto = ageto;
        }

        public String getAgeto() {
            return ageto == null ? "" : ageto;
        }

        public void setEducation(String education) {
            this.education = education;
        }

        /**
         * education and educationString are stored separately and neither getter derives from the
         * other; setting one leaves the other as it was.
         */
        public String getEducation() {
            return education == null ? "" : education;
        }

        public void setEducationString(String educationString) {
            this.educationString = educationString;
        }

        public String getEducationString() {
            return educationString == null ? "" : educationString;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getGender() {
            return gender == null ? "" : gender;
        }

        public void setRecruitmentRequirements(String recruitmentRequirements) {
            this.recruitmentRequirements = recruitmentRequirements;
        }

        public String getRecruitmentRequirements() {
            return recruitmentRequirements == null ? "" : recruitmentRequirements;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public String getIntroduction() {
            return introduction == null ? "" : introduction;
        }

        public void setWorkProvinceText(String workProvinceText) {
            this.workProvinceText = workProvinceText;
        }

        public String getWorkProvinceText() {
            return workProvinceText == null ? "" : workProvinceText;
        }

        public void setWorkCityText(String workCityText) {
            this.workCityText = workCityText;
        }

        public String getWorkCityText() {
            return workCityText == null ? "" : workCityText;
        }

        public void setWorkDistText(String workDistText) {
            this.workDistText = workDistText;
        }

        public String getWorkDistText() {
            return workDistText == null ? "" : workDistText;
        }

        public void setWorkAddress(String workAddress) {
            this.workAddress = workAddress;
        }

        public String getWorkAddress() {
            return workAddress == null ? "" : workAddress;
        }

        public void setNature(String nature) {
            this.nature = nature;
        }

        public String getNature() {
            return nature == null ? "" : nature;
        }

        public void setCompanyLogo(String companyLogo) {
            this.companyLogo = companyLogo;
        }

        public String getCompanyLogo() {
            return companyLogo == null ? "" : companyLogo;
        }

        public void setStaffscale(String staffscale) {
            this.staffscale = staffscale;
        }

        public String getStaffscale() {
            return staffscale == null ? "" : staffscale;
        }

        public String getWorkLongitude() {
            return workLongitude == null ? "" : workLongitude;
        }

        public void setWorkLongitude(String workLongitude) {
            this.workLongitude = workLongitude;
        }

        public String getWorkLatitudes() {
            return workLatitudes == null ? "" : workLatitudes;
        }

        public void setWorkLatitudes(String workLatitudes) {
            this.workLatitudes = workLatitudes;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        /**
         * Timestamps are plain strings with "" for missing. This class does no date parsing, so
         * format handling belongs to the caller.
         */
        public String getUpdateTime() {
            return updateTime == null ? "" : updateTime;
        }


        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCreateTime() {
            return createTime == null ? "" : createTime;
        }

        /**
         * These two package-private list fields sit between methods, not with the other fields.
         * Both hold JobSubsidyVo items and are returned raw, so null means the list was absent.
         */
        List<JobSubsidyVo> plateSubList;
        List<JobSubsidyVo> channelSubList;

        public List<JobSubsidyVo> getPlateSubList() {
            return plateSubList;
        }

        public void setPlateSubList(List<JobSubsidyVo> plateSubList) {
            this.plateSubList = plateSubList;
        }

        public List<JobSubsidyVo> getChannelSubList() {
            return channelSubList;
        }

        public void setChannelSubList(List<JobSubsidyVo> channelSubList) {
            this.channelSubList = channelSubList;
        }

        /**
         * Per-job daily settlement settings; returned as stored, so null when absent and possibly
         * empty.
         */
        List<DailyConfig> dailyConfigs;

        public List<DailyConfig> getDailyConfigs() {
            return dailyConfigs;
        }

        public void setDailyConfigs(List<DailyConfig> dailyConfigs) {
            this.dailyConfigs = dailyConfigs;
        }
    }

    /**
     * Settlement configuration for one job. Every field, including the enable flag and the numeric
     * day limit, is a String with a raw getter. Comparisons must use equals, and numeric use needs
     * parsing with null and "" handled.
     */
    public static class DailyConfig  implements Serializable {
        private String id;
        private String jobBaseId;
        private String configTitle;//配置标题
        private String configCode;//配置code
        private String isEnable;//是否启用：0启用，1：不启用
        private String payrollMethod;//薪资发放形式：0:日结，1:月结
        /**
         * The day limit arrives as text; Integer.parseInt throws on null and on "", so guard both
         * before using it as a count.
         */
        private String showDayMax;//展示天数
        private String settlementType;//薪酬计算方式： 0 只算出勤日，叠加当天补贴，1 算在岗日，叠加最后一天补贴
        private String attendanceRemark;//出勤备注
        private String restTimeList;//可选休息时间
        private String restTimeType;//休息计算方式 0 按选择必休息，1按每2小时休1小时

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getJobBaseId() {
            return jobBaseId;
        }

        public void setJobBaseId(String jobBaseId) {
            this.jobBaseId = jobBaseId;
        }

        public String getConfigTitle() {
            return configTitle;
        }

        public void setConfigTitle(String configTitle) {
            this.configTitle = configTitle;
        }

        public String getConfigCode() {
            return configCode;
        }

        public void setConfigCode(String configCode) {
            this.configCode = configCode;
        }

        public String getIsEnable() {
            return isEnable;
        }

        public void setIsEnable(String isEnable) {
            this.isEnable = isEnable;
        }

        public String getPayrollMethod() {
            return payrollMethod;
        }

        public void setPayrollMethod(String payrollMethod) {
            this.payrollMethod = payrollMethod;
        }

        public String getShowDayMax() {
            return showDayMax;
        }

        public void setShowDayMax(String showDayMax) {
            this.showDayMax = showDayMax;
        }

        public String getSettlementType() {
            return settlementType;
        }

        public void setSettlementType(String settlementType) {
            this.settlementType = settlementType;
        }

        public String getAttendanceRemark() {
            return attendanceRemark;
        }

        public void setAttendanceRemark(String attendanceRemark) {
            this.attendanceRemark = attendanceRemark;
        }

        public String getRestTimeList() {
            return restTimeList;
        }

        public void setRestTimeList(String restTimeList) {
            this.restTimeList = restTimeList;
        }

        public String getRestTimeType() {
            return restTimeType;
        }

        public void setRestTimeType(String restTimeType) {
            this.restTimeType = restTimeType;
        }
    }
    /**
     * Onboarding subsidy rule. Days and amounts for each gender, validity bounds and state are all
     * raw Strings with no "" fallback, so arithmetic on amounts or day counts needs explicit
     * parsing and null checks.
     */
    public static class JobSubsidyVo  implements Serializable {
            private String id;
            private String positionId;
            private String ylJobBaseId;//职位ID(关联成功)
            private String enterpriseId;//公司ID
            private String ylCompanyId;//公司ID(关联成功)
            private String genderDefect;//性别缺失方,1:女,2:男
            private String manOnboardDays;//男：入职天数
            /**
             * Amount kept as text; summing it with womanRewardPrice, say "300" and "200", requires
             * parsing both first, since string concatenation would give "300200".
             */
            private String manRewardPrice;//男:补贴金额
            private String womanOnboardDays;//女：入职天数
            private String womanRewardPrice;//女：补贴金额
            private String predictRewardDays;//预测奖励天数
            private String ruleState;
            /**
             * Validity bounds are unparsed strings; comparing them as strings orders them
             * correctly only if both use the same fixed-width format.
             */
            private String startRuleValidity;//规则起始有效期
            private String endRuleValidity;//规则截止有效期
            private String subsidyType;//补贴类型
            private String sumSubsidy;//补贴说明
            private String payrollMethod;//上岗补贴，0：日结，1：月结

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getPositionId() {
                return positionId;
            }

            public void setPositionId(String positionId) {
                this.positionId = positionId;
            }

            public String getYlJobBaseId() {
                return ylJobBaseId;
            }

            public void setYlJobBaseId(String ylJobBaseId) {
                this.ylJobBaseId = ylJobBaseId;
            }

            public String getEnterpriseId() {
                return enterpriseId;
            }

            public void setEnterpriseId(String enterpriseId) {
                this.enterpriseId = enterpriseId;
            }

            public String getYlCompanyId() {
                return ylCompanyId;
            }

            public void setYlCompanyId(String ylCompanyId) {
                this.ylCompanyId = ylCompanyId;
            }

            public String getGenderDefect() {
                return genderDefect;
            }

            public void setGenderDefect(String genderDefect) {
                this.genderDefect = genderDefect;
            }

            public String getManOnboardDays() {
                return manOnboardDays;
            }

            public void setManOnboardDays(String manOnboardDays) {
                this.manOnboardDays = manOnboardDays;
            }

            public String getManRewardPrice() {
                return manRewardPrice;
            }

            public void setManRewardPrice(String manRewardPrice) {
                this.manRewardPrice = manRewardPrice;
            }

            public String getWomanOnboardDays() {
                return womanOnboardDays;
            }

            public void setWomanOnboardDays(String womanOnboardDays) {
                this.womanOnboardDays = womanOnboardDays;
            }

            public String getWomanRewardPrice() {
                return womanRewardPrice;
            }

            public void setWomanRewardPrice(String womanRewardPrice) {
                this.womanRewardPrice = womanRewardPrice;
            }

            public String getPredictRewardDays() {
                return predictRewardDays;
            }

            public void setPredictRewardDays(String predictRewardDays) {
                this.predictRewardDays = predictRewardDays;
            }

            public String getRuleState() {
                return ruleState;
            }

            public void setRuleState(String ruleState) {
                this.ruleState = ruleState;
            }

            public String getStartRuleValidity() {
                return startRuleValidity;
            }

            public void setStartRuleValidity(String startRuleValidity) {
                this.startRuleValidity = startRuleValidity;
            }

            public String getEndRuleValidity() {
                return endRuleValidity;
            }

            public void setEndRuleValidity(String endRuleValidity) {
                this.endRuleValidity = endRuleValidity;
            }

            public String getSubsidyType() {
                return subsidyType;
            }

            public void setSubsidyType(String subsidyType) {
                this.subsidyType = subsidyType;
            }

            public String getSumSubsidy() {
                return sumSubsidy;
            }

            public void setSumSubsidy(String sumSubsidy) {
                this.sumSubsidy = sumSubsidy;
            }

            public String getPayrollMethod() {
                return payrollMethod;
            }

            public void setPayrollMethod(String payrollMethod) {
                this.payrollMethod = payrollMethod;
            }
        }


    /**
     * A title/content pair used by the four Data sections. Both getters return "" for null, so an
     * item sent with only a title renders empty content instead of failing.
     */
    public static class DetailIntro implements Serializable {
        private String title;
        private String content;

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getContent() {
            return content == null ? "" : content;
        }
    }

    /**
     * One schedule entry. All of its String getters substitute "" for null, so none of them
     * returns null, though each can return "".
     */
    public static class Schedule implements Serializable {
        private String id;
        private String dataCode;
        private String batchCode;
        private String ylCompanyId;
        private String ylJobBaseId;
        private String companyName;
        private String companyLogo;
        private String companyAddress;
        /**
         * Start and end times are strings with "" when missing, so duration or overlap checks must
         * first confirm both are present and then parse them.
         */
        private String startTime;
        private String endTime;
        private String jobId;
        private String jobName;
        private String jobDesc;
        private String jobSalary;
        private String branchId;
        private String scheduleType;
        private String dateSchedule;
        /**
         * Sort key kept as text; ordering by the string puts "10" before "9", so parse it to a
         * number before sorting, treating "" specially.
         */
        private String sorting;
        private String synTime;
        private String synStatus;


        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id == null ? "" : id;
        }

        public void setDataCode(String dataCode) {
            this.dataCode = dataCode;
        }

        public String getDataCode() {
            return dataCode == null ? "" : dataCode;
        }

        public void setBatchCode(String batchCode) {
            this.batchCode = batchCode;
        }

        public String getBatchCode() {
            return batchCode == null ? "" : batchCode;
        }

        public void setYlCompanyId(String ylCompanyId) {
            this.ylCompanyId = ylCompanyId;
        }

        public String getYlCompanyId() {
            return ylCompanyId == null ? "" : ylCompanyId;
        }

        public void setYlJobBaseId(String ylJobBaseId) {
            this.ylJobBaseId = ylJobBaseId;
        }

        public String getYlJobBaseId() {
            return ylJobBaseId == null ? "" : ylJobBaseId;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getCompanyName() {
            return companyName == null ? "" : companyName;
        }

        public void setCompanyLogo(String companyLogo) {
            this.companyLogo = companyLogo;
        }

        public String getCompanyLogo() {
            return companyLogo == null ? "" : companyLogo;
        }

        public void setCompanyAddress(String companyAddress) {
            this.companyAddress = companyAddress;
        }

        public String getCompanyAddress() {
            return companyAddress == null ? "" : companyAddress;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getStartTime() {
            return startTime == null ? "" : startTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getEndTime() {
            return endTime == null ? "" : endTime;
        }

        public void setJobId(String jobId) {
            this.jobId = jobId;
        }

        public String getJobId() {
            return jobId == null ? "" : jobId;
        }

        public void setJobName(String jobName) {
            this.jobName = jobName;
        }

        public String getJobName() {
            return jobName == null ? "" : jobName;
        }

        public void setJobDesc(String jobDesc) {
            this.jobDesc = jobDesc;
        }

        public String getJobDesc() {
            return jobDesc == null ? "" : jobDesc;
        }

        public void setJobSalary(String jobSalary) {
            this.jobSalary = jobSalary;
        }

        public String getJobSalary() {
            return jobSalary == null ? "" : jobSalary;
        }

        public void setBranchId(String branchId) {
            this.branchId = branchId;
        }

        public String getBranchId() {
            return branchId == null ? "" : branchId;
        }

        public void setScheduleType(String scheduleType) {
            this.scheduleType = scheduleType;
        }

        public String getScheduleType() {
            return scheduleType == null ? "" : scheduleType;
        }

        public void setDateSchedule(String dateSchedule) {
            this.dateSchedule = dateSchedule;
        }

        public String getDateSchedule() {
            return dateSchedule == null ? "" : dateSchedule;
        }

        public void setSorting(String sorting) {
            this.sorting = sorting;
        }

        public String getSorting() {
            return sorting == null ? "" : sorting;
        }

        public void setSynTime(String synTime) {
            this.synTime = synTime;
        }

        public String getSynTime() {
            return synTime == null ? "" : synTime;
        }

        public void setSynStatus(String synStatus) {
            this.synStatus = synStatus;
        }

        public String getSynStatus() {
            return synStatus == null ? "" : synStatus;
        }
    }

    /**
     * Image group: a name plus a list of image strings. The name getter returns "" for null, but
     * the list getter returns the raw list, which may be null. No other class in this file holds a
     * field of this type.
     */
    public static class AllImgBean implements Serializable {
        private String ingName;
        private List<String > ingList;

        public String getIngName() {
            return ingName == null ? "" : ingName;
        }

        public void setIngName(String ingName) {
            this.ingName = ingName;
        }

        /**
         * Returned by reference without copying, so callers that modify the list change the bean's
         * own state.
         */
        public List<String> getIngList() {
            return ingList;
        }

        public void setIngList(List<String> ingList) {
            this.ingList = ingList;
        }
    }
}
