/*
 * Wraps a status, a message and a list of CircleArticleComments.
 */
package com.renmezo.youlan.mvp.model.enties;

import java.util.List;

public class CircleArticleCommentsList {
    public String status;
    public String msg;
    public List<CircleArticleComments> data;
}
