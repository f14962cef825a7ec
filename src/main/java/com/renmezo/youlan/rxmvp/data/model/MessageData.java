/*
 * Holds a page of messages. A success flag, code and message wrap a data object whose rows list
 * carries the items. Each item has a title, source, time, mark, block, type, source id and
 * content, plus a company logo, position and company name.
 */
package com.renmezo.youlan.rxmvp.data.model;

import java.io.Serializable;
import java.util.List;

public class MessageData implements Serializable {
    private boolean success;
    private DataBean data;
    private String code;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public static class MessageDataItem implements Serializable {
        private String title;
        private String msgSource;
        private String createTime;
        private String mark;
        private String msgCenterBlock;
        /**
         * Unlike HomeMessageDataallItem, type is an int here, so it reads 0 when unset.
         */
        private int type;
        /**
         * Id of whatever the message refers to, kept as a string.
         */
        private String sourceId;
        private String content;
        private String companyLogo;
        private String positionName;
        private String companyName;

        public String getTitle() {
            return title;
        }

        public String getMsgSource() {
            return msgSource;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getMark() {
            return mark;
        }

        public String getMsgCenterBlock() {
            return msgCenterBlock;
        }

        public int getType() {
            return type;
        }

        public String getSourceId() {
            return sourceId;
        }

        public String getContent() {
            return content;
        }

        public String getCompanyLogo() {
            return companyLogo;
        }

        public String getPositionName() {
            return positionName;
        }

        public String getCompanyName() {
            return companyName;
        }
    }

    /**
     * getRows returns the stored list reference rather than a copy, so a caller's edits to it are
     * seen by every other holder of this object.
     */
    public static class DataBean implements Serializable {
        private List<MessageDataItem> rows;

        public List<MessageDataItem> getRows() {
            return rows;
        }
    }
}
