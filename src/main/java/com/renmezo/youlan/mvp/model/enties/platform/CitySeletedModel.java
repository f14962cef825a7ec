/*
 * A string code and a list of CityModel entries, each with a city name, a city id and a mutable
 * seleted flag.
 */
package com.renmezo.youlan.mvp.model.enties.platform;

import java.io.Serializable;
import java.util.List;

public class CitySeletedModel implements Serializable {
    private String code;
    private List<CityModel> data;

    public String getCode() {
        return code;
    }

    public List<CityModel> getData() {
        return data;
    }

    public static class CityModel implements Serializable {
        /**
         * seleted starts false and setSeleted changes only its own entry, so keeping a single
         * selection means clearing the other entries first.
         */
        private boolean seleted;
        private String cityName;
        private String cityId;

        public boolean isSeleted() {
            return seleted;
        }

        public void setSeleted(boolean seleted) {
            this.seleted = seleted;
        }

        public String getCityName() {
            return cityName;
        }

        public String getCityId() {
            return cityId;
        }
    }
}
