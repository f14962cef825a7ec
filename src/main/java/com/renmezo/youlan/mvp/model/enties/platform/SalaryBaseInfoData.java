/*
 * Carries a salary summary: status and message, a sum and an average, a current-year value, a
 * query URL, the latest month's entry and two string lists. Every value is stored as given through
 * plain getters and setters. The nested LatelyMonth is a non-static inner class, so each instance
 * is tied to an enclosing SalaryBaseInfoData.
 */
package com.renmezo.youlan.mvp.model.enties.platform;

import java.io.Serializable;
import java.util.List;

public class SalaryBaseInfoData implements Serializable {

    private String msg;
    private String status;
    /**
     * sum and average are Strings, not numbers, and nothing here checks that they parse or agree
     * with salarys.
     */
    private String sum;
    private String average;
    private String nowYear;

    private String salaryQueryUrl;
    private LatelyMonth latelyMonth;
    /**
     * Both lists are stored and returned by reference, so a change made through a getter's result
     * shows up in this object.
     */
    private List<String> maxRange;
    private List<String> salarys;

    public String getSalaryQueryUrl() {
        return salaryQueryUrl;
    }

    public void setSalaryQueryUrl(String salaryQueryUrl) {
        this.salaryQueryUrl = salaryQueryUrl;
    }

    public LatelyMonth getLatelyMonth() {
        return latelyMonth;
    }

    public void setLatelyMonth(LatelyMonth latelyMonth) {
        this.latelyMonth = latelyMonth;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getNowYear() {
        return nowYear;
    }

    public void setNowYear(String nowYear) {
        this.nowYear = nowYear;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<String> getMaxRange() {
        return maxRange;
    }

    public void setMaxRange(List<String> maxRange) {
        this.maxRange = maxRange;
    }

    public List<String> getSalarys() {
        return salarys;
    }

    public void setSalarys(List<String> salarys) {
        this.salarys = salarys;
    }

    public String getSum() {
        return sum;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }

    public String getAverage() {
        return average;
    }

    public void setAverage(String average) {
        this.average = average;
    }

    /**
     * Its latelyMonth field shares its name with the outer field of type LatelyMonth. The outer
     * getLatelyMonth returns this object, and this object's own getLatelyMonth returns the string.
     */
    public class LatelyMonth implements Serializable {
        private String latelyMonth;
        private String latelySalary;

        public String getLatelyMonth() {
            return latelyMonth;
        }

        public void setLatelyMonth(String latelyMonth) {
            this.latelyMonth = latelyMonth;
        }

        public String getLatelySalary() {
            return latelySalary;
        }

        public void setLatelySalary(String latelySalary) {
            this.latelySalary = latelySalary;
        }

    }

}
