package com.renmezo.youlan.rxmvp.data.model;

import java.io.Serializable;

public class YanlanShopList implements Serializable {
    private String code;
    private boolean success;
    private String data;
    private String message;

    public String getCode() {
        return code;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class YoulanshopData implements Serializable {
        private int type;
        private String longitudeAddress;
        private String storeName;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getLongitudeAddress() {
            return longitudeAddress;
        }

        public String getStoreName() {
            return storeName;
        }
    }
}
