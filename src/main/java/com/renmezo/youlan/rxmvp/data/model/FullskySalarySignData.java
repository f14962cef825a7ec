package com.renmezo.youlan.rxmvp.data.model;

import java.io.Serializable;

public class FullskySalarySignData implements Serializable {
    private DataBean data;
    private boolean success;
    private String message;

    public DataBean getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public static class WorkPlaceConfigResults implements Serializable {
    }

    public static class DataBean implements Serializable {
    }
}
