/*
 * Holds one month's overtime statistics as strings: pay and base salary, overtime amounts by day
 * type, compensatory, personal and sick leave hours with their amounts and rates, the total
 * overtime, expected income, and two composition fields. OverTimeStatisticsTask hands this class
 * to MyVolley.onPostObjectRequest and casts the success object to it. The outer object pairs the
 * month string with one nested statisticsData. The getters and setters only store and return
 * values and derive nothing.
 */
package com.renmezo.youlan.mvp.model.enties;

import java.io.Serializable;

/**加班费统计
 */

public class OvertimeStatisticsData implements Serializable{
    private String date;//	String	年月
    /**
     * Null until it is set, so readers must check it before calling any getter on the nested
     * object.
     */
    private statisticsData data;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public statisticsData getData() {
        return data;
    }

    public void setData(statisticsData data) {
        this.data = data;
    }

    /**
     * This is a non-static inner class, so every instance carries a reference to an enclosing
     * OvertimeStatisticsData. Outside code builds one with outer.new statisticsData(), and Java
     * serialization writes the enclosing object as well.
     */
    public class statisticsData implements Serializable{
        /**
         * The fields are package-private Strings. Numbers such as hours, rates and amounts must be
         * parsed by the reader, and same-package code may write them directly.
         */
        String monthly;//	String	月薪
        String baseSalary;//	String	基础工资
        String overtimeNormallyAmount;//	String	工作日累计加班费金额（元）
        String overtimeWeekendsAmount;//	String	周末累计加班费金额（元）
        String overtimeHolidayAmount;//	String	节假日累计加班费金额（元）
        String compensatoryLeaveHours;//	String	调休时数
        String compensatoryLeaveAmount;//	String	调休金额（元）
        String personalLeaveHours;//	String	事假时数
        String personalLeaveAmount;//	String	事假金额（元）
        String personalLeaveRate;//	String	事假扣款百分比
        String sickLeaveHours;//	String	病假时数
        String sickLeaveRate;//	String	病假扣款百分比
        String sickLeaveAmount;//	String	病假金额（元）
        /**
         * The total overtime and expected income are stored, not computed. Nothing here checks
         * that they agree with the per-category amounts or deductions above.
         */
        String overtimeAmountSalary;//	String	加班总金额（元）
        String expectedIncome;//	String	预期收入（元）
        /**
         * Each of these is one String. This class does not split, parse or validate whatever
         * breakdown it contains.
         */
        String basicProject;//	String	基础工资组成部分(元）
        String deductingProject;//	String	事假病假扣款组成部分(元）


        /**
         * Each getter returns the stored reference unchanged, and returns null for any field that
         * was never assigned.
         */
        public String getMonthly() {
            return monthly;
        }

        public void setMonthly(String monthly) {
            this.monthly = monthly;
        }

        public String getBaseSalary() {
            return baseSalary;
        }

        public void setBaseSalary(String baseSalary) {
            this.baseSalary = baseSalary;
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

        public String getCompensatoryLeaveHours() {
            return compensatoryLeaveHours;
        }

        public void setCompensatoryLeaveHours(String compensatoryLeaveHours) {
            this.compensatoryLeaveHours = compensatoryLeaveHours;
        }

        public String getCompensatoryLeaveAmount() {
            return compensatoryLeaveAmount;
        }

        public void setCompensatoryLeaveAmount(String compensatoryLeaveAmount) {
            this.compensatoryLeaveAmount = compensatoryLeaveAmount;
        }

        public String getPersonalLeaveHours() {
            return personalLeaveHours;
        }

        public void setPersonalLeaveHours(String personalLeaveHours) {
            this.personalLeaveHours = personalLeaveHours;
        }

        public String getPersonalLeaveAmount() {
            return personalLeaveAmount;
        }

        public void setPersonalLeaveAmount(String personalLeaveAmount) {
            this.personalLeaveAmount = personalLeaveAmount;
        }

        public String getPersonalLeaveRate() {
            return personalLeaveRate;
        }

        public void setPersonalLeaveRate(String personalLeaveRate) {
            this.personalLeaveRate = personalLeaveRate;
        }

        public String getSickLeaveHours() {
            return sickLeaveHours;
        }

        public void setSickLeaveHours(String sickLeaveHours) {
            this.sickLeaveHours = sickLeaveHours;
        }

        public String getSickLeaveRate() {
            return sickLeaveRate;
        }

        public void setSickLeaveRate(String sickLeaveRate) {
            this.sickLeaveRate = sickLeaveRate;
        }

        public String getSickLeaveAmount() {
            return sickLeaveAmount;
        }

        public void setSickLeaveAmount(String sickLeaveAmount) {
            this.sickLeaveAmount = sickLeaveAmount;
        }

        public String getOvertimeAmountSalary() {
            return overtimeAmountSalary;
        }

        public void setOvertimeAmountSalary(String overtimeAmountSalary) {
            this.overtimeAmountSalary = overtimeAmountSalary;
        }

        public String getExpectedIncome() {
            return expectedIncome;
        }

        public void setExpectedIncome(String expectedIncome) {
            this.expectedIncome = expectedIncome;
        }

        public String getBasicProject() {
            return basicProject;
        }

        public void setBasicProject(String basicProject) {
            this.basicProject = basicProject;
        }

        public String getDeductingProject() {
            return deductingProject;
        }

        public void setDeductingProject(String deductingProject) {
            this.deductingProject = deductingProject;
        }
    }
}
