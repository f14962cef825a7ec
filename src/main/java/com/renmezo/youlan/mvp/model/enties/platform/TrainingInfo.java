/*
 * Training course item whose public fields feed display getters; a dumplingStatus equal to "1"
 * switches both getCantuanInfo and getHasIn to the open-a-group text, and any other value, null
 * included, gives the join text.
 */
package com.renmezo.youlan.mvp.model.enties.platform;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

public class TrainingInfo {

    public int id;
    public String image;
    public int entId;
    public String entName;
    public String name;
    public String standard;
    public String description;
    public int number;
    public int leastNum;
    public String priceOffline;
    public String priceOnline;
    public String dumplingStatus;

    /**
     * [培训名称]
     */
    public String getSchool() {
        // String concatenation turns a null name into "[ null ]"; the name "Piano" gives "[ Piano
        // ]".
        return "[ " + name + " ]";
    }

    public String getPositionn() {
        return entName;
    }

    /**
     * 获取课程标准
     */
    public String getGuige() {
        return standard;
    }

    /**
     * 培训讲解
     */
    public String getDesc() {
        return description;
    }

    public String getCurrentPrices() {
        return priceOnline;
    }

    public String getOldPrices() {
        return "线下价：¥" + priceOffline;
    }

    public Spanned getCantuanInfo() {
        // With leastNum 3, the result shows 3 in #ff6666 before the rest of the text; otherwise
        // the remaining count in number (for example 5) is the highlighted value.
        if (TextUtils.equals("1", dumplingStatus)) {
            return Html.fromHtml("<font color='#ff6666'>" + leastNum + "</font> 人起团");
        }
        return Html.fromHtml("仅剩 <font color='#ff6666'>" + number + "</font> 个名额");
    }

    public String getHasIn() {
        if (TextUtils.equals("1", dumplingStatus)) {
            return "去开团";
        }
        return "去参团";
    }


}
