/*
 * Topic-circle detail reply holding the TopicCircleData circle, an int talk count and the list of
 * TopicCircleUserListData users, each behind a getter and setter.
 */
package com.renmezo.youlan.mvp.model.enties.platform;

import java.util.List;

/**
 * 话题圈详情中的话题内容返回 实体类
 */

public class TopicListData {

    private TopicCircleData circle;

    private int talkCount;

    private List<TopicCircleUserListData> userList;

    public TopicCircleData getCircle() {
        return circle;
    }

    public void setCircle(TopicCircleData circle) {
        this.circle = circle;
    }

    public int getTalkCount() {
        return talkCount;
    }

    public void setTalkCount(int talkCount) {
        this.talkCount = talkCount;
    }

    /**
     * Returns the same list the setter stored, or null if none was set.
     */
    public List<TopicCircleUserListData> getUserList() {
        return userList;
    }

    public void setUserList(List<TopicCircleUserListData> userList) {
        this.userList = userList;
    }
}
