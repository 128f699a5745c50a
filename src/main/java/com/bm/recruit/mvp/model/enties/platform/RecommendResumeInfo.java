/*
 * Wraps a status, a message and an IntentonJob holding a job intention: salary bounds, province
 * and city, and a list of positions. IntentonJob's getters turn these into display strings and
 * substitute "暂无" for missing values. isInfoFull decides whether the required parts are all
 * present. Two of the getters shorten intentionPosition in place to its first three entries, so
 * later reads of the field see the shortened list.
 */
package com.bm.recruit.mvp.model.enties.platform;

import android.text.TextUtils;

import java.util.List;

public class RecommendResumeInfo {

    public String status;
    public String msg;
    public IntentonJob intentonJob;



    public static class IntentonJob {

        public boolean isInfoFull;//是否意向信息完整
        public String salaryFrom;
        public String salaryTo;
        public String intentionCityId;
        public String intentionProvince;//省id
        public String intentionProvinceName;//省
        public String intentionCityName;//市
        public List<String> intentionPosition;

        /**
         * Joins at most three positions with commas and no trailing separator: ["A","B","C","D"]
         * gives "A,B,C", and a null or empty list gives "". The shortened subList stays in the
         * field.
         */
        public String getStringIntentionPosition(){
            String result = "";
            if (intentionPosition != null && intentionPosition.size()>0){
                if (intentionPosition.size() > 3){
                    intentionPosition = intentionPosition.subList(0,3);
                }
                for (int i = 0; i < intentionPosition.size(); i++) {
                    if (i == intentionPosition.size()-1){
                        result = result + intentionPosition.get(i);
                    }
                    else {
                        result = result + intentionPosition.get(i) + ",";
                    }
                }
            }
            return result;
        }



        /**
         * Once true, the result is cached in the public isInfoFull field, so later calls return
         * true without checking again. Otherwise it needs at least one salary bound, a province
         * name, a city name and one position. For example, salaryFrom "3000" with an empty
         * salaryTo, both names set and one position gives true.
         */
        public boolean isInfoFull() {
            if (isInfoFull){
                return isInfoFull;
            }
            if (TextUtils.isEmpty(salaryFrom) && TextUtils.isEmpty(salaryTo)){
                return false;
            }
            if (TextUtils.isEmpty(intentionProvinceName)){
                return false;
            }
            if (TextUtils.isEmpty(intentionCityName)){
                return false;
            }
            if (intentionPosition == null || intentionPosition.size() == 0){
                return false;
            }
            isInfoFull = true;
            return isInfoFull;

        }

        /**
         * Joins up to three positions with a space after each, so ["A","B"] gives "A B " with a
         * trailing space; a null or empty list gives "暂无".
         */
        public String getIntentionPosition() {
            String result = "";
            if (intentionPosition != null && intentionPosition.size()>0){
                if (intentionPosition.size() > 3){
                    intentionPosition = intentionPosition.subList(0,3);
                }
                for (int i = 0; i < intentionPosition.size(); i++) {
                    result = result + intentionPosition.get(i) + " ";
                }
                return result;
            }
            return "暂无";
        }

        /**
         * The both-"0" check runs before the single-bound cases, so "0" and "0" give "不限" rather
         * than "0元以上/月". salaryFrom "0" with salaryTo "5000" falls through to "0~5000元/月".
         */
        public String getSalaryFrom2To(){
//            期望薪资无，："暂无"
//            都是0：显示“不限”
//            下界为空：显示“小于上界元/月”
//            上界为0：显示“_ _以上/月”
//            正常上下界：显示“下界元~上界元/月”

            if (TextUtils.isEmpty(salaryFrom) && TextUtils.isEmpty(salaryTo)){
                return "暂无";
            }else if (TextUtils.equals("0",salaryFrom) && TextUtils.equals("0",salaryTo)){
                return "不限";
            }else {
                if (TextUtils.isEmpty(salaryFrom)){
                    return "小于" + salaryTo + "元/月";
                }else if (TextUtils.equals("0",salaryTo)){
                    return salaryFrom + "元以上/月";
                }else {
                    return salaryFrom + "~" + salaryTo + "元/月";
                }
            }
        }
        public String getIntentionCityName(){
            if (TextUtils.isEmpty(intentionCityName)){
                return "暂无";
            }else {
                return intentionCityName;
            }
        }
    }
}
