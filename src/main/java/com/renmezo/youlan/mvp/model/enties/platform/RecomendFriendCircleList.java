/*
 * Wraps a list of RecommendFriendCircleData items; getData may return null.
 */
package com.renmezo.youlan.mvp.model.enties.platform;

import java.io.Serializable;
import java.util.List;

public class RecomendFriendCircleList implements Serializable {
    private List<RecommendFriendCircleData> data;

    public List<RecommendFriendCircleData> getData() {
        return data;
    }
}
