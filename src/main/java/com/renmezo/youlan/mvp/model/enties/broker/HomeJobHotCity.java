/*
 * Reply listing hot cities alongside status, each CityInfo pairing an abbr string with a branchId
 * string.
 */
package com.renmezo.youlan.mvp.model.enties.broker;

import java.util.List;

public class HomeJobHotCity {
    public String status;
    public List<CityInfo> data;

    public static class CityInfo {
        public String abbr;
        public String branchId;
    }
}
