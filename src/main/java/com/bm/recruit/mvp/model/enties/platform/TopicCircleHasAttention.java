/*
 * Public fields with a status string and a boolean payload that defaults to false.
 */
package com.bm.recruit.mvp.model.enties.platform;

public class TopicCircleHasAttention {


    public String status;
    public boolean data;
}
