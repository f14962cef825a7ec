/*
 * Describes one entry: name, id, icon, creator id, member count, description, custom text, a
 * validate flag, a category, a menu list and a new-content title. For name, id and icon the public
 * fields and the getters overlap, so both routes read the same value.
 */
package com.renmezo.youlan.mvp.model.enties;

import java.io.Serializable;
import java.util.List;

public class UserAddCircleLItem implements Serializable {
    public CategoryBean category;
    public List<CircleServiceMenu> menus;
    public String name;
    public NewContentBean newContent;
    public String id;
    private String createUserId;
    /**
     * validate is read through getValidate, not isValidate, and is false when unset.
     */
    private boolean validate;
    public String icon;
    private String memberCount;
    private String description;
    private String customText;

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public boolean getValidate() {
        return validate;
    }

    public String getIcon() {
        return icon;
    }

    public String getMemberCount() {
        return memberCount;
    }

    public String getDescription() {
        return description;
    }

    public String getCustomText() {
        return customText;
    }

    public static class CategoryBean implements Serializable {
        public String id;
        public String icon;
        private String name;

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Holds a single title, reachable as newContent.getTitle() only after checking that newContent
     * is not null.
     */
    public static class NewContentBean implements Serializable {
        private String title;

        public String getTitle() {
            return title;
        }
    }
}
