/*
 * Wraps a sign-in response, holding a message, a success flag, a string code and a UserSignInfo
 * payload. It exposes getters only.
 */
package com.bm.recruit.rxmvp.data.model;

import java.io.Serializable;

/**
 * 用户签到上班时间，签退时间实体类
 */

public class UserSignInfoModel implements Serializable{

    /**
     * msg : 签到成功！
     * data : {"clockUpTime":"2018-10-22 12:01:11","clockDownTime":""}
     * success : true
     * code : 0
     */

    private String msg;
    private UserSignInfo data;
    private boolean success;
    private String code;

    public UserSignInfo getData() {
        return data;
    }

    /**
     * Null or the text "null" gives "", so a comparison against the code never has to handle null.
     */
    public String getCode() {
        if(code==null || code.equals("null"))
        {
            return "";
        }
        else
        {
            return code;
        }
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return success;
    }
}
