package com.renmezo.youlan.mvp.model.enties.platform;

import java.io.Serializable;

public class TopicCircleTypesList implements Serializable {
    private String responseKey;

    public String getResponseKey() {
        return responseKey;
    }
}
