/*
 * Returns links: a success flag, a code and a data object with linkUrl, openKfUrl and openKfid,
 * all strings. There is no message field, so a failure carries only its code.
 */
package com.renmezo.youlan.rxmvp.data.model;

import java.io.Serializable;

public class WechatLinkData implements Serializable {
    private boolean success;
    private DataBean data;
    private String code;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public String getCode() {
        return code;
    }

    public static class DataBean implements Serializable {
        private String linkUrl;
        private String openKfUrl;
        private String openKfid;

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getOpenKfUrl() {
            return openKfUrl;
        }

        public String getOpenKfid() {
            return openKfid;
        }
    }
}
