package com.renmezo.youlan.mvp.model.enties.platform;

import java.io.Serializable;

public class RecommendWorkCircleList implements Serializable {
    private String data;

    public String getData() {
        return data;
    }
}
