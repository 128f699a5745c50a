/*
 * Holds one notice record, with announcement fields, interview and entry details, a linked job
 * notification item and job detail, in a Serializable bean. Most accessors pass fields through,
 * but several getters replace missing values with defaults so callers get "" instead of null.
 * Publish time is stored as text and can be read either as a string or as a long. Interview data
 * lives in two separate field sets, spelled interView and interview, and nothing here copies one
 * into the other.
 */
package com.bm.recruit.mvp.model.enties.userresume;

import android.text.TextUtils;

import com.bm.recruit.mvp.model.enties.platform.JobNotivicationData;

import java.io.Serializable;

/**
 * Serializing an instance also writes jobNotivicationItem and jobDetail, so each object they hold
 * must be Serializable or writing fails with NotSerializableException.
 */
public class UserNoticeCenter implements Serializable{

  private String id; //	(String, optional): 记录id ,
  private String title; //	(String, optional): 标题 ,
  private String content; //	(String, optional): 发布内容 ,
  private String publishUser; //	(String, optional): 发布人名字 ,
  private String publishTime; //	(String, optional): 发布时间 ,
  private String urgent; //	(String, optional): 是否紧急 ,
  private String startTime; //	(String, optional): 开始日期 ,
  private String endTime; //	(String, optional): 结束日期 ,
  private String status; //	(String, optional): 纪录状态(0-启用 ,1-禁用) ,
  private String weburl; //	(String, optional): 网址 ,
  private String thumbImage; //	(String, optional): 缩略图 ,
  private String scope; //	(String, optional): 范围 ,
  private String recipientUserId; //	(String, optional): 接受人id ,
  private String publishUserId; //	(String, optional): 发布人id ,
  private String shareTarget; //	(String, optional): 分享目标 ,
  private String iconIndex; //	(String, optional): icon图标 ,
  private String linkEntityId; //	(String, optional): 可关联面试id、投递id ,
  private String jumpType; //	(String, optional): 跳转类型 ,
  private String omsNodeStatus; //	(String, optional): 关联的oms节点状态 ,
  private String subTitle; //	(String, optional): 副标题 ,
  private String read; //	(String, optional): 该通知状态 ,
  private String remark; //	(string, optional): 备注,
  /**
   * interViewAddress, interViewId and interViewDate differ from interviewAddress, interviewId and
   * interviewTime below only in letter case; each is its own field with its own accessors, so
   * setting one leaves its counterpart unchanged.
   */
  private String interViewAddress;
  private String interViewId;
  private String interViewDate;
  private String interViewCompany;
  private String keywords;
  private String entryNeedKnow;
  private String entryMaterialScience;
  private String entryAddress;
  private String interviewNeedKnow;
  private String interviewMaterialCience;
  private JobNotivicationData.JobNotivicationItem jobNotivicationItem;
  //  mEmptyType 5:工作邀请   9:推荐信息
  private int mEmptyType;
  private JobDetail jobDetail; // 职位详情信息
  private String interviewProvinceText;
  private String interviewCityText;
  private String interviewDistText;
  private String interviewTime;
  private String interviewId;
  private String interviewAddress;



  /**
   * Uses Android's TextUtils.isEmpty, so both null and "" give "", unlike getTitle, which only
   * checks null; this getter never returns null.
   */
  public String getEntryAddress() {
    if(TextUtils.isEmpty(entryAddress)){
      return "";
    }
    return entryAddress;
  }

  public void setEntryAddress(String entryAddress) {
    this.entryAddress = entryAddress;
  }
  public String getKeywords() {
    return keywords;
  }

  public void setKeywords(String keywords) {
    this.keywords = keywords;
  }

  public String getEntryMaterialScience() {
    return entryMaterialScience;
  }

  public void setEntryMaterialScience(String entryMaterialScience) {
    this.entryMaterialScience = entryMaterialScience;
  }

  public String getEntryNeedKnow() {
    return entryNeedKnow;
  }

  public void setEntryNeedKnow(String entryNeedKnow) {
    this.entryNeedKnow = entryNeedKnow;
  }

  public String getInterviewMaterialCience() {
    return interviewMaterialCience;
  }

  public void setInterviewMaterialCience(String interviewMaterialCience) {
    this.interviewMaterialCience = interviewMaterialCience;
  }

  public String getInterviewNeedKnow() {
    return interviewNeedKnow;
  }

  public void setInterviewNeedKnow(String interviewNeedKnow) {
    this.interviewNeedKnow = interviewNeedKnow;
  }

  public JobDetail getJobDetail() {
    return jobDetail;
  }

  public void setJobDetail(JobDetail jobDetail) {
    this.jobDetail = jobDetail;
  }

  /**
   * The nested item is returned by reference, so changes made through it are seen by every holder
   * of this notice.
   */
  public JobNotivicationData.JobNotivicationItem getJobNotivicationItem() {
    return jobNotivicationItem;
  }

  public void setJobNotivicationItem(JobNotivicationData.JobNotivicationItem jobNotivicationItem) {
    this.jobNotivicationItem = jobNotivicationItem;
  }

  public String getInterviewTime() {
    return interviewTime;
  }

  public void setInterviewTime(String interviewTime) {
    this.interviewTime = interviewTime;
  }

  public String getInterviewId() {
    return interviewId;
  }

  public void setInterviewId(String interviewId) {
    this.interviewId = interviewId;
  }

  public String getInterviewAddress() {
    return interviewAddress;
  }

  public void setInterviewAddress(String interviewAddress) {
    this.interviewAddress = interviewAddress;
  }

  public String getInterviewProvinceText() {
    return interviewProvinceText;
  }

  public void setInterviewProvinceText(String interviewProvinceText) {
    this.interviewProvinceText = interviewProvinceText;
  }

  public String getInterviewCityText() {
    return interviewCityText;
  }

  public void setInterviewCityText(String interviewCityText) {
    this.interviewCityText = interviewCityText;
  }

  public String getInterviewDistText() {
    return interviewDistText;
  }

  public void setInterviewDistText(String interviewDistText) {
    this.interviewDistText = interviewDistText;
  }

  public String getInterViewDate() {
    return interViewDate;
  }

  public void setInterViewDate(String interViewDate) {
    this.interViewDate = interViewDate;
  }

  public String getInterViewCompany() {
    return interViewCompany;
  }

  public void setInterViewCompany(String interViewCompany) {
    this.interViewCompany = interViewCompany;
  }

  public String getInterViewAddress() {
    return interViewAddress;
  }

  public void setInterViewAddress(String interViewAddress) {
    this.interViewAddress = interViewAddress;
  }

  public String getInterViewId() {
    return interViewId;
  }

  public void setInterViewId(String interViewId) {
    this.interViewId = interViewId;
  }

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  /**
   * Only null is replaced; a stored "" or whitespace-only title is returned as is.
   */
  public String getTitle() {
    if(title == null){
      return "";
    }
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getContent() {
    if(content == null){
      return "";
    }
    return content;
  }

  public void setContent(String content) {
    this.content = content;
  }

  public String getPublishUser() {
    return publishUser;
  }

  public void setPublishUser(String publishUser) {
    this.publishUser = publishUser;
  }

  /**
   * A missing publishTime reads as "0", matching the 0 that getPublishTime_long returns, so both
   * views share a default of zero.
   */
  public String getPublishTime() {
    if(publishTime == null){
      return "0";
    }
    return publishTime;
  }

  /**
   * Parses the stored text as a base-10 long, for example "1500" gives 1500L; null gives 0 without
   * parsing, but "" or any non-numeric text such as "abc" makes Long.parseLong throw
   * NumberFormatException, which is not caught here.
   */
  public long getPublishTime_long() {
    if(publishTime == null){
      return 0;
    }
    return  Long.parseLong(publishTime);
  }

  public void setPublishTime(String publishTime) {
    this.publishTime = publishTime;
  }

  public String getUrgent() {
    return urgent;
  }

  public void setUrgent(String urgent) {
    this.urgent = urgent;
  }

  public String getStartTime() {
    return startTime;
  }

  public void setStartTime(String startTime) {
    this.startTime = startTime;
  }

  public String getEndTime() {
    return endTime;
  }

  public void setEndTime(String endTime) {
    this.endTime = endTime;
  }

  /**
   * Status codes come back as text, and a missing status becomes "", which matches neither code in
   * the field comment.
   */
  public String getStatus() {
    if(status == null){
      return "";
    }
    return status;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public String getWeburl() {
    return weburl;
  }

  public void setWeburl(String weburl) {
    this.weburl = weburl;
  }

  /**
   * A null thumbImage becomes "", so callers get an empty path string rather than null.
   */
  public String getThumbImage() {
    if(thumbImage == null){
      return  "";
    }
    return thumbImage;
  }

  public void setThumbImage(String thumbImage) {
    this.thumbImage = thumbImage;
  }

  public String getScope() {
    return scope;
  }

  public void setScope(String scope) {
    this.scope = scope;
  }

  public String getRecipientUserId() {
    return recipientUserId;
  }

  public void setRecipientUserId(String recipientUserId) {
    this.recipientUserId = recipientUserId;
  }

  public String getPublishUserId() {
    return publishUserId;
  }

  public void setPublishUserId(String publishUserId) {
    this.publishUserId = publishUserId;
  }

  public String getShareTarget() {
    return shareTarget;
  }

  public void setShareTarget(String shareTarget) {
    this.shareTarget = shareTarget;
  }

  public String getIconIndex() {
    return iconIndex;
  }

  public void setIconIndex(String iconIndex) {
    this.iconIndex = iconIndex;
  }

  public String getLinkEntityId() {
    return linkEntityId;
  }

  public void setLinkEntityId(String linkEntityId) {
    this.linkEntityId = linkEntityId;
  }

  public String getJumpType() {
    return jumpType;
  }

  public void setJumpType(String jumpType) {
    this.jumpType = jumpType;
  }

  /**
   * Same null-only rule as getTitle: "" stored stays "", null becomes "".
   */
  public String getOmsNodeStatus() {
    if(omsNodeStatus == null){
      return "";
    }
    return omsNodeStatus;
  }

  public void setOmsNodeStatus(String omsNodeStatus) {
    this.omsNodeStatus = omsNodeStatus;
  }

  /**
   * mEmptyType is a primitive int, so it reads 0 until set, a value that matches neither code in
   * its field comment.
   */
  public int getmEmptyType() {
    return mEmptyType;
  }

  public void setmEmptyType(int mEmptyType) {
    this.mEmptyType = mEmptyType;
  }

  public String getSubTitle() {
    return subTitle;
  }

  public void setSubTitle(String subTitle) {
    this.subTitle = subTitle;
  }

  /**
   * Returns read only when it is non-empty; null and "" both come back as "", so a caller cannot
   * tell an unset state from an empty one.
   */
  public String getRead() {
    if (!TextUtils.isEmpty(read)) {
      return read;
    }
    return "";
  }

  public void setRead(String read) {
    this.read = read;
  }

  /**
   * 获取备注
   */
  public String getRemark() {
    // Like getRead, maps both null and "" to "", so callers never receive null.
    if (TextUtils.isEmpty(remark)) {
      return "";
    } else {
      return remark;
    }
  }

  public void setRemark(String remark) {
    this.remark = remark;
  }

}
