package com.bm.recruit.mvp.model.enties;

import java.io.Serializable;

public class AutoIntoCompanyIfBean implements Serializable {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
    }
}
