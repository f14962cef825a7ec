/*
 * Serializable comment holder whose six fields are all public. Getters exist only for content and
 * userId, and the nested AtUserBean carries a single public name.
 */
package com.renmezo.youlan.mvp.model.enties;

import java.io.Serializable;

public class CircleArticleComments implements Serializable {
    public String userName;
    public AtUserBean atUser;
    public String content;
    public String publishTime;
    public String icon;
    public String userId;

    public String getContent() {
        return content;
    }

    public String getUserId() {
        return userId;
    }

    public static class AtUserBean implements Serializable {
        public String name;
    }
}
