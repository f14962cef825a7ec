/*
 * Mutable pair of a title string and an icon string, each with a getter and a setter; both start
 * as null.
 */
package com.renmezo.youlan.mvp.model.enties;

import java.io.Serializable;

public class InnerCircleMenu implements Serializable {
    private String title;
    private String icon;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
