/*
 * Read-only record describing a circle with its icon, name, talk count, city and article text.
 */
package com.renmezo.youlan.mvp.model.enties.platform;

import java.io.Serializable;

public class CommunityRecommendCircle implements Serializable {
    private String icon;
    private String circleName;
    private String talkCount;
    /**
     * The only primitive field here, so getDistance returns 0 rather than null when no value was
     * set.
     */
    private int distance;
    private String cityName;
    private String articleContent;

    public String getIcon() {
        return icon;
    }

    public String getCircleName() {
        return circleName;
    }

    public String getTalkCount() {
        return talkCount;
    }

    public int getDistance() {
        return distance;
    }

    public String getCityName() {
        return cityName;
    }

    public String getArticleContent() {
        return articleContent;
    }
}
