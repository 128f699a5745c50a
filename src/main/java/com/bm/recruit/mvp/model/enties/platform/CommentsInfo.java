/*
 * Holds one serializable review with raw string fields as received, and getters that convert them
 * for display. Numeric ratings are parsed from text with zero as the fallback, level codes are
 * mapped to rating words, millisecond strings are formatted as dates, and the int reply flag
 * becomes a boolean. The three evaluationExt getters share one mapping in getDesc.
 */
package com.bm.recruit.mvp.model.enties.platform;

import android.text.TextUtils;

import com.bm.recruit.util.DateUtils;

import java.io.Serializable;

public class CommentsInfo implements Serializable {

    public String replyContent;
    public String imgPath2;
    public String imgPath1;
    public String imgPath4;
    public boolean isPromotion;
    public String clientVersion;
    public String evaluationExt2;
    public int isReply;
    public String replyTime;
    public String evaluationExt3;
    public String content;
    public String jobId;
    public String jobName;
    public String commentTime;
    public String orderId;
    public String enterpriseId;
    public String valiStatus;
    public String companyName;
    public boolean isAnonymous;
    public String companyCode;
    public String id;
    public String imgPath3;
    public String promotionTime;
    public String interviewId;
    public String evaluationExt1;


    /**
     * Overall rating truncated to an int, 0 if it can't be parsed.
     */
    public int getComixEvaluation() {
        float value;
        try {
            // Catching Exception covers both a null field, which makes parseFloat throw
            // NullPointerException, and malformed text, which throws NumberFormatException.
            value = Float.parseFloat(comixEvaluation);
        } catch (Exception e) {
            return 0;
        }
        // The cast truncates toward zero, so "4.7" gives 4 and "-0.5" gives 0.
        return (int) value;
    }

    public String comixEvaluation;
    public CommentUser commentUser;

    /**
     * Unlike most fields here, this flag is private and reached only through its getter and
     * setter.
     */
    private boolean essence;

    public boolean getEssence() {
        return essence;
    }

    public void setEssence(boolean essence) {
        this.essence = essence;
    }


    public String getEvaluationExt1() {
        return getDesc(evaluationExt1);
    }

    public String getEvaluationExt2() {
        return getDesc(evaluationExt2);
    }

    public String getEvaluationExt3() {
        return getDesc(evaluationExt3);
    }

    /**
     * Null or empty gives the same word as "3"; "1" to "4" map to words rising from poor to very
     * good; any other value, such as "0" or "5", falls through to the top word.
     */
    private String getDesc(String level) {
        if (TextUtils.isEmpty(level)) {
            return "好";
        }

        if (TextUtils.equals(level, "1")) {
            return "差";
        } else if (TextUtils.equals(level, "2")) {
            return "一般";
        } else if (TextUtils.equals(level, "3")) {
            return "好";
        } else if (TextUtils.equals(level, "4")) {
            return "很好";
        } else {
            return "非常好";
        }

    }


    public String getCommentTime() {
        // commentTime holds milliseconds as decimal text; if it is null or not an integer,
        // Long.parseLong throws and the exception reaches the caller.
        return DateUtils.formatMilliseconds(Long.parseLong(commentTime), "yyyy年MM月dd日");
    }

    public String getContent() {
        return content;
    }

    public boolean getIsReply() {
        // Only the value 1 counts as replied; 0 or any other number reads as false.
        return isReply == 1;
    }

    public String getReplyContent() {
        return "班马网回复： " + replyContent;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getJobName() {
        return jobName;
    }

    /**
     * Parses the same way as getComixEvaluation but keeps the fraction, so "4.5" gives 4.5f; a
     * parse failure gives 0.0f.
     */
    public float getComixEvaluationFloat() {
        try {
            return Float.parseFloat(comixEvaluation);
        } catch (Exception e) {
            return 0.0f;
        }

    }

    public String getCommentTimeForDetail() {
        // Same parsing as getCommentTime, with the time of day added to the date format.
        return DateUtils.formatMilliseconds(Long.parseLong(commentTime), "yyyy年MM月dd日 HH:mm:ss");
    }
}
