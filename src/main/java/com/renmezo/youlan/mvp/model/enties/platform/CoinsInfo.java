/*
 * One coin transaction whose getters turn the timestamp and amount into display text.
 */
package com.renmezo.youlan.mvp.model.enties.platform;

import com.renmezo.youlan.util.DateUtils;

public class CoinsInfo {
    public int id;
    public String title;
    public int consumeType;//1->增加 2->扣除
    public int amount;
    public long createTime;
    public String description;
    /**
     * Formats to seconds, with two spaces between the date and the time.
     */
    public String getCreateTime() {
        return DateUtils.formatMilliseconds(createTime, "yyyy-MM-dd  HH:mm:ss");
    }
    public String getTitle() {
        return title;
    }

    /**
     * Shows the bare amount; no sign is derived from consumeType here.
     */
    public String getCount() {
        return amount + "";
    }
}
