/*
 * Holds a response envelope (code, message, time, success flag) whose payload is a three-level
 * tree of job categories. Each JobType has a list of JobTypeTwo children, and each JobTypeTwo has
 * a list of JobTypeThree leaves. Every level carries a code and a display name, and the first and
 * third levels also carry a selected flag that setters change in place. All classes implement
 * Serializable, so the whole tree can go through Java serialization together.
 */
package com.renmezo.youlan.rxmvp.data.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class JobTypeDataModel implements Serializable {

    private String code;
    private String message;
    private String time;
    private boolean success;
    private List<JobType> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<JobType> getData() {
        // Returns a new empty ArrayList when no list was set, so callers can iterate without a
        // null check; items added to that empty list are lost, since it is never stored back into
        // the field.
        return data == null ? new ArrayList<>() : data;
    }

    public void setData(List<JobType> data) {
        this.data = data;
    }

    public static class JobType implements Serializable {
        private String postName;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        private String code;

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        private boolean isSelected;

        public List<JobTypeTwo> getChildrenList() {
            // Returns the stored list unchanged, so it is null when none was set, unlike the outer
            // getData.
            return childrenList;
        }

        public void setChildrenList(List<JobTypeTwo> childrenList) {
            this.childrenList = childrenList;
        }

        private List<JobTypeTwo> childrenList;

        public String getPostName() {
            // Maps both a missing name and the literal text "null" to an empty string, so a stored
            // "null" reads as "" while any other name comes back as is.
            return postName == null || postName.equals("null") ? "" : postName;
        }

        public void setPostName(String postName) {
            this.postName = postName;
        }

    }

    public static class JobTypeTwo implements Serializable {
        private List<JobTypeThree> childrenList;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        private String code;

        public String getPostName() {
            // Applies the same null and "null" to empty-string rule as the top level.
            return postName == null || postName.equals("null") ? "" : postName;
        }

        public void setPostName(String postName) {
            this.postName = postName;
        }

        private String postName;

        public List<JobTypeThree> getChildrenList() {
            // Also returned as stored, so it may be null.
            return childrenList;
        }

        public void setChildrenList(List<JobTypeThree> childrenList) {
            this.childrenList = childrenList;
        }

    }

    public static class JobTypeThree implements Serializable {



        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        private String code;

        public String getPostName() {
            // Leaf names follow the same null and "null" to empty-string rule.
            return postName == null || postName.equals("null") ? "" : postName;
        }

        public void setPostName(String postName) {
            this.postName = postName;
        }

        private String postName;

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        private boolean isSelected;

    }
}
