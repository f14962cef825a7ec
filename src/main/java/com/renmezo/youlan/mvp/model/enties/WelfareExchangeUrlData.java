/*
 * A status string and a list of entries, each wrapping a resource with one link URL. Reading the
 * first link as getData().get(0).getResource().getLinkUrl() needs a non-empty list and a non-null
 * value at each level.
 */
package com.renmezo.youlan.mvp.model.enties;

import java.io.Serializable;
import java.util.List;

public class WelfareExchangeUrlData implements Serializable {
    private String status;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private ResourceBean resource;

        public ResourceBean getResource() {
            return resource;
        }

        public static class ResourceBean implements Serializable {
            private String linkUrl;

            public String getLinkUrl() {
                return linkUrl;
            }
        }
    }
}
