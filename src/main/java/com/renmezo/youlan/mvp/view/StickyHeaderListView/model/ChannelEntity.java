/*
 * Holds a title, subtitle and image string that are set once in the constructor and have no
 * getters. Being Serializable, it can be written with Java serialization.
 */
package com.renmezo.youlan.mvp.view.StickyHeaderListView.model;

import java.io.Serializable;

public class ChannelEntity implements Serializable {
    private String title;
    private String subTitle;
    private String image;

    public ChannelEntity(String title, String subTitle, String image) {
        this.title = title;
        this.subTitle = subTitle;
        this.image = image;
    }
}
