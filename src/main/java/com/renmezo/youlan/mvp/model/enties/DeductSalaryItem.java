/*
 * Holds one row of a salary adjustment: its category code, label, hours, hourly rate, resulting
 * amount, deduction mode, an auto-adjust flag and a sick-leave percentage. The constructor fills
 * all eight fields at once, and each getter and setter pair reads or replaces one field with no
 * checks and no derived values. Implementing Serializable works because every field is a primitive
 * or a String.
 */
package com.renmezo.youlan.mvp.model.enties;

import java.io.Serializable;

public class DeductSalaryItem implements Serializable {

    private int type;//项目
    private String name;//工作日标准
    private float time;//标准时间
    private float hourlywage;//标准时薪
    private float total;//应扣工资
    private int deductionMode;//扣款模式，具体当月第一日的扣款模式，数字，正常扣款、不扣款、双休日扣款、加班费工作日、加班费周末、加班费节日填写
    private boolean isAuto;//是否为自动调整，true表示此项为自动调整，false表示不是自动调整
    private float percent;//病假扣款的百分比
    /**
     * Category codes are 1 to 3 and mode codes are 4 to 8, so the two sets never share a value.
     * type is meant to hold a category code and deductionMode a mode code.
     */
    public static int TYPE_CHANGE = 1;//变动类别，正数为加班费，负数为扣款
    public static int TYPE_AFFAIR = 2;//事假
    public static int TYPE_SICK = 3;//病假

    public static int MODE_DONOT_DEDUCTION = 4;//不扣款
    public static int MODE_NORMAL_DEDUCTION = 5;//正常扣款方式
    public static int MODE_WORKOVERTIME_DEDUCTION = 6;//加班费工作日
    public static int MODE_WEEKEND_DEDUCTION = 7;//加班费周末
    public static int MODE_FESTIVAL_DEDUCTION = 8;//加班费节假日

    /**
     * Arguments are stored as given, with no validation and no recalculation. For example, time 2
     * and hourlywage 30 with total 50 keep total at 50, not 60, so the caller must pass a
     * consistent total.
     */
    public DeductSalaryItem(int type, String name, float time, float hourlywage, float total, int deductionMode, boolean isAuto, float percent) {
        this.type = type;
        this.name = name;
        this.time = time;
        this.hourlywage = hourlywage;
        this.total = total;
        this.deductionMode = deductionMode;
        this.isAuto = isAuto;
        this.percent = percent;
    }

    public int getDeductionMode() {
        return deductionMode;
    }

    public void setDeductionMode(int deductionMode) {
        this.deductionMode = deductionMode;
    }

    public boolean isAuto() {
        return isAuto;
    }

    public void setAuto(boolean auto) {
        this.isAuto = auto;
    }

    public float getPercent() {
        return percent;
    }

    public void setPercent(float percent) {
        this.percent = percent;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getTime() {
        return time;
    }

    public void setTime(float time) {
        this.time = time;
    }

    public float getHourlywage() {
        return hourlywage;
    }

    public void setHourlywage(float hourlywage) {
        this.hourlywage = hourlywage;
    }

    public float getTotal() {
        return total;
    }

    public void setTotal(float total) {
        this.total = total;
    }
}
