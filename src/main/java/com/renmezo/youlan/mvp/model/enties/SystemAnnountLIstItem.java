/*
 * One entry with title, thumbnail image and content behind getters, plus a public weburl field
 * read directly.
 */
package com.renmezo.youlan.mvp.model.enties;

import java.io.Serializable;

public class SystemAnnountLIstItem implements Serializable {
    private String title;
    private String thumbImage;
    public String weburl;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getThumbImage() {
        return thumbImage;
    }

    public String getContent() {
        return content;
    }
}
