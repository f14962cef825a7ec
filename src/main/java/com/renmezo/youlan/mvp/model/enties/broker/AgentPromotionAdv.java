/*
 * Response envelope for promotion entries: msg and status alongside a list of PromotionAdv, each
 * wrapping one Resource that carries text fields plus image and link URLs.
 */
package com.renmezo.youlan.mvp.model.enties.broker;

import java.util.List;

public class AgentPromotionAdv {
    public String msg;
    public String status;
    public List<PromotionAdv> data;

    public class PromotionAdv {
        public String id;
        public Resource resource;
    }

    public class Resource {
        public String alias;
        public String content;
        public String description;
        public String id;
        public String linkUrl;
        public String name;
        public String smallImgUrl;
        public String subtitle;
        public String thumbImageUrl;
        public String title;
    }
}
