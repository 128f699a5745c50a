/*
 * Holds a serializable list of comment entries along with status and message strings and a total
 * count kept as a string. Each Data entry may point to one CommentUser. Almost all accessors
 * simply store and return their field. The exceptions are the three evaluation getters, which
 * parse the stored number and return a word label for a whole score from 1 to 5. Entries and users
 * can only be created from some outer JobDetailCommentData instance.
 */
package com.bm.recruit.mvp.model.enties.platform;

import java.io.Serializable;
import java.util.List;

public class JobDetailCommentData implements Serializable{
    private String status;
    private String msg;
    /**
     * Kept as text and returned as stored; nothing in this class compares it with the size of the
     * data list.
     */
    private String totalCount;

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * Null until setData is called. setData keeps the caller's list reference and getData hands
     * that same list back, so changes made through either side are shared.
     */
    private List<Data> data;
    public void setMsg(String msg){
        this.msg = msg;
    }
    public String getMsg(){
        return this.msg;
    }
    /**
     * Accepts only the inner Data type; building a Data needs an outer instance, as in outer.new
     * Data(), and each Data keeps that outer object reachable.
     */
    public void setData(List<JobDetailCommentData.Data> data){
        this.data = data;
    }
    public List<JobDetailCommentData.Data> getData(){
        return this.data;
    }
    public void setStatus(String status){
        this.status = status;
    }
    public String getStatus(){
        return this.status;
    }
    /**
     * Inner and not static; Serializable like the outer class, which it also carries when
     * serialized.
     */
    public class Data implements Serializable{
        /**
         * isAnonymous and anonymous below are separate fields with their own accessors; setting
         * one leaves the other untouched, so the two can disagree.
         */
        private boolean isAnonymous;
        private String companyName;
        private String companyId;
        /**
         * Stored as raw numeric text; the matching getters parse it and return a label instead of
         * this text.
         */
        private String evaluationExt2;
        private String evaluationExt1;
        private String evaluationExt3;
        private String id;
        private String enterpriseId;
        private String companyCode;
        private String orderId;
        private String jobName;
        private String interviewId;
        private String jobId;
        private String clientVersion;
        private String comixEvaluation;
        /**
         * Four full image paths and four thumbnail paths are held side by side; nothing here ties
         * imgPathN to thumbImgPathN, so each is set and read separately.
         */
        private String imgPath1;
        private String imgPath2;
        private String imgPath3;
        private String imgPath4;
        private String thumbImgPath1;
        private String thumbImgPath2;
        private String thumbImgPath3;
        private String thumbImgPath4;
        private String content;
        /**
         * isPromotion and promotion are likewise independent, each read only through its own
         * getter.
         */
        private boolean isPromotion;
        private String promotionTime;
        /**
         * A plain boolean, so an unset value reads false, as do the other boolean flags.
         */
        private boolean essence;
        private String valiStatus;
        private String commentTime;
        /**
         * May stay null; getCommentUser returns it as is without creating a user.
         */
        private CommentUser commentUser;
        private String isReply;
        private String replyContent;
        /**
         * Kept as text like the other counts, so any arithmetic on it needs parsing by the caller.
         */
        private String praiseCount;
        private String replyTime;
        private boolean anonymous;
        private boolean promotion;
        public void setId(String id){
            this.id = id;
        }
        public String getId(){
            return this.id;
        }
        public void setEnterpriseId(String enterpriseId){
            this.enterpriseId = enterpriseId;
        }
        public String getEnterpriseId(){
            return this.enterpriseId;
        }
        public void setCompanyCode(String companyCode){
            this.companyCode = companyCode;
        }
        public String getCompanyCode(){
            return this.companyCode;
        }
        public void setCompanyId(String companyId){
            this.companyId = companyId;
        }
        public String getCompanyId(){
            return this.companyId;
        }
        public void setCompanyName(String companyName){
            this.companyName = companyName;
        }
        public String getCompanyName(){
            return this.companyName;
        }
        public void setJobId(String jobId){
            this.jobId = jobId;
        }
        public String getJobId(){
            return this.jobId;
        }
        public void setJobName(String jobName){
            this.jobName = jobName;
        }
        public String getJobName(){
            return this.jobName;
        }
        public void setOrderId(String orderId){
            this.orderId = orderId;
        }
        public String getOrderId(){
            return this.orderId;
        }
        public void setInterviewId(String interviewId){
            this.interviewId = interviewId;
        }
        public String getInterviewId(){
            return this.interviewId;
        }
        public void setClientVersion(String clientVersion){
            this.clientVersion = clientVersion;
        }
        public String getClientVersion(){
            return this.clientVersion;
        }
        public void setComixEvaluation(String comixEvaluation){
            this.comixEvaluation = comixEvaluation;
        }
        public String getComixEvaluation(){
            return this.comixEvaluation;
        }
        /**
         * Stores the raw score text. Since the getter returns a label, feeding getEvaluationExt1's
         * result back here would store text that parseDouble cannot read.
         */
        public void setEvaluationExt1(String evaluationExt1){
            this.evaluationExt1 = evaluationExt1;
        }
        /**
         * Maps whole scores to labels: 1 poor, 2 average, 3 quite good, 4 satisfied, 5
         * recommended. "4.0" parses to 4 and gives the satisfied label, while "0", "2.5" or "6"
         * give "".
         */
        public String getEvaluationExt1(){
            // A null field makes parseDouble throw NullPointerException and non-numeric text
            // throws NumberFormatException, so in those cases the getter fails rather than
            // returning "".
            double value = Double.parseDouble(evaluationExt1);
            // value == 1 compares the double against the int widened to 1.0, so only exact whole
            // values match.
            if(value == 1){
                return "差";
            }else if(value == 2){
                return "一般";
            }else if(value == 3){
                return "还不错";
            }else if(value == 4){
                return "满意";
            }else if(value == 5){
                return "推荐";
            }
            // Reached for any parsed value that is not exactly 1 to 5, including negatives and
            // fractions.
            return "";
        }
        public void setEvaluationExt2(String evaluationExt2){
            this.evaluationExt2 = evaluationExt2;
        }
        public String getEvaluationExt2(){
            // Same parsing and labels as getEvaluationExt1, applied to evaluationExt2, with the
            // same exceptions for null or non-numeric text.
            double value = Double.parseDouble(evaluationExt2);
            if(value == 1){
                return "差";
            }else if(value == 2){
                return "一般";
            }else if(value == 3){
                return "还不错";
            }else if(value == 4){
                return "满意";
            }else if(value == 5){
                return "推荐";
            }
            return "";
        }
        public void setEvaluationExt3(String evaluationExt3){
            this.evaluationExt3 = evaluationExt3;
        }
        public String getEvaluationExt3(){
            // Same mapping again for evaluationExt3; "3" gives the quite-good label, "3.5" gives
            // "".
            double value = Double.parseDouble(evaluationExt3);
            if(value == 1){
                return "差";
            }else if(value == 2){
                return "一般";
            }else if(value == 3){
                return "还不错";
            }else if(value == 4){
                return "满意";
            }else if(value == 5){
                return "推荐";
            }
            return "";
        }
        public void setImgPath1(String imgPath1){
            this.imgPath1 = imgPath1;
        }
        public String getImgPath1(){
            return this.imgPath1;
        }
        public void setImgPath2(String imgPath2){
            this.imgPath2 = imgPath2;
        }
        public String getImgPath2(){
            return this.imgPath2;
        }
        public void setImgPath3(String imgPath3){
            this.imgPath3 = imgPath3;
        }
        public String getImgPath3(){
            return this.imgPath3;
        }
        public void setImgPath4(String imgPath4){
            this.imgPath4 = imgPath4;
        }
        public String getImgPath4(){
            return this.imgPath4;
        }
        public void setThumbImgPath1(String thumbImgPath1){
            this.thumbImgPath1 = thumbImgPath1;
        }
        public String getThumbImgPath1(){
            return this.thumbImgPath1;
        }
        public void setThumbImgPath2(String thumbImgPath2){
            this.thumbImgPath2 = thumbImgPath2;
        }
        public String getThumbImgPath2(){
            return this.thumbImgPath2;
        }
        public void setThumbImgPath3(String thumbImgPath3){
            this.thumbImgPath3 = thumbImgPath3;
        }
        public String getThumbImgPath3(){
            return this.thumbImgPath3;
        }
        public void setThumbImgPath4(String thumbImgPath4){
            this.thumbImgPath4 = thumbImgPath4;
        }
        public String getThumbImgPath4(){
            return this.thumbImgPath4;
        }
        public void setContent(String content){
            this.content = content;
        }
        public String getContent(){
            return this.content;
        }
        public void setIsPromotion(boolean isPromotion){
            this.isPromotion = isPromotion;
        }
        /**
         * Reads isPromotion only; the separate promotion field is returned by getPromotion.
         */
        public boolean getIsPromotion(){
            return this.isPromotion;
        }
        public void setPromotionTime(String promotionTime){
            this.promotionTime = promotionTime;
        }
        public String getPromotionTime(){
            return this.promotionTime;
        }
        public void setEssence(boolean essence){
            this.essence = essence;
        }
        public boolean getEssence(){
            return this.essence;
        }
        public void setValiStatus(String valiStatus){
            this.valiStatus = valiStatus;
        }
        public String getValiStatus(){
            return this.valiStatus;
        }
        public void setCommentTime(String commentTime){
            this.commentTime = commentTime;
        }
        public String getCommentTime(){
            return this.commentTime;
        }
        /**
         * Takes an inner CommentUser, which can only be built from some JobDetailCommentData
         * instance, not necessarily this entry's outer one.
         */
        public void setCommentUser(JobDetailCommentData.CommentUser commentUser){
            this.commentUser = commentUser;
        }
        public JobDetailCommentData.CommentUser getCommentUser(){
            return this.commentUser;
        }
        public void setIsAnonymous(boolean isAnonymous){
            this.isAnonymous = isAnonymous;
        }
        /**
         * Reads isAnonymous only; getAnonymous returns the other flag.
         */
        public boolean getIsAnonymous(){
            return this.isAnonymous;
        }
        public void setIsReply(String isReply){
            this.isReply = isReply;
        }
        public String getIsReply(){
            return this.isReply;
        }
        public void setReplyContent(String replyContent){
            this.replyContent = replyContent;
        }
        public String getReplyContent(){
            return this.replyContent;
        }
        public void setPraiseCount(String praiseCount){
            this.praiseCount = praiseCount;
        }
        public String getPraiseCount(){
            return this.praiseCount;
        }
        public void setReplyTime(String replyTime){
            this.replyTime = replyTime;
        }
        public String getReplyTime(){
            return this.replyTime;
        }
        public void setAnonymous(boolean anonymous){
            this.anonymous = anonymous;
        }
        public boolean getAnonymous(){
            return this.anonymous;
        }
        public void setPromotion(boolean promotion){
            this.promotion = promotion;
        }
        public boolean getPromotion(){
            return this.promotion;
        }

    }

    /**
     * Inner, not static, and Serializable; it is reached through Data, which is also
     * Serializable.
     */
    public class CommentUser implements Serializable{
        /**
         * All six fields are strings, age included, and each is returned exactly as stored, so no
         * number or gender check happens here.
         */
        private String id;
        private String icon;
        private String name;
        private String age;
        private String gender;
        private String easemobName;
        public void setId(String id){
            this.id = id;
        }
        public String getId(){
            return this.id;
        }
        public void setName(String name){
            this.name = name;
        }
        public String getName(){
            return this.name;
        }
        public void setIcon(String icon){
            this.icon = icon;
        }
        public String getIcon(){
            return this.icon;
        }
        public void setAge(String age){
            this.age = age;
        }
        public String getAge(){
            return this.age;
        }
        public void setGender(String gender){
            this.gender = gender;
        }
        public String getGender(){
            return this.gender;
        }
        public void setEasemobName(String easemobName){
            this.easemobName = easemobName;
        }
        public String getEasemobName(){
            return this.easemobName;
        }

    }


}
