package com.renmezo.youlan.mvp.model.enties.platform;

import java.io.Serializable;

public class RecomendFriendCircleList implements Serializable {
    private String data;

    public String getData() {
        return data;
    }
}
