/*
 * Declares the app's HTTP endpoints as a Retrofit interface: Retrofit generates the
 * implementation, and each method call describes one request. Most methods take a map of string
 * parameters that Retrofit writes into the URL query string, for GET and POST alike, and return an
 * RxJava Observable that emits the decoded response. The interface holds no state, and nothing is
 * sent until an Observable is subscribed, so calls may be made in any order. Relative paths
 * resolve against the base URL set where the Retrofit instance is built. The two methods taking a
 * @Url string supply their own address instead.
 */
package com.bm.recruit.rxmvp.request;

import com.bm.recruit.mvp.model.enties.AddCollectDetail;
import com.bm.recruit.mvp.model.enties.AddWorkExperienceSaveBean;
import com.bm.recruit.mvp.model.enties.AdvResourcePubRecordList;
import com.bm.recruit.mvp.model.enties.AdviserInfo;
import com.bm.recruit.mvp.model.enties.BankTypeBean;
import com.bm.recruit.mvp.model.enties.BasicRequestResult;
import com.bm.recruit.mvp.model.enties.PushBean;
import com.bm.recruit.mvp.model.enties.ResumeBasicBean;
import com.bm.recruit.mvp.model.enties.ResumeCheckBean;
import com.bm.recruit.mvp.model.enties.SaveApplyIntetionBean;
import com.bm.recruit.mvp.model.enties.UserApplyIntentionBean;
import com.bm.recruit.mvp.model.enties.UserInfo;
import com.bm.recruit.mvp.model.enties.WelfareExchangeUrlData;
import com.bm.recruit.mvp.model.enties.platform.AutoDefaultResumeBean;
import com.bm.recruit.mvp.model.enties.platform.CitySeletedModel;
import com.bm.recruit.mvp.model.enties.platform.DanMuModel;
import com.bm.recruit.mvp.model.enties.platform.EmpSaveLeaveBean;
import com.bm.recruit.mvp.model.enties.platform.EmploEntryInfoBean;
import com.bm.recruit.mvp.model.enties.platform.EmploHelpInfo;
import com.bm.recruit.mvp.model.enties.platform.EmploHelpLeaveBean;
import com.bm.recruit.mvp.model.enties.platform.EmploInterviewBean;
import com.bm.recruit.mvp.model.enties.platform.EmploInterviewSubmitBean;
import com.bm.recruit.mvp.model.enties.platform.EmploLeaveBean;
import com.bm.recruit.mvp.model.enties.platform.EmploSaveEntryBean;
import com.bm.recruit.mvp.model.enties.platform.GamesInfoData;
import com.bm.recruit.mvp.model.enties.platform.GoodJobDetail;
import com.bm.recruit.mvp.model.enties.platform.JobDataModel;
import com.bm.recruit.mvp.model.enties.platform.JobDetailCommentData;
import com.bm.recruit.mvp.model.enties.platform.JobNotivicationData;
import com.bm.recruit.mvp.model.enties.platform.LanBeiUrlData;
import com.bm.recruit.mvp.model.enties.platform.RedPacketTask;
import com.bm.recruit.mvp.model.enties.platform.SaveResultBean;
import com.bm.recruit.mvp.model.enties.platform.ScheduleModelData;
import com.bm.recruit.mvp.model.enties.platform.SearchCompanyIdBean;
import com.bm.recruit.mvp.model.enties.platform.SearchingResult;
import com.bm.recruit.mvp.model.enties.platform.ShareGetGoldBean;
import com.bm.recruit.mvp.model.enties.platform.SignUpInfo;
import com.bm.recruit.mvp.model.enties.platform.UserReallyIdcardBean;
import com.bm.recruit.mvp.model.enties.platform.VaultIncomeModel;
import com.bm.recruit.mvp.model.enties.platform.VaultOutHistoryModel;
import com.bm.recruit.mvp.model.enties.platform.WorkInfoData;
import com.bm.recruit.mvp.model.enties.platform.YanlanShopList;
import com.bm.recruit.mvp.model.enties.userresume.UserNoticeCenterList;
import com.bm.recruit.mvp.model.enties.userresume.UserResumeBean;
import com.bm.recruit.rxmvp.data.model.AddBankCardResult;
import com.bm.recruit.rxmvp.data.model.AgentCenterModel;
import com.bm.recruit.rxmvp.data.model.AgentIdModel;
import com.bm.recruit.rxmvp.data.model.AgentTelModel;
import com.bm.recruit.rxmvp.data.model.AuthenIdcardSendResult;
import com.bm.recruit.rxmvp.data.model.BankCardListResult;
import com.bm.recruit.rxmvp.data.model.BankCardSendCodeResult;
import com.bm.recruit.rxmvp.data.model.BankcardResult;
import com.bm.recruit.rxmvp.data.model.BaseInfoSaveResult;
import com.bm.recruit.rxmvp.data.model.BaseModel;
import com.bm.recruit.rxmvp.data.model.BillDetailModel;
import com.bm.recruit.rxmvp.data.model.BindcardInfoModel;
import com.bm.recruit.rxmvp.data.model.CurrencyModel;
import com.bm.recruit.rxmvp.data.model.DefaultBankCardResult;
import com.bm.recruit.rxmvp.data.model.DisplaySpotModel;
import com.bm.recruit.rxmvp.data.model.FullSkySalaryAccountAeeival;
import com.bm.recruit.rxmvp.data.model.FullSkySalarySignRecodList;
import com.bm.recruit.rxmvp.data.model.FullSkySalaryUserWorkTimeList;
import com.bm.recruit.rxmvp.data.model.FullskySalarySignList;
import com.bm.recruit.rxmvp.data.model.HomeMessageData;
import com.bm.recruit.rxmvp.data.model.HomeWeChatNum;
import com.bm.recruit.rxmvp.data.model.IdCardAuthResult;
import com.bm.recruit.rxmvp.data.model.IncomeExpendModel;
import com.bm.recruit.rxmvp.data.model.LanBeiVaultOutData;
import com.bm.recruit.rxmvp.data.model.MemberInfoModel;
import com.bm.recruit.rxmvp.data.model.MicroResumeData;
import com.bm.recruit.rxmvp.data.model.OpenCkAccountResult;
import com.bm.recruit.rxmvp.data.model.ResumeIntegrityModel;
import com.bm.recruit.rxmvp.data.model.SaveBankInfoResult;
import com.bm.recruit.rxmvp.data.model.SignContractResult;
import com.bm.recruit.rxmvp.data.model.TakeCashResult;
import com.bm.recruit.rxmvp.data.model.UserAgentMessage;
import com.bm.recruit.rxmvp.data.model.UserCenterModel;
import com.bm.recruit.rxmvp.data.model.UserCompanyAddres;
import com.bm.recruit.rxmvp.data.model.UserMoneyModel;
import com.bm.recruit.rxmvp.data.model.UserRecordList;
import com.bm.recruit.rxmvp.data.model.UserSignInfoModel;
import com.bm.recruit.rxmvp.data.model.UserWattingMoney;
import com.bm.recruit.rxmvp.data.model.UserWorkCardInfo;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Retrofit checks each method when it is first used, or at create() if eager validation is on. A
 * method needs exactly one HTTP method annotation, and its Observable return type needs an RxJava
 * call adapter factory registered on the builder. With that adapter, a non-2xx status reaches the
 * subscriber as onError carrying an HttpException, and a network failure arrives as an
 * IOException. Bean types are produced by the first registered converter that accepts them.
 */
public interface ApiService {

    @POST("rest/v1/staffAssistant/findbankCardName")
    Observable<BankTypeBean> bankTypecardInfo(@QueryMap Map<String, String> params);

    @GET()
    @Streaming
    Observable<ResponseBody> downapp(@Url String str);

    /**
     * The path has no leading slash, so it is appended to any path segment already in the base
     * URL, like almost every other endpoint here.
     */
    @GET("rest/job/v5/inputSearchHomePageByZebra")
    Observable<SearchingResult> requestSearchResult(@QueryMap Map<String, String> paramsMap);

    @GET("rest/v3/userNotice/getAllMsgList")
    Observable<HomeMessageData> requestMessage(@QueryMap Map<String, String> paramsMap);

    /**
     * This endpoint and the next two take no parameters, so each request is the bare path. All
     * three decode into DanMuModel, so one rendering path can serve every feed.
     */
    @GET("rest/v2/adv/babysbreath")
    Observable<DanMuModel> requestWeekSalaryDanmu();

    @GET("rest/v2/adv/hourBarrage")
    Observable<DanMuModel> requestHourSalaryDanmu();

    @GET("rest/v2/adv/returnFeeBarrage")
    Observable<DanMuModel> requestHighReturnDanmu();

    /**
     * This endpoint and the three after it all decode into JobDataModel and differ only in path.
     * Which filters or pages apply depends solely on the keys the caller puts into paramsMap.
     */
    @GET("rest/job/v5/findWeeklySalaryJobListByZebra")
    Observable<JobDataModel> requestWeekSalayJobList(@QueryMap Map<String, String> paramsMap);

    @GET("rest/job/v5/findHourlyworkersJobListByZebra")
    Observable<JobDataModel> requestStudentHourJobList(@QueryMap Map<String, String> paramsMap);

    @GET("rest/job/v5/findsubsidyJobListByZebra")
    Observable<JobDataModel> requestHighReturnJobList(@QueryMap Map<String, String> paramsMap);

    @GET("rest/job/v5/inputSearchSpecialAreaByZebra")
    Observable<JobDataModel> requestWeekSearch(@QueryMap Map<String, String> paramsMap);

    /**
     * The binding check returns BindcardInfoModel, while the v3 list and bind calls further down
     * use their own result types, so each caller must read the model matching the endpoint it hit.
     */
    @GET("rest/v3/authentication/isUserBankCard")
    Observable<BindcardInfoModel> isBindBankcard(@QueryMap Map<String, String> paramsMap);

    /**
     * Shares JobNotivicationData with requestJobNotificatin, which uses a different path. Code
     * handling that type can therefore consume either feed.
     */
    @GET("rest/v3/userNotice/getSysMsgList")
    Observable<JobNotivicationData> requestJobNotificatinMessage(@QueryMap Map<String, String> paramsMap);

    /**************************************** mine *******************************************************************************************/
    @GET("rest/v2/resumeInfo/defaultResumeInfo")
    Observable<UserResumeBean> getUserResumeInfo(@QueryMap Map<String, String> paramsMap);

    @POST("rest/v2/resumeInfo/saveResumeInfoIntention")
    Observable<SaveApplyIntetionBean> saveapplyIntention(@QueryMap Map<String, String> paramsMap);

    @GET("rest/v2/cashAccount/budgetDetail")
    Observable<IncomeExpendModel> requestIncomeExpendDetail(@QueryMap Map<String, String> paramsMap);//收支详情

    @GET("rest/v1/cashAccount/cashOrderDetail")
    Observable<VaultOutHistoryModel> requestVaultOutHistory(@QueryMap Map<String, String> paramsMap);//提现记录

    @GET("rest/v1/cashAccount/cashIncomeDetail")
    Observable<VaultIncomeModel> requestValutHistory(@QueryMap Map<String, String> paramsMap);//收益记录

    /**
     * This search uses POST and searchMTXCompany uses GET, yet both decode into
     * SearchCompanyIdBean. A caller switching between them changes only the method it invokes.
     */
    @POST("rest/v1/company/findDispatchCompanyByLike")
    Observable<SearchCompanyIdBean> searchCommonCompany(@QueryMap Map<String, String> paramsMap);//搜索公司

    @GET("rest/v1/workPlaceConfig/findManTianXinCompanyByLike")
    Observable<SearchCompanyIdBean> searchMTXCompany(@QueryMap Map<String, String> paramsMap);//搜索公司

    /**
     * The v1 entry and dimission saves both return EmploLeaveBean. Their v2 counterparts further
     * down return EmploSaveEntryBean and EmpSaveLeaveBean instead, so switching versions also
     * changes the result type to handle.
     */
    @POST("rest/v1/entryDimissionInfo/saveEntryInfo")
    Observable<EmploLeaveBean> saveAutoCompany(@QueryMap Map<String, String> paramsMap);

    @POST("rest/v1/entryDimissionInfo/saveDimissionInfo")
    Observable<EmploLeaveBean> autoLeaveOfficeInfo(@QueryMap Map<String, String> paramsMap);

    @GET("rest/v2/cashAccount/billDetails")
    Observable<BillDetailModel> requestBillDetails(@QueryMap Map<String, String> paramsMap);

    /**
     * A GET with parameters: every map entry becomes part of the URL, so the request can be
     * repeated only by rebuilding it from the same map.
     */
    @GET("rest/v2/cashAccount/signContract")
    Observable<SignContractResult> requestSignContract(@QueryMap Map<String, String> paramsMap);

    @POST("rest/v1/cashAccount/lanbei/getMemberInfo")
    Observable<MemberInfoModel> requestMemberInfo(@QueryMap Map<String, String> paramsMap);

    /**
     * The api/ prefix is still relative, so this request goes to the same base URL as the rest/
     * endpoints; only the path differs.
     */
    @POST("api/v8.1/account/salaryquery/lanbei/withdraw")
    Observable<LanBeiVaultOutData> requestLanBeiVaultOutUrl(@QueryMap Map<String, String> paramsMap);


    @POST("rest/v1/resumeInfo/saveIdCardsInfo")
    Observable<SaveResultBean> saveNameAndIdCard(@QueryMap Map<String, String> paramsMap);

    @POST("rest/v1/resumeInfo/saveBankCardInfo")
    Observable<SaveBankInfoResult> saveBankInfo(@QueryMap Map<String, String> paramsMap);

    /**
     * Returns ResumeCheckBean. Callers must subscribe and inspect it before treating the resume as
     * valid, because the Observable does nothing on its own.
     */
    @GET("rest/v2/resumeInfo/valiteResumeInfo")
    Observable<ResumeCheckBean> valiteResumeInfo(@QueryMap Map<String, String> paramsMap);

    @GET("rest/v1/realNameBadge/findBadge")
    Observable<UserWorkCardInfo> getUserWorkerCardInfo(@QueryMap Map<String, String> paramsMap);

    @GET("rest/v3/resumeInfo/findMicroResume")
    Observable<MicroResumeData> showUserBasicInfo(@QueryMap Map<String, String> paramsMap);

    @POST("rest/v3/resumeInfo/saveMicroResume")
    Observable<ResumeBasicBean> saveUserBasicInfo(@QueryMap Map<String, String> paramsMap);

    @POST("rest/v1/realNameBadge/saveBadge")
    Observable<CurrencyModel> saveUserWorkCardInfo(@QueryMap Map<String, String> paramsMap);


    /**
     * Still resolved against the shared base URL. Only the api/agent/v1 segment separates it from
     * the rest/ family.
     */
    @GET("api/agent/v1/resume/profile")
    Observable<UserInfo> getUserInfo(@QueryMap Map<String, String> paramsMap);//获取用户信息

    @GET("rest/v1/agent/agentCenter")
    Observable<AgentCenterModel> requestAgentCenter(@QueryMap Map<String, String> paramsMap);//获取服务专员

    @GET("rest/v5/jobApply/detail")
    Observable<UserNoticeCenterList> requestJobOrderDatelis(@QueryMap Map<String, String> paramsMap);//获取报名消息

    @GET("rest/v2/userNotice/getAgentMsgDetailList")
    Observable<UserAgentMessage> getAgentMessage(@QueryMap Map<String, String> paramsMap);//获取服务专员消息

    @GET("rest/v2/userNotice/updateMesReadStatus")
    Observable<PushBean> sendMessageStatus(@QueryMap Map<String, String> paramsMap);//发送消息状态

    @GET("rest/v2/adv/getAdsByCode")
    Observable<AdvResourcePubRecordList> getActivity(@QueryMap Map<String, String> paramsMap);//获取活动栏


    /**
     * Clock-in is a POST whose parameters sit entirely in the query string. Its CurrencyModel
     * result is the same type saveUserWorkCardInfo returns.
     */
    @POST("rest/v3/clockRecord/clock")
    Observable<CurrencyModel> upDataUserSignStatu(@QueryMap Map<String, String> paramsMap);

    @POST("rest/v3/authentication/validAndSaveIdCard")
    Observable<BaseInfoSaveResult> addRealNameAuthentication(@QueryMap Map<String, String> paramsMap);

    @POST("rest/v3/authentication/bindBankCard")
    Observable<AddBankCardResult> addUserBankCard(@QueryMap Map<String, String> paramsMap);

    @POST("rest/v3/authentication/sendVerificationCode")
    Observable<AuthenIdcardSendResult> authenIdentitySendCode(@QueryMap Map<String, String> paramsMap);

    @POST("rest/v3/authentication/sendBankCardSmsCode")
    Observable<BankCardSendCodeResult> applyBindBankCardSendCode(@QueryMap Map<String, String> paramsMap);

    @GET("rest/v3/authentication/findBankCardName")
    Observable<BankcardResult> findBankCardName(@QueryMap Map<String, String> paramsMap);

    @GET("rest/v3/clockRecord/getRecordByDate")
    Observable<FullskySalarySignList> getUserSignInfo(@QueryMap Map<String, String> paramsMap);

    /**
     * Returns the shared BasicRequestResult, which many unrelated endpoints here also use, so that
     * type alone does not tell which call produced it.
     */
    @POST("rest/v2/clockRecord/recordWorkHour")
    Observable<BasicRequestResult> editRecordWorkHour(@QueryMap Map<String, String> paramsMap);

    /**
     * 全天薪
     */

    @GET("rest/v1/clockGrantRecord/getRecordByDate")
    Observable<UserRecordList> getUserMTXRecord(@QueryMap Map<String, String> paramsMap);

    /**
     * This path alone starts with a slash, so Retrofit resolves it against the host root and drops
     * any path segment in the base URL.
     */
    @GET("/rest/v1/clockGrantRecord/getRecordByUid")
    Observable<FullSkySalaryAccountAeeival> getAccountArrival(@QueryMap Map<String, String> paramsMap);

    @POST("rest/v3/clockRecord/clickClock")
    Observable<UserSignInfoModel> getUserSignWorkInfo(@QueryMap Map<String, String> paramsMap);

    @GET("rest/v2/clockRecord/intoClockRecord")
    Observable<FullSkySalarySignRecodList> getSignRecordList(@QueryMap Map<String, String> paramsMap);

    /**
     * The clock record detail and its replenish variant below both decode into UserRecordList, as
     * does getUserMTXRecord, so one list adapter can show all three.
     */
    @GET("rest/v2/clockRecord/getClockRecord")
    Observable<UserRecordList> getSignRecordDetail(@QueryMap Map<String, String> paramsMap);

    @GET("rest/v2/clockRecord/replenishClockRecord")
    Observable<UserRecordList> getReplenishClokRecord(@QueryMap Map<String, String> paramsMap);

    @GET("rest/v2/clockRecord/getRecordWorkHour")
    Observable<FullSkySalaryUserWorkTimeList> getRecordWorkHour(@QueryMap Map<String, String> paramsMap);

    /**
     * The bind and unbind calls form a pair, but nothing in this interface ties them together. Any
     * required order between them is up to the caller.
     */
    @POST("rest/v1/aliAPI/bindAxn")
    Observable<AgentTelModel> requestAgentRealTelNum(@QueryMap Map<String, String> paramsMap);

    @POST("rest/v1/aliAPI/unbindSubscription")
    Observable<BaseModel> requestUnbindTelNum(@QueryMap Map<String, String> paramsMap);

    @GET("rest/v3/authentication/isIdCardAuthentication")
    Observable<IdCardAuthResult> isIdcardAuthen(@QueryMap Map<String, String> paramsMap);

    @GET("rest/v1/idCard/authentication/findCardAuthentication")
    Observable<UserReallyIdcardBean> rellayIdcardInfo(@QueryMap Map<String, String> paramsMap);

    @GET("rest/v1/agent/getAgentId")
    Observable<AgentIdModel> requestAgentId(@QueryMap Map<String, String> paramsMap);//获取服务专员

    @GET("api/v2/duiba/integral/duibaMallAutoLoginUrl")
    Observable<BasicRequestResult> duibaMallAutoLoginUrl(@QueryMap Map<String, String> paramsMap);

    /**
     * The card list, account opening and default-card calls share the v3 authentication prefix,
     * yet each decodes into its own result model.
     */
    @GET("rest/v3/authentication/getBankCardList")
    Observable<BankCardListResult> requestBankCardList(@QueryMap Map<String, String> paramsMap);

    @POST("rest/v3/authentication/openCkAccount")
    Observable<OpenCkAccountResult> openCkAccount(@QueryMap Map<String, String> paramsMap);

    @POST("rest/v3/authentication/setDefaultBankCard")
    Observable<DefaultBankCardResult> setDefaultBankCard(@QueryMap Map<String, String> paramsMap);

    @GET("api/v1/sign/continuousSignCount")
    Observable<BasicRequestResult> sign(@QueryMap Map<String, String> paramsMap);//签到送现金

    @GET
    Observable<AdvResourcePubRecordList> getTopBanner(@Url String url);//获取顶部广告


    /**
     * Shares path, method and LanBeiUrlData result with getUserWorkerMonery, so both methods send
     * an identical request for an identical map.
     */
    @POST("api/v1/account/salaryquery/lanbei/getSalaryUrl")
    Observable<LanBeiUrlData> isCheckSalaryPasswordSet(@QueryMap Map<String, String> paramsMap);

    @GET("rest/v3/userNotice/getNotices")
    Observable<DisplaySpotModel> isDisplaySpot(@QueryMap Map<String, String> paramsMap);

    @GET("rest/v1/workPlaceConfig/findWorkPlaceConfigByCompanyId")
    Observable<UserCompanyAddres> getCompanyAddress(@QueryMap Map<String, String> paramsMap);//获取公司地址

    @GET("api/platform/v6/showIntegral/isShowIntegral")
    Observable<BasicRequestResult> isShowIntegral(@QueryMap Map<String, String> paramsMap);

    @GET("rest/v3/resumeInfo/personalCenter")
    Observable<UserCenterModel> getUserPersonal(@QueryMap Map<String, String> paramsMap);//个人中心

    @GET("rest/v2/resumeInfo/getIntegrity")
    Observable<ResumeIntegrityModel> requestResumeIntegrity(@QueryMap Map<String, String> paramsMap);//简历完整度

    /**
     * The path differs from getInnovateCustomerInfo's only by the missing api/ prefix. Both decode
     * into AdviserInfo, yet they are separate URLs on the server.
     */
    @POST("platform/v2/customer/getInnovateCustomerInfo")
    Observable<AdviserInfo> goBindUseradviserInfo(@QueryMap Map<String, String> paramsMap);

    @POST("rest/v1/utmlog/addjobDialMobileUtmLog")
    Observable<BasicRequestResult> postTelPhoneLog(@QueryMap Map<String, String> paramsMap);//拨打电话统计

    @POST("api/platform/v2/customer/getInnovateCustomerInfo")
    Observable<AdviserInfo> getInnovateCustomerInfo(@QueryMap Map<String, String> paramsMap);//创新顾问


    @GET("rest/v1/storeInfo/hasStore")
    Observable<YanlanShopList> getStore(@QueryMap Map<String, String> paramsMap);

    /**************************************** next *******************************************************************************************/

    @GET("rest/v2/resumeInfo/getResumeInfoIntention")
    Observable<UserApplyIntentionBean> applyIntention(@QueryMap Map<String, String> paramsMap);//报名意向

    /**
     * The interview save posts its form through the query string and returns
     * EmploInterviewSubmitBean. The matching fetch below returns EmploInterviewBean.
     */
    @POST("rest/v1/staffAssistant/saveInterviewRegistration")
    Observable<EmploInterviewSubmitBean> emploSaveInterviewInfo(@QueryMap Map<String, String> paramsMap);//面试登记提交

    @GET("rest/v1/staffAssistant/enterInterviewRegistration")
    Observable<EmploInterviewBean> emploInterviewInfo(@QueryMap Map<String, String> paramsMap);//登记信息接口

    @GET("rest/v1/entryDimissionInfo/getEntryInfo")
    Observable<AutoDefaultResumeBean> getAutoCompany(@QueryMap Map<String, String> paramsMap); //获取离职员工任职公司 接口

    /**************************************** next ***************************************************************************************/

    @GET("rest/v1/staffAssistant/enterStaffAssistant")
    Observable<EmploHelpInfo> emploHelpInfo(@QueryMap Map<String, String> paramsMap);//入职离职内容

    /**
     * emploEntryInterviewInfo below uses this same GET path and EmploEntryInfoBean result, so both
     * methods issue identical requests for the same map.
     */
    @GET("rest/v2/entryDimissionInfo/getEntryInfo")
    Observable<EmploEntryInfoBean> emploEntryInfo(@QueryMap Map<String, String> paramsMap);//员工入职填写信息

    /**
     * A POST used for fetching: the server is asked for data, yet parameters still ride in the URL
     * with an empty body.
     */
    @POST("rest/v2/entryDimissionInfo/findDimissionInfoByAppUserId")
    Observable<EmploHelpLeaveBean> emploLeaveComnpanyInfo(@QueryMap Map<String, String> paramsMap);//离职申请获取信息

    @GET("rest/v2/entryDimissionInfo/getEntryInfo")
    Observable<EmploEntryInfoBean> emploEntryInterviewInfo(@QueryMap Map<String, String> paramsMap);//入职面试信息

    @POST("rest/v2/entryDimissionInfo/saveEntryInfo")
    Observable<EmploSaveEntryBean> emploSaveEntryInterviewInfo(@QueryMap Map<String, String> paramsMap);//入职面试填写内容提交

    @POST("rest/v2/entryDimissionInfo/saveDimissionInfo")
    Observable<EmpSaveLeaveBean> emplosubmitLeaveComnpanyInfo(@QueryMap Map<String, String> paramsMap); //员工申请离职接口

    /**
     * Returns the minimal BaseModel, the same type requestUnbindTelNum uses, rather than a
     * subsidy-specific model.
     */
    @POST("rest/v6/jobApply/takeSubsidy")
    Observable<BaseModel> getreceveSubsidy(@QueryMap Map<String, String> paramsMap);//领取高返

    @GET("rest/v5/jobApply/applySubsidy")
    Observable<UserWattingMoney> getApplySubsidy(@QueryMap Map<String, String> paramsMap);//待领取百分比

    /**
     * The task list and the daily banner below are independent requests. A screen needing both
     * must subscribe to each, for example by zipping them, since neither triggers the other.
     */
    @GET("rest/v2/userTask/dailyTaskList")
    Observable<RedPacketTask> getRedPacketTask(@QueryMap Map<String, String> paramsMap);//获取领取红包列表

    @GET("rest/v2/adv/getDailyActivityBanner")
    Observable<AdvResourcePubRecordList> getRedPacketTopBanner(@QueryMap Map<String, String> paramsMap);//每日领取一角广告

    @POST("rest/v3/clockRecord/replenishClock")
    Observable<BasicRequestResult> sumbitBuka(@QueryMap Map<String, String> paramsMap);//提交补卡请求

    @GET("api/platform/v6/index/homePageBanner")
    Observable<AdvResourcePubRecordList> getHomeBanner(@QueryMap Map<String, String> paramsMap);

    /**
     * The hro path prefix is relative too, so this call shares the base URL with every other
     * endpoint declared here.
     */
    @GET("api/hro/employeeserver/employeeServerHome")
    Observable<WorkInfoData> employeeServerHome(@QueryMap Map<String, String> paramsMap);//学生助手

    @GET("rest/job/v1/jobDetailShare")
    Observable<ShareGetGoldBean> jobShareSuccess(@QueryMap Map<String, String> paramsMap);//分享奖励

    @POST("api/platform/v6/signUp")
    Observable<SignUpInfo> postSignUp(@QueryMap Map<String, String> paramsMap);//报名


    @GET("rest/v2/adv/getWxAccount")
    Observable<HomeWeChatNum> requestHomeWeChatNum(@QueryMap Map<String, String> paramsMap);

    /**
     * Uses the v6 interview path but the same JobNotivicationData type as
     * requestJobNotificatinMessage.
     */
    @GET("rest/v6/interview/interviewList")
    Observable<JobNotivicationData> requestJobNotificatin(@QueryMap Map<String, String> paramsMap);//通知列表

    @POST("platform/v6/favorite/addUserFavorite")
    Observable<AddCollectDetail> addCollectRequest(@QueryMap Map<String, String> paramsMap);//收藏

    @GET("api/platform/v6/index/findCompanyWelfareBanner")
    Observable<WelfareExchangeUrlData> findCompanyWelfareBanner(@QueryMap Map<String, String> paramsMap);//权益兑换

    @GET("rest/job/v6/geZoneTitle")
    Observable<CitySeletedModel> requestRegionCity(@QueryMap Map<String, String> paramsMap);

    /**
     * The path ends in .html, yet Retrofit still runs the response through the converter for
     * GamesInfoData. The body must therefore be in whatever format that converter parses.
     */
    @GET("api/employV2/index.html")
    Observable<GamesInfoData> requestGamesUrl(@QueryMap Map<String, String> paramsMap);//捞赚币

    @GET("api/platform/v6/interview/findScheduleByUid")
    Observable<ScheduleModelData> requestMySchedule(@QueryMap Map<String, String> paramsMap);

    @GET("api/avoidLanding/game/getGameUrl")
    Observable<GamesInfoData> requestShanDianGamesUrl(@QueryMap Map<String, String> paramsMap);

    @GET("rest/job/v5/getJobDetailsByZebra")
    Observable<GoodJobDetail> requestJobDetailInfo(@QueryMap Map<String, String> paramsMap);//岗位详情

    /**
     * Starts with v7 rather than rest or api, and is still appended to the base URL.
     */
    @GET("v7/enterprise/comment/findCommentByJob")
    Observable<JobDetailCommentData> requestComments(@QueryMap Map<String, String> paramsMap);

    @GET("rest/job/v5/findJobListByZebra")
    Observable<JobDataModel> getJobList(@QueryMap Map<String, String> paramsMap);

    @GET("rest/v2/cashAccount/wallet")
    Observable<UserMoneyModel> requestUserMoney(@QueryMap Map<String, String> paramsMap);

    @GET("rest/v2/cashAccount/takeCash")
    Observable<TakeCashResult> requestTakeCash(@QueryMap Map<String, String> paramsMap);

    /**
     * A String result needs a registered converter able to return the body as text. Retrofit uses
     * the first converter that accepts String, so converter order on the builder decides how this
     * body is read.
     */
    @GET("rest/v2/idCard/authentication/addUseBankCard")
    Observable<String> addBankcard(@QueryMap Map<String, String> paramsMap);//绑定银行卡

    /**
     * The insert and remove calls below both return BasicRequestResult, while the skill
     * work-experience save and delete at the end return AddWorkExperienceSaveBean.
     */
    @POST("platform/v1/ResumeRelated/insertSkill")
    Observable<BasicRequestResult> updatePictureResumeInfo(@QueryMap Map<String, String> map);

    @POST("platform/v1/ResumeRelated/removeSkillWorkExp")
    Observable<BasicRequestResult> deletePictureResumeInfo(@QueryMap Map<String, String> map);

    @POST("rest/v3/resumeInfo/saveAvatar")
    Observable<BasicRequestResult> updateHeadImageInfo(@QueryMap Map<String, String> map);//上传头像

    @POST("rest/v2/resumeInfo/saveSkillWorkExp")
    Observable<AddWorkExperienceSaveBean> saveAddWorkExpresstion(@QueryMap Map<String, String> map);

    /**
     * The delete path uses the v7 resume prefix, while saveAddWorkExpresstion posts to a rest/v2
     * path, yet both decode into AddWorkExperienceSaveBean.
     */
    @POST("v7/resume/skill/removeSkillWorkExp")
    Observable<AddWorkExperienceSaveBean> deleteExpresstion(@QueryMap Map<String, String> map);

    /**
     * Identical in path, method and result to isCheckSalaryPasswordSet, so the server sees the
     * same request from either method.
     */
    @POST("api/v1/account/salaryquery/lanbei/getSalaryUrl")
    Observable<LanBeiUrlData> getUserWorkerMonery(@QueryMap Map<String, String> map);//已领金额与提现

}
