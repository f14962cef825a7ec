package com.renmezo.youlan.mvp.model.enties.platform;

import java.io.Serializable;

public class CitySeletedModel implements Serializable {
    private String code;
    private String data;

    public String getCode() {
        return code;
    }

    public String getData() {
        return data;
    }

    public static class CityModel implements Serializable {
    }
}
