/*
 * Row type for a local table of chat contacts, mapped by LiteOrm annotations. Each field is stored
 * in the column named in its annotation, and the class is Serializable.
 */
package com.renmezo.youlan.util.applib.model;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

/**
 * 本地保存的聊天对象：环信用户名、用户 id、头像、昵称
 */
@Table("chat_user_info")
public class UserInfo implements Serializable {

    /**
     * The database generates this key on insert, so a new object holds 0 until it is saved. No
     * accessor is declared for it here.
     */
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    @Column("_id")
    private long id;

    @Column("_userideamosb")
    private String userEamosb;

    @Column("_userid")
    private String userId;

    @Column("_userlogo")
    private String userLogo;

    @Column("_usernickname")
    private String userNickName;

    public String getUserEamosb() {
        return userEamosb;
    }

    public void setUserEamosb(String userEamosb) {
        this.userEamosb = userEamosb;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserLogo() {
        return userLogo;
    }

    public void setUserLogo(String userLogo) {
        this.userLogo = userLogo;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }
}
