/*
 * Response envelope holding a FullSkySalaryUserWorkTimeData payload. code, success and msg are all
 * strings returned as stored, so a missing field comes back null rather than a default.
 */
package com.renmezo.youlan.rxmvp.data.model;

import java.io.Serializable;

public class FullSkySalaryUserWorkTimeList implements Serializable {
    private String code;
    private String success;
    private String msg;
    private FullSkySalaryUserWorkTimeData data;

    public String getCode() {

        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getSuccess() {
        return success;
    }

    public FullSkySalaryUserWorkTimeData getData() {
        return data;
    }
}
