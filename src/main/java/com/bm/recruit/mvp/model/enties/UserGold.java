/*
 * Read-only holder of a user's integral, mobile and userId strings. With no setters, values can
 * arrive only by reflection or deserialization.
 */
package com.bm.recruit.mvp.model.enties;

import java.io.Serializable;

public class UserGold implements Serializable {
    private String integral;
    private String mobile;
    private String userId;

    public String getIntegral() {
        return integral;
    }

    public String getMobile() {
        return mobile;
    }

    public String getUserId() {
        return userId;
    }
}
