/*
 * Response wrapper holding a status, a message and a list of TopicCircleData entries.
 */
package com.bm.recruit.mvp.model.enties.platform;

import java.util.List;

public class CommunityCare {
    public String status;
    public String msg;
    public List<TopicCircleData> data;
}
