/*
 * Wraps a circle-list response: a status, a message and a list of UserAddCircleLItem entries,
 * mapped to a LiteOrm table.
 */
package com.bm.recruit.mvp.model.enties;

import com.litesuits.orm.db.annotation.Table;

import java.io.Serializable;
import java.util.List;

// 我的圈子
@Table("user_add_circle_list")
public class UserAddCircleList implements Serializable {
    public String status;
    public String msg;
    public List<UserAddCircleLItem> data;

}
