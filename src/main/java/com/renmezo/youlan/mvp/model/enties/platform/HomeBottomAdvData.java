/*
 * Wraps one nested resource with a thumbnail URL, title, subtitle, description and two labels, all
 * strings read through getters.
 */
package com.renmezo.youlan.mvp.model.enties.platform;

import java.io.Serializable;

public class HomeBottomAdvData implements Serializable {
    /**
     * Null when absent, so check getResource before reading any field of the nested record.
     */
    private ResourceBean resource;

    public ResourceBean getResource() {
        return resource;
    }

    public static class ResourceBean implements Serializable {
        private String thumbImageUrl;
        private String title;
        /**
         * Two separate label fields rather than a list, so a third label would need a new field.
         */
        private String label1;
        private String description;
        private String subtitle;
        private String label2;

        public String getThumbImageUrl() {
            return thumbImageUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getLabel1() {
            return label1;
        }

        public String getDescription() {
            return description;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getLabel2() {
            return label2;
        }
    }
}
