/*
 * Holds only the creating user of a topic circle, and of that user only the icon; both levels may
 * be null since neither is initialized here.
 */
package com.renmezo.youlan.mvp.model.enties.platform;

import java.io.Serializable;

public class TopicCircleUserListData implements Serializable {
    private CreateUserBean createUser;

    public CreateUserBean getCreateUser() {
        return createUser;
    }

    public static class CreateUserBean implements Serializable {
        private String icon;

        public String getIcon() {
            return icon;
        }
    }
}
