/*
 * Models a three-level region tree where each level has a name and a code: the top holds CityBean
 * children and each CityBean holds AreaBean children. Only AreaBean has setters, so it is the only
 * level that can be built or edited in code.
 */
package com.renmezo.youlan.mvp.model.enties.userresume;

import java.io.Serializable;
import java.util.List;

public class ProvinceCityAreaBean implements Serializable {
    private String name;
    private String code;
    /**
     * May be null, not just empty, since it is never initialized here.
     */
    private List<CityBean> children;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public List<CityBean> getChildren() {
        return children;
    }

    /**
     * Setters let callers build an area entry by hand, for example to add a choice that is not in
     * the loaded tree.
     */
    public static class AreaBean implements Serializable {
        private String name;
        private String code;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }

    public static class CityBean implements Serializable {
        private String name;
        private String code;
        private List<AreaBean> children;

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }

        public List<AreaBean> getChildren() {
            return children;
        }
    }
}
