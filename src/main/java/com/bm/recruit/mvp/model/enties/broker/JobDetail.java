/*
 * Serializable job detail block whose getters turn raw fields into display text. Counts, ages and
 * experience years gain unit suffixes, and numeric gender and education codes become labels. City,
 * county, interview city and district gain a leading "-", so they can be appended to the province.
 * The range getters come in pairs: the upper getter returns an empty string whenever either bound
 * is 0, so the pair joins into one range or a single "unlimited" label.
 */
package com.bm.recruit.mvp.model.enties.broker;

import android.text.TextUtils;

import java.io.Serializable;

/**
 *  经纪人的职位详情 -- job_detail
 */

public class JobDetail implements Serializable {
    public int id;
    public int recruitcount;

    public String jobname;
    public String name;
    public String jobLabel;

    public String totalsalary;
    public String address;
    public String provinceName;
    public String cityName;
    public String countyName;

    public int agefrom;
    public int ageto;
    public int gender;        //对方想要的性别。0，无性别，1：男  2：女
    public int education;
    public String companyId;
    public int workExpFrom;
    public int workExpTo;
    public String interviewAddress;

    public String interviewProvinceText;//面试省份
    public String interviewCityText;  //面试市
    public String interviewDistText;  //面试地区


    public String getJobname() {

        return jobname==null?"":jobname;
    }

    /**
     * Commas become " | " separators, so "a,b" shows as "a | b"; null or empty shows "无".
     */
    public String getJobLabel() {

        if( TextUtils.isEmpty(jobLabel) ){
            return "无";
        }

        return jobLabel.replace(",", " | ");
    }

    /**
     * Counts of 1000 or more collapse into one label, so 1200 shows "1000人以上" while 35 shows
     * "35人".
     */
    public String getRecruitcount() {
        if( recruitcount>=1000){
            return "1000人以上";
        }
        return recruitcount+"人";
    }

    public String getAddress() {
        return "  "+address;
    }

    public String getInterviewProvinceText() {
        return interviewProvinceText;
    }

    public String getInterviewCityText() {
        return TextUtils.isEmpty(interviewCityText)?"":"-"+interviewCityText;
    }

    public String getInterviewDistText() {
        return TextUtils.isEmpty(interviewDistText)?"":"-"+interviewDistText;
    }

    public String getProvinceName() {
        return provinceName;
    }

    /**
     * Each part gets a "-" prefix only when present. Province "A", city "B" and an empty county
     * therefore join as "A-B", with no trailing dash.
     */
    public String getCountyName() {
        return TextUtils.isEmpty(countyName)?"":"-"+countyName;
    }

    public String getCityName() {
        return TextUtils.isEmpty(cityName)?"":"-"+cityName;
    }

    public String getInterviewAddress() {
        return "  "+interviewAddress;
    }

    /**
     * Values other than 1 and 2 fall back to the unlimited label.
     */
    public String getGender() {

        if( gender == 0 ){
            return "不限制";
        } else if ( gender == 1 ) {
            return "男";
        } else if ( gender == 2 ) {
            return "女";
        } else {
            return "不限制";
        }
    }

    public String getAgefrom() {

        if( agefrom ==0 ){ return "不限制";}
        return agefrom+"";
    }

    /**
     * With agefrom 18 and ageto 35, the pair reads "18" and "-35岁", giving "18-35岁". If agefrom is
     * 0, the first getter already says unlimited and this one adds nothing.
     */
    public String getAgeto() {

        if( agefrom ==0 || ageto == 0){ return ""; }
        return "-"+ageto+"岁";
    }

    public String getEducation() {
        if( education ==1 ){
            return "不限制";
        } else if(  education ==2 ){
            return "小学及以下";
        } else if(  education ==3 ){
            return "初中";
        } else if(  education ==4 ){
            return "中专/技校";
        } else if(  education ==5 ){
            return "高中";
        } else if(  education ==6 ){
            return "大专";
        } else if(  education ==7 ){
            return "本科及以上";
        } else if(  education ==8 ){
            return "硕士";
        } else if(  education ==9 ){
            return "硕士";
        }
        return "不限制";
    }

    public String getWorkExpFrom() {

        if ( workExpFrom == 0 ) { return "经验不限"; }
        return workExpFrom+"";
    }

    public String getWorkExpTo() {

        if ( workExpFrom == 0 || workExpTo == 0) { return ""; }
        return "-"+workExpTo +"年";
    }
}
