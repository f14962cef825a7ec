/*
 * Training institution summary holding an int average price, enrollment count and recommendation
 * value, plus the EduTrainingSchool it describes and the EduSchoolSpecialtyData list that school
 * offers, each behind a getter and setter with no checks.
 */
package com.renmezo.youlan.mvp.model.enties.platform;

import java.util.List;

/**
 * 培训机构
 */

public class TrainingInstitutionData {

    //平均价格
    private int averagePrice;

    //机构学校
    private EduTrainingSchool eduTrainingSchool;

    //培训人数
    private int enrollmentNumber;

    //推荐值
    private int recommendEnrollment;

    //机构学校开设的专业列表
    private List<EduSchoolSpecialtyData> eduSchoolSpecialtyList;

    //getter setter


    public int getAveragePrice() {
        // The int fields read 0 when unset, so a price of 0 may mean that no value was given.
        return averagePrice;
    }

    public void setAveragePrice(int averagePrice) {
        this.averagePrice = averagePrice;
    }

    public EduTrainingSchool getEduTrainingSchool() {
        return eduTrainingSchool;
    }

    public void setEduTrainingSchool(EduTrainingSchool eduTrainingSchool) {
        this.eduTrainingSchool = eduTrainingSchool;
    }

    public int getEnrollmentNumber() {
        return enrollmentNumber;
    }

    public void setEnrollmentNumber(int enrollmentNumber) {
        this.enrollmentNumber = enrollmentNumber;
    }

    public int getRecommendEnrollment() {
        return recommendEnrollment;
    }

    public void setRecommendEnrollment(int recommendEnrollment) {
        this.recommendEnrollment = recommendEnrollment;
    }

    /**
     * Returns the stored list reference, which is null until setEduSchoolSpecialtyList runs; a
     * caller that edits it changes this object.
     */
    public List<EduSchoolSpecialtyData> getEduSchoolSpecialtyList() {
        return eduSchoolSpecialtyList;
    }

    public void setEduSchoolSpecialtyList(List<EduSchoolSpecialtyData> eduSchoolSpecialtyList) {
        this.eduSchoolSpecialtyList = eduSchoolSpecialtyList;
    }
}
