/*
 * Holds a map lookup result: an int status and a message around a result with an address string, a
 * location with lat and lng, and an address component with province, city and district. Reaching
 * the city takes getResult().getAddress_component().getCity(), and each step before the last can
 * return null.
 */
package com.renmezo.youlan.rxmvp.data.model;

import java.io.Serializable;

public class TencentMapBean implements Serializable {
    /**
     * An int status with no constant here naming which value means success.
     */
    private int status;
    private ResultBean result;
    private String message;

    public int getStatus() {
        return status;
    }

    public ResultBean getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public static class AddressComponentBean implements Serializable {
        private String province;
        private String city;
        private String district;

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getDistrict() {
            return district;
        }
    }

    public static class LocationBean implements Serializable {
        /**
         * Latitude and longitude are strings, so they must be parsed before any numeric use.
         */
        private String lat;
        private String lng;

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }
    }

    public static class ResultBean implements Serializable {
        /**
         * Named with an underscore, unlike the camelCase fields around it; renaming it changes the
         * name that field-based mapping or Java serialization sees.
         */
        private AddressComponentBean address_component;
        private LocationBean location;
        private String address;

        public AddressComponentBean getAddress_component() {
            return address_component;
        }

        public LocationBean getLocation() {
            return location;
        }

        public String getAddress() {
            return address;
        }
    }
}
