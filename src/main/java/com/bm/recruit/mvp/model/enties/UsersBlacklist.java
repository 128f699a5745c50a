package com.bm.recruit.mvp.model.enties;

import java.io.Serializable;
import java.util.List;

/**
 * 用户黑名单
 */
public class UsersBlacklist implements Serializable {
    public String status;
    public String msg;
    /**
     * The sample below shows data as plain id strings, while this field expects item objects.
     */
    public List<UserBlackLIstItem> data;

    /**
     * "data": [
     * "4bb8a5750031400a8b865a2b25d6531d",
     * "4bdebbd93af841f9ae7f626adf9b5683"
     * ],
     * "status": "succ",
     * "msg": "加载成功"
     */

}
