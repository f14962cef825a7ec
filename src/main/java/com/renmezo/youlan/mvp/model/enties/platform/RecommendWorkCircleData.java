/*
 * Holds one recommended work circle from a response: ids for the circle and an article, an icon,
 * the circle name, talk and member counts kept as text, article content and a join flag.
 */
package com.renmezo.youlan.mvp.model.enties.platform;

import java.io.Serializable;

public class RecommendWorkCircleData implements Serializable {
    /**
     * The only field with a setter, so the join state can be flipped in place after loading while
     * every other field stays read-only here.
     */
    private boolean join;
    private String circleId;
    private String articleId;
    private String icon;
    private String circleName;
    private String talkCount;
    private String articleContent;
    private String memberCount;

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

    public String getIcon() {
        return icon;
    }

    public String getCircleName() {
        return circleName;
    }

    public String getTalkCount() {
        return talkCount;
    }

    public String getArticleContent() {
        return articleContent;
    }

    public String getMemberCount() {
        return memberCount;
    }
}
