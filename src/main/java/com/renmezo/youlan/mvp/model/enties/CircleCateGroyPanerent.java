/*
 * Serializable wrapper whose only field is a public entity of nested type EntityBean. EntityBean
 * holds four private strings, banner, articleCount, name and icon, each with a getter and none
 * with a setter.
 */
package com.renmezo.youlan.mvp.model.enties;

import java.io.Serializable;

public class CircleCateGroyPanerent implements Serializable {
    public EntityBean entity;

    public static class EntityBean implements Serializable {
        private String banner;
        private String articleCount;
        private String name;
        private String icon;

        public String getBanner() {
            return banner;
        }

        public String getArticleCount() {
            return articleCount;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }
    }
}
