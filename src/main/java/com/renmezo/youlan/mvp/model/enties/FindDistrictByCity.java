/*
 * Response holder with a status, a message and a list of FindDistrictByCityItem entries.
 */
package com.renmezo.youlan.mvp.model.enties;

import java.util.List;

public class FindDistrictByCity {
    public String status;

    public String msg;

    public List<FindDistrictByCityItem> data;
}
