package com.renmezo.youlan.rxmvp.data;

import java.io.Serializable;

public class Intermediatekey implements Serializable {

    public static class CreditRefreshData implements Serializable {
        private String value;
        private String url;

        public String getValue() {
            return value;
        }

        public String getUrl() {
            return url;
        }
    }

    public static class SaveWorkTimeStatus implements Serializable {
    }

    public static class ToHomePage implements Serializable {
    }

    public static class UserSaveStatus implements Serializable {
    }
}
