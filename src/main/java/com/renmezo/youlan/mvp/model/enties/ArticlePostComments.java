package com.renmezo.youlan.mvp.model.enties;

import java.io.Serializable;

public class ArticlePostComments implements Serializable {
    public String content;
    public String userName;
    public AtUserBean atUser;
    private String userAvatar;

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

    public static class AtUserBean implements Serializable {
    }
}
