/*
 * Holds one skill entry of a resume as a plain Serializable bean: its id, owning resume id, gain
 * time, name, ability text, certificate flag and file, and keyword list. Accessors store and
 * return fields as given, with no checks, defaults or copies.
 */
package com.bm.recruit.mvp.model.enties.userresume;

import java.io.Serializable;
import java.util.List;

public class ResumeSkill  implements Serializable{
    /**
     id
     */
    private String id;
    /**
     获得时间
     */
    private String gainTime;
    /**
     简历id
     */
    private String resumeInfoId;
    /**
     技能名称
     */
    private String skillName;
    /**
     能力描述
     */
    private String skillAbility;
    /**
     是否有证书 0-无，1-有
     */
    private Integer hasCert;
    /**
     证书资料
     */
    private String certFile;
    /**
     关键字列表
     */
    private List<String> skillKeywords;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGainTime() {
        return gainTime;
    }

    public void setGainTime(String gainTime) {
        this.gainTime = gainTime;
    }

    public String getResumeInfoId() {
        return resumeInfoId;
    }

    public void setResumeInfoId(String resumeInfoId) {
        this.resumeInfoId = resumeInfoId;
    }

    public String getSkillName() {
        return skillName;
    }

    public void setSkillName(String skillName) {
        this.skillName = skillName;
    }

    public String getSkillAbility() {
        return skillAbility;
    }

    public void setSkillAbility(String skillAbility) {
        this.skillAbility = skillAbility;
    }

    /**
     * hasCert is a boxed Integer and is null until set, so getHasCert() == 1 unboxes it and throws
     * NullPointerException when null, while Integer.valueOf(1).equals(getHasCert()) just gives
     * false.
     */
    public Integer getHasCert() {
        return hasCert;
    }

    public void setHasCert(Integer hasCert) {
        this.hasCert = hasCert;
    }

    public String getCertFile() {
        return certFile;
    }

    public void setCertFile(String certFile) {
        this.certFile = certFile;
    }

    public List<String> getSkillKeywords() {
        return skillKeywords;
    }

    /**
     * The caller's list is kept as is, so later edits to it change this skill's keywords too.
     */
    public void setSkillKeywords(List<String> skillKeywords) {
        this.skillKeywords = skillKeywords;
    }
}
