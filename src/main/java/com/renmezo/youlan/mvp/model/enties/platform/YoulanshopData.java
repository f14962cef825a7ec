package com.renmezo.youlan.mvp.model.enties.platform;

import java.io.Serializable;

public class YoulanshopData implements Serializable {
    private int type;
    private String longitude;
    private String latitude;

    public void setType(int type) {
        this.type = type;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLatitude() {
        return latitude;
    }
}
