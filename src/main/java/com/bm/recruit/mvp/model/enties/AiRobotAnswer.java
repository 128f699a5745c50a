/*
 * Serializable answer option in an AI robot question flow. It holds option text and value, its
 * question both as an object and as an id, follow-promotion text, url and value, a tag set, a
 * recommendation string, a status and a checked flag. Members are plain getters and setters;
 * doRecommend and tagSet are also public fields.
 */
package com.bm.recruit.mvp.model.enties;

import java.io.Serializable;
import java.util.Set;

/**
 * 描述：${AI机器人回答选项的实体类}
 */

public class AiRobotAnswer implements Serializable{
    /**
     * Defaults to false and changes only through setCheck.
     */
    private boolean isCheck;
    private String optionValue;
    /**
     * Kept alongside questionId; their setters are separate, so nothing here keeps the object and
     * the id in step.
     */
    private AiRobotQuestion question;
    private String intimacy;
    private String followPromotionUrl;
    private String followPromotionText;
    /**
     * Public field that also has a getter and setter, so direct writes bypass them.
     */
    public String  doRecommend;
   /**
    * Held as a Set, so duplicate tags are collapsed according to AiRobotTag's equals and hashCode.
    */
   public Set<AiRobotTag>  tagSet;
    private String optionText;

    /**
     * Plain id string, independent of the question object above.
     */
    private String questionId;
    private String id;
    private String followPromotionValue;

    private String status;
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public AiRobotQuestion getQuestion() {
        return question;
    }

    public void setQuestion(AiRobotQuestion question) {
        this.question = question;
    }

    public String getOptionText() {
        return optionText;
    }

    public void setOptionText(String optionText) {
        this.optionText = optionText;
    }

    public String getOptionValue() {
        return optionValue;
    }

    public void setOptionValue(String optionValue) {
        this.optionValue = optionValue;
    }


    public String getIntimacy() {
        return intimacy;
    }

    public void setIntimacy(String intimacy) {
        this.intimacy = intimacy;
    }

    public String getFollowPromotionText() {
        return followPromotionText;
    }

    public void setFollowPromotionText(String followPromotionText) {
        this.followPromotionText = followPromotionText;
    }

    public String getFollowPromotionUrl() {
        return followPromotionUrl;
    }

    public void setFollowPromotionUrl(String followPromotionUrl) {
        this.followPromotionUrl = followPromotionUrl;
    }

    public String getFollowPromotionValue() {
        return followPromotionValue;
    }

    public void setFollowPromotionValue(String followPromotionValue) {
        this.followPromotionValue = followPromotionValue;
    }

    public String getDoRecommend() {
        return doRecommend;
    }

    public void setDoRecommend(String doRecommend) {
        this.doRecommend = doRecommend;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Set<AiRobotTag> getTagSet() {
        return tagSet;
    }

    public void setTagSet(Set<AiRobotTag> tagSet) {
        this.tagSet = tagSet;
    }

    /**
     * Bean-style name for the isCheck field; it reads the same flag setCheck writes.
     */
    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }
}
