/*
 * A public string array named data plus an EntityBean with package content, expiry and creation
 * times, and a public image field.
 */
package com.renmezo.youlan.mvp.model.enties;

import java.io.Serializable;

public class WelfareCode implements Serializable {
    /**
     * The array may be null or empty, so check its length before indexing element 0.
     */
    public String[] data;
    public EntityBean entity;

    public static class EntityBean implements Serializable {
        private String packageContent;
        private String expiredTime;
        private String createTime;
        public String packageImage;

        public String getPackageContent() {
            return packageContent;
        }

        public String getExpiredTime() {
            return expiredTime;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
