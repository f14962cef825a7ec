/*
 * Wraps a list of CircleCategoryData under the key responseKey; the list may be null as it is
 * never initialized here.
 */
package com.renmezo.youlan.mvp.model.enties.platform;

import java.io.Serializable;
import java.util.List;

public class TopicCircleTypesList implements Serializable {
    private List<CircleCategoryData> responseKey;

    public List<CircleCategoryData> getResponseKey() {
        return responseKey;
    }
}
