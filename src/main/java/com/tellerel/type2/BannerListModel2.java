/*
 * One banner entry, serializable: its image address and the jump target for a tap.
 */
package com.tellerel.type2;

import java.io.Serializable;

/**
 * banner的一项: 图片地址, 点击后的跳转 (链接或页面类型)
 */
public class BannerListModel2 implements Serializable {
    private String imgUrl;
    private String jumpUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }
}
