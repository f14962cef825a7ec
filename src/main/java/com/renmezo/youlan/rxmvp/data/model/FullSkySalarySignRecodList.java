/*
 * Response envelope whose data is a list of strings. success is kept as a String rather than a
 * boolean, and no getter applies a default, so each may return null.
 */
package com.renmezo.youlan.rxmvp.data.model;

import java.util.List;

public class FullSkySalarySignRecodList {
    private String msg;
    private String success;
    private String code;
    private List<String> data;

    public String getMsg() {
        return msg;
    }

    public String getSuccess() {
        return success;
    }

    public String getCode() {
        return code;
    }

    public List<String> getData() {
        return data;
    }
}
