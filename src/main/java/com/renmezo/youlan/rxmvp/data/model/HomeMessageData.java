/*
 * Holds a home message summary: one data object groups message items into three lists (system,
 * interactive and service), each with its own count, plus an overall count. There are no setters,
 * so fields stay null unless something outside the class fills them.
 */
package com.renmezo.youlan.rxmvp.data.model;

import java.io.Serializable;
import java.util.List;

public class HomeMessageData implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<HomeMessageDataallItem> sysTem;
        private List<HomeMessageDataallItem> interactive;
        /**
         * Counts are strings, so callers must parse them before doing arithmetic, and nothing here
         * ties them to the sizes of the lists.
         */
        private String allCount;
        private String servicecount;
        private String sysTemcount;
        private String interactivecount;
        private List<HomeMessageDataallItem> service;

        public List<HomeMessageDataallItem> getSysTem() {
            return sysTem;
        }

        public List<HomeMessageDataallItem> getInteractive() {
            return interactive;
        }

        public String getAllCount() {
            return allCount;
        }

        public String getServicecount() {
            return servicecount;
        }

        public String getSysTemcount() {
            return sysTemcount;
        }

        public String getInteractivecount() {
            return interactivecount;
        }

        public List<HomeMessageDataallItem> getService() {
            return service;
        }
    }
}
