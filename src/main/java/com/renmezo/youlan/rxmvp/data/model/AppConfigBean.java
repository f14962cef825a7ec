package com.renmezo.youlan.rxmvp.data.model;

import java.io.Serializable;

public class AppConfigBean implements Serializable {
    private boolean success;
    private String data;
    private String code;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public String getData() {
        return data;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public static class BannerBean implements Serializable {
        private String linkType;
        private String linkUrl;
        private String fileUrl;

        public String getLinkType() {
            return linkType;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getFileUrl() {
            return fileUrl;
        }
    }
}
