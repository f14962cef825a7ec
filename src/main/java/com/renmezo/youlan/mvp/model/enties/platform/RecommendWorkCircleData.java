package com.renmezo.youlan.mvp.model.enties.platform;

import java.io.Serializable;

public class RecommendWorkCircleData implements Serializable {
    private boolean join;
    private String circleId;
    private String articleId;

    public boolean isJoin() {
        return join;
    }

    public void setJoin(boolean join) {
        this.join = join;
    }

    public String getCircleId() {
        return circleId;
    }

    public String getArticleId() {
        return articleId;
    }
}
