/*
 * Mutable holder for one person's profile and resume fields plus a list of photos, filled through
 * setters and read through getters in any order. Every field starts null, or 0 for mTytpe, and no
 * setter validates its input. String getters from getUserGender to getUseraddress turn null into
 * an empty string, so callers can display them without checks. getRedpackage, getIdCard,
 * getUserImagePath, getUserCompanyName, getResumeId, getExpectProvince, getExpectCity and
 * getPhotoInfo return the stored value as is, which may be null.
 */
package com.renmezo.youlan.mvp.data;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.util.List;

public class AddWorkChangeBean {
    private String userGender;
    private String userAge;
    private String userWorkerTime;
    private String userWorkerStatus;
    private String userMarryedStatus;
    private String userSpecialPRD;
    private String userRealName;
    private String userJobs;
    private String userUniversityName;
    private String userEducationLever;
    /**
     * The from and to school times are separate free-text strings; nothing checks that the start
     * comes before the end.
     */
    private String userHaveSchoolTimeFrom;
    private String userHaveSchoolTimeTo;
    private String userSkillName;//技能
    private String useraddress; //现住址
    private String userHJAddress;//户籍
    private String userNation;//民族
    /**
     * Its getter and setter sit among the field declarations; getRedpackage has no empty-string
     * fallback and returns null until set.
     */
    private String redpackage;
    private String idCard;
    /**
     * Plain int with no range check; stays 0 until setmTytpe is called.
     */
    private int mTytpe;
    private String resumeId;
    private String userImagePath;
    private String expectProvince;
    private String expectCity;

    public String getRedpackage() {
        return redpackage;
    }
    /**
     * Declared between methods but still an ordinary field; written only by setuserCompanyName and
     * read unconverted by getUserCompanyName.
     */
    private String userCompanyName;
    /**
     * Holds the caller's list reference itself, so later changes to that list show through
     * getPhotoInfo.
     */
    private List<PhotoInfo> photoInfo;
    public void setRedpackage(String redpackage) {
        this.redpackage = redpackage;
    }

    /**
     * Worked case: with no setter call, or after setUserGender(null), this returns ""; after
     * setUserGender("x") it returns "x".
     */
    public String getUserGender() {
        return userGender == null ? "" : userGender;
    }

    public void setUserGender(String userGender) {
        this.userGender = userGender;
    }

    public String getUserAge() {
        return userAge == null ? "" : userAge;
    }

    public void setUserAge(String userAge) {
        this.userAge = userAge;
    }

    public String getUserWorkerTime() {
        return userWorkerTime == null ? "" : userWorkerTime;
    }

    public void setUserWorkerTime(String userWorkerTime) {
        this.userWorkerTime = userWorkerTime;
    }

    public String getUserWorkerStatus() {
        return userWorkerStatus == null ? "" : userWorkerStatus;
    }

    public void setUserWorkerStatus(String userWorkerStatus) {
        this.userWorkerStatus = userWorkerStatus;
    }

    public String getUserMarryedStatus() {
        return userMarryedStatus == null ? "" : userMarryedStatus;
    }

    public void setUserMarryedStatus(String userMarryedStatus) {
        this.userMarryedStatus = userMarryedStatus;
    }

    public String getUserSpecialPRD() {
        return userSpecialPRD == null ? "" : userSpecialPRD;
    }

    public void setUserSpecialPRD(String userSpecialPRD) {
        this.userSpecialPRD = userSpecialPRD;
    }

    public String getUserRealName() {
        return userRealName == null ? "" : userRealName;
    }

    public void setUserRealName(String userRealName) {
        this.userRealName = userRealName;
    }

    public String getUserJobs() {
        return userJobs == null ? "" : userJobs;
    }

    public void setUserJobs(String userJobs) {
        this.userJobs = userJobs;
    }

    public String getUserUniversityName() {
        return userUniversityName == null ? "" : userUniversityName;
    }

    public void setUserUniversityName(String userUniversityName) {
        this.userUniversityName = userUniversityName;
    }

    public String getUserEducationLever() {
        return userEducationLever == null ? "" : userEducationLever;
    }

    public void setUserEducationLever(String userEducationLever) {
        this.userEducationLever = userEducationLever;
    }

    public String getUserHaveSchoolTimeFrom() {
        return userHaveSchoolTimeFrom == null ? "" : userHaveSchoolTimeFrom;
    }

    public void setUserHaveSchoolTimeFrom(String userHaveSchoolTimeFrom) {
        this.userHaveSchoolTimeFrom = userHaveSchoolTimeFrom;
    }

    public String getUserHaveSchoolTimeTo() {
        return userHaveSchoolTimeTo == null ? "" : userHaveSchoolTimeTo;
    }

    public void setUserHaveSchoolTimeTo(String userHaveSchoolTimeTo) {
        this.userHaveSchoolTimeTo = userHaveSchoolTimeTo;
    }

    public String getUserSkillName() {
        return userSkillName == null ? "" : userSkillName;
    }

    public void setUserSkillName(String userSkillName) {
        this.userSkillName = userSkillName;
    }

    /**
     * The only numeric getter; it returns 0, not an empty string, when nothing was set.
     */
    public int getmTytpe() {
        return mTytpe;
    }

    public void setmTytpe(int mTytpe) {
        this.mTytpe = mTytpe;
    }

    public String getUserNation() {
        return userNation == null ? "" : userNation;
    }

    public void setUserNation(String userNation) {
        this.userNation = userNation;
    }

    public String getUserHJAddress() {
        return userHJAddress == null ? "" : userHJAddress;
    }

    public void setUserHJAddress(String userHJAddress) {
        this.userHJAddress = userHJAddress;
    }

    public String getUseraddress() {
        return useraddress == null ? "" : useraddress;
    }

    public void setUseraddress(String useraddress) {
        this.useraddress = useraddress;
    }

    /**
     * From here to the end of the class, getters return the field directly, so a value never set
     * comes back as null.
     */
    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }



    /**
     * Stores the path string as given; no file is opened or checked.
     */
    public void setUserImagePath(String path) {
        this.userImagePath = path;
    }
    public String getUserImagePath() {
        return userImagePath;
    }
    /**
     * Takes a lower-case u in its name, so callers must spell it setuserCompanyName while reading
     * with getUserCompanyName.
     */
    public void setuserCompanyName(String companyname) {
        this.userCompanyName = companyname;
    }
    public String getUserCompanyName(){return userCompanyName;}
    public void setResumeId(String id) {
        this.resumeId = id;
    }
    public String getResumeId() {
        return resumeId;
    }
    public String getExpectProvince() {
        return expectProvince;
    }

    public void setExpectProvince(String expectProvince) {
        this.expectProvince = expectProvince;
    }

    public String getExpectCity() {
        return expectCity;
    }

    public void setExpectCity(String expectCity) {
        this.expectCity = expectCity;
    }

    public List<PhotoInfo> getPhotoInfo() {
        return photoInfo;
    }

    /**
     * Stores the reference rather than a copy; passing null clears it.
     */
    public void setPhotoInfo(List<PhotoInfo> photoInfo) {
        this.photoInfo = photoInfo;
    }
}
