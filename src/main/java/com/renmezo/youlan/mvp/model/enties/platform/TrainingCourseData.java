/*
 * Describes one training course for display: title image, name, group flag, course cycle with its
 * unit, school, labels, average salary text, an entry-count flag and enrollment numbers. Only
 * intervalTime has a setter, so it is the one value that can be updated after loading.
 */
package com.renmezo.youlan.mvp.model.enties.platform;

import java.io.Serializable;

public class TrainingCourseData implements Serializable {
    /**
     * The only mutable field, so a caller can store a recomputed interval on the same object.
     */
    private long intervalTime;
    private String titleImg;
    /**
     * An int rather than a boolean; its values are whatever the response sends.
     */
    private int isGroup;
    private String name;
    /**
     * Read together with courseCycleUnit, since the number alone has no unit.
     */
    private int courseCycle;
    private String courseCycleUnit;
    private String schoolName;
    private String labels;
    private String averageSalaryStr;
    /**
     * An int flag read as sent; it reads 0 when absent.
     */
    private int showEntryCount;
    /**
     * Enrollment counts are text, so comparing them needs parsing first.
     */
    private String enrollmentNumber;
    private String totalEnrollmentNumber;

    public long getIntervalTime() {
        return intervalTime;
    }

    public void setIntervalTime(long intervalTime) {
        this.intervalTime = intervalTime;
    }

    public String getTitleImg() {
        return titleImg;
    }

    public int getIsGroup() {
        return isGroup;
    }

    public String getName() {
        return name;
    }

    public int getCourseCycle() {
        return courseCycle;
    }

    public String getCourseCycleUnit() {
        return courseCycleUnit;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getLabels() {
        return labels;
    }

    public String getAverageSalaryStr() {
        return averageSalaryStr;
    }

    public int getShowEntryCount() {
        return showEntryCount;
    }

    public String getEnrollmentNumber() {
        return enrollmentNumber;
    }

    public String getTotalEnrollmentNumber() {
        return totalEnrollmentNumber;
    }
}
