package com.renmezo.youlan.rxmvp.data.model;

import java.io.Serializable;

public class UserResume implements Serializable {
    private DataBean data;
    private boolean success;
    private String code;
    private String message;

    public DataBean getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public static class Experience implements Serializable {
    }

    public static class ResumeInfo implements Serializable {
    }

    public static class DataBean implements Serializable {
    }
}
