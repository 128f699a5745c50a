/*
 * Read-only trainee profile: id, name, head image, company, course and salary, each a string with
 * only a getter. salary is plain text here, and this class does no formatting on it.
 */
package com.bm.recruit.mvp.model.enties.platform;

import java.io.Serializable;

public class CommunityTrainee implements Serializable {
    private String company;
    private String course;
    private String headImg;
    private String id;
    private String name;
    private String salary;

    public String getCompany() {
        return company;
    }

    public String getCourse() {
        return course;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSalary() {
        return salary;
    }
}
