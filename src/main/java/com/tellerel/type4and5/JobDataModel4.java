/*
 * Holds a school and major search reply: msg, code, time and success, plus a nested JobModel4
 * carrying the school list and the major list. Every field is exposed only through getters.
 */
package com.tellerel.type4and5;

import java.io.Serializable;
import java.util.List;

/**
 * 院校/专业搜索的返回: data 中是学校列表和专业列表
 */
public class JobDataModel4 implements Serializable {
    private String msg;//错误信息
    private int code;//状态
    private double time;
    private boolean success;
    /**
     * May be null; callers check it before reading the lists.
     */
    private JobModel4 data;

    public String getMsg() {
        return msg;
    }

    public int getCode() {
        return code;
    }

    public double getTime() {
        return time;
    }

    public boolean isSuccess() {
        return success;
    }

    public JobModel4 getData() {
        return data;
    }

    /**
     * Wraps the two result lists. Either getter returns null when its list was not filled.
     */
    public static class JobModel4 implements Serializable {
        //学校列表
        private List<SchoolListModel4> schoolList;
        //专业列表
        private List<MajorVolistModel4> majorList;

        public List<SchoolListModel4> getSchoolList() {
            return schoolList;
        }

        public List<MajorVolistModel4> getMajorList() {
            return majorList;
        }
    }
}
