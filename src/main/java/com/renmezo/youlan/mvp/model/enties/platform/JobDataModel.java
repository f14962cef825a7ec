package com.renmezo.youlan.mvp.model.enties.platform;

import java.io.Serializable;

public class JobDataModel implements Serializable {
    private String data;
    private String status;
    private String msg;
    private String maxReturnFee;

    public String getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getMaxReturnFee() {
        return maxReturnFee;
    }

    public static class JobModel implements Serializable {
    }
}
