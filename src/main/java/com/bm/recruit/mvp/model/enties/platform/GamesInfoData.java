/*
 * Carries a gameUrl alongside msg and status strings, all read-only; status is text, not a number,
 * so any check on it is a string comparison.
 */
package com.bm.recruit.mvp.model.enties.platform;

import java.io.Serializable;

public class GamesInfoData implements Serializable {
    private String gameUrl;
    private String msg;
    private String status;

    public String getGameUrl() {
        return gameUrl;
    }

    public String getMsg() {
        return msg;
    }

    public String getStatus() {
        return status;
    }
}
