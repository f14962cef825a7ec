/*
 * Holds the overtime pay details for one date as plain strings: monthly pay, hourly rate, and the
 * amounts, rates, hours and wages split into workday, weekend and holiday. OvertimeDetailTask
 * passes this class to MyVolley.onPostObjectRequest and casts the success result to it, so this is
 * the target type for that response. The outer object pairs a date with one nested detailData.
 * Neither class computes or checks any value.
 */
package com.renmezo.youlan.mvp.model.enties;

import java.io.Serializable;

/**加班费明细
 */

public class OvertimeDetailData implements Serializable{
    /**
     * Kept as a String. It is never parsed here, so whatever format is stored is returned
     * unchanged.
     */
    private String date;//	String	日期
    /**
     * Stays null until setData is called or a deserializer fills it. Callers should check it
     * before reading the detail values.
     */
    private detailData data;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public detailData getData() {
        return data;
    }

    public void setData(detailData data) {
        this.data = data;
    }

    /**
     * This is a non-static inner class, so each instance is bound to an enclosing
     * OvertimeDetailData. Code outside the class must create one as outer.new detailData(). Java
     * serialization also writes that enclosing instance along with the inner one.
     */
    public class detailData implements Serializable{
        /**
         * Every amount, rate and hour count is a String with package-private access. Callers must
         * parse them before doing arithmetic, and same-package code can assign these fields
         * directly without the setters.
         */
        String monthly;//	String	月薪
        String hourlyWage;//	String	标准时薪
        String overtimeNormallyAmount;//	String	工作日累计加班费金额（元）
        String overtimeWeekendsAmount;//	String	周末累计加班费金额（元）
        String overtimeHolidayAmount;//	String	节假日累计加班费金额（元）
        String overtimeRateNormally;//	String	工作日加班费倍率
        String overtimeRateWeekends;//	String	周末加班费倍率
        String overtimeRateHoliday;//	String	节假日加班费倍率
        String overtimeNormallyHours;//	String	工作日加班累计时数
        String overtimeWeekendsHours;//	String	周末加班累计时数
        String overtimeHolidayHours;//	String	节假日加班累计时数
        String overtimeNormallyWage;//	String	工作日加班工资
        String overtimeWeekendsWage;//	String	周末加班工资
        String overtimeHolidayWage;//	String	节假日加班工资

        /**
         * Each getter returns its field unchanged, including null if the field was never set. No
         * default of zero or an empty string is substituted.
         */
        public String getMonthly() {
            return monthly;
        }

        public void setMonthly(String monthly) {
            this.monthly = monthly;
        }

        public String getHourlyWage() {
            return hourlyWage;
        }

        public void setHourlyWage(String hourlyWage) {
            this.hourlyWage = hourlyWage;
        }

        public String getOvertimeNormallyAmount() {
            return overtimeNormallyAmount;
        }

        public void setOvertimeNormallyAmount(String overtimeNormallyAmount) {
            this.overtimeNormallyAmount = overtimeNormallyAmount;
        }

        public String getOvertimeWeekendsAmount() {
            return overtimeWeekendsAmount;
        }

        public void setOvertimeWeekendsAmount(String overtimeWeekendsAmount) {
            this.overtimeWeekendsAmount = overtimeWeekendsAmount;
        }

        public String getOvertimeHolidayAmount() {
            return overtimeHolidayAmount;
        }

        public void setOvertimeHolidayAmount(String overtimeHolidayAmount) {
            this.overtimeHolidayAmount = overtimeHolidayAmount;
        }

        public String getOvertimeRateNormally() {
            return overtimeRateNormally;
        }

        public void setOvertimeRateNormally(String overtimeRateNormally) {
            this.overtimeRateNormally = overtimeRateNormally;
        }

        public String getOvertimeRateWeekends() {
            return overtimeRateWeekends;
        }

        public void setOvertimeRateWeekends(String overtimeRateWeekends) {
            this.overtimeRateWeekends = overtimeRateWeekends;
        }

        public String getOvertimeRateHoliday() {
            return overtimeRateHoliday;
        }

        public void setOvertimeRateHoliday(String overtimeRateHoliday) {
            this.overtimeRateHoliday = overtimeRateHoliday;
        }

        public String getOvertimeNormallyHours() {
            return overtimeNormallyHours;
        }

        public void setOvertimeNormallyHours(String overtimeNormallyHours) {
            this.overtimeNormallyHours = overtimeNormallyHours;
        }

        public String getOvertimeWeekendsHours() {
            return overtimeWeekendsHours;
        }

        public void setOvertimeWeekendsHours(String overtimeWeekendsHours) {
            this.overtimeWeekendsHours = overtimeWeekendsHours;
        }

        public String getOvertimeHolidayHours() {
            return overtimeHolidayHours;
        }

        public void setOvertimeHolidayHours(String overtimeHolidayHours) {
            this.overtimeHolidayHours = overtimeHolidayHours;
        }

        public String getOvertimeNormallyWage() {
            return overtimeNormallyWage;
        }

        public void setOvertimeNormallyWage(String overtimeNormallyWage) {
            this.overtimeNormallyWage = overtimeNormallyWage;
        }

        public String getOvertimeWeekendsWage() {
            return overtimeWeekendsWage;
        }

        public void setOvertimeWeekendsWage(String overtimeWeekendsWage) {
            this.overtimeWeekendsWage = overtimeWeekendsWage;
        }

        public String getOvertimeHolidayWage() {
            return overtimeHolidayWage;
        }

        public void setOvertimeHolidayWage(String overtimeHolidayWage) {
            this.overtimeHolidayWage = overtimeHolidayWage;
        }
    }
}
