/*
 * Wraps a followed-circle response: a status and a list of UserFollowCircleListItem entries.
 */
package com.bm.recruit.mvp.model.enties;

import java.io.Serializable;
import java.util.List;

/**
 * 关注圈子列表
 */
public class UserFollowCircleList implements Serializable {


    public String status;
    public List<UserFollowCircleListItem> data;
}
