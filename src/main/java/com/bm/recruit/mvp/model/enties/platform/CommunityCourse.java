/*
 * Read-only course data: id, name, head URL, title image, labels and average salary, all strings
 * with getters only. labels arrives as one string, so any splitting into separate tags happens
 * outside this class.
 */
package com.bm.recruit.mvp.model.enties.platform;

import java.io.Serializable;

public class CommunityCourse implements Serializable {
    private String average_salary_str;
    private String headUrl;
    private String id;
    private String labels;
    private String name;
    private String title_img;

    public String getAverage_salary_str() {
        return average_salary_str;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getId() {
        return id;
    }

    public String getLabels() {
        return labels;
    }

    public String getName() {
        return name;
    }

    public String getTitle_img() {
        return title_img;
    }
}
