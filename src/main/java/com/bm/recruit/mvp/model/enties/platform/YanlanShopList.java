package com.bm.recruit.mvp.model.enties.platform;

import java.io.Serializable;

public class YanlanShopList implements Serializable {
    private String code;

    public String getCode() {
        return code;
    }
}
