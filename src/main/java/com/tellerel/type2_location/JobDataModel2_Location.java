/*
 * Response for the city list: getData returns the cities, each with a name and a code, and the
 * list is null if it was never filled.
 */
package com.tellerel.type2_location;

import java.io.Serializable;
import java.util.List;

/**
 * 城市列表的返回: data 中每项是一个城市的名字和编码
 */
public class JobDataModel2_Location implements Serializable {
    private List<LocationCity> data;

    public List<LocationCity> getData() {
        return data;
    }

    public static class LocationCity implements Serializable {
        private String name;
        private String code;

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }
    }
}
