package com.renmezo.youlan.mvp.model.enties.platform;

import java.io.Serializable;

public class HomeBottomAdvData implements Serializable {
    private String resource;

    public String getResource() {
        return resource;
    }
}
