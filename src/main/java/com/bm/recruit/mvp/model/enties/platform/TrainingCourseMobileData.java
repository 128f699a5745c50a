/*
 * Holds a single mobile string with a getter and no setter.
 */
package com.bm.recruit.mvp.model.enties.platform;

import java.io.Serializable;

public class TrainingCourseMobileData implements Serializable {
    private String mobile;

    public String getMobile() {
        return mobile;
    }
}
