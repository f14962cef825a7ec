/*
 * Holds a single notice: creation time, title and content strings, read-only here.
 */
package com.renmezo.youlan.rxmvp.data.model;

import java.io.Serializable;

public class FullskySalaryNoticeList implements Serializable {
    private String createTime;
    private String title;
    private String content;

    public String getCreateTime() {
        return createTime;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
