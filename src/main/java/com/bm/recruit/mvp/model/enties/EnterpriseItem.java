/*
 * Serializable data holder for one enterprise record: ids, region names, scale, industry, counts,
 * location, evaluation texts, two InnerAdvert banners and a JobListData list. Most accessors pass
 * fields through unchanged. Several getters turn null into an empty string, and getAddress falls
 * back to 未知. getAbbreviation and getConverImagePath each build a display value from more than one
 * field. The flags isShow, isNoData, isFirst and isAttarch carry no logic and are changed only
 * through their setters; longitude and isValidate can each be reached through two accessor pairs.
 */
package com.bm.recruit.mvp.model.enties;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 企业
 */
public class EnterpriseItem implements Serializable{
    /**
     * id, name and enterpriseId are separate fields. getName turns null into "", while getId and
     * getEnterpriseId may return null.
     */
    private String id;
    private String name;
    private String enterpriseId;
    public String getEnterpriseId() {
        return enterpriseId;
    }

    public void setEnterpriseId(String enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    private String ylCompanyId;
    /**
     * enterpriseLogoUrl is separate from logo; getConverImagePath falls back to logo, not to this
     * field.
     */
    private String enterpriseLogoUrl;
    private String enterpriseName;

    /**
     * isAttarch is a plain flag that stays false until setAttarch is called.
     */
    public boolean isAttarch() {
        return isAttarch;
    }

    public void setAttarch(boolean attarch) {
        isAttarch = attarch;
    }

    private boolean isAttarch;

    /**
     * Builds a display label. It takes the first non-empty of abbreviation and enterpriseName,
     * trims it, and appends "-" plus onceSentence when that is non-empty. onceSentence alone is
     * used when both names are empty, and "" when all three are. TextUtils.isEmpty treats null and
     * "" alike. Example: abbreviation " Abc ", onceSentence "fast hiring" gives "Abc-fast hiring";
     * abbreviation null, enterpriseName "Abc Ltd", onceSentence null gives "Abc Ltd".
     */
    public String getAbbreviation() {
        // Only the name part is trimmed, never onceSentence. A name made only of spaces passes
        // isEmpty and trims to "", so abbreviation "  " with onceSentence "x" returns "-x".
        if (!TextUtils.isEmpty(abbreviation)){
            if (!TextUtils.isEmpty(onceSentence)){
                return abbreviation.trim() + "-" + onceSentence;
            }else {
                return abbreviation.trim();
            }
        }else if (!TextUtils.isEmpty(enterpriseName)){
            if (!TextUtils.isEmpty(onceSentence)){
                return enterpriseName.trim() + "-" + onceSentence;
            }else {
                return enterpriseName.trim();
            }
        }else if (!TextUtils.isEmpty(onceSentence)){
            return onceSentence;
        }else {
            return "";
        }
    }

    /**
     * Stores the raw value; trimming and the suffix are applied only when getAbbreviation reads it
     * back.
     */
    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }

    private String abbreviation;
    /**
     * isValidate is a boxed Boolean and stays null until set; unboxing a null into boolean throws
     * NullPointerException.
     */
    private Boolean isValidate;
    private String address;
    private String provinceId;//省Id
    private String cityId;//市Id
    private String districtId;//区/县Id
    private String provinceName;//省描述
    private String cityName;//市描述
    private String districtName;//区/县名称
    private String enterpriseScale;//企业（人员）规模
    private String enterpriseNature;//企业性质
    private String enterpriseIndustry;//行业
    private String logo;//企业logo路径
    private String webUrl;    //企业网址url路径
    private String defaultCircleId;    //默认圈子Id


    private String description;//企业描述

    private String labels;    //所属标签词

    /**
     * The counts, weight, sorting, distance and coordinates are all Strings, so numeric use needs
     * parsing by the caller.
     */
    private String circleCount;//圈子数量

    private String articleCount;//文章数量

    private String memberCount;//企业成员数量

    private String promotionWeight;//推广权重
    private String sorting;

    private String banner;//背景图片

    private String distance;//距离
    private String longitude;//经度
    private String latitude;//纬度

    private String status;//状态
    private String msg;

    private String welfare;// 企业福利

    private String comixEvaluation; // 综合评价

    private String evaluationExt1;  // 评价附加属性1

    private String evaluationExt2;  // 评价附加属性2

    private String evaluationExt3;  // 评价附加属性3

    private String bbs;
    private String enterpriseDefaultCircleId;//默认圈子ID

    private String isLoan;//是否贷款
    private String isRecruit;//是否招聘

    /**
     * adv1 and adv2 are independent InnerAdvert slots returned as stored, so either may be null.
     */
    private InnerAdvert adv1;//Banner一
    private InnerAdvert adv2;//Banner二

    private boolean isShow;

    private boolean isNoData;

    /**
     * The list is stored and returned by reference, so changes made through the returned list show
     * up in this item.
     */
    private List<JobListData> jobList;

    private String hasKickback;//是否有返点
    /**
     * onceSentence is read only by getAbbreviation, as the suffix, and by its own getter.
     */
    private String onceSentence;


    public void setHasKickback(String hasKickback) {
        this.hasKickback = hasKickback;
    }

    /**
     * Returns "" instead of null. getEnterpriseLogoUrl, getEnterpriseName, getDistrictName,
     * getEnterpriseNature, getEnterpriseIndustry, getName, getIsLoan, getIsRecruit and
     * getHasKickback use the same guard.
     */
    public String getLabels() {
        return labels == null ? "":labels;
    }

    public void setLabels(String labels) {
        this.labels = labels;
    }

    public String getEnterpriseLogoUrl() {
        return enterpriseLogoUrl == null ? "":enterpriseLogoUrl;
    }

    public void setEnterpriseLogoUrl(String enterpriseLogoUrl) {
        this.enterpriseLogoUrl = enterpriseLogoUrl;
    }

    public List<JobListData> getJobList() {
        return jobList;
    }

    public void setJobList(List<JobListData> jobList) {
        this.jobList = jobList;
    }

    public boolean isNoData() {
        return isNoData;
    }

    public void setNoData(boolean noData) {
        isNoData = noData;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Unlike getAbbreviation, this returns the name untrimmed.
     */
    public String getEnterpriseName() {
        return enterpriseName==null?"":enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public String getYlCompanyId() {
        return ylCompanyId;
    }

    public void setYlCompanyId(String ylCompanyId) {
        this.ylCompanyId = ylCompanyId;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getDistrictId() {
        return districtId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    /**
     * Only the district name is null-guarded; getProvinceName and getCityName may return null.
     */
    public String getDistrictName() {
        return districtName==null?"":districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    /**
     * A null address shows as 未知 rather than "". An empty string is returned as is, because only
     * null is checked.
     */
    public String getAddress() {
        return address==null?"未知":address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDefaultCircleId() {
        return defaultCircleId;
    }

    public void setDefaultCircleId(String defaultCircleId) {
        this.defaultCircleId = defaultCircleId;
    }

    /**
     * getIsValidate/setIsValidate and getValidate/setValidate read and write the same isValidate
     * field.
     */
    public Boolean getIsValidate() {
        return isValidate;
    }

    public void setIsValidate(Boolean isValidate) {
        this.isValidate = isValidate;
    }

    public String getEnterpriseNature() {
        return enterpriseNature==null?"":enterpriseNature;
    }

    public void setEnterpriseNature(String enterpriseNature) {
        this.enterpriseNature = enterpriseNature;
    }

    public String getEnterpriseScale() {
        return enterpriseScale;
    }

    public void setEnterpriseScale(String enterpriseScale) {
        this.enterpriseScale = enterpriseScale;
    }

    public String getEnterpriseIndustry() {
        return enterpriseIndustry==null?"":enterpriseIndustry;
    }

    public void setEnterpriseIndustry(String enterpriseIndustry) {
        this.enterpriseIndustry = enterpriseIndustry;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCircleCount() {
        return circleCount;
    }

    public void setCircleCount(String circleCount) {
        this.circleCount = circleCount;
    }

    public String getArticleCount() {
        return articleCount;
    }

    public void setArticleCount(String articleCount) {
        this.articleCount = articleCount;
    }

    public String getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(String memberCount) {
        this.memberCount = memberCount;
    }

    public String getPromotionWeight() {
        return promotionWeight;
    }

    public void setPromotionWeight(String promotionWeight) {
        this.promotionWeight = promotionWeight;
    }

    public String getSorting() {
        return sorting;
    }

    public void setSorting(String sorting) {
        this.sorting = sorting;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    /**
     * getStringitude/setStringitude and getLongitude/setLongitude both access the longitude field,
     * so a value set through either pair is seen by both.
     */
    public String getStringitude() {
        return longitude;
    }

    public void setStringitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getBbs() {
        return bbs;
    }

    public String getName() {
        return name==null ? "":name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setBbs(String bbs) {
        this.bbs = bbs;
    }

    public String getEnterpriseDefaultCircleId() {
        return enterpriseDefaultCircleId;
    }

    public void setEnterpriseDefaultCircleId(String enterpriseDefaultCircleId) {
        this.enterpriseDefaultCircleId = enterpriseDefaultCircleId;
    }

    public String getWelfare() {
        return welfare;
    }

    public void setWelfare(String welfare) {
        this.welfare = welfare;
    }

    public String getComixEvaluation() {
        return comixEvaluation;
    }

    public void setComixEvaluation(String comixEvaluation) {
        this.comixEvaluation = comixEvaluation;
    }

    public String getEvaluationExt1() {
        return evaluationExt1;
    }

    public void setEvaluationExt1(String evaluationExt1) {
        this.evaluationExt1 = evaluationExt1;
    }

    public String getEvaluationExt2() {
        return evaluationExt2;
    }

    public void setEvaluationExt2(String evaluationExt2) {
        this.evaluationExt2 = evaluationExt2;
    }

    public String getEvaluationExt3() {
        return evaluationExt3;
    }

    public void setEvaluationExt3(String evaluationExt3) {
        this.evaluationExt3 = evaluationExt3;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public Boolean getValidate() {
        return isValidate;
    }

    public void setValidate(Boolean validate) {
        isValidate = validate;
    }

    /**
     * Returns the raw flag string, or "" when null; this class does not decide which values it may
     * hold.
     */
    public String getIsLoan() {
        return isLoan==null?"":isLoan;
    }

    public void setIsLoan(String isLoan) {
        this.isLoan = isLoan;
    }

    public String getIsRecruit() {
        return isRecruit==null?"":isRecruit;
    }

    public void setIsRecruit(String isRecruit) {
        this.isRecruit = isRecruit;
    }

    public InnerAdvert getAdv1() {
        return adv1;
    }

    public void setAdv1(InnerAdvert adv1) {
        this.adv1 = adv1;
    }

    public InnerAdvert getAdv2() {
        return adv2;
    }

    public void setAdv2(InnerAdvert adv2) {
        this.adv2 = adv2;
    }

    public String getHasKickback() {
        return hasKickback==null?"":hasKickback;
    }
    /**
     * Cover image: converImagePath when non-empty, otherwise logo, otherwise "". Example:
     * converImagePath "" and logo "a.png" gives "a.png"; both null gives "".
     */
    public String getConverImagePath() {
        if (!TextUtils.isEmpty(converImagePath)){
            return converImagePath;
        }else {
            return logo==null?"":logo;
        }
    }
    private String converImagePath;
    public String getDistance() {
        return distance;
    }
    public void setDistance(String distance) {
        this.distance = distance;
    }
    /**
     * isFirst, like isShow and isNoData, defaults to false and changes only through its setter.
     */
    public boolean isFirst() {
        return isFirst;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    private boolean isFirst;
    public void setConverImagePath(String converImagePath) {
        this.converImagePath = converImagePath;
    }

    public String getOnceSentence() {
        return onceSentence;
    }

    public void setOnceSentence(String onceSentence) {
        this.onceSentence = onceSentence;
    }
}
