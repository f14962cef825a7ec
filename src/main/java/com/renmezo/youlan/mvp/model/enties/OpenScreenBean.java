/*
 * Pairs an int code with a list of entries, where each entry wraps a resource whose thumbnail
 * image URL is the only exposed value. To reach a URL, call getData, then getResource, then
 * getThumbImageUrl, and expect any step to return null.
 */
package com.renmezo.youlan.mvp.model.enties;

import java.io.Serializable;
import java.util.List;

public class OpenScreenBean implements Serializable {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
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
            private String thumbImageUrl;

            public String getThumbImageUrl() {
                return thumbImageUrl;
            }
        }
    }
}
