/*
 * Holds one job-detail response: a message and a code, plus a Data payload. The payload gathers a
 * Detail record for the job, titled text sections, string lists paired with label strings, grouped
 * pictures, Schedule rows, agent objects, three subsidy objects and many flag-like strings. Nearly
 * everything is plain state with setters and getters, so whoever fills the object and whoever
 * reads it need no call order. Many String getters turn null into "", but the list and object
 * getters and a number of String getters return null unchanged, so null handling must be checked
 * field by field. Detail.getSalaryType is the only getter that derives a value: it turns a stored
 * code into a unit label. Every class here implements Serializable, and Schedule, Detail, Data and
 * DetailIntro are inner classes, so each of their instances holds a reference to an enclosing
 * GoodJobDetail.
 */
package com.bm.recruit.mvp.model.enties.platform;

import com.bm.recruit.rxmvp.data.model.AgentModel;
import com.bm.recruit.rxmvp.data.model.PlatformJobSubsidyVo;
import com.bm.recruit.util.StringUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Envelope object. None of its three getters substitutes a default, so when data was never set
 * getData() returns null, and callers must check it before reaching Detail, the lists or the
 * subsidy objects.
 */
public class GoodJobDetail implements Serializable{

    /**
     * msg : 操作成功
     * code : 1
     * data : {}
     */

    private String msg;
    /**
     * The code is kept as a String, so any test of it must compare strings with equals; for
     * example "1" and "01" are different values here.
     */
    private String code;
    private Data data;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public Data getData() {
        return data;
    }

    /**
     * One entry of Data.scheduleList. Every getter in this class maps null to "", so a view can
     * bind all fields without null checks. The cost is that a value stored as "" cannot be told
     * apart from one that was never set. This is a non-static inner class, so code outside
     * GoodJobDetail must create it as outer.new Schedule(), with an existing GoodJobDetail
     * instance.
     */
    public class Schedule implements Serializable{

        private String id;
        private String dataCode;
        private String batchCode;
        private String ylCompanyId;
        private String ylJobBaseId;
        private String companyName;
        private String companyLogo;
        private String companyAddress;
        /**
         * startTime and endTime, and their *String and *aString variants, are separate fields. No
         * code here derives one from another, so setting startTime leaves startTimeString and
         * startTimeaString unchanged, and each must be filled on its own.
         */
        private String startTime;
        private String endTime;
        private String jobId;
        private String jobName;
        private String jobDesc;
        private String jobSalary;
        private String branchId;
        /**
         * scheduleType, sorting and synStatus are codes kept as strings. This class gives them no
         * meaning and never orders anything by sorting, so any ordering of scheduleList is up to
         * the code that fills or reads it.
         */
        private String scheduleType;
        /**
         * dateSchedule and its two *String variants follow the same rule as the time fields: three
         * independent values, and none is computed from another.
         */
        private String dateSchedule;
        private String sorting;
        private String synTime;
        private String synStatus;
        private String startTimeString;
        private String startTimeaString;
        private String endTimeString;
        private String endTimeaString;
        private String dateScheduleString;
        private String dateScheduleaString;

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            // Pattern used by every Schedule getter: null becomes "", and any other value,
            // including "" or whitespace, is returned exactly as stored.
            return id ==null ? "" :  id;
        }

        public void setDataCode(String dataCode) {
            this.dataCode = dataCode;
        }

        public String getDataCode() {
            return dataCode ==null ? "" : dataCode;
        }

        public void setBatchCode(String batchCode) {
            this.batchCode = batchCode;
        }

        public String getBatchCode() {
            return batchCode ==null ? "" : batchCode;
        }

        public void setYlCompanyId(String ylCompanyId) {
            this.ylCompanyId = ylCompanyId;
        }

        public String getYlCompanyId() {
            return ylCompanyId ==null ? "" : ylCompanyId;
        }

        public void setYlJobBaseId(String ylJobBaseId) {
            this.ylJobBaseId = ylJobBaseId;
        }

        public String getYlJobBaseId() {
            return ylJobBaseId ==null ? "" : ylJobBaseId;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getCompanyName() {
            return companyName ==null ? "" : companyName;
        }

        public void setCompanyLogo(String companyLogo) {
            this.companyLogo = companyLogo;
        }

        public String getCompanyLogo() {
            return companyLogo ==null ? "" : companyLogo;
        }

        public void setCompanyAddress(String companyAddress) {
            this.companyAddress = companyAddress;
        }

        public String getCompanyAddress() {
            return companyAddress ==null ? "" : companyAddress;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getStartTime() {
            return startTime ==null ? "" : startTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getEndTime() {
            return endTime ==null ? "" : endTime;
        }

        public void setJobId(String jobId) {
            this.jobId = jobId;
        }

        public String getJobId() {
            return jobId ==null ? "" : jobId;
        }

        public void setJobName(String jobName) {
            this.jobName = jobName;
        }

        public String getJobName() {
            return jobName ==null ? "" : jobName;
        }

        public void setJobDesc(String jobDesc) {
            this.jobDesc = jobDesc;
        }

        public String getJobDesc() {
            return jobDesc ==null ? "" : jobDesc;
        }

        public void setJobSalary(String jobSalary) {
            this.jobSalary = jobSalary;
        }

        public String getJobSalary() {
            return jobSalary ==null ? "" : jobSalary;
        }

        public void setBranchId(String branchId) {
            this.branchId = branchId;
        }

        public String getBranchId() {
            return branchId ==null ? "" : branchId;
        }

        public void setScheduleType(String scheduleType) {
            this.scheduleType = scheduleType;
        }

        public String getScheduleType() {
            return scheduleType ==null ? "" : scheduleType;
        }

        public void setDateSchedule(String dateSchedule) {
            this.dateSchedule = dateSchedule;
        }

        public String getDateSchedule() {
            return dateSchedule ==null ? "" : dateSchedule;
        }

        public void setSorting(String sorting) {
            this.sorting = sorting;
        }

        public String getSorting() {
            return sorting ==null ? "" : sorting;
        }

        public void setSynTime(String synTime) {
            this.synTime = synTime;
        }

        public String getSynTime() {
            return synTime ==null ? "" : synTime;
        }

        public void setSynStatus(String synStatus) {
            this.synStatus = synStatus;
        }

        public String getSynStatus() {
            return synStatus ==null ? "" : synStatus;
        }

        public void setStartTimeString(String startTimeString) {
            this.startTimeString = startTimeString;
        }

        public String getStartTimeString() {
            return startTimeString ==null ? "" : startTimeString;
        }

        public void setStartTimeaString(String startTimeaString) {
            this.startTimeaString = startTimeaString;
        }

        public String getStartTimeaString() {
            return startTimeaString ==null ? "" : startTimeaString;
        }

        public void setEndTimeString(String endTimeString) {
            this.endTimeString = endTimeString;
        }

        public String getEndTimeString() {
            return endTimeString ==null ? "" : endTimeString;
        }

        public void setEndTimeaString(String endTimeaString) {
            this.endTimeaString = endTimeaString;
        }

        public String getEndTimeaString() {
            return endTimeaString ==null ? "" : endTimeaString;
        }

        public void setDateScheduleString(String dateScheduleString) {
            this.dateScheduleString = dateScheduleString;
        }

        public String getDateScheduleString() {
            return dateScheduleString ==null ? "" : dateScheduleString;
        }

        public void setDateScheduleaString(String dateScheduleaString) {
            this.dateScheduleaString = dateScheduleaString;
        }

        public String getDateScheduleaString() {
            return dateScheduleaString ==null ? "" : dateScheduleaString;
        }
    }

    /**
     * Main job record, reached through Data.getDetail(). Most getters return "" for null.
     * getReminder, getTotalsalaryStr, getCooperationType, getMonthSalaryTo,
     * getChannelBusinessName, getIsWeekSalary and getSalaryCardinality return the raw field
     * instead and can yield null, so string methods called on their results need a guard. Like
     * Schedule, this is an inner class that needs an enclosing GoodJobDetail to be created.
     */
    public class Detail implements Serializable{

        private String jobId;
        private String companyId;
        private String abbreviation;
        private String companyName;
        private String title;
        private String agefrom;
        private String ageto;
        /**
         * All salary-related fields (basicSalary, salaryfrom, salaryto, salaryStr, totalsalaryStr,
         * monthSalaryTo, salaryCardinality) are strings. None is parsed or checked against another
         * here, so a range such as salaryfrom "5000" and salaryto "3000" is stored as given.
         */
        private String basicSalary;
        private String education;
        private String educationString;
        /**
         * Several values come in pairs: a raw field and a *String text field
         * (jobType/jobTypeString, education/educationString, staffscale/staffscaleString). They
         * are stored independently, and, unlike salaryType, no getter converts the raw code into
         * text.
         */
        private String jobType;
        private String jobTypeString;
        private String payDay;
        private String salaryfrom;
        private String salaryto;
        /**
         * Holds a code, not display text. Its only reader, getSalaryType, returns a unit label
         * instead of the field, so the stored code cannot be read back through this class.
         */
        private String salaryType;
        private String salaryStr;
        private String reminder;
        private String salarydesc;
        private String jobLabel;
        private String foodSituation;
        private String accommodation;
        private String socialSecuritySituation;
        private String enterpriseWelfare;
        private String gender;
        private String staffscale;
        private String jobContent;
        private String workTimeAndShift;
        private String sitAndStand;
        private String workAddress;
        private String recruitmentRequirements;
        private String introduction;
        private String companyLogo;
        private String workProvinceText;
        private String workCityText;
        private String workDistText;
        private String staffscaleString;
        /**
         * Coordinates are strings, and a missing one comes back from its getter as "".
         * Double.parseDouble("") throws NumberFormatException, so numeric use needs an emptiness
         * check first.
         */
        private String longitude;
        private String latitude;
        private String updateTime;
        private String createTime;
        private String nature;
        /**
         * titmeTitle and timeString are independent strings, and nothing here formats one from the
         * other or from createTime or updateTime.
         */
        private String titmeTitle;
        private String timeString;
        private String cityId;
        private String isHeadhunt;
        private String weChat;
        private String totalsalaryStr;
        private String isWeekSalary;
        private String additionalRemarks;
        private String salaryCardinality;
        private String channelBusinessName;
        private String cooperationType;
        private String monthSalaryTo;

        public String getReminder() {
            return reminder;
        }

        public String getTotalsalaryStr() {
            return totalsalaryStr;
        }

        public void setTotalsalaryStr(String totalsalaryStr) {
            this.totalsalaryStr = totalsalaryStr;
        }

        public void setReminder(String reminder) {
            this.reminder = reminder;
        }


        public String getCooperationType() {
            return cooperationType;
        }

        public void setCooperationType(String cooperationType) {
            this.cooperationType = cooperationType;
        }

        public String getMonthSalaryTo() {
            return monthSalaryTo;
        }

        public void setMonthSalaryTo(String monthSalaryTo) {
            this.monthSalaryTo = monthSalaryTo;
        }

        public String getChannelBusinessName() {
            return channelBusinessName;
        }

        public void setChannelBusinessName(String channelBusinessName) {
            this.channelBusinessName = channelBusinessName;
        }

        /**
         * additionalRemarks sits among the raw-returning getters near the top of the class but
         * follows the null-to-"" rule, so it never returns null.
         */
        public String getAdditionalRemarks() {
            return additionalRemarks == null ? "" : additionalRemarks;
        }

        public void setAdditionalRemarks(String additionalRemarks) {
            this.additionalRemarks = additionalRemarks;
        }

        public String getIsWeekSalary() {
            return isWeekSalary;
        }

        public void setIsWeekSalary(String isWeekSalary) {
            this.isWeekSalary = isWeekSalary;
        }

        /**
         * Detail keeps its own salaryCardinality, separate from Data.salaryCardinality. Nothing
         * keeps the two in step, and both getters can return null.
         */
        public String getSalaryCardinality() {
            return salaryCardinality;
        }

        public void setSalaryCardinality(String salaryCardinality) {
            this.salaryCardinality = salaryCardinality;
        }

        public String getJobContent() {
            return jobContent == null ? "" : jobContent;
        }

        public void setJobContent(String jobContent) {
            this.jobContent = jobContent;
        }

        public String getSalaryStr() {
            return salaryStr == null ? "" : salaryStr;
        }

        public void setSalaryStr(String salaryStr) {
            this.salaryStr = salaryStr;
        }

        /**
         * Maps the stored code to a unit label. "2" gives "元/月" (yuan per month), "4" gives "元/天"
         * (per day) and "5" gives "元/小时" (per hour). An empty value and every other code, such as
         * "1" or "3", give "", so a caller cannot tell a missing code from an unknown one.
         */
        public String getSalaryType() {
            // A switch on a null String throws NullPointerException, so this emptiness test must
            // stay ahead of the switch.
            if (StringUtils.isEmpty(salaryType)) {
                return "";
            }
            // A String switch compares with equals, so variants such as " 2" with a space or "02"
            // fall through to the default and produce "".
            switch (salaryType) {
                case "2":
                    return "元/月";
                case "4":
                    return "元/天";
                case "5":
                    return "元/小时";
                default:
                    return "";
            }
        }

        public void setSalaryType(String salaryType) {
            this.salaryType = salaryType;
        }

        public String getJobTypeString() {
            return jobTypeString ==null ? "" :  jobTypeString;
        }

        public void setJobTypeString(String jobTypeString) {
            this.jobTypeString = jobTypeString;
        }

        public String getJobType() {
            return jobType ==null ? "" :  jobType;
        }

        public void setJobType(String jobType) {
            this.jobType = jobType;
        }

        public String getWeChat() {
            return weChat ==null ? "" :  weChat;
        }

        public void setWeChat(String weChat) {
            this.weChat = weChat;
        }

        /**
         * isHeadhunt is a flag kept as a string, and a missing one reads as "". Any true or false
         * test is a string comparison done by the caller, with "" taken as whatever the caller
         * treats as unset.
         */
        public String getIsHeadhunt() {
            return isHeadhunt ==null ? "" :  isHeadhunt;
        }

        public void setIsHeadhunt(String isHeadhunt) {
            this.isHeadhunt = isHeadhunt;
        }

        public String getTimeString() {
            return timeString ==null ? "" :  timeString;
        }

        public void setTimeString(String timeString) {
            this.timeString = timeString;
        }

        public String getCityId() {
            return cityId ==null ? "" :  cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public void setJobId(String jobId) {
            this.jobId = jobId;
        }

        public String getJobId() {
            return jobId ==null ? "" : jobId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public String getCompanyId() {
            return companyId ==null ? "" :  companyId;
        }

        public void setAbbreviation(String abbreviation) {
            this.abbreviation = abbreviation;
        }

        public String getAbbreviation() {
            return abbreviation ==null ? "" : abbreviation;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getCompanyName() {
            return companyName ==null ? "" :  companyName;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title ==null ? "" :  title;
        }

        public void setSalaryfrom(String salaryfrom) {
            this.salaryfrom = salaryfrom;
        }

        /**
         * If salaryfrom and salaryto are compared as strings the order is lexical: "900" sorts
         * after "1000". Numeric comparison needs parsing first, and an empty result must be
         * screened out before parsing.
         */
        public String getSalaryfrom() {
            return salaryfrom ==null ? "" : salaryfrom;
        }

        public void setSalaryto(String salaryto) {
            this.salaryto = salaryto;
        }

        public String getSalaryto() {
            return salaryto ==null ? "" :  salaryto;
        }

        public void setJobLabel(String jobLabel) {
            this.jobLabel = jobLabel;
        }

        public String getJobLabel() {
            return jobLabel ==null ? "" :  jobLabel;
        }

        public void setBasicSalary(String basicSalary) {
            this.basicSalary = basicSalary;
        }

        public String getBasicSalary() {
            return basicSalary ==null ? "" :  basicSalary;
        }

        public void setPayDay(String payDay) {
            this.payDay = payDay;
        }

        public String getPayDay() {
            return payDay ==null ? "" :  payDay;
        }

        public void setSalarydesc(String salarydesc) {
            this.salarydesc = salarydesc;
        }

        public String getSalarydesc() {
            return salarydesc ==null ? "" :  salarydesc;
        }

        public void setFoodSituation(String foodSituation) {
            this.foodSituation = foodSituation;
        }

        public String getFoodSituation() {
            return foodSituation ==null ? "" :  foodSituation;
        }

        public void setAccommodation(String accommodation) {
            this.accommodation = accommodation;
        }

        public String getAccommodation() {
            return accommodation ==null ? "" : accommodation;
        }

        public void setSocialSecuritySituation(String socialSecuritySituation) {
            this.socialSecuritySituation = socialSecuritySituation;
        }

        public String getSocialSecuritySituation() {
            return socialSecuritySituation ==null ? "" :  socialSecuritySituation;
        }

        public void setEnterpriseWelfare(String enterpriseWelfare) {
            this.enterpriseWelfare = enterpriseWelfare;
        }

        public String getEnterpriseWelfare() {
            return enterpriseWelfare ==null ? "" :  enterpriseWelfare;
        }


        public void setWorkTimeAndShift(String workTimeAndShift) {
            this.workTimeAndShift = workTimeAndShift;
        }

        public String getWorkTimeAndShift() {
            return workTimeAndShift == null ? "" : workTimeAndShift;
        }

        public void setSitAndStand(String sitAndStand) {
            this.sitAndStand = sitAndStand;
        }

        public String getSitAndStand() {
            return sitAndStand ==null ? "" :  sitAndStand;
        }

        public void setAgefrom(String agefrom) {
            this.agefrom = agefrom;
        }

        /**
         * agefrom and ageto are strings like the salary bounds. Neither is validated, and either
         * may come back as "", which needs handling before it is turned into a number.
         */
        public String getAgefrom() {
            return agefrom ==null ? "" : agefrom;
        }

        public void setAgeto(String ageto) {
            this.ageto = ageto;
        }

        public String getAgeto() {
            return ageto ==null ? "" : ageto;
        }

        public void setEducation(String education) {
            this.education = education;
        }

        public String getEducation() {
            return education ==null ? "" : education;
        }

        public void setEducationString(String educationString) {
            this.educationString = educationString;
        }

        public String getEducationString() {
            return educationString ==null ? "" : educationString;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getGender() {
            return gender ==null ? "" : gender;
        }

        public void setRecruitmentRequirements(String recruitmentRequirements) {
            this.recruitmentRequirements = recruitmentRequirements;
        }

        public String getRecruitmentRequirements() {
            return recruitmentRequirements ==null ? "" :  recruitmentRequirements;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public String getIntroduction() {
            return introduction ==null ? "" :  introduction;
        }


        public void setWorkProvinceText(String workProvinceText) {
            this.workProvinceText = workProvinceText;
        }

        /**
         * Province, city, district and workAddress are independent fields, and each returns ""
         * when missing. Joining them never yields the text "null", but it can leave gaps: with a
         * null province and city "X", province + city gives "X".
         */
        public String getWorkProvinceText() {
            return workProvinceText ==null ? "" :  workProvinceText;
        }

        public void setWorkCityText(String workCityText) {
            this.workCityText = workCityText;
        }

        public String getWorkCityText() {
            return workCityText ==null ? "" :  workCityText;
        }

        public void setWorkDistText(String workDistText) {
            this.workDistText = workDistText;
        }

        public String getWorkDistText() {
            return workDistText ==null ? "" :  workDistText;
        }

        public void setWorkAddress(String workAddress) {
            this.workAddress = workAddress;
        }

        public String getWorkAddress() {
            return workAddress ==null ? "" :  workAddress;
        }

        public void setNature(String nature) {
            this.nature = nature;
        }

        public String getNature() {
            return nature ==null ? "" :  nature;
        }

        public void setCompanyLogo(String companyLogo) {
            this.companyLogo = companyLogo;
        }

        public String getCompanyLogo() {
            return companyLogo ==null ? "" :  companyLogo;
        }

        public void setStaffscale(String staffscale) {
            this.staffscale = staffscale;
        }

        public String getStaffscale() {
            return staffscale ==null ? "" : staffscale;
        }

        public void setStaffscaleString(String staffscaleString) {
            this.staffscaleString = staffscaleString;
        }

        public String getStaffscaleString() {
            return staffscaleString ==null ? "" :  staffscaleString;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getLongitude() {
            return longitude ==null ? "" :  longitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLatitude() {
            return latitude ==null ? "" :  latitude;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getUpdateTime() {
            return updateTime ==null ? "" :  updateTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCreateTime() {
            return createTime ==null ? "" :  createTime;
        }

        public void setTitmeTitle(String titmeTitle) {
            this.titmeTitle = titmeTitle;
        }

        public String getTitmeTitle() {
            return titmeTitle ==null ? "" :  titmeTitle;
        }
    }

    /**
     * Payload of the response, returned by GoodJobDetail.getData(). String getters are mixed.
     * getSalaryCardinality, getAccounttype, getIsJobSubsidyVo, getIsAgentMobile, getIsMobileStatus
     * and getMobile return the raw field and may give null, while the rest map null to "". Every
     * list and object getter returns the stored reference, so null passes through, and changes
     * made through a returned list show up in this object.
     */
    public class Data implements Serializable{

        private Detail detail;
        /**
         * welfare, condition, money and work hold DetailIntro title/content pairs. enterpriseView,
         * entertainment, canteen, workEnvironment, enterpriseOfficial, periphery, other and
         * allPicture hold plain strings. Any of these lists may be null as well as empty.
         */
        private List<DetailIntro> welfare;
        private List<DetailIntro> condition;
        private List<String> enterpriseView;
        private List<DetailIntro> money;
        private List<String> entertainment;
        private List<DetailIntro> work;
        private List<String> canteen;
        private List<String> workEnvironment;
        private List<String> enterpriseOfficial;
        private List<String> periphery;
        private List<String> other;
        /**
         * The field name starts with a capital letter and the type is String, not a list.
         * communityTalkCount is a separate int that defaults to 0 when unset, and no code keeps
         * the two consistent.
         */
        private String UserCommunityTalkList;
        /**
         * A primitive, so a missing count reads as 0, the same as a real count of zero.
         */
        private int communityTalkCount;
        private List<String> allPicture;
        private String rewardPrice;
        private String onboardDays;
        private String isValidPeriod;
        private String integrity;
        /**
         * concatMobile and mobile are separate phone strings. getConcatMobile maps null to "", but
         * getMobile does not, so only the first is safe to use without a null check.
         */
        private String concatMobile;
        private String isApply;
        private String companyCode;
        private String mobilePopup;
        private String isQuickRecruit;
        /**
         * mobilePopup, isQuickRecruit and whetherLogin are flag strings whose getters give "" when
         * unset. isMobileStatus, stored next to them, returns its raw value.
         */
        private String whetherLogin;
        private String mobile;
        private String isMobileStatus;
        /**
         * Grouped pictures: each AllImgBean pairs a group name with a list of strings. This is
         * separate from the flat string lists above, and nothing here fills one from the other.
         */
        private List<AllImgBean> allImg;
        private List<Schedule> scheduleList;
        /**
         * A primitive boolean, false unless set. Its accessors are isUserFavorite() and
         * setUserFavorite(boolean), without the "Is" prefix that the String flag getters carry.
         */
        private boolean isUserFavorite;
        /**
         * Each *Name string matches one of the string lists by name (canteenName to canteen, and
         * so on), but no code links them. A name can be non-empty while its list is null, so a
         * view must check both.
         */
        private String canteenName;
        private String enterpriseViewName;
        private String allPictureName;
        private String workEnvironmentName;
        private String enterpriseOfficialName;
        private String entertainmentName;
        private String peripheryName;
        private String otherName;
        /**
         * agentBaseVo holds one agent and agentBaseVoList holds several. They are independent,
         * either or both may be null, and isAgentMobile is not derived from them.
         */
        private AgentModel agentBaseVo;
        private List<AgentModel> agentBaseVoList;
        private String isAgentMobile;
        /**
         * isJobSubsidyVo is a flag string that is never checked against whether any subsidy object
         * is set. A caller relying on it should still null-check the object it reads.
         */
        private String isJobSubsidyVo;
        private String salaryCardinality;
        private String accounttype;
        /**
         * The field has the same name as the nested class JobSubsidyVo. In an expression, Java
         * reads the simple name as the field, because variables take precedence over types there.
         * The declaration type still resolves to the class.
         */
        private JobSubsidyVo JobSubsidyVo;
        /**
         * businessJobSubsidyVo and platformJobSubsidyVo share the type PlatformJobSubsidyVo, while
         * JobSubsidyVo uses the nested class below. The three are set and read separately, and
         * nothing here picks or merges them.
         */
        private PlatformJobSubsidyVo businessJobSubsidyVo;//业务
        private PlatformJobSubsidyVo platformJobSubsidyVo;

        public String getSalaryCardinality() {
            return salaryCardinality;
        }

        public void setSalaryCardinality(String salaryCardinality) {
            this.salaryCardinality = salaryCardinality;
        }

        public String getAccounttype() {
            return accounttype;
        }

        public PlatformJobSubsidyVo getBusinessJobSubsidyVo() {
            return businessJobSubsidyVo;
        }

        public void setBusinessJobSubsidyVo(PlatformJobSubsidyVo businessJobSubsidyVo) {
            this.businessJobSubsidyVo = businessJobSubsidyVo;
        }

        public void setAccounttype(String accounttype) {
            this.accounttype = accounttype;
        }

        public PlatformJobSubsidyVo getPlatformJobSubsidyVo() {
            return platformJobSubsidyVo;
        }

        public void setPlatformJobSubsidyVo(PlatformJobSubsidyVo platformJobSubsidyVo) {
            this.platformJobSubsidyVo = platformJobSubsidyVo;
        }

        public String getIsJobSubsidyVo() {
            return isJobSubsidyVo;
        }

        public void setIsJobSubsidyVo(String isJobSubsidyVo) {
            this.isJobSubsidyVo = isJobSubsidyVo;
        }

        public JobSubsidyVo getJobSubsidyVo() {
            return JobSubsidyVo;
        }

        public void setJobSubsidyVo(JobSubsidyVo jobSubsidyVo) {
            // Assigns the field. The parameter name differs only in its first letter, so no this.
            // is needed, and the bare name resolves to the field rather than the class.
            JobSubsidyVo = jobSubsidyVo;
        }

        public AgentModel getAgentBaseVo() {
            return agentBaseVo;
        }

        public void setAgentBaseVo(AgentModel agentBaseVo) {
            this.agentBaseVo = agentBaseVo;
        }

        public List<AgentModel> getAgentBaseVoList() {
            return agentBaseVoList;
        }

        public void setAgentBaseVoList(List<AgentModel> agentBaseVoList) {
            this.agentBaseVoList = agentBaseVoList;
        }

        public String getIsAgentMobile() {
            return isAgentMobile;
        }

        public void setIsAgentMobile(String isAgentMobile) {
            this.isAgentMobile = isAgentMobile;
        }

        public String getMobilePopup() {
            return mobilePopup==null ? "" : mobilePopup;
        }

        public void setMobilePopup(String mobilePopup) {
            this.mobilePopup = mobilePopup;
        }

        public String getIsQuickRecruit() {
            return isQuickRecruit==null ? "" : isQuickRecruit;
        }

        public void setIsQuickRecruit(String isQuickRecruit) {
            this.isQuickRecruit = isQuickRecruit;
        }

        public String getWhetherLogin() {
            return whetherLogin==null ? "" : whetherLogin;
        }

        public void setWhetherLogin(String whetherLogin) {
            this.whetherLogin = whetherLogin;
        }

        public String getIsMobileStatus() {
            return isMobileStatus;
        }

        public void setIsMobileStatus(String isMobileStatus) {
            this.isMobileStatus = isMobileStatus;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }




        /**
         * Returns the stored list itself or null. Because there is no copy and no empty default,
         * callers iterating it must check for null first.
         */
        public List<AllImgBean> getAllImg() {
            return allImg;
        }

        public void setAllImg(List<AllImgBean> allImg) {
            this.allImg = allImg;
        }

        public boolean isUserFavorite() {
            return isUserFavorite;
        }

        /**
         * The boolean setter writes the field directly. Its parameter is named userFavorite, so
         * the bare field name isUserFavorite is not shadowed.
         */
        public void setUserFavorite(boolean userFavorite) {
            isUserFavorite = userFavorite;
        }

        public String getEnterpriseViewName() {
            return enterpriseViewName==null ? "" : enterpriseViewName;
        }

        public void setEnterpriseViewName(String enterpriseViewName) {
            this.enterpriseViewName = enterpriseViewName;
        }

        public String getAllPictureName() {
            return allPictureName ==null ? "" : allPictureName;
        }

        public void setAllPictureName(String allPictureName) {
            this.allPictureName = allPictureName;
        }

        public String getWorkEnvironmentName() {
            return workEnvironmentName ==null ? "" : workEnvironmentName;
        }

        public void setWorkEnvironmentName(String workEnvironmentName) {
            this.workEnvironmentName = workEnvironmentName;
        }

        public String getEnterpriseOfficialName() {
            return enterpriseOfficialName ==null ? "" : enterpriseOfficialName;
        }

        public void setEnterpriseOfficialName(String enterpriseOfficialName) {
            this.enterpriseOfficialName = enterpriseOfficialName;
        }

        public String getCanteenName() {
            return canteenName==null ? "" : canteenName;
        }

        public void setCanteenName(String canteenName) {
            this.canteenName = canteenName;
        }

        public String getEntertainmentName() {
            return entertainmentName ==null ? "" : entertainmentName;
        }

        public void setEntertainmentName(String entertainmentName) {
            this.entertainmentName = entertainmentName;
        }

        public String getPeripheryName() {
            return peripheryName ==null ? "" : peripheryName;
        }

        public void setPeripheryName(String peripheryName) {
            this.peripheryName = peripheryName;
        }

        public String getOtherName() {
            return otherName ==null ? "" : otherName;
        }

        public void setOtherName(String otherName) {
            this.otherName = otherName;
        }

        public List<String> getAllPicture() {
            return allPicture;
        }

        public void setAllPicture(List<String> allPicture) {
            this.allPicture = allPicture;
        }

        public List<String> getEnterpriseOfficial() {
            return enterpriseOfficial;
        }

        public void setEnterpriseOfficial(List<String> enterpriseOfficial) {
            this.enterpriseOfficial = enterpriseOfficial;
        }

        public List<String> getPeriphery() {
            return periphery;
        }

        public void setPeriphery(List<String> periphery) {
            this.periphery = periphery;
        }

        public List<String> getOther() {
            return other;
        }

        public void setOther(List<String> other) {
            this.other = other;
        }

        /**
         * Although named like a list, this returns a String, with "" for null.
         */
        public String getUserCommunityTalkList() {
            return UserCommunityTalkList ==null ? "" : UserCommunityTalkList;
        }

        public void setUserCommunityTalkList(String userCommunityTalkList) {
            // Assigns the capitalised field without this.; the lowercase parameter keeps the two
            // names distinct.
            UserCommunityTalkList = userCommunityTalkList;
        }

        public int getCommunityTalkCount() {
            return communityTalkCount;
        }

        public void setCommunityTalkCount(int communityTalkCount) {
            this.communityTalkCount = communityTalkCount;
        }

        public String getCompanyCode() {
            return companyCode ==null ? "" : companyCode;
        }

        public void setCompanyCode(String companyCode) {
            this.companyCode = companyCode;
        }

        /**
         * rewardPrice and onboardDays are single values on Data, while JobSubsidyVo keeps separate
         * man and woman values. No code chooses between them or fills one from the other.
         */
        public String getRewardPrice() {
            return rewardPrice == null ? "" : rewardPrice;
        }

        public void setRewardPrice(String rewardPrice) {
            this.rewardPrice = rewardPrice;
        }

        public String getOnboardDays() {
            return onboardDays ==null ? "" : onboardDays;
        }

        public void setOnboardDays(String onboardDays) {
            this.onboardDays = onboardDays;
        }

        public String getIsValidPeriod() {
            return isValidPeriod ==null ? "" : isValidPeriod;
        }

        public void setIsValidPeriod(String isValidPeriod) {
            this.isValidPeriod = isValidPeriod;
        }

        public String getIntegrity() {
            return integrity ==null ? "" : integrity;
        }

        public void setIntegrity(String integrity) {
            this.integrity = integrity;
        }

        public String getConcatMobile() {
            return concatMobile ==null ? "" : concatMobile;
        }

        public void setConcatMobile(String concatMobile) {
            this.concatMobile = concatMobile;
        }

        public String getIsApply() {
            return isApply ==null ? "" : isApply;
        }

        public void setIsApply(String isApply) {
            this.isApply = isApply;
        }

        public void setCondition(List<DetailIntro> condition) {
            this.condition = condition;
        }

        public List<DetailIntro> getCondition() {
            return condition;
        }

        public void setEnterpriseView(List<String> enterpriseView) {
            this.enterpriseView = enterpriseView;
        }

        public List<String> getEnterpriseView() {
            return enterpriseView;
        }

        public void setScheduleList(List<Schedule> scheduleList) {
            this.scheduleList = scheduleList;
        }

        public List<Schedule> getScheduleList() {
            return scheduleList;
        }

        public void setMoney(List<DetailIntro> money) {
            this.money = money;
        }

        public List<DetailIntro> getMoney() {
            return money;
        }

        public void setEntertainment(List<String> entertainment) {
            this.entertainment = entertainment;
        }

        public List<String> getEntertainment() {
            return entertainment;
        }

        public void setWork(List<DetailIntro> work) {
            this.work = work;
        }

        public List<DetailIntro> getWork() {
            return work;
        }

        public void setCanteen(List<String> canteen) {
            this.canteen = canteen;
        }

        public List<String> getCanteen() {
            return canteen;
        }

        public void setDetail(Detail detail) {
            this.detail = detail;
        }

        /**
         * May be null. Every Detail field is reached through this, so a caller needs one check
         * here before calling Detail getters.
         */
        public Detail getDetail() {
            return detail;
        }

        public void setWelfare(List<DetailIntro> welfare) {
            this.welfare = welfare;
        }

        public List<DetailIntro> getWelfare() {
            return welfare;
        }

        public void setWorkEnvironment(List<String> workEnvironment) {
            this.workEnvironment = workEnvironment;
        }

        public List<String> getWorkEnvironment() {
            return workEnvironment;
        }


    }
    /**
     * Subsidy rule object. It is a static nested class, unlike Data and Detail, so it can be
     * created on its own as new GoodJobDetail.JobSubsidyVo() and holds no reference to an
     * enclosing instance. None of its getters substitutes "" for null.
     */
    public static class JobSubsidyVo  implements Serializable {

        private String id;
        private String positionId;
        private String ylJobBaseId;
        private String enterpriseId;
        private String ylCompanyId;
        /**
         * genderDefect and ruleState are codes kept as strings, and this class assigns them no
         * meaning.
         */
        private String genderDefect;
        /**
         * Onboard days and reward price are kept per gender as four strings. The matching pair has
         * to be chosen by the caller, and each value must be parsed before any arithmetic.
         */
        private String manOnboardDays;
        private String manRewardPrice;
        private String womanOnboardDays;
        private String womanRewardPrice;
        /**
         * predictRewardDays is another independent string; it is not computed from the man or
         * woman onboard days.
         */
        private String predictRewardDays;
        private String ruleState;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPositionId() {
            return positionId;
        }

        public void setPositionId(String positionId) {
            this.positionId = positionId;
        }

        public String getYlJobBaseId() {
            return ylJobBaseId;
        }

        public void setYlJobBaseId(String ylJobBaseId) {
            this.ylJobBaseId = ylJobBaseId;
        }

        public String getEnterpriseId() {
            return enterpriseId;
        }

        public void setEnterpriseId(String enterpriseId) {
            this.enterpriseId = enterpriseId;
        }

        public String getYlCompanyId() {
            return ylCompanyId;
        }

        public void setYlCompanyId(String ylCompanyId) {
            this.ylCompanyId = ylCompanyId;
        }

        public String getGenderDefect() {
            return genderDefect;
        }

        public void setGenderDefect(String genderDefect) {
            this.genderDefect = genderDefect;
        }

        public String getManOnboardDays() {
            return manOnboardDays;
        }

        public void setManOnboardDays(String manOnboardDays) {
            this.manOnboardDays = manOnboardDays;
        }

        public String getManRewardPrice() {
            return manRewardPrice;
        }

        public void setManRewardPrice(String manRewardPrice) {
            this.manRewardPrice = manRewardPrice;
        }

        public String getWomanOnboardDays() {
            return womanOnboardDays;
        }

        public void setWomanOnboardDays(String womanOnboardDays) {
            this.womanOnboardDays = womanOnboardDays;
        }

        public String getWomanRewardPrice() {
            return womanRewardPrice;
        }

        public void setWomanRewardPrice(String womanRewardPrice) {
            this.womanRewardPrice = womanRewardPrice;
        }

        public String getPredictRewardDays() {
            return predictRewardDays;
        }

        public void setPredictRewardDays(String predictRewardDays) {
            this.predictRewardDays = predictRewardDays;
        }

        public String getRuleState() {
            return ruleState;
        }

        public void setRuleState(String ruleState) {
            this.ruleState = ruleState;
        }
    }

    /**
     * Title and content pair used by the welfare, condition, money and work lists of Data. Both
     * getters return "" for null, so an entry with nothing set reads as two empty strings. Being
     * an inner class, it needs an enclosing GoodJobDetail to be created.
     */
    public class DetailIntro implements Serializable{

        private String title;
        private String content;

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getContent() {
            return content == null ? "" : content;
        }
    }

    //图片对象
    public  static class AllImgBean implements Serializable{
        /**
         * Static nested, so it can be built without an enclosing GoodJobDetail. getIngName maps
         * null to "", while getIngList returns the stored list or null, so a group can have a name
         * and no list.
         */
        private String  ingName;
        private List<String>  ingList;

        public String getIngName() {
            return ingName==null ? "" : ingName;
        }

        public void setIngName(String ingName) {
            this.ingName = ingName;
        }

        public List<String> getIngList() {
            return ingList;
        }

        public void setIngList(List<String> ingList) {
            this.ingList = ingList;
        }
    }
}
