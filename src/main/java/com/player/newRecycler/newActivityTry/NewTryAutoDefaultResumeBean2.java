/*
 * Response model for looking up one company video by id. refreshJobsList in DemandSearchActivity2
 * reads companyName for the title and companyId for the follow-up job request. Unlike the list
 * entries in AutoDefaultResumeBean2, this item carries preData alongside nextData. Fields are
 * private with getters only, and the class is Serializable.
 */
package com.player.newRecycler.newActivityTry;

import java.io.Serializable;

/**
 * 查询一个公司视频的返回; code 10000 成功, 10001 失败 (msg 为原因)
 */
public class NewTryAutoDefaultResumeBean2 implements Serializable {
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

    /**
     * getData returns this object, and refreshJobsList treats null as no result and ends the
     * refresh.
     */
    public static class DataBean implements Serializable {
        private String id;
        private String companyId;
        private String companyName;
        private String companyLogo;
        private String cityName;
        private String companyVideoPath;
        private String companyVideoLogoPath;
        // 下一个/上一个视频的标记
        private String nextData;
        private String preData;

        public String getId() {
            return id;
        }

        public String getCompanyId() {
            return companyId;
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

        public String getPreData() {
            return preData;
        }
    }
}
