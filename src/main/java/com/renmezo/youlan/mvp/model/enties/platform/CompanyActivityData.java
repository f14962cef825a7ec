/*
 * Wraps one nested resource holding a title and a thumbnail URL. Callers must check getResource
 * for null before reading either value.
 */
package com.renmezo.youlan.mvp.model.enties.platform;

import java.io.Serializable;

public class CompanyActivityData implements Serializable {
    private ResourceBean resource;

    public ResourceBean getResource() {
        return resource;
    }

    public static class ResourceBean implements Serializable {
        private String title;
        private String thumbImageUrl;

        public String getTitle() {
            return title;
        }

        public String getThumbImageUrl() {
            return thumbImageUrl;
        }
    }
}
