/*
 * Groups three lists of article items: data, articleList and promotionList each have accessors,
 * while hotList is reachable only as a public field. Getters return lists as stored, which can be
 * null.
 */
package com.renmezo.youlan.mvp.model.enties;

import java.io.Serializable;
import java.util.List;

public class CircleArticleListRamble implements Serializable {
    public List<CircleArticleListItem> data;

    public List<CircleArticleListItem> getData() {
        return data;
    }

    public void setData(List<CircleArticleListItem> data) {
        this.data = data;
    }

    public List<CircleArticleListItem> getArticleList() {
        return articleList;
    }

    public void setArticleList(List<CircleArticleListItem> articleList) {
        this.articleList = articleList;
    }

    /**
     * 朋友圈的item
     */
    public List<CircleArticleListItem> articleList;


    public List<CircleArticleListItem> getPromotionList() {
        return promotionList;
    }

    public void setPromotionList(List<CircleArticleListItem> promotionList) {
        this.promotionList = promotionList;
    }


    /**
     * 热门动态
     */
    public List<CircleArticleListItem> promotionList;


    public List<CircleArticleListItem> hotList;
}
