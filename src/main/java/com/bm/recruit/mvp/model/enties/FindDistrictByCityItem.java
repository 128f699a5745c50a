/*
 * Holds a division's name and number, both read-only Strings; nothing in the class sets or checks
 * them.
 */
package com.bm.recruit.mvp.model.enties;

import java.io.Serializable;

public class FindDistrictByCityItem implements Serializable {
    private String divisionsName;
    private String divisionsNo;

    public String getDivisionsName() {
        return divisionsName;
    }

    public String getDivisionsNo() {
        return divisionsNo;
    }
}
