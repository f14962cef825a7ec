/*
 * Models a top level of a region tree for a picker: a name, a code and a list of child entries,
 * each with a name, a code and a list of area strings. Implementing IPickerViewData lets the
 * picker library read display text directly from each item.
 */
package com.renmezo.youlan.mvp.model.enties.userresume;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.io.Serializable;
import java.util.List;

public class JsonBean implements Serializable, IPickerViewData {
    private String name;
    /**
     * Children are CityListBean, which carries a code; CityBean below has no code.
     */
    private List<CityListBean> cityList;
    private String code;

    public String getName() {
        return name;
    }

    public List<CityListBean> getCityList() {
        return cityList;
    }

    public String getCode() {
        return code;
    }

    /**
     * The picker shows the name only, so two entries with the same name look alike in the picker.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }

    public static class CityBean implements Serializable {
        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }

    /**
     * Area entries are plain strings, so the third level has names but no codes.
     */
    public static class CityListBean implements Serializable {
        private String name;
        private List<String> area;
        private String code;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }

        public String getCode() {
            return code;
        }
    }
}
