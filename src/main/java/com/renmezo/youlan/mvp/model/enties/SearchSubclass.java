/*
 * Entry with name, icon, id, members text, creator id and several boolean flags. Only name, id and
 * is_member can be changed through setters.
 */
package com.renmezo.youlan.mvp.model.enties;

import java.io.Serializable;

public class SearchSubclass implements Serializable {
    /**
     * is_member and _member are separate fields; only is_member has accessors, setIs_member and
     * is_member().
     */
    private boolean is_member;
    private String name;
    private String icon;
    private boolean validate;
    private String members;
    private String createUserId;
    private boolean _member;
    /**
     * select and validate default to false and have getters only.
     */
    private boolean select;
    private String id;

    public void setIs_member(boolean is_member) {
        this.is_member = is_member;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public boolean isValidate() {
        return validate;
    }

    public String getMembers() {
        return members;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public boolean is_member() {
        return is_member;
    }

    public boolean isSelect() {
        return select;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
