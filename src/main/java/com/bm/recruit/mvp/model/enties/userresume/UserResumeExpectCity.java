/*
 * Answer type of UserExpectCityUpdataTask, carrying only a status string, which is null when never
 * filled.
 */
package com.bm.recruit.mvp.model.enties.userresume;

import java.io.Serializable;

public class UserResumeExpectCity implements Serializable {
    private String status;

    public String getStatus() {
        return status;
    }
}
