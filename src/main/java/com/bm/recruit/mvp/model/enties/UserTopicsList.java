/*
 * Wraps a posts response: a status, a message and a list of CircleArticleListItem entries.
 */
package com.bm.recruit.mvp.model.enties;

import java.io.Serializable;
import java.util.List;

/**
 * 我的帖子列表
 */
public class UserTopicsList implements Serializable {
    public String status;

    public String msg;
    public List<CircleArticleListItem> data;

}
