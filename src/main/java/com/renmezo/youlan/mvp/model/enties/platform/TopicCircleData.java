/*
 * Holds a topic circle's name and description, both read-only strings.
 */
package com.renmezo.youlan.mvp.model.enties.platform;

import java.io.Serializable;

public class TopicCircleData implements Serializable {
    private String name;
    private String description;

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }
}
