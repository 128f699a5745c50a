/*
 * Read-only trio of a URL, a message and a status, all strings. The URL accessor is named getURL
 * to match the upper-case field.
 */
package com.bm.recruit.mvp.model.enties.platform;

import java.io.Serializable;

public class EduNovalData implements Serializable {
    private String URL;
    private String msg;
    private String status;

    public String getURL() {
        return URL;
    }

    public String getMsg() {
        return msg;
    }

    public String getStatus() {
        return status;
    }
}
