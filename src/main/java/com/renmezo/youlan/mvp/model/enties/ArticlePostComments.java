/*
 * Serializable comment holder. content, userName and atUser are public and can be written
 * directly, while userAvatar and userId are private and set through setters. userId has a setter
 * but no getter, so it cannot be read back from this class.
 */
package com.renmezo.youlan.mvp.model.enties;

import java.io.Serializable;

public class ArticlePostComments implements Serializable {
    public String content;
    public String userName;
    public AtUserBean atUser;
    private String userAvatar;
    private String userId;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public static class AtUserBean implements Serializable {
        public String name;
    }
}
