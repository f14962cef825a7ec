/*
 * Response holder with a status, a message and a list of FindCityByBranchIdItem entries.
 */
package com.renmezo.youlan.mvp.model.enties;

import java.util.List;

/**
 * 成功则是城市列表
 */
public class FindCityByBranchId {
    public String status;

    public String msg;

    public List<FindCityByBranchIdItem> data;
}
