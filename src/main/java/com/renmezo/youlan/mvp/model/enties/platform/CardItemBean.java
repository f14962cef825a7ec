package com.renmezo.youlan.mvp.model.enties.platform;

import java.io.Serializable;

public class CardItemBean implements Serializable {
    private String id;

    public String getId() {
        return id;
    }
}
