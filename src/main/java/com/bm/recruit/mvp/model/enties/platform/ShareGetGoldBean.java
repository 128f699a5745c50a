package com.bm.recruit.mvp.model.enties.platform;

import java.io.Serializable;

/**
 * Answer of a reported share: code "10000" on success, the message, and in data the gold the share
 * earned ("0" when it earned none).
 */
public class ShareGetGoldBean implements Serializable {
    private String code;
    private String msg;
    /**
     * The gold amount is text, so parse it before comparing with zero or summing.
     */
    private String data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
