/*
 * Pairs a code string with a list of YoulanshopData items under data; the list reads null when
 * unset.
 */
package com.bm.recruit.mvp.model.enties.platform;

import java.io.Serializable;
import java.util.List;

public class YanlanShopList implements Serializable {
    private String code;
    private List<YoulanshopData> data;

    public String getCode() {
        return code;
    }

    public List<YoulanshopData> getData() {
        return data;
    }
}
