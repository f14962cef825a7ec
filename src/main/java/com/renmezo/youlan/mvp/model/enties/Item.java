/*
 * Holds one goods image path, set through the one-argument constructor or the setter. The
 * no-argument constructor leaves it null.
 */
package com.renmezo.youlan.mvp.model.enties;

public class Item {

    public String goodsImgpath;

    public Item() {
    }

    public String getGoodsImgpath() {
        return goodsImgpath;
    }

    public void setGoodsImgpath(String goodsImgpath) {
        this.goodsImgpath = goodsImgpath;
    }

    public Item(String goodsImgpath) {
        this.goodsImgpath = goodsImgpath;
    }
}
