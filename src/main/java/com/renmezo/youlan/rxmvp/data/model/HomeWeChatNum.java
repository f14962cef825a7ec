/*
 * Wraps a response code and a WechatData pair of account and text strings. Every value passes
 * through plain getters and setters unchanged.
 */
package com.renmezo.youlan.rxmvp.data.model;

import java.io.Serializable;

public class HomeWeChatNum implements Serializable{

    private String code;
    private WechatData data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public WechatData getData() {
        return data;
    }

    public void setData(WechatData data) {
        this.data = data;
    }

    /**
     * Inner, non-static class, so creating one directly in code needs an enclosing HomeWeChatNum
     * instance.
     */
    public class WechatData implements Serializable{
        private String wxAccount;
        private String wxText;

        public String getWxAccount() {
            return wxAccount;
        }

        public void setWxAccount(String wxAccount) {
            this.wxAccount = wxAccount;
        }

        public String getWxText() {
            return wxText;
        }

        public void setWxText(String wxText) {
            this.wxText = wxText;
        }
    }
}
