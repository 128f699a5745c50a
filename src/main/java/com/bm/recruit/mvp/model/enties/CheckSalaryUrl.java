/*
 * Holds one String data value, exposed only through getData.
 */
package com.bm.recruit.mvp.model.enties;

import java.io.Serializable;

public class CheckSalaryUrl implements Serializable {
    private String data;

    public String getData() {
        return data;
    }
}
