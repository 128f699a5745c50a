/*
 * Read-only holder of a string code, a message and a success flag; the getters are the only
 * access.
 */
package com.bm.recruit.mvp.model.enties;

import java.io.Serializable;

public class VaultOutResult implements Serializable {
    private String code;
    private String msg;
    private boolean success;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return success;
    }
}
