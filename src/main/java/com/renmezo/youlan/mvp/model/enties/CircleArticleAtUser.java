/*
 * Exposes snake_case accessors over camelCase fields: user_id reads and writes id, and user_avatar
 * reads and writes userAvatar.
 */
package com.renmezo.youlan.mvp.model.enties;

import com.renmezo.youlan.R;
import com.renmezo.youlan.util.Res;

import java.io.Serializable;

/**
 * 艾特用户列表
 */
public class CircleArticleAtUser implements Serializable {

    public String easemobName;
    public String name;
    public String icon;
    public String id;
    public String userAvatar;

    public String getUser_id() {
        return id;
    }

    public void setUser_id(String user_id) {
        this.id =  user_id;
    }

    public String getUser_name() {
        // A null name falls back to a localized string resource. An empty name is returned as is.
        return name==null? Res.getString(R.string.youlanfrindes):name;
    }

    public void setUser_name(String user_name) {
        this.name = user_name;
    }

    public String getUser_avatar() {
        return userAvatar;
    }

    public void setUser_avatar(String user_avatar) {
        this.userAvatar = user_avatar;
    }
}
