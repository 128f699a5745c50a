/*
 * Exposes data, isDetele and status as public fields with no accessors.
 */
package com.bm.recruit.mvp.model.enties.platform;

import java.io.Serializable;

public class TopicCircleDetail implements Serializable {
    public TopicCircleData data;
    public boolean isDetele;
    public String status;
}
