package com.renmezo.youlan.mvp.model.enties;

import java.io.Serializable;

public class UserDoprise implements Serializable {
    private String userId;
    private String topicId;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }
}
