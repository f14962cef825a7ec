/*
 * Holds a circle name and its talk count, both as strings, exposed only through getters.
 */
package com.renmezo.youlan.mvp.model.enties.platform;

import java.io.Serializable;

public class CommunityFriendCricleData implements Serializable {
    private String circleName;
    private String talkCount;

    public String getCircleName() {
        return circleName;
    }

    public String getTalkCount() {
        return talkCount;
    }
}
