/*
 * Immutable pair of a post text and an enterprise text. Both are set once in the constructor and
 * exposed only through getters, with no setters.
 */
package com.bm.recruit.mvp.model.enties;

/**
 * 首页职位
 */

public class HomePostData {
    private String post;
    private String enterprise;

    public HomePostData(String post, String enterprise) {
        this.post = post;
        this.enterprise = enterprise;
    }

    public String getPost() {
        return post;
    }

    public String getEnterprise() {
        return enterprise;
    }
}
