/*
 * Mutable holder of an int image value and three strings, each with a getter and a setter, so
 * instances can be filled by calling the setters.
 */
package com.renmezo.youlan.mvp.model.enties.platform;

import java.io.Serializable;

public class EmploHelperModel implements Serializable {
    /**
     * Plain int that reads 0 until setImageResource is called; no range is checked.
     */
    private int imageResource;
    private String title;
    private String subTitle;
    private String content;

    public int getImageResource() {
        return imageResource;
    }

    public void setImageResource(int imageResource) {
        this.imageResource = imageResource;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
