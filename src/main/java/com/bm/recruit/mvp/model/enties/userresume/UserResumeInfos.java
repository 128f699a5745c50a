/*
 * Resume response holding a status, a message, a list of strings, the ResumeInfo and skills each
 * linked to their work experiences. Only the resume can be replaced, through setResume.
 */
package com.bm.recruit.mvp.model.enties.userresume;

import java.io.Serializable;
import java.util.List;

public class UserResumeInfos implements Serializable {
    private List<String> data;
    private String msg;
    private ResumeInfo resume;
    private List<ResumeSkillWorkExpRel> skillList;
    private String status;

    public List<String> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public ResumeInfo getResume() {
        return resume;
    }

    public void setResume(ResumeInfo resume) {
        this.resume = resume;
    }

    public List<ResumeSkillWorkExpRel> getSkillList() {
        return skillList;
    }

    /**
     * Returns the same list as getSkillList(); both getters read the one skillList field.
     */
    public List<ResumeSkillWorkExpRel> getSkilllist() {
        return skillList;
    }

    public String getStatus() {
        return status;
    }
}
