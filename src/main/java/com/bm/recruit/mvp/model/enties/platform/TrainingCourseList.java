/*
 * Pairs a list of TrainingCourseData with a long startTime that reads 0 when unset, while the list
 * reads null.
 */
package com.bm.recruit.mvp.model.enties.platform;

import java.io.Serializable;
import java.util.List;

public class TrainingCourseList implements Serializable {
    private List<TrainingCourseData> data;
    private long startTime;

    public List<TrainingCourseData> getData() {
        return data;
    }

    public long getStartTime() {
        return startTime;
    }
}
