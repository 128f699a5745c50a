/*
 * Models a promotion response: a status, a message and a list of PromotionAdv. Each PromotionAdv
 * holds an id and one Resource, which carries titles, image URLs, a link and content.
 */
package com.bm.recruit.mvp.model.enties.broker;

import java.util.List;

public class AgentPromotionAdv {
    public String status;
    public String msg;
    public List<PromotionAdv> data;

    /**
     * PromotionAdv and Resource are non-static inner classes, so code that creates one needs an
     * enclosing AgentPromotionAdv instance.
     */
    public class PromotionAdv {
        public String id;
        public Resource resource;
    }

    public class Resource {
        public String id;
        public String name;
        public String title;
        public String subtitle;
        public String alias;                    // 如果 alias 为 null 则表示从未点击过
        public String thumbImageUrl;            // 轮播图
        public String smallImgUrl;              // 小图标
        public String description;
        public String linkUrl;
        public String content;
    }
}
