/*
 * Response model for the company video list: a status code and message wrap a data object that
 * holds a list of company videos and one live broadcast. Fields are private with getters only.
 * Every class implements Serializable so the video list can travel as an Intent extra, which
 * TikTok2Activity reads back with getSerializableExtra under "mVideoListStr" and casts to a List.
 */
package com.player;

import java.io.Serializable;
import java.util.List;

/**
 * 厂商视频列表的返回: 一页公司视频和当前的直播
 */
public class AutoDefaultResumeBean2 implements Serializable {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * This stays null unless populated. TikTok2Activity copies the list only when the extra it
         * receives is non-null and otherwise plays nothing.
         */
        private List<CompanyVideoListBean> companyVideoList;
        private LiveBroadcastBean liveBroadcast;

        public List<CompanyVideoListBean> getCompanyVideoList() {
            return companyVideoList;
        }

        public LiveBroadcastBean getLiveBroadcast() {
            return liveBroadcast;
        }

        /**
         * Each entry supplies one TikTok2Activity page: companyVideoLogoPath as the cover image,
         * companyLogo as the small avatar, companyName and cityName as the two text lines, and
         * companyVideoPath as the stream that plays.
         */
        public static class CompanyVideoListBean implements Serializable {
            private String id;
            private String companyId;
            private String companyName;
            private String companyLogo;
            private String cityName;
            private String companyVideoPath;
            private String companyVideoLogoPath;
            private String nextData;

            public String getId() {
                return id;
            }

            public String getCompanyName() {
                return companyName;
            }

            public String getCompanyLogo() {
                return companyLogo;
            }

            public String getCityName() {
                return cityName;
            }

            public String getCompanyVideoPath() {
                return companyVideoPath;
            }

            public String getCompanyVideoLogoPath() {
                return companyVideoLogoPath;
            }

            public String getNextData() {
                return nextData;
            }
        }

        public static class LiveBroadcastBean implements Serializable {
            private String liveBroadcastPath;
            private String liveBroadcastTitle;

            public String getLiveBroadcastPath() {
                return liveBroadcastPath;
            }

            public String getLiveBroadcastTitle() {
                return liveBroadcastTitle;
            }
        }
    }
}
