/*
 * Holds one job posting's fields as strings (plus a long update time) and turns some of them into
 * display text. Most getters and setters pass values through unchanged. A group of formatting
 * getters joins city and district names, caps comma-separated tag lists at three entries, builds a
 * salary range string and picks a company name to show. isJobCertificaty combines isRecruitment
 * and cooperationType into one flag. The salary formatters write defaults back into salaryfrom and
 * salaryto, so calling one changes what getSalaryfrom and getSalaryto return afterwards.
 */
package com.bm.recruit.mvp.model.enties.platform;

import android.text.TextUtils;

import java.io.Serializable;

public class PlatformPostData implements Serializable{

    private String countyName;//地区 一级
    private String decodeArea;//地区 二级
    private String baseId;
    private String branchId;//拓客id 的关联id 和企业 编码 企业id 有关联
    private String configId;
    private String detailId;
    private String cityName;            //城市名称 城市-区
    /**
     * Joined with cityName by getCityAndDistName, and used by getDecodeAreaOtherStyle when
     * decodeArea is empty.
     */
    private String distName;
    private String totalsalary;          //薪酬，费用整数
    /**
     * Lower salary bound as text; getNeedTotalSalary and getNeedTotalSalaryWithMonth overwrite it
     * with "0" when it is empty.
     */
    private String salaryfrom;
    private String salaryto;            //薪酬范围 可空
    private String jobType;
    private String companyName;         //公司名称，可空
    private String companyAbbreviation;         //公司名称，可空
    /**
     * Kept apart from companyAbbreviation; getAbbreviation maps a null or empty value to an empty
     * string.
     */
    private String abbreviation;
    private String labels;              //职位标签 ,分隔
    //        10. 标签（逗号分割，多个），空
    private String jobLable;
    /**
     * Compared as text against "1", "2", "5", "6" and "7" by isJobCertificaty; any other value, or
     * an empty one, makes that check false.
     */
    private String cooperationType;
    //        12. 短期业务（1置顶2加急3自动刷新4急聘）
    private String orderType;
    //        13. 是否聘用（0-急聘，1-普通）常规，急聘
    private String isRecruitment;
    private String isUrgency;           //加急（0、否 1、加急）置顶
    private String thumbnailPath;       //公司标志
    private String thumbnialImageId;    //公司标志id
    private String title;
    //        14. 是否有费用（0-无费用，2-非身份证方案费用，3-身份证方案费用）
    private String isHasFee;
    private String companyId;//企业 ID
    private String companyCode;//企业 编码
    private String isValidPeriod;//是否在有效期内 1 是 0 否
    private String postCode;//岗位 编码
    //        15. 更新时间
    private long updatetime;
    //        16.加急
    private String jobUrgency;
    //        17.急招人数
    private String rewardDesc;//急招人数
    //        18.急招费用
    private String rewardPrice;//急招费用
    //        19.企业规模
    private String staffscale;//企业规模
    //        20.基础岗位id
    private String jobBaseId;//基础岗位id
    //        21.真实头像地址
    private String realImgPath;//真实头像地址
    //        22.拓客good列表上标签显示
    private String companyLable;//拓客good列表上标签显示
    //        23.真实招聘类型
    private String realJobType;//真实招聘类型
    //        24.岗位标签
    private String jobLabel;//岗位标签

    private String jobSalary;//薪资

    private String staffscaleString;//企业规模
    private String jobTypeString;//岗位类型

    public String getJobTypeString() {
        return jobTypeString;
    }

    public void setJobTypeString(String jobTypeString) {
        this.jobTypeString = jobTypeString;
    }

    public String getStaffscaleString() {
        return staffscaleString;
    }

    public void setStaffscaleString(String staffscaleString) {
        this.staffscaleString = staffscaleString;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public String getCountyName() {
        return countyName;
    }

    public void setCountyName(String countyName) {
        this.countyName = countyName;
    }

    public String getRewardDesc() {
        return rewardDesc;
    }

    public void setRewardDesc(String rewardDesc) {
        this.rewardDesc = rewardDesc;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getStaffscale() {
        return staffscale;
    }

    public void setStaffscale(String staffscale) {
        this.staffscale = staffscale;
    }

    public String getRewardPrice() {
        return rewardPrice;
    }

    public void setRewardPrice(String rewardPrice) {
        this.rewardPrice = rewardPrice;
    }

    public String getJobBaseId() {
        return jobBaseId;
    }

    public void setJobBaseId(String jobBaseId) {
        this.jobBaseId = jobBaseId;
    }

    public String getRealImgPath() {
        return realImgPath;
    }

    public void setRealImgPath(String realImgPath) {
        this.realImgPath = realImgPath;
    }

    public String getCompanyLable() {
        return companyLable;
    }

    public void setCompanyLable(String companyLable) {
        this.companyLable = companyLable;
    }

    public String getRealJobType() {
        return realJobType;
    }

    public void setRealJobType(String realJobType) {
        this.realJobType = realJobType;
    }

    public String getJobSalary() {
        return jobSalary;
    }

    public void setJobSalary(String jobSalary) {
        this.jobSalary = jobSalary;
    }

    /**
     * Returns companyName whenever it is non-empty and falls back to companyAbbreviation only
     * otherwise: companyName "Acme" gives "Acme", while an empty companyName with a null
     * companyAbbreviation gives "". Never returns null.
     */
    public String getCompanyAbbreviation() {
        if (TextUtils.isEmpty(companyName)) {
            return companyAbbreviation == null ? "" : companyAbbreviation;
        } else {
            return companyName == null ? "" : companyName;
        }
    }
    /**
     * Joins the raw jobType and companyName with " | ", e.g. "Driver | Acme"; unlike
     * getCompanyAbbreviation it applies no empty fallback.
     */
    public String getJobtypeAndCompanyName(){
        return jobType + " | " + getCompanyName();
    }

    public void setCompanyAbbreviation(String companyAbbreviation) {
        this.companyAbbreviation = companyAbbreviation;
    }

    /**
     * Formats the comma-separated jobLable for display. More than three entries keep only the
     * first three, so "a,b,c,d" gives "a | b | c". Three or fewer have every comma replaced, so
     * "a,b" gives "a | b". Null or empty gives "". jobLable and jobLabel are separate fields.
     */
    public String getJobLable() {
        if (TextUtils.isEmpty(jobLable)){
            return "";
        }
        // String.split drops trailing empty entries, so "a,b,c,," counts as three entries and
        // takes the replaceAll branch.
        String[] split = jobLable.split(",");
        if (split.length > 3) {
            return split[0] + " | " + split[1] + " | " + split[2];
        }else {
            return jobLable.replaceAll(",", " | ");
        }
    }

    public void setJobLable(String jobLable) {
        this.jobLable = jobLable;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getDistName() {
        return distName;
    }

    public void setDistName(String distName) {
        this.distName = distName;
    }
    /**
     * Joins cityName and distName with one space, leaving out whichever is empty: "Shenzhen" and
     * "Nanshan" give "Shenzhen Nanshan", while an empty city with a null district gives "". Never
     * returns null.
     */
    public String getCityAndDistName() {
        if (TextUtils.isEmpty(cityName)) {
            return distName == null ? "" : distName;
        } else if (TextUtils.isEmpty(distName)){
            return cityName;
        }else {
            return cityName + " " + distName;
        }
    }
    /**
     * Same joining as getCityAndDistName, with countyName, the first-level area, in place of
     * distName.
     */
    public String getCityAndCountryName() {
        if (TextUtils.isEmpty(cityName)) {
            return countyName == null ? "" : countyName;
        } else if (TextUtils.isEmpty(countyName)){
            return cityName;
        }else {
            return cityName + " " + countyName;
        }
    }

    /**
     * Builds "¥ from-to元/月" from salaryfrom and salaryto, storing "0" back into any empty bound
     * first. With salaryfrom "3000" and salaryto null the result is "¥ 3000-0元/月", and salaryto
     * stays "0" afterwards.
     */
    public String getNeedTotalSalary(){
        if (TextUtils.isEmpty(salaryfrom)){
            salaryfrom = "0";
        }
        if (TextUtils.isEmpty(salaryto)){
            salaryto = "0";
        }
        return "¥ " + salaryfrom + "-" + salaryto+"元/月";
    }
    /**
     * Gives exactly the same text, and the same write-back of "0" defaults, as getNeedTotalSalary.
     */
    public String getNeedTotalSalaryWithMonth(){
        if (TextUtils.isEmpty(salaryfrom)){
            salaryfrom = "0";
        }
        if (TextUtils.isEmpty(salaryto)){
            salaryto = "0";
        }
        return "¥ " + salaryfrom + "-" + salaryto+"元/月";
    }

    public String getSalaryto() {
        return salaryto;
    }

    public void setSalaryto(String salaryto) {
        this.salaryto = salaryto;
    }

    public String getBaseId() {
        return baseId;
    }

    public void setBaseId(String baseId) {
        this.baseId = baseId;
    }

    public String getConfigId() {
        return configId;
    }

    public void setConfigId(String configId) {
        this.configId = configId;
    }

    public String getDetailId() {
        return detailId;
    }

    public void setDetailId(String detailId) {
        this.detailId = detailId;
    }

    public String getBranchId() {
        return branchId;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public String getPostCode() {
        return postCode;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public String getCooperationType() {
        return cooperationType;
    }

    public void setCooperationType(String cooperationType) {
        this.cooperationType = cooperationType;
    }

    public String getIsUrgency() {
        return isUrgency;
    }

    public String getJobUrgency() {
        return jobUrgency;
    }

    public void setJobUrgency(String jobUrgency) {
        this.jobUrgency = jobUrgency;
    }

    public void setIsUrgency(String isUrgency) {
        this.isUrgency = isUrgency;
    }

    public String getIsRecruitment() {
        return isRecruitment;
    }

    public void setIsRecruitment(String isRecruitment) {
        this.isRecruitment = isRecruitment;
    }

    public String getThumbnialImageId() {
        return thumbnialImageId;
    }

    public void setThumbnialImageId(String thumbnialImageId) {
        this.thumbnialImageId = thumbnialImageId;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getJobLabel() {
        return jobLabel;
    }

    /**
     * Applies the getJobLable formatting to jobLabel, while getJobLabel returns jobLabel
     * unformatted.
     */
    public String getJobLabelOtherStyle() {
        if (TextUtils.isEmpty(jobLabel)) {
            return "";
        }
        String[] split = jobLabel.split(",");
        if (split.length > 3) {
            return split[0] + " | " + split[1] + " | " + split[2];
        }else {
            return jobLabel.replaceAll(",", " | ");
        }
    }

    public void setJobLabel(String jobLabel) {
        this.jobLabel = jobLabel;
    }

    public String getTotalsalary() {
        return totalsalary;
    }

    public void setTotalsalary(String totalsalary) {
        this.totalsalary = totalsalary;
    }

    public String getCityid() {
        return cityid;
    }

    public void setCityid(String cityid) {
        this.cityid = cityid;
    }

    public String getCountyid() {
        return countyid;
    }

    public void setCountyid(String countyid) {
        this.countyid = countyid;
    }

    public String getDecodeArea() {
        return decodeArea;
    }

    /**
     * Returns decodeArea when it is non-empty. Otherwise it joins cityName and distName directly,
     * without the empty checks that getCityAndDistName applies.
     */
    public String getDecodeAreaOtherStyle() {
        return TextUtils.isEmpty(decodeArea) ? cityName + " " + distName : decodeArea;
    }

    public void setDecodeArea(String decodeArea) {
        this.decodeArea = decodeArea;
    }



    /**
     * Declared after the methods; within this class they are read and written only by
     * getCityid/setCityid and getCountyid/setCountyid.
     */
    private String cityid;
    private String countyid;
    /**
     * updatetime is a primitive long, so a posting that never had it set reports 0.
     */
    public long getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(long updatetime) {
        this.updatetime = updatetime;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getIsHasFee() {
        return isHasFee;
    }

    public void setIsHasFee(String isHasFee) {
        this.isHasFee = isHasFee;
    }

    public String getIsValidPeriod() {
        return isValidPeriod;
    }

    public void setIsValidPeriod(String isValidPeriod) {
        this.isValidPeriod = isValidPeriod;
    }

    public String getSalaryfrom() {
        return salaryfrom;
    }

    public void setSalaryfrom(String salaryfrom) {
        this.salaryfrom = salaryfrom;
    }

    public String getJobType() {
        return jobType;
    }

    public void setJobType(String jobType) {
        this.jobType = jobType;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getAbbreviation() {
        return TextUtils.isEmpty(abbreviation)?"":abbreviation;
    }

    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }

    public String getLabels() {
        return labels;
    }

    public void setLabels(String labels) {
        this.labels = labels;
    }
    //是否为官方、加急或者置顶岗位
    public boolean isJobCertificaty(){
        // True only when isRecruitment is exactly "0" and cooperationType is one of "1", "2", "5",
        // "6" or "7". isRecruitment "0" with cooperationType "3" gives false, and isRecruitment
        // "1" gives false whatever cooperationType is. This first condition also rejects a null or
        // empty isRecruitment before any comparison.
        if(TextUtils.isEmpty(isRecruitment) || !(TextUtils.equals("0",isRecruitment))){
            return false;
        }else if(TextUtils.isEmpty(cooperationType)){
            return false;
        }else if(TextUtils.equals("1",cooperationType)){
            return true;
        }else if(TextUtils.equals("2",cooperationType)){
            return true;
        }else if(TextUtils.equals("5",cooperationType)){
            return true;
        }else if(TextUtils.equals("6",cooperationType)){
            return true;
        }else if(TextUtils.equals("7",cooperationType)){
            return true;
        }else {
            return false;
        }
    }

}
