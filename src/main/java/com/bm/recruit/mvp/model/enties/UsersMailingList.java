package com.bm.recruit.mvp.model.enties;

import java.io.Serializable;
import java.util.List;

/**
 * 用户通讯录
 */
public class UsersMailingList implements Serializable {

    public String status;
    /**
     * Items are UsersMailingListItem, which keeps every field of each entry shown in the sample
     * below.
     */
    public List<UsersMailingListItem> data;

    /**
     * {
     * "status": "succ",
     * "data": [
     * {
     * "easemob_id": "00000000000000000000000000000000",
     * "gender": "0",
     * "name": "用户甲",
     * "id": "10000",
     * "icon": "http://images.example/uploads/avatar.jpg"
     * }
     * ]
     * }
     */


}
