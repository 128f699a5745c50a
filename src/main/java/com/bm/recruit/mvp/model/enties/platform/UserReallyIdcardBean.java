/*
 * Pairs an int code with a boolean data, which read as 0 and false when unset.
 */
package com.bm.recruit.mvp.model.enties.platform;

import java.io.Serializable;

public class UserReallyIdcardBean implements Serializable {
    private int code;
    private boolean data;

    public int getCode() {
        return code;
    }

    public boolean isData() {
        return data;
    }
}
