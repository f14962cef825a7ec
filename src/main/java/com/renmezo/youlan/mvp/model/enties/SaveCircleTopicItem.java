/*
 * Wraps one ContentBean with article type, text, thumbnail, web URL, linked entity id, user name,
 * gender and icon, circle name and id.
 */
package com.renmezo.youlan.mvp.model.enties;

import java.io.Serializable;

public class SaveCircleTopicItem implements Serializable {
    public ContentBean content;

    public static class ContentBean implements Serializable {
        public String articleType;
        public String content;
        public String articleThumbImage;
        /**
         * Only title and action are private with getters; every other content field is public and
         * read directly.
         */
        private String title;
        private String action;
        public String weburl;
        public String linkEntityId;
        public String userName;
        public String userGender;
        public String userIcon;
        public String circleName;
        public String id;

        public String getTitle() {
            return title;
        }

        public String getAction() {
            return action;
        }
    }
}
