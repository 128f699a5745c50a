/*
 * One notice with title, content and creation time, all strings; it holds a single entry, not a
 * list.
 */
package com.bm.recruit.rxmvp.data.model;

import java.io.Serializable;

public class FullskySalaryNoticeList implements Serializable {
    private String content;
    private String createTime;
    private String title;

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getTitle() {
        return title;
    }
}
