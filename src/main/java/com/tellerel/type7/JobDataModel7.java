/*
 * Holds a major detail reply: msg, code, time and success, plus JobModel7 with the major name and
 * two HTML strings, an introduction and an employment outlook. All fields are read-only.
 */
package com.tellerel.type7;

import java.io.Serializable;

/**
 * 专业详情的返回: data 中是专业介绍和就业方向 (HTML, 分别显示在两个网页视图中)
 */
public class JobDataModel7 implements Serializable {
    private String msg;//错误信息
    private int code;//状态
    private double time;
    private boolean success;
    /**
     * Null means no detail came back. PlatformHomeJobListFragment7 then shows msg instead.
     */
    private JobModel7 data;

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

    public JobModel7 getData() {
        return data;
    }

    /**
     * introduce and employment hold HTML text, and either may be empty or null.
     */
    public static class JobModel7 implements Serializable {
        private String majorName;
        //专业介绍
        private String introduce;
        //就业方向
        private String employment;

        public String getMajorName() {
            return majorName;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getEmployment() {
            return employment;
        }
    }
}
