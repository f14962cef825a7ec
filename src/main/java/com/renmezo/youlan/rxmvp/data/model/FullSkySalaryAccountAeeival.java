/*
 * Response envelope listing FullSkySalaryAccountAeeivalList entries. It has only getters, so every
 * value is returned as stored and may be null.
 */
package com.renmezo.youlan.rxmvp.data.model;

import java.io.Serializable;
import java.util.List;

public class FullSkySalaryAccountAeeival implements Serializable {

    private String code;
    private String msg;
    private List<FullSkySalaryAccountAeeivalList> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<FullSkySalaryAccountAeeivalList> getData() {
        return data;
    }

}
