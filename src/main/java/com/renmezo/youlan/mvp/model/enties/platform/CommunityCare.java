/*
 * Response envelope holding status, message and a data list.
 */
package com.renmezo.youlan.mvp.model.enties.platform;

import java.util.List;

public class CommunityCare {
    public String status;
    public String msg;
    public List<TopicCircleData> data;//字段和职业圈一样这里直接使用TopicCircleData
}
