package com.renmezo.youlan.rxmvp.data.model;

import java.io.Serializable;

public class TencentMapBean implements Serializable {
    private int status;
    private String result;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public static class AddressComponentBean implements Serializable {
    }

    public static class LocationBean implements Serializable {
    }
}
