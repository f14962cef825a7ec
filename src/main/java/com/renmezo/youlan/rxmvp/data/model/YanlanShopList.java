/*
 * Lists stores in two groups, near and other, inside a response with a code, a success flag and a
 * message. Each entry has a type, store name, two address strings and coordinates. Only type can
 * change after the list is filled, so a holder can retag an entry in place, and every list holding
 * that entry sees the change.
 */
package com.renmezo.youlan.rxmvp.data.model;

import java.io.Serializable;
import java.util.List;

public class YanlanShopList implements Serializable {
    private String code;
    private boolean success;
    private DataBean data;
    private String message;

    public String getCode() {
        return code;
    }

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class YoulanshopData implements Serializable {
        private int type;
        /**
         * Two address strings, longitudeAddress and address; the coordinates below are text and
         * need parsing before any distance use.
         */
        private String longitudeAddress;
        private String address;
        private String storeName;
        private String longitude;
        private String latitude;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getLongitudeAddress() {
            return longitudeAddress;
        }

        public String getAddress() {
            return address;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getLatitude() {
            return latitude;
        }
    }

    /**
     * Either list is null if never filled, so check both before iterating.
     */
    public static class DataBean implements Serializable {
        private List<YoulanshopData> near;
        private List<YoulanshopData> other;

        public List<YoulanshopData> getNear() {
            return near;
        }

        public List<YoulanshopData> getOther() {
            return other;
        }
    }
}
