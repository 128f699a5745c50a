/*
 * Links one skill, by id and name, to the ResumeWorkExperience entries where it was used;
 * read-only, with null for any field never filled.
 */
package com.bm.recruit.mvp.model.enties.userresume;

import java.io.Serializable;
import java.util.List;

public class ResumeSkillWorkExpRel implements Serializable {
    private String id;
    private String skillName;
    private List<ResumeWorkExperience> workExpList;

    public String getId() {
        return id;
    }

    public String getSkillName() {
        return skillName;
    }

    public List<ResumeWorkExperience> getWorkExpList() {
        return workExpList;
    }
}
