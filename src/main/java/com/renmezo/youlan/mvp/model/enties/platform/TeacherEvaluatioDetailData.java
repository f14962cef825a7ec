package com.renmezo.youlan.mvp.model.enties.platform;

import java.io.Serializable;

public class TeacherEvaluatioDetailData implements Serializable {
    private int code;
    private String data;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}
