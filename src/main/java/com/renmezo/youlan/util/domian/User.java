/*
 * Serializable contact bean with three independent string fields. nick and nickname are separate
 * values, and the one-argument constructor fills only nickname, leaving nick and header null.
 */
package com.renmezo.youlan.util.domian;

import java.io.Serializable;

public class User implements Serializable {
    private String nick;
    private String nickname;
    private String header;

    public User() {
    }

    public User(String nickname) {
        this.nickname = nickname;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }
}
