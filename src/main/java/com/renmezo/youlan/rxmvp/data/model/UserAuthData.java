/*
 * Reports a user's authorisation state: a success flag and a data object with one boolean,
 * wechatAuth, which reads false both when unset and when really false.
 */
package com.renmezo.youlan.rxmvp.data.model;

import java.io.Serializable;

public class UserAuthData implements Serializable {
    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private boolean wechatAuth;

        public boolean isWechatAuth() {
            return wechatAuth;
        }
    }
}
