/*
 * Plain holder for a resume summary with string fields and two long timestamps. It does not
 * implement Serializable, unlike most neighbouring entities. Getters return exactly what was set,
 * so unset strings read as null and unset longs read as 0.
 */
package com.renmezo.youlan.mvp.model.enties;

public class NoteResumeBean {

    /**
     * msg : success
     * gender : 1
     * cvPercentage : 75.00
     * employmentStatus : 2
     * expectIndustryName : 计算机技术/互联网/通信/电子
     * updateTime : 1525938563621
     * collectionRecord : 1
     * interviewAssistant : 1
     * status : 1
     */

    private String msg;
    /**
     * Gender is kept as a code string, "1" in the sample above, not as an enum or number.
     */
    private String gender;
    private String ylUserId;
    /**
     * A percentage kept as text, such as "75.00", so it must be parsed before any arithmetic or
     * comparison.
     */
    private String cvPercentage;
    /**
     * Employment status is a code string with no default; an unset value reads as null.
     */
    private String employmentStatus;
    private String expectIndustryName;
    private String interviewAssistant;
    private String fullName;
    private String avatar;
    private String status;
    /**
     * A primitive long, so a missing value reads as 0, not null. Callers cannot tell "absent" from
     * zero.
     */
    private long updateTime;
    /**
     * Also a primitive long defaulting to 0, set and read independently of updateTime.
     */
    private long updateMonthTime;
    /**
     * A count kept as a string, for example "1"; it is null when never set.
     */
    private String collectionRecord;

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public long getUpdateMonthTime() {
        return updateMonthTime;
    }

    public void setUpdateMonthTime(long updateMonthTime) {
        this.updateMonthTime = updateMonthTime;
    }

    public String getCollectionRecord() {
        return collectionRecord;
    }

    public void setCollectionRecord(String collectionRecord) {
        this.collectionRecord = collectionRecord;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getYlUserId() {
        return ylUserId;
    }

    public void setYlUserId(String ylUserId) {
        this.ylUserId = ylUserId;
    }

    public String getCvPercentage() {
        return cvPercentage;
    }

    public void setCvPercentage(String cvPercentage) {
        this.cvPercentage = cvPercentage;
    }

    public String getInterviewAssistant() {
        return interviewAssistant;
    }

    public void setInterviewAssistant(String interviewAssistant) {
        this.interviewAssistant = interviewAssistant;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getExpectIndustryName() {
        return expectIndustryName;
    }

    public void setExpectIndustryName(String expectIndustryName) {
        this.expectIndustryName = expectIndustryName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getEmploymentStatus() {
        return employmentStatus;
    }

    public void setEmploymentStatus(String employmentStatus) {
        this.employmentStatus = employmentStatus;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
