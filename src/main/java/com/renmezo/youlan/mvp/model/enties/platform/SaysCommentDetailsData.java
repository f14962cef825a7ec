/*
 * Describes one comment as shown in a details view: author icon and name, publish time, content,
 * an optional nested user with name and content, a praise count as text and a praise flag.
 */
package com.renmezo.youlan.mvp.model.enties.platform;

import java.io.Serializable;

public class SaysCommentDetailsData implements Serializable {
    private String icon;
    private String name;
    private String publishTime;
    private String content;
    /**
     * Never initialized here, so it is null unless the response fills it; check before reading its
     * name or content.
     */
    private AtUserBean atUser;
    private String praiseCount;
    /**
     * Primitive, so an absent value reads as false.
     */
    private boolean ispraise;

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getContent() {
        return content;
    }

    public AtUserBean getAtUser() {
        return atUser;
    }

    public String getPraiseCount() {
        return praiseCount;
    }

    public boolean isIspraise() {
        return ispraise;
    }

    public static class AtUserBean implements Serializable {
        private String name;
        private String content;

        public String getName() {
            return name;
        }

        public String getContent() {
            return content;
        }
    }
}
