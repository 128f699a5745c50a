/*
 * Wraps a code string and a LanBeiSalaryUrl payload under data, so the URL is reached through
 * getData(), which may return null.
 */
package com.bm.recruit.mvp.model.enties.platform;

import java.io.Serializable;

public class LanBeiUrlData implements Serializable {
    private String code;
    private LanBeiSalaryUrl data;

    public String getCode() {
        return code;
    }

    public LanBeiSalaryUrl getData() {
        return data;
    }
}
