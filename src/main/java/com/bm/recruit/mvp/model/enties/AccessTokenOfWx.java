/*
 * Serializable holder of the access_token and openid strings; neither field has a setter.
 */
package com.bm.recruit.mvp.model.enties;

import java.io.Serializable;

public class AccessTokenOfWx implements Serializable {
    private String access_token;
    private String openid;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }
}
