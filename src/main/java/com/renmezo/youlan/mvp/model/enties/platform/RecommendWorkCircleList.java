/*
 * Wraps a response whose data object holds the recommended circle list; neither data nor circle is
 * initialized here, so callers must expect null at either level.
 */
package com.renmezo.youlan.mvp.model.enties.platform;

import java.io.Serializable;
import java.util.List;

public class RecommendWorkCircleList implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<RecommendWorkCircleData> circle;

        public List<RecommendWorkCircleData> getCircle() {
            return circle;
        }
    }
}
