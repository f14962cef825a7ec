/*
 * Holds one job posting's fields and turns them into display text. Numeric codes become Chinese
 * labels and empty values become placeholders, while the location and range getters return
 * fragments that are meant to be joined. The range getters work in pairs: getAgefrom plus getAgeto
 * gives "18-30岁" for 18 and 30, and getWorkExpFrom plus getWorkExpTo gives "1-5年" for 1 and 5.
 * Each "to" getter returns an empty string whenever its "from" value is 0, so only the
 * "unrestricted" label shows.
 */
package com.renmezo.youlan.mvp.model.enties.broker;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * Description:<职位信息><br>
 */
@SuppressWarnings("all")
public class JobDetail implements Serializable{
     /*
     * ID
     * */
    public int id;

    /*
    职位名称
     */
    public String jobname;

    /**
     * recruitcount : 100
     */
    public int recruitcount;

    public String totalsalary;

    /**
     * agefrom : 18
     * ageto : 30
     */
    public int agefrom;
    /**
     * The upper bound is shown only when agefrom is also non-zero; see getAgeto.
     */
    public int ageto;

    /*
    * 学历
    * */
    public int education;

    /**
     * workExpFrom : 1
     * workExpTo : 5
     */
    public int workExpFrom;
    public int workExpTo;

    public String address;
    public String interviewAddress;
    /**
     * jobLabel : 建行,三险一金
     */
    public String jobLabel;

    public String provinceName;
    public String cityName;
    public String countyName;

    public String interviewProvinceText;
    public String interviewCityText;
    public String interviewDistText;


    /**
     * name : 仓管员
     * id : e5dd106ff6db49d0b5148e45c70bc1c6
     */

    public String name;
    public String companyId;
    /**
     * gender : 0
     */

    public int gender;
    /**
     * Never returns null: a missing name becomes an empty string.
     */
    public String getJobname() {
        return jobname == null ? "":jobname;
    }
    /**
     * Turns the comma-separated labels into a pipe-separated line, so "a,b" becomes "a | b". A
     * null or empty value gives "无" (none).
     */
    public String getJobLabel() {
        if (TextUtils.isEmpty(jobLabel)) {
            return "无";
        }else {
            return jobLabel.replace(",", " | ");
        }
    }
    /**
     * Caps the displayed head count: 999 gives "999人", and 1000 or more gives "1000人以上".
     */
    public String getRecruitcount() {
        if (recruitcount >= 1000) {
            return "1000人以上";
        }else {
            return recruitcount + "人";
        }
    }

    /**
     * The two leading spaces are prepended even when address is null, in which case the result is
     * just the spaces.
     */
    public String getAddress() {
        return "  " + (address == null ? "" : address);
    }
    public String getInterviewProvinceText() {
        return interviewProvinceText;
    }
    public String getInterviewCityText() {
        if (TextUtils.isEmpty(interviewCityText)) {
            return "";
        }
        return "-" + interviewCityText;
    }
    public String getInterviewDistText() {
        if (TextUtils.isEmpty(interviewDistText)) {
            return "";
        }
        return  "-" + interviewDistText;
    }
    /**
     * The province is returned raw, while the city and county getters return "-" plus the name, or
     * "" when empty. Joining them gives "A-B-C" with no stray dash when a level is missing. The
     * interview getters above follow the same scheme.
     */
    public String getProvinceName() {
        return provinceName;
    }
    public String getCountyName() {
        if (TextUtils.isEmpty(countyName)) {
            return "";
        }
        return  "-" + countyName;
    }
    public String getCityName() {
        if (TextUtils.isEmpty(cityName)) {
            return "";
        }
        return "-" + cityName;
    }

    public String getInterviewAddress() {
        return "  " + interviewAddress;
    }
    /**
     * Codes 1 and 2 map to male and female; 0 and any other value show "不限制" (no restriction).
     */
    public String getGender() {
        switch (gender) {
            case 0:
                return "不限制";
            case 1:
                return "男";
            case 2:
                return "女";
        }
        return "不限制";
    }
    /**
     * A lower bound of 0 means no age limit. Otherwise the getter returns the bare number, which
     * getAgeto completes.
     */
    public String getAgefrom() {
        if (agefrom == 0) {
            return "不限制";
        }else {
            return agefrom + "";
        }
    }
    /**
     * Returns "" unless both bounds are non-zero. For example, agefrom 18 with ageto 0 gives "",
     * so the pair reads just "18".
     */
    public String getAgeto() {
        if (agefrom == 0 || ageto == 0) {
            return "";
        }else {
            return "-" + ageto + "岁";
        }
    }
    /**
     * Codes 2 to 9 map to levels from primary school up to doctorate. Code 1, 0 and any unknown
     * code all read as unrestricted.
     */
    public String getEducation() {
        switch (education) {
            case 1:
                return "不限制";
            case 2:
                return "小学及以下";
            case 3:
                return "初中";
            case 4:
                return "中专/技校";
            case 5:
                return "高中";
            case 6:
                return "大专";
            case 7:
                return "本科及以上";
            case 8:
                return "硕士";
            case 9:
                return "博士";
        }
        return "不限制";
    }
    /**
     * Follows the same pattern as the age pair: 0 gives "经验不限" (experience not required), and
     * getWorkExpTo adds "-N年" only when both bounds are non-zero.
     */
    public String getWorkExpFrom() {
        if (workExpFrom == 0) {
            return "经验不限";
        }else {
            return workExpFrom + "";
        }
    }
    public String getWorkExpTo() {
        if (workExpFrom == 0 || workExpTo == 0) {
            return "";
        }else {
            return "-" + workExpTo + "年";
        }
    }
}
