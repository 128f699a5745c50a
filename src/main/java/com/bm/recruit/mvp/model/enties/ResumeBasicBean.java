package com.bm.recruit.mvp.model.enties;

import java.io.Serializable;

public class ResumeBasicBean implements Serializable {
    private Data data;
    private boolean success;

    public Data getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class Data implements Serializable {
    }
}
