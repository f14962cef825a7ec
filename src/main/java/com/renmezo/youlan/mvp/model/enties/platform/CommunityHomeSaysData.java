/*
 * Holds one post as a flat set of strings and flags plus a nested author record, all exposed only
 * through getters. Counts are kept as strings, so callers must parse them. The nested type is
 * serializable, so the whole graph can go through Java serialization.
 */
package com.renmezo.youlan.mvp.model.enties.platform;

import java.io.Serializable;

public class CommunityHomeSaysData implements Serializable {
    private String largeImage;
    private CreateUserBean createUser;
    private String publishTime;
    private String content;
    /**
     * Kept as a String, like commentCount. Convert it before any arithmetic, and expect null when
     * the value is absent.
     */
    private String praiseCount;
    private String commentCount;
    private boolean isPraise;
    private String province;
    private String area;
    private String circleName;
    private boolean hotShow;
    private String action;
    private String articleType;
    private String btnName1;

    public String getLargeImage() {
        return largeImage;
    }

    public CreateUserBean getCreateUser() {
        return createUser;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getContent() {
        return content;
    }

    public String getPraiseCount() {
        return praiseCount;
    }

    public String getCommentCount() {
        return commentCount;
    }

    /**
     * The getter for the isPraise field is named isIsPraise. JavaBeans introspection of getter
     * names would therefore see a property called isPraise.
     */
    public boolean isIsPraise() {
        return isPraise;
    }

    public String getProvince() {
        return province;
    }

    public String getArea() {
        return area;
    }

    public String getCircleName() {
        return circleName;
    }

    public boolean isHotShow() {
        return hotShow;
    }

    public String getAction() {
        return action;
    }

    public String getArticleType() {
        return articleType;
    }

    public String getBtnName1() {
        return btnName1;
    }

    /**
     * The author of the post. getCreateUser returns null whenever no value was set.
     */
    public static class CreateUserBean implements Serializable {
        private String icon;
        private String name;

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }
    }
}
