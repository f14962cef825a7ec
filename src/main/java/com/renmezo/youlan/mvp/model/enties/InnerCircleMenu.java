package com.renmezo.youlan.mvp.model.enties;

import java.io.Serializable;

public class InnerCircleMenu implements Serializable {
    private String title;
    private String icon;

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }
}
