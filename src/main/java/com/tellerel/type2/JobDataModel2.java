/*
 * Plain data holder for a server reply, combining an error message, a status code, a time value, a
 * success flag and one payload object. The payload is the inner JobModel2, which groups three
 * lists (schools, majors and banner entries) that callers read through getData(). Every field
 * starts at its Java default: null for msg and data, 0 for code and time, and false for success. A
 * setter must have filled these values before a reader can rely on them.
 */
package com.tellerel.type2;

import java.io.Serializable;
import java.util.List;

public class JobDataModel2 implements Serializable {
    private String msg;//错误信息
    private int code;//状态
    /**
     * Nothing in this class sets or converts the unit. It stores the value exactly as the setter
     * received it.
     */
    private double time;
    private boolean success;
    //列表信息
    private JobModel2 data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public double getTime() {
        return time;
    }

    public void setTime(double time) {
        this.time = time;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public JobModel2 getData() {
        return data;
    }

    public void setData(JobModel2 data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so each instance keeps a hidden reference to its enclosing
     * JobDataModel2. It can only be created through an outer instance, and Java serialization of a
     * JobModel2 also writes that outer object.
     */
    public class JobModel2 implements Serializable{
        //学校列表
        private List<SchoolListModel2> schoolList;
        //专业列表
        private List<MajorVolistModel2> majorVolist;
        //banner
        private List<BannerListModel2> bannerList;

        /**
         * Returns null until setSchoolList is called. The class never builds an empty list itself.
         */
        public List<SchoolListModel2> getSchoolList() {
            return schoolList;
        }

        public void setSchoolList(List<SchoolListModel2> schoolList) {
            this.schoolList = schoolList;
        }

        public List<MajorVolistModel2> getMajorVolist() {
            return majorVolist;
        }

        public void setMajorVolist(List<MajorVolistModel2> majorVolist) {
            this.majorVolist = majorVolist;
        }

        public List<BannerListModel2> getBannerList() {
            return bannerList;
        }

        public void setBannerList(List<BannerListModel2> bannerList) {
            this.bannerList = bannerList;
        }
    }

}
