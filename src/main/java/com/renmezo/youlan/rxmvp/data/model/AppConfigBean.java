/*
 * Serializable app configuration response: status fields at the top level and a DataBean with
 * version details, a colour type, a startup page and banner entries. Every class here only exposes
 * getters.
 */
package com.renmezo.youlan.rxmvp.data.model;

import java.io.Serializable;
import java.util.List;

public class AppConfigBean implements Serializable {
    private boolean success;
    private DataBean data;
    private String code;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * One banner entry: link type and link target plus the file URL, all kept as strings.
     */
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

    public static class DataBean implements Serializable {
        private String versionContent;
        private String appDownloadUrl;
        private String version;
        /**
         * Primitive, so 0 when never set, while the string fields stay null.
         */
        private int colorType;
        private String startupPage;
        /**
         * Null when never set, so check it before iterating.
         */
        private List<BannerBean> bannerConfigs;

        public String getVersionContent() {
            return versionContent;
        }

        public String getAppDownloadUrl() {
            return appDownloadUrl;
        }

        public String getVersion() {
            return version;
        }

        public int getColorType() {
            return colorType;
        }

        public String getStartupPage() {
            return startupPage;
        }

        public List<BannerBean> getBannerConfigs() {
            return bannerConfigs;
        }
    }
}
