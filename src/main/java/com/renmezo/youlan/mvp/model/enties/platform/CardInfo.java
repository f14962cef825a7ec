/*
 * Plain card data with public fields and no behaviour; the price is kept as text.
 */
package com.renmezo.youlan.mvp.model.enties.platform;

public class CardInfo {
    public int type;//1练习课程 2CV代投 3技能测试
    public String price;
    public String title;
    public String imgUrl;
}
