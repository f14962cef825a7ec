/*
 * Serializable menu entry in which title and link are private with getters, while description and
 * icon are public fields.
 */
package com.renmezo.youlan.mvp.model.enties;

import java.io.Serializable;

public class CircleServiceMenu implements Serializable {
    private String title;
    private String link;
    public String description;
    public String icon;

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }
}
