/*
 * Holds an account profile: nickname, openid, unionid, sex and headimgurl. All are strings with
 * getters only, so sex must be compared with string equality.
 */
package com.renmezo.youlan.rxmvp.data.model;

import java.io.Serializable;

public class UserInfoOfWx implements Serializable {
    private String nickname;
    private String openid;
    private String unionid;
    private String sex;
    private String headimgurl;

    public String getNickname() {
        return nickname;
    }

    public String getOpenid() {
        return openid;
    }

    public String getUnionid() {
        return unionid;
    }

    public String getSex() {
        return sex;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }
}
