/*
 * Serializable record of strings and flags plus a nested ResourceBean, all held in private fields.
 * Only first and show have setters. No setter or constructor writes the rest, so their values come
 * only from reflection or Java deserialization and otherwise stay null or false.
 */
package com.renmezo.youlan.mvp.model.enties;

import java.io.Serializable;

public class AdvResourcePubRecord implements Serializable {
    private boolean first;
    /**
     * Has a setter but no getter, so nothing in this class reads it back.
     */
    private boolean show;
    private ResourceBean resource;
    private String totalsalary;
    private String decodeArea;
    private String title;
    private String thumbnailPath;
    /**
     * Stored as a String rather than a boolean, and getIsUrgency returns it unchanged, null when
     * absent; isValidPeriod works the same way.
     */
    private String isUrgency;
    private String cooperationType;
    private String isValidPeriod;
    /**
     * A primitive boolean, unlike isUrgency, so a missing value reads as false instead of null.
     */
    private boolean hasFee;
    private String jobLabel;
    private boolean noData;

    public boolean isFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public ResourceBean getResource() {
        return resource;
    }

    public String getTotalsalary() {
        return totalsalary;
    }

    public String getDecodeArea() {
        return decodeArea;
    }

    public String getTitle() {
        return title;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public String getIsUrgency() {
        return isUrgency;
    }

    public String getCooperationType() {
        return cooperationType;
    }

    public String getIsValidPeriod() {
        return isValidPeriod;
    }

    public boolean isHasFee() {
        return hasFee;
    }

    public String getJobLabel() {
        return jobLabel;
    }

    public boolean isNoData() {
        return noData;
    }

    /**
     * Nested type with eleven private strings, each with a getter and none with a setter. It must
     * be Serializable too, or serializing an outer record with a non-null resource throws
     * NotSerializableException.
     */
    public static class ResourceBean implements Serializable {
        private String thumbImageUrl;
        private String title;
        private String linkUrl;
        private String description;
        private String label2;
        private String subtitle;
        private String label1;
        private String resourceType;
        private String resourceValue;
        private String versionNumber;
        private String activeStatus;

        public String getThumbImageUrl() {
            return thumbImageUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getDescription() {
            return description;
        }

        public String getLabel2() {
            return label2;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getLabel1() {
            return label1;
        }

        public String getResourceType() {
            return resourceType;
        }

        public String getResourceValue() {
            return resourceValue;
        }

        public String getVersionNumber() {
            return versionNumber;
        }

        public String getActiveStatus() {
            return activeStatus;
        }
    }
}
