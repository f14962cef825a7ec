package com.renmezo.youlan.mvp.model.enties.platform;

import java.io.Serializable;

public class TeacherEvalu implements Serializable {
    public String data;

    public String getData() {
        return data;
    }

    public static class TeacherEvaluInfo implements Serializable {
    }
}
