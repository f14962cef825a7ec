package com.renmezo.youlan.mvp.model.enties.platform;

import java.io.Serializable;

public class AutoDefaultResumeBean implements Serializable {
    private String data;

    public String getData() {
        return data;
    }

    public static class DataBean implements Serializable {
    }
}
