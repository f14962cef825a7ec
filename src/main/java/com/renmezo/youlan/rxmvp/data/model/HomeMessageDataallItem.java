/*
 * Describes one message in the home message lists: time, title, body, type, source, block, sender
 * name and icon, a thumbnail and an article id. All ten fields are strings with getters only, so
 * sorting or branching on time or type works on text.
 */
package com.renmezo.youlan.rxmvp.data.model;

import java.io.Serializable;

public class HomeMessageDataallItem implements Serializable {
    private String createTime;
    private String title;
    private String content;
    private String type;
    private String msgSource;
    private String msgCenterBlock;
    private String sendUserName;
    private String thumbImage;
    private String sendUserIcon;
    private String articleId;

    public String getCreateTime() {
        return createTime;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getType() {
        return type;
    }

    public String getMsgSource() {
        return msgSource;
    }

    public String getMsgCenterBlock() {
        return msgCenterBlock;
    }

    public String getSendUserName() {
        return sendUserName;
    }

    public String getThumbImage() {
        return thumbImage;
    }

    public String getSendUserIcon() {
        return sendUserIcon;
    }

    public String getArticleId() {
        return articleId;
    }
}
