/*
 * Holds two public strings. Only easemobUserName has accessors, so easeMobPassWord is read and
 * written directly as a field.
 */
package com.renmezo.youlan.mvp.model.enties;

import java.io.Serializable;

/**
 * 环信用户的 usname , password
 */
public class LanJEasemob implements Serializable {
    public String easemobUserName;

    public String easeMobPassWord;

    public String getEasemobUserName() {
        return easemobUserName;
    }

    public void setEasemobUserName(String easemobUserName) {
        this.easemobUserName = easemobUserName;
    }

}
