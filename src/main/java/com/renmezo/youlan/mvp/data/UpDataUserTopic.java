/*
 * Mutable holder pairing an int position with a user content string and an ArticlePostComments
 * object. There is no constructor, so a new instance has position 0 and null for both references
 * until the setters fill them. The getters return exactly what was last set.
 */
package com.renmezo.youlan.mvp.data;

import com.renmezo.youlan.mvp.model.enties.ArticlePostComments;

public class UpDataUserTopic {
    /**
     * Defaults to 0, which a reader cannot tell apart from a real first position unless the setter
     * was called.
     */
    private int mPosition;
    private String mUserContent;
    private ArticlePostComments articlePostComments;

    public String getmUserContent() {
        return mUserContent;
    }

    public void setmUserContent(String mUserContent) {
        this.mUserContent = mUserContent;
    }

    public int getmPosition() {
        return mPosition;
    }

    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;
    }

    public ArticlePostComments getArticlePostComments() {
        return articlePostComments;
    }

    public void setArticlePostComments(ArticlePostComments articlePostComments) {
        this.articlePostComments = articlePostComments;
    }
}
