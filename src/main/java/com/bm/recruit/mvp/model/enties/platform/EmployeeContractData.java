/*
 * Holds a msg, status and an EmployeeInfo record whose fields are all public Strings. They cover
 * identity, entry, contract, pay card, social insurance and housing fund details. Each field has a
 * getter that returns "-" when the field is null or empty, so a caller using the getters never
 * receives null. The fields have no setters and are assigned directly. Reading a field directly
 * skips the "-" fallback, so code must go through the getter when it needs the placeholder.
 */
package com.bm.recruit.mvp.model.enties.platform;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * Describe:员工合同见面结果数据
 */
public class EmployeeContractData implements Serializable {
    /**
     * msg and status have no getters and no fallback; status is not parsed or checked here.
     */
    public String      msg;
    public String      status;
    /**
     * Null until assigned; callers must check it before calling any EmployeeInfo getter.
     */
    public EmployeeInfo data;

    /**
     * Static nested class with no constructor, so every field starts null and each getter returns
     * "-" until its field is assigned.
     */
    public static class EmployeeInfo{
        public String Sex;                  //性别
        public String IDNumber;             //身份证号
        public String Department;           //部门
        public String EntryTime;            //入职日期
        public String EmployeeName;         //员工姓名
        public String WorkPost;             //工作岗位
        public String IDType;               //证件类型
        public String DateBirth;            //出生日期
        public String EntryMobile;          //入职手机
        public String Name;                 //姓名
        public String CompactEnd;           //合同结束时间
        public String EntryCompany;         //入职公司
        public String EmployerType;         //用工形式
        public String CompactProperty;      //合同属性
        public String CompactStatus;        //合同状态
        public String CompactName;          //合同名称
        public String CompactStart;         //合同起始日期
        public String ProbationEnd;         //试用期截止日期
        public String payCardRegion;        //发薪卡所属城市
        public String payCardName;          //发薪卡持有人
        public String payCardBank;          //发薪卡开户行
        public String payCardCity;          //发薪卡开户城市
        public String payCardAccount;       //发薪卡账户
        /**
         * socialBase and the other amounts and months below are Strings, not numbers, so no
         * arithmetic or range check is done on them in this class.
         */
        public String socialCategory;       //社保类别
        public String socialBase;           //社保基数
        public String socialCity;           //社保缴纳城市
        public String socialAccount;        //社保账号
        public String socialMonth;          //社保开始缴纳月份
        public String socialCardAccount;    //社保卡账号
        public String providentCity;        //公积金缴纳城市
        public String providentMonth;       //公积金缴纳月份
        public String providentRatio;       //公积金缴费比例
        public String providentAccount;     //公积金账户
        public String providentBase;        //公积金基数
        public String providentMonth_b;     //首次公积金缴纳月份

        /**
         * Shows the pattern shared by every getter in this class. TextUtils.isEmpty is true for
         * both null and a zero-length string, so either case yields "-". For example,
         * payCardRegion null gives "-" and "" gives "-", while a single space is not empty and is
         * returned as is. The getter never changes the stored field.
         */
        public String getPayCardRegion() {
            if (TextUtils.isEmpty(payCardRegion)){
            return "-";
            }else {
                return payCardRegion;
            }
        }

        public String getPayCardName() {
            if (TextUtils.isEmpty(payCardName)){
                return "-";
            }else {
                return payCardName;
            }
        }

        public String getPayCardBank() {
            if (TextUtils.isEmpty(payCardBank)){
                return "-";
            }else {
                return payCardBank;
            }
        }

        public String getPayCardCity() {
            if (TextUtils.isEmpty(payCardCity)){
                return "-";
            }else {
                return payCardCity;
            }
        }

        public String getPayCardAccount() {
            if (TextUtils.isEmpty(payCardAccount)){
                return "-";
            }else {
                return payCardAccount;
            }
        }

        public String getSocialCategory() {
            if (TextUtils.isEmpty(socialCategory)){
                return "-";
            }else {
                return socialCategory;
            }
        }

        /**
         * The base is kept as text. When it is missing the result is "-", which makes
         * Integer.parseInt or Double.parseDouble throw NumberFormatException, so numeric use must
         * test for the placeholder first.
         */
        public String getSocialBase() {
            if (TextUtils.isEmpty(socialBase)){
                return "-";
            }else {
                return socialBase;
            }
        }

        public String getSocialCity() {
            if (TextUtils.isEmpty(socialCity)){
                return "-";
            }else {
                return socialCity;
            }
        }

        public String getSocialAccount() {
            if (TextUtils.isEmpty(socialAccount)){
                return "-";
            }else {
                return socialAccount;
            }
        }

        public String getSocialMonth() {
            if (TextUtils.isEmpty(socialMonth)){
                return "-";
            }else {
                return socialMonth;
            }
        }

        public String getSocialCardAccount() {
            if (TextUtils.isEmpty(socialCardAccount)){
                return "-";
            }else {
                return socialCardAccount;
            }
        }

        public String getProvidentCity() {
            if (TextUtils.isEmpty(providentCity)){
                return "-";
            }else {
                return providentCity;
            }
        }

        public String getProvidentMonth() {
            if (TextUtils.isEmpty(providentMonth)){
                return "-";
            }else {
                return providentMonth;
            }
        }

        /**
         * Like the bases, the ratio is an unparsed String and may come back as "-".
         */
        public String getProvidentRatio() {
            if (TextUtils.isEmpty(providentRatio)){
                return "-";
            }else {
                return providentRatio;
            }
        }

        public String getProvidentAccount() {
            if (TextUtils.isEmpty(providentAccount)){
                return "-";
            }else {
                return providentAccount;
            }
        }

        public String getProvidentBase() {
            if (TextUtils.isEmpty(providentBase)){
                return "-";
            }else {
                return providentBase;
            }
        }

        /**
         * The getter keeps the underscore of the field name providentMonth_b. That field is
         * separate from providentMonth and has its own fallback.
         */
        public String getProvidentMonth_b() {
            if (TextUtils.isEmpty(providentMonth_b)){
                return "-";
            }else {
                return providentMonth_b;
            }
        }

        /**
         * The Sex text is returned exactly as stored; only null or empty becomes "-".
         */
        public String getSex() {
            if (TextUtils.isEmpty(Sex)){
                return "-";
            }else {
                return Sex;
            }
        }

        public String getIDNumber() {
            if (TextUtils.isEmpty(IDNumber)){
                return "-";
            }else {
                return IDNumber;
            }
        }

        public String getDepartment() {
            if (TextUtils.isEmpty(Department)){
                return "-";
            }else {
                return Department;
            }
        }

        /**
         * Dates are held as unparsed Strings in whatever format was assigned. A missing date
         * returns "-", not null, so date-parsing code must treat "-" as absent.
         */
        public String getEntryTime() {
            if (TextUtils.isEmpty(EntryTime)){
                return "-";
            }else {
                return EntryTime;
            }
        }

        public String getEmployeeName() {
            if (TextUtils.isEmpty(EmployeeName)){
                return "-";
            }else {
                return EmployeeName;
            }
        }

        public String getWorkPost() {
            if (TextUtils.isEmpty(WorkPost)){
                return "-";
            }else {
                return WorkPost;
            }
        }

        public String getIDType() {
            if (TextUtils.isEmpty(IDType)){
                return "-";
            }else {
                return IDType;
            }
        }

        public String getDateBirth() {
            if (TextUtils.isEmpty(DateBirth)){
                return "-";
            }else {
                return DateBirth;
            }
        }

        public String getEntryMobile() {
            if (TextUtils.isEmpty(EntryMobile)){
                return "-";
            }else {
                return EntryMobile;
            }
        }

        /**
         * Name and EmployeeName are separate fields with separate fallbacks; one can be "-" while
         * the other has text.
         */
        public String getName() {
            if (TextUtils.isEmpty(Name)){
                return "-";
            }else {
                return Name;
            }
        }

        public String getCompactEnd() {
            if (TextUtils.isEmpty(CompactEnd)){
                return "-";
            }else {
                return CompactEnd;
            }
        }

        public String getEntryCompany() {
            if (TextUtils.isEmpty(EntryCompany)){
                return "-";
            }else {
                return EntryCompany;
            }
        }

        public String getEmployerType() {
            if (TextUtils.isEmpty(EmployerType)){
                return "-";
            }else {
                return EmployerType;
            }
        }

        public String getCompactProperty() {
            if (TextUtils.isEmpty(CompactProperty)){
                return "-";
            }else {
                return CompactProperty;
            }
        }

        public String getCompactStatus() {
            if (TextUtils.isEmpty(CompactStatus)){
                return "-";
            }else {
                return CompactStatus;
            }
        }

        public String getCompactName() {
            if (TextUtils.isEmpty(CompactName)){
                return "-";
            }else {
                return CompactName;
            }
        }

        public String getCompactStart() {
            if (TextUtils.isEmpty(CompactStart)){
                return "-";
            }else {
                return CompactStart;
            }
        }

        /**
         * No ordering between CompactStart, CompactEnd and this date is checked here; each is
         * returned on its own.
         */
        public String getProbationEnd() {
            if (TextUtils.isEmpty(ProbationEnd)){
                return "-";
            }else {
                return ProbationEnd;
            }
        }
    }
}
