/*
 * Carries a status, msg, reward_coin and paginator, all kept as plain strings, beside a list of
 * JobNotivicationItem records. OperateContentItem is a separate holder of four strings. Both
 * nested types are non-static inner classes, so each instance is tied to an enclosing
 * JobNotivicationData and must be created through one. The item class only stores state. Many of
 * its getters turn null or empty strings into "" (or "0" for the two subsidy fields) so callers
 * can show them directly, and three getters build their result from other fields: the
 * company-and-agent label and the two subsidy totals.
 */
package com.bm.recruit.mvp.model.enties.platform;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * The paginator is a String like the other top-level fields, so any paging numbers must be parsed
 * by the caller. getData returns the field unchanged, so it is null until setData is called.
 */
public class JobNotivicationData  implements Serializable {

    private String msg;
    /**
     * getData hands back this same list reference, so changes made through it are seen by every
     * holder of this object.
     */
    private List<JobNotivicationItem> data;
    private String reward_coin;
    private String paginator;
    private String status;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Stores the given list reference as is; later changes to that list show through getData.
     */
    public void setData(List<JobNotivicationItem> data) {
        this.data = data;
    }

    public List<JobNotivicationItem> getData() {
        return data;
    }

    public void setReward_coin(String reward_coin) {
        this.reward_coin = reward_coin;
    }

    public String getReward_coin() {
        return reward_coin;
    }

    public void setPaginator(String paginator) {
        this.paginator = paginator;
    }

    public String getPaginator() {
        return paginator;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Being a non-static inner class, each item keeps a hidden reference to its enclosing
     * JobNotivicationData, so it needs an outer instance to be built, and Java serialization of an
     * item also writes that enclosing object with its whole data list. Getters differ on empty
     * input: some use TextUtils.isEmpty to return "" or "0" for null or zero-length values, while
     * plain ones such as getSourceId return null when unset.
     */
    public class JobNotivicationItem  implements Serializable {
///激励通知:
        private String interviewCity;
        private String articleId;//激励通知文章id，用于查看详情

        public String getArticleId() {
            return articleId;
        }

        public void setArticleId(String articleId) {
            this.articleId = articleId;
        }

        /**
         * Null or empty becomes "", so callers comparing the code against the listed values need
         * no null check; any other value is returned unchanged.
         */
        public String getMark() {
            if (TextUtils.isEmpty(mark)) {
                return "";
            }
            return mark;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        private String mark; //婴童通知:0:正常 1:通知类型 2:通知等异常
        private String msgCenterBlock; //是否显示在消息卡片 1:显示 0:不显示

        /**
         * A missing value comes back as "", which matches neither listed value, so callers must
         * decide how to treat an unset flag.
         */
        public String getMsgCenterBlock() {
            if (TextUtils.isEmpty(msgCenterBlock)) {
                return "";
            }
            return msgCenterBlock;
        }

        public void setMsgCenterBlock(String msgCenterBlock) {
            this.msgCenterBlock = msgCenterBlock;
        }

        /**
         * Reads the type field declared further down; null or empty becomes "".
         */
        public String getType() {
            if (TextUtils.isEmpty(type)) {
                return "";
            }
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * These three flags default to false and change only through their setters; nothing in
         * this class derives them from the string registration or evaluation fields.
         */
        private boolean isPingjia;
        private boolean isMianshi;
        private boolean isRuzhi;

        public boolean isPingjia() {
            return isPingjia;
        }

        public void setPingjia(boolean pingjia) {
            isPingjia = pingjia;
        }

        public boolean isMianshi() {
            return isMianshi;
        }

        public void setMianshi(boolean mianshi) {
            isMianshi = mianshi;
        }

        public boolean isRuzhi() {
            return isRuzhi;
        }

        public void setRuzhi(boolean ruzhi) {
            isRuzhi = ruzhi;
        }

        /**
         * Reads the content field declared further down, turning null or empty into "".
         */
        public String getContent() {
            if (TextUtils.isEmpty(content)) {
                return "";
            }
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        /**
         * Null or empty becomes "", so a position name can be put straight into text.
         */
        public String getPositionName() {
            if (TextUtils.isEmpty(positionName)) {
                return "";
            }
            return positionName;
        }

        /**
         * Returns the raw value, which is null when unset; comparing as "1".equals(value) avoids a
         * NullPointerException. getIsEntryRegistration below behaves the same way.
         */
        public String getIsInterviewRegistration() {
            return isInterviewRegistration;
        }

        public void setIsInterviewRegistration(String isInterviewRegistration) {
            this.isInterviewRegistration = isInterviewRegistration;
        }

        public String getIsEntryRegistration() {
            return isEntryRegistration;
        }

        public void setIsEntryRegistration(String isEntryRegistration) {
            this.isEntryRegistration = isEntryRegistration;
        }

        public void setPositionName(String positionName) {
            this.positionName = positionName;
        }

        /**
         * A missing logo comes back as "" rather than null.
         */
        public String getCompanyLogo() {
            if (TextUtils.isEmpty(companyLogo)) {
                return "";
            }
            return companyLogo;
        }

        public void setCompanyLogo(String companyLogo) {
            this.companyLogo = companyLogo;
        }

        public String getSourceId() {
            return sourceId;
        }

        public void setSourceId(String sourceId) {
            this.sourceId = sourceId;
        }

        public String getMsgSource() {
            return msgSource;
        }

        public void setMsgSource(String msgSource) {
            this.msgSource = msgSource;
        }

        public String getInterviewTime() {
            return interviewTime;
        }

        public void setInterviewTime(String interviewTime) {
            this.interviewTime = interviewTime;
        }

        public String getEhrJobApplyTime() {
            return ehrJobApplyTime;
        }

        public void setEhrJobApplyTime(String ehrJobApplyTime) {
            this.ehrJobApplyTime = ehrJobApplyTime;
        }

        public String getEntryAddress() {
            return entryAddress;
        }

        public void setEntryAddress(String entryAddress) {
            this.entryAddress = entryAddress;
        }

        public String getEntryLongitude() {
            return entryLongitude;
        }

        public void setEntryLongitude(String entryLongitude) {
            this.entryLongitude = entryLongitude;
        }

        public String getEntryLatitudes() {
            return entryLatitudes;
        }

        public void setEntryLatitudes(String entryLatitudes) {
            this.entryLatitudes = entryLatitudes;
        }

        /**
         * Builds the label on every call. With corpName "A" and agentName "B" it returns "A-B".
         * With corpName empty it returns agentName alone, or "" if that is empty too. With
         * corpName "A" and no agentName it returns "A-". The test reads the raw corpName field,
         * while the text goes through getCorpName and getAgentName.
         */
        public String getCompanyAndUserName() {
            if (TextUtils.isEmpty(corpName)) {
                return getAgentName();
            } else {
                return getCorpName() + "-" + getAgentName();
            }
        }

        public void setCompanyAndUserName(String companyAndUserName) {
            this.companyAndUserName = companyAndUserName;
        }

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        private String companyId;

        /**
         * Recomputes on every call and stores the result in sumSubsidyFen before returning it.
         * Both subsidies must be non-empty and parse as floats. For example, platformSubsidy "10"
         * and businessSubsidies "5.5" give "(10.0+5.5）", with the closing bracket being the
         * full-width character from the literal. If either subsidy is empty or a parse throws, the
         * result is "".
         */
        public String getSumSubsidyFen() {
            if (!TextUtils.isEmpty(platformSubsidy) && !TextUtils.isEmpty(businessSubsidies)) {
                try {
                    float platform = Float.parseFloat(platformSubsidy);
                    float business = Float.parseFloat(businessSubsidies);
                    sumSubsidyFen = "(" + String.valueOf(platform) + "+" + String.valueOf(business + "）");
                } catch (Exception e) {
                    sumSubsidyFen = "";
                }
            } else {
                sumSubsidyFen = "";
            }
            return sumSubsidyFen;
        }

        public void setSumSubsidyFen(String sumSubsidyFen) {
            this.sumSubsidyFen = sumSubsidyFen;
        }

        /**
         * Adds the two subsidies as floats when both are present ("10" and "5.5" give "15.5"), or
         * reformats whichever one is present ("10" gives "10.0"). Any parse failure yields "0".
         * The result is stored into sumSubsidy before it is returned.
         */
        public String getSumSubsidy() {
            if (!TextUtils.isEmpty(platformSubsidy) && !TextUtils.isEmpty(businessSubsidies)) {
                try {
                    float platform = Float.parseFloat(platformSubsidy);
                    float business = Float.parseFloat(businessSubsidies);
                    sumSubsidy = String.valueOf(platform + business);
                } catch (Exception e) {
                    sumSubsidy = "0";
                }
            } else if (!TextUtils.isEmpty(platformSubsidy)) {
                try {
                    sumSubsidy = String.valueOf(Float.parseFloat(platformSubsidy));
                } catch (Exception e) {
                    sumSubsidy = "0";
                }
            } else if (!TextUtils.isEmpty(businessSubsidies)) {
                try {
                    sumSubsidy = String.valueOf(Float.parseFloat(businessSubsidies));
                } catch (Exception e) {
                    sumSubsidy = "0";
                }
            }
            // With both subsidies empty, no branch runs, and the value returned is whatever
            // sumSubsidy already held: from setSumSubsidy, from an earlier call, or null.
            return sumSubsidy;
        }

        public void setSumSubsidy(String sumSubsidy) {
            this.sumSubsidy = sumSubsidy;
        }

        /**
         * Returns "0" rather than "" when unset. The two sum getters test the raw fields instead,
         * so for them an unset subsidy counts as missing, not as zero.
         */
        public String getPlatformSubsidy() {
            if (TextUtils.isEmpty(platformSubsidy)) {
                return "0";
            }
            return platformSubsidy;
        }

        public void setPlatformSubsidy(String platformSubsidy) {
            this.platformSubsidy = platformSubsidy;
        }

        public String getBusinessSubsidies() {
            if (TextUtils.isEmpty(businessSubsidies)) {
                return "0";
            }
            return businessSubsidies;
        }

        public void setBusinessSubsidies(String businessSubsidies) {
            this.businessSubsidies = businessSubsidies;
        }

        /**
         * The getters above overwrite these two fields whenever their inputs allow, so the fields
         * hold the last computed value.
         */
        private String sumSubsidy;
        private String sumSubsidyFen;
        private String platformSubsidy;
        private String businessSubsidies;

        public String getWhetherToEvaluate() {
            return whetherToEvaluate;
        }

        public void setWhetherToEvaluate(String whetherToEvaluate) {
            this.whetherToEvaluate = whetherToEvaluate;
        }

        private String whetherToEvaluate; //是否评价 0 没评价过 1 已评价

        /**
         * Null or empty becomes ""; any other value is returned as stored.
         */
        public String getCooperationType() {
            if (TextUtils.isEmpty(cooperationType)) {
                return "";
            } else {
                return cooperationType;
            }
        }

        public void setCooperationType(String cooperationType) {
            this.cooperationType = cooperationType;
        }

        private String cooperationType; //招聘性质
        private String content;//婴童通知:正文

        public String getEntryFormSnapshotId() {
            return entryFormSnapshotId;
        }

        public void setEntryFormSnapshotId(String entryFormSnapshotId) {
            this.entryFormSnapshotId = entryFormSnapshotId;
        }

        private String entryFormSnapshotId; //入职申请详情快照ID
        private String isEntryRegistration; //是否已入职登记 0 首次 1 已登记

        public String getInterviewRegistrationSnapshotId() {
            return interviewRegistrationSnapshotId;
        }

        public void setInterviewRegistrationSnapshotId(String interviewRegistrationSnapshotId) {
            this.interviewRegistrationSnapshotId = interviewRegistrationSnapshotId;
        }

        private String interviewRegistrationSnapshotId;//面试登记详情快照ID
        private String isInterviewRegistration; //是否已面试登记 0 首次 1 已登记

        public String getSiteInterviewRegistrationSnapshot() {
            return siteInterviewRegistrationSnapshot;
        }

        public void setSiteInterviewRegistrationSnapshot(String siteInterviewRegistrationSnapshot) {
            this.siteInterviewRegistrationSnapshot = siteInterviewRegistrationSnapshot;
        }

        private String siteInterviewRegistrationSnapshot;//工作地登记详情快照ID

        public String getStaffImg() {
            return staffImg;
        }

        public void setStaffImg(String staffImg) {
            this.staffImg = staffImg;
        }

        private String staffImg;//城市服务员头像

        public String getInterviewProvince() {
            return interviewProvince;
        }

        public void setInterviewProvince(String interviewProvince) {
            this.interviewProvince = interviewProvince;
        }

        public String getInterviewCity() {
            return interviewCity;
        }

        public void setInterviewCity(String interviewCity) {
            this.interviewCity = interviewCity;
        }

        public String getInterviewDist() {
            return interviewDist;
        }

        public void setInterviewDist(String interviewDist) {
            this.interviewDist = interviewDist;
        }

        public String getInterviewAddress() {
            return interviewAddress;
        }

        public void setInterviewAddress(String interviewAddress) {
            this.interviewAddress = interviewAddress;
        }

        private String interviewProvince;//省份
        private String interviewDist;//区
        private String interviewAddress;//地址

        public String getAgentAccountId() {
            return agentAccountId;
        }

        public void setAgentAccountId(String agentAccountId) {
            this.agentAccountId = agentAccountId;
        }

        /**
         * Null or empty becomes "", which is what getCompanyAndUserName joins into its label.
         */
        public String getCorpName() {
            if (TextUtils.isEmpty(corpName)) {
                return "";
            }
            return corpName;
        }

        public void setCorpName(String corpName) {
            this.corpName = corpName;
        }

        public String getAgentName() {
            if (TextUtils.isEmpty(agentName)) {
                return "";
            }
            return agentName;
        }

        public void setAgentName(String agentName) {
            this.agentName = agentName;
        }

        /**
         * In this block, only corpName, agentName, positionName, companyLogo, yearMonthDay,
         * companyName and title have getters that turn null or empty into "". The getter for
         * companyAndUserName builds its value from other fields, and the rest return null when
         * unset.
         */
        private String agentAccountId;
        private String corpName;
        private String agentName;
        private String positionName;
        private String companyLogo;
        private String sourceId;
        private String msgSource;
        private String interviewTime;
        private String interviewPlace;
        private String yearMonthDay;
        private String ehrJobApplyTime; //ehr申请时间
        private String entryAddress;
        /**
         * Coordinates are kept as text; a caller needing numbers must parse them and handle null
         * or malformed values itself.
         */
        private String entryLongitude;
        private String entryLatitudes;
        private String companyAndUserName;
        private String companyName;
        private String operateContent;
        private String operateType;
        private String psId;
        private String remark;
        private String title;

        public String getPsId() {
            return psId;
        }

        public void setPsId(String psId) {
            this.psId = psId;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getTitle() {
            if (TextUtils.isEmpty(title)) {
                return "";
            }
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getYearMonthDay() {
            if (TextUtils.isEmpty(yearMonthDay)) {
                return "";
            }
            return yearMonthDay;
        }

        public void setYearMonthDay(String yearMonthDay) {
            this.yearMonthDay = yearMonthDay;
        }

        /**
         * Reads the interviewDate field declared further down; null or empty becomes "".
         */
        public String getInterviewDate() {
            if (TextUtils.isEmpty(interviewDate)) {
                return "";
            }
            return interviewDate;
        }

        public void setInterviewDate(String interviewDate) {
            this.interviewDate = interviewDate;
        }

        /**
         * createTime, like flowOperateTime, starttime and endtime below, is stored as a string and
         * never parsed in this class.
         */
        private String createTime;
        private String notifyCopywriter;
        private String interviewDate;

        public String getNoticeTitle() {
            return noticeTitle;
        }

        public void setNoticeTitle(String noticeTitle) {
            this.noticeTitle = noticeTitle;
        }

        public String getNotifyCopywriter() {
            return notifyCopywriter;
        }

        public void setNotifyCopywriter(String notifyCopywriter) {
            this.notifyCopywriter = notifyCopywriter;
        }

        private String noticeTitle;
        private String baseId;

        public String getBaseId() {
            return baseId;
        }

        public void setBaseId(String baseId) {
            this.baseId = baseId;
        }

        public String getFlowId() {
            return flowId;
        }

        public void setFlowId(String flowId) {
            this.flowId = flowId;
        }

        public String getJobApplyId() {
            return jobApplyId;
        }

        public void setJobApplyId(String jobApplyId) {
            this.jobApplyId = jobApplyId;
        }

        private String flowId;
        private String type;
        private String jobApplyId;
        private String flowOperateTime;

        public String getFlowOperateTime() {
            return flowOperateTime;
        }

        public void setFlowOperateTime(String flowOperateTime) {
            this.flowOperateTime = flowOperateTime;
        }

        public String getFlowNode() {
            return flowNode;
        }

        public void setFlowNode(String flowNode) {
            this.flowNode = flowNode;
        }

        public String getOperateType() {
            return operateType;
        }

        public void setOperateType(String operateType) {
            this.operateType = operateType;
        }

        public String getOperateContent() {
            return operateContent;
        }

        public void setOperateContent(String operateContent) {
            this.operateContent = operateContent;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getJobType() {
            return jobType;
        }

        public void setJobType(String jobType) {
            this.jobType = jobType;
        }

        public String getSalaryfrom() {
            return salaryfrom;
        }

        public void setSalaryfrom(String salaryfrom) {
            this.salaryfrom = salaryfrom;
        }

        public String getSalaryto() {
            return salaryto;
        }

        public void setSalaryto(String salaryto) {
            this.salaryto = salaryto;
        }

        public String getLogoImgPath() {
            return logoImgPath;
        }

        public void setLogoImgPath(String logoImgPath) {
            this.logoImgPath = logoImgPath;
        }

        public String getStarttime() {
            return starttime;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
        }

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public String getAbbreviation() {
            return abbreviation;
        }

        public void setAbbreviation(String abbreviation) {
            this.abbreviation = abbreviation;
        }

        public String getWeekDays() {
            return weekDays;
        }

        public void setWeekDays(String weekDays) {
            this.weekDays = weekDays;
        }

        public String getStarttimeString() {
            return starttimeString;
        }

        public void setStarttimeString(String starttimeString) {
            this.starttimeString = starttimeString;
        }

        public String getEndtimeString() {
            return endtimeString;
        }

        public void setEndtimeString(String endtimeString) {
            this.endtimeString = endtimeString;
        }

        public String getFlowOperateTimeString() {
            return flowOperateTimeString;
        }

        public void setFlowOperateTimeString(String flowOperateTimeString) {
            this.flowOperateTimeString = flowOperateTimeString;
        }

        /**
         * Each of these has a plain getter that returns null when unset. starttimeString,
         * endtimeString and flowOperateTimeString are stored separately from starttime, endtime
         * and flowOperateTime, and nothing here derives one from the other.
         */
        private String flowNode;
        private String jobType;
        private String salaryfrom;
        private String salaryto;
        private String logoImgPath;
        private String starttime;
        private String endtime;
        private String abbreviation;
        private String weekDays;
        private String starttimeString;
        private String endtimeString;
        private String flowOperateTimeString;

        public String getCompanyName() {
            if (TextUtils.isEmpty(companyName)) {
                return "";
            }
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getOnboardDays() {
            return onboardDays;
        }

        public void setOnboardDays(String onboardDays) {
            this.onboardDays = onboardDays;
        }

        public String getRewardPrice() {
            return rewardPrice;
        }

        public void setRewardPrice(String rewardPrice) {
            this.rewardPrice = rewardPrice;
        }

        public String getInterviewPlace() {
            return interviewPlace;
        }

        public void setInterviewPlace(String interviewPlace) {
            this.interviewPlace = interviewPlace;
        }

        /**
         * Both are kept as text, and no arithmetic is done on them in this class.
         */
        private String onboardDays;
        private String rewardPrice;
    }

    /**
     * Also a non-static inner class, so it needs an enclosing JobNotivicationData, and its
     * serialized form includes that object. Its four string getters return null when unset and
     * derive nothing.
     */
    public class OperateContentItem  implements Serializable {
        private String interviewTime;
        private String interviewPlace;
        private String contactName;
        private String interviewResult;

        public String getInterviewTime() {
            return interviewTime;
        }

        public void setInterviewTime(String interviewTime) {
            this.interviewTime = interviewTime;
        }

        public String getInterviewPlace() {
            return interviewPlace;
        }

        public void setInterviewPlace(String interviewPlace) {
            this.interviewPlace = interviewPlace;
        }

        public String getContactName() {
            return contactName;
        }

        public void setContactName(String contactName) {
            this.contactName = contactName;
        }

        public String getInterviewResult() {
            return interviewResult;
        }

        public void setInterviewResult(String interviewResult) {
            this.interviewResult = interviewResult;
        }
    }
}
