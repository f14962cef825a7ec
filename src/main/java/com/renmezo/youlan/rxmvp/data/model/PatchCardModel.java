/*
 * Holds calendar state for one selectable day: year, month and day parts, a click flag, display
 * strings and two Date values. Most String getters turn null or empty into "", but getUpTime,
 * getmYeData and getDownTimeMonth return the stored value. getmYearMothday prefers a preset full
 * date and otherwise builds one from the three parts.
 */
package com.renmezo.youlan.rxmvp.data.model;

import android.text.TextUtils;
import android.util.Log;

import java.io.Serializable;
import java.util.Date;

public class PatchCardModel implements Serializable{
    private String mYear;
    private String mMonth;
    private String mDay;
    private boolean isClick;
    private String mCurrntTime;
    private String mScrollow;
    private String mChooseYe;
    private String mYeData;
    private Date mUpDate;
    private Date mDwonDate;
    private String DownTimeMonth;
    private String upTime;

    public String getUpTime() {
        return upTime;
    }

    public void setUpTime(String upTime) {
        this.upTime = upTime;
    }

    public String getDownTime() {
        if (TextUtils.isEmpty(downTime)){
            return "";
        }
        return downTime;
    }

    public void setDownTime(String downTime) {
        this.downTime = downTime;
    }

    private String downTime;

    public String getmChooseYe() {
        if (TextUtils.isEmpty(mChooseYe)){
            return "";
        }
        return mChooseYe;
    }

    public void setmChooseYe(String mChooseYe) {
        this.mChooseYe = mChooseYe;
    }

    public String getmYear() {
        if (TextUtils.isEmpty(mYear)){
            return "";
        }
        return mYear;
    }

    public void setmYear(String mYear) {
        this.mYear = mYear;
    }

    public String getmMonth() {
        if (TextUtils.isEmpty(mMonth)){
            return "";
        }
        return mMonth;
    }

    public void setmMonth(String mMonth) {
        this.mMonth = mMonth;
    }

    public String getmDay() {
        if (TextUtils.isEmpty(mDay)){
            return "";
        }
        return mDay;
    }

    public void setmDay(String mDay) {
        // Logs the incoming value at debug level before storing it; String.valueOf keeps a null
        // day from throwing and logs the text null.
        Log.d("ddddddd",String.valueOf(mDay));
        this.mDay = mDay;
    }

    /**
     * Set mMonth and mDay as unpadded integer strings: each goes through Integer.parseInt, so null
     * or non-numeric text throws NumberFormatException. Padding is added only below 10, so month
     * "3" and day "15" give -03-15, while month "03" becomes "003". mYear is concatenated
     * directly, so a null year prints as "null".
     */
    public String getmYearMothday() {
        if (!TextUtils.isEmpty(mCurrntTime)){
            return mCurrntTime;
        }
        // yyyy-MM-dd with zero-padded month and day
        return mYear+"-"
                +(Integer.parseInt(mMonth)>=10?mMonth:("0"+mMonth))+"-"+
                (Integer.parseInt(mDay)>=10?mDay:"0"+mDay);
    }

    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    /**
     * A non-empty value here overrides the three parts in getmYearMothday, the only place this
     * field is read.
     */
    public void setmCurrntTime(String mCurrntTime) {
        this.mCurrntTime = mCurrntTime;
    }

    public String getmScrollow() {
        if (TextUtils.isEmpty(mScrollow)){
            return "";
        }
        return mScrollow;
    }

    public void setmScrollow(String mScrollow) {
        this.mScrollow = mScrollow;
    }


    public String getmYeData() {
        return mYeData;
    }

    public void setmYeData(String mYeData) {
        this.mYeData = mYeData;
    }

    public Date getmUpDate() {
        return mUpDate;
    }

    public void setmUpDate(Date mUpDate) {
        this.mUpDate = mUpDate;
    }

    public Date getmDwonDate() {
        return mDwonDate;
    }

    public void setmDwonDate(Date mDwonDate) {
        this.mDwonDate = mDwonDate;
    }

    public String getDownTimeMonth() {
        if (TextUtils.isEmpty(DownTimeMonth)){

        }
        return DownTimeMonth;
    }

    public void setDownTimeMonth(String downTimeMonth) {
        DownTimeMonth = downTimeMonth;
    }
}
