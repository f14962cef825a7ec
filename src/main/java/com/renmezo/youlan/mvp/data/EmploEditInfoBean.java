/*
 * Mutable holder of one int and thirteen String fields. Each setter stores its argument as given,
 * with no checks or copies, and each getter returns the field unchanged. Fields nobody set stay
 * null, and mTytpe stays 0.
 */
package com.renmezo.youlan.mvp.data;

public class EmploEditInfoBean {
    /**
     * Defaults to 0 until setmTytpe is called; no range is enforced.
     */
    private int mTytpe;
    private String positionjob;
    private String userUniversityName;
    /**
     * Kept as a String, so leading zeros and any formatting the caller gives are stored exactly as
     * passed.
     */
    private String bankcard;
    private String bankname;
    private String gjjcard;
    private String sbcard;
    private String qq;
    private String wechat;
    private String workexper;
    private String companyName;
    /**
     * Also a String, so IDs are compared as text, not as numbers.
     */
    private String companyID;
    /**
     * Stored as a String exactly as given; no format check is done.
     */
    private String sosphone;
    private String sosusername;

    /**
     * The accessor names keep the field's m prefix, so getmTytpe and setmTytpe are the only way to
     * reach this value.
     */
    public int getmTytpe() {
        return mTytpe;
    }

    public String getPositionjob() {
        return positionjob;
    }

    public String getUserUniversityName() {
        return userUniversityName;
    }

    public String getBankcard() {
        return bankcard;
    }

    public String getBankname() {
        return bankname;
    }

    public String getGjjcard() {
        return gjjcard;
    }

    public String getSbcard() {
        return sbcard;
    }

    public String getQq() {
        return qq;
    }

    public String getWechat() {
        return wechat;
    }

    public String getWorkexper() {
        return workexper;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyID() {
        return companyID;
    }

    public String getSosphone() {
        return sosphone;
    }

    public String getSosusername() {
        return sosusername;
    }

    public void setmTytpe(int mTytpe) {
        this.mTytpe = mTytpe;
    }

    public void setPositionjob(String positionjob) {
        this.positionjob = positionjob;
    }

    public void setUserUniversityName(String userUniversityName) {
        this.userUniversityName = userUniversityName;
    }

    /**
     * Null is accepted and replaces any earlier value.
     */
    public void setBankcard(String bankcard) {
        this.bankcard = bankcard;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public void setGjjcard(String gjjcard) {
        this.gjjcard = gjjcard;
    }

    public void setSbcard(String sbcard) {
        this.sbcard = sbcard;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public void setWorkexper(String workexper) {
        this.workexper = workexper;
    }

    /**
     * Same rule as the other setters: the last call wins, null included.
     */
    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    public void setSosphone(String sosphone) {
        this.sosphone = sosphone;
    }

    public void setSosusername(String sosusername) {
        this.sosusername = sosusername;
    }
}
