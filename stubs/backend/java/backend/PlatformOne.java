// Stand-in for the app's backend: the endpoints of the popular platform, part one.
// Its ID-card reader reads a QR code on the uploaded photo in place of real text recognition.
package backend;

import static backend.Server.arr;
import static backend.Server.obj;
import static backend.Server.on;
import static backend.Store.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * The user's applications (Joins' "applications") by stage, schedule and interviews; the job lists
 * and searches over the seeded jobs, companies, stores and overseas jobs; the user's saved jobs,
 * intention, ID card and wallet (Rxmvp's "cash").
 */
class PlatformOne {
    // Application stages by flowNode: 11 waiting for an interview time, 21 interview set, 12/33 waiting to start.
    private static final List<String> TO_INTERVIEW = Arrays.asList("11", "21"), TO_ENTRY = Arrays.asList("12", "33");

    static void register() {
        on("rest/v6/interview/interviewList", PlatformOne::interviewList);
        on("rest/job/v5/findJobListByZebra", PlatformOne::jobList);
        on("rest/job/v6/clickSearchBox", PlatformOne::searchBox);
        on("rest/job/v5/inputSearchHomePageByZebra", PlatformOne::search);
        on("api/platform/v6/getJobTypeByBranchId", r -> typeTags(r, false));
        on("api/platform/v6/getJobLabelByBranchId", r -> typeTags(r, true));
        on("rest/job/v6/geZoneTitle", PlatformOne::districts);
        on("rest/job/v5/findWeeklySalaryJobListByZebra", r -> areaJobs(r, "3"));
        on("rest/job/v5/findHourlyworkersJobListByZebra", r -> areaJobs(r, "2"));
        on("rest/job/v5/findsubsidyJobListByZebra", r -> areaJobs(r, "1"));
        on("rest/job/v5/inputSearchSpecialAreaByZebra", r -> list(Store.page(area(jobs(r.p("branch_id"), "", "", r.p("search_param")), r.p("type")),
                r.i("page", 1), r.i("size", 10))));
        for (String path : new String[]{"rest/v2/adv/babysbreath", "rest/v2/adv/hourBarrage", "rest/v2/adv/returnFeeBarrage"}) {
            on(path, PlatformOne::barrage);
        }
        on("api/platform/v2/CompanyAdvertising/findCompanyAdvertising", PlatformOne::hotCompany);
        on("api/platform/v2.1.4/screenJob/findRecommendJobList", PlatformOne::recommended);
        on("api/platform/v4/job/recommendJob", PlatformOne::intention);
        on("api/platform/v6/intentionJob", PlatformOne::intentionJobs);
        on("api/platform/v6/favorite/userFavoriteList", PlatformOne::favorites);
        on("api/platform/v6/interview/findScheduleByUid", PlatformOne::schedule);
        on("rest/v1/resumeInfo/saveIdCardsInfo", PlatformOne::saveIdCard);
        on("rest/v1/cashAccount/cashDetail", PlatformOne::cashDetail);
        on("rest/v1/cashAccount/creatCashOrder", PlatformOne::cashOut);
        on("rest/v1/cashAccount/cashIncomeDetail", PlatformOne::cashIncome);
        on("rest/v1/cashAccount/cashOrderDetail", PlatformOne::cashOrders);
        on("api/platform/v1/interview/findInterviewInfoByUser", PlatformOne::interviews);
        on("api/platform/v2/interviewJob/findDeliverRecordList", PlatformOne::deliveries);
        on("rest/job/v1/findJobListByworkType", r -> list(Store.page("5".equals(r.p("workType")) ? area(jobs("", r.p("jobLabel"), r.p("jobType"), ""), "2")
                : jobsWhere(jobs("", r.p("jobLabel"), r.p("jobType"), ""), "workType", r.p("workType")), r.i("pageNumber", 1), r.i("pageSize", 20))));
        on("rest/job/v1/findHighReturnFeeJobList", PlatformOne::highReward);
        on("api/platform/v1/interviewJob/getTime", PlatformOne::interviewDays);
        on("api/platform/v1/screenJob/findHotcompanys", PlatformOne::famousCompanies);
        on("api/platform/v1/screenJob/getAllCountryName", r -> {
            List<String> countries = new ArrayList<>();
            for (JsonObject job : Server.store.all("overseasJobs")) {
                if (!countries.contains(s(job, "country"))) {
                    countries.add(s(job, "country"));
                }
            }
            return obj("status", "success", "data", arr(countries));
        });
        on("api/platform/v1/screenJob/overseasJobList", r -> list(Store.page(jobsWhere(jobsWhere(Server.store.all("overseasJobs"),
                "country", r.p("country")), "jobType", r.p("job_type")), r.i("page", 1), r.i("size", 20))));
        on("api/platform/v1/store/trade/findUserTradeLogsByParam", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject t : Server.store.where("tradeLogs", "userId", r.p("userId"))) {
                if (s(t, "consumeType").equals(r.p("consumeType"))) {
                    rows.add(0, t);
                }
            }
            return list(Store.page(rows, r.i("page", 1), r.i("size", 15)));
        });
        // The subsidy cities: those with rewarded jobs.
        on("api/platform/v2/branch/getRecommdBranchIds", r -> {
            List<String> branches = new ArrayList<>();
            for (JsonObject job : area(jobs("", "", "", ""), "1")) {
                if (!branches.contains(s(job, "branchId"))) {
                    branches.add(s(job, "branchId"));
                }
            }
            return obj("status", "success", "data", obj("recommdBranchIds", arr(branches)));
        });
        on("rest/v1/resumeInfo/updateNotice", PlatformOne::resumeNotice);
        on("rest/v1/idCard/authentication/ocrIdcard", PlatformOne::ocr);
        on("rest/v3/authentication/addCardAuthentication", PlatformOne::addCard);
        on("rest/v1/storeInfo/hasStore", r -> obj("code", stores(r.p("branch_id")).isEmpty() ? "20000" : "10000", "msg", "成功",
                "data", arr(stores(r.p("branch_id")))));
        on("api/platform/v1/store/findStoreByParam", PlatformOne::store);
        on("api/platform/v1/store/toSignIn", PlatformOne::toStoreSignIn);
        on("api/platform/v1/store/signIn", PlatformOne::storeSignIn);
    }

    static JsonObject list(List<?> rows) {
        JsonObject o = obj("status", "success", "code", "10000", "msg", "成功");
        o.add("data", arr(rows));
        return o;
    }

    private static boolean any(String values) {
        return values.isEmpty() || "不限".equals(values) || "0".equals(values);
    }

    /** The seeded jobs of the branch (any when empty) with every label and one of the job types (names in the title). */
    static List<JsonObject> jobs(String branchId, String labels, String types, String keyword) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject job : Server.store.all("jobs")) {
            boolean in = branchId.isEmpty() || s(job, "branchId").equals(branchId);
            if (!any(labels)) {
                for (String label : labels.split(",")) {
                    in &= Arrays.asList(s(job, "jobLabel").split(",")).contains(label.trim());
                }
            }
            if (!any(types)) {
                boolean typed = false;
                for (String type : types.split(",")) {
                    typed |= !type.trim().isEmpty() && s(job, "title").contains(type.trim());
                }
                in &= typed;
            }
            in &= keyword.isEmpty() || s(job, "title").contains(keyword) || s(job, "companyName").contains(keyword);
            if (in) {
                rows.add(jobRow(job));
            }
        }
        return rows;
    }

    /** A job in the shape of the job lists' rows (JobDataModel.JobModel, SearchingResultInfo and their kin). */
    static JsonObject jobRow(JsonObject job) {
        JsonObject row = job.deepCopy();
        row.addProperty("jobName", s(job, "title"));
        row.addProperty("jobTitle", s(job, "title"));
        row.addProperty("jobLable", s(job, "jobLabel"));
        row.addProperty("jobSalary", s(job, "salaryStr"));
        row.addProperty("totalsalaryStr", s(job, "salaryStr"));
        row.addProperty("logoPath", s(job, "companyLogo"));
        row.addProperty("companyCode", s(job, "companyId"));
        row.addProperty("timeString", s(job, "updateTime").split(" ")[0]);
        String kind = "2".equals(s(job, "salaryType")) ? "month" : "4".equals(s(job, "salaryType")) ? "day" : "hour";
        row.addProperty(kind + "SalaryFrom", s(job, "salaryFrom"));
        row.addProperty(kind + "SalaryTo", s(job, "salaryTo"));
        return row;
    }

    static Object jobList(Req r) {
        String branch = r.has("branchId") ? r.p("branchId") : r.p("branch_id");
        // Same-day interviews send the chosen day (2024年03月05日) as jobType: every job interviews
        // on each day interviewDays offers, and on no other.
        boolean day = r.p("jobType").matches("\\d{4}年\\d{2}月\\d{2}日");
        List<JsonObject> rows = day && !interviewDays().contains(r.p("jobType")) ? new ArrayList<>()
                : jobs(branch, r.p("jobLabel"), day ? "" : r.p("jobType"), "");
        // The home drawer's education (the index of the app's list) and salary band of the settlement kind.
        int education = Arrays.asList("不限", "初中", "高中", "中专/技校", "大专", "本科及以上").indexOf(r.p("education"));
        String[] band = any(r.p("salarytotal")) ? null : r.p("salarytotal").split("-", -1);
        rows.removeIf(job -> education > 0 && !String.valueOf(education).equals(s(job, "education"))
                || band != null && (!s(job, "salaryType").equals(r.p("salaryType")) || number(s(job, "salaryTo")) < number(band[0])
                || band.length > 1 && !band[1].isEmpty() && number(s(job, "salaryFrom")) > number(band[1])));
        return list(Store.page(rows, r.i("pageNumber", 1), r.i("pageSize", 20)));
    }

    private static double number(String v) {
        try {
            return Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Job names (a title up to its bracket) or welfare labels of the branch's jobs, first seen first. */
    static List<String> tags(String branchId, boolean labels) {
        List<String> tags = new ArrayList<>();
        for (JsonObject job : jobs(branchId, "", "", "")) {
            for (String tag : labels ? s(job, "jobLabel").split(",") : new String[]{s(job, "title").replaceAll("（.*", "")}) {
                if (!tags.contains(tag)) {
                    tags.add(tag);
                }
            }
        }
        return tags;
    }

    static Object typeTags(Req r, boolean labels) {
        List<JsonObject> rows = new ArrayList<>();
        for (String tag : tags(r.p("branchId"), labels)) {
            rows.add(obj("typeName", tag, "typeId", String.valueOf(rows.size() + 1), "typeEnglishName", labels ? "label" : "job_type"));
        }
        return list(rows);
    }

    static Object searchBox(Req r) {
        List<String> types = tags(r.p("branchId"), false), labels = tags(r.p("branchId"), true);
        return obj("code", "10000", "msg", "成功", "data", obj("jobType", arr(types.subList(0, Math.min(8, types.size()))),
                "jobLabel", arr(labels.subList(0, Math.min(8, labels.size())))));
    }

    /** Jobs (search_type 1) or companies (2) whose name holds the keyword. */
    static Object search(Req r) {
        String keyword = r.p("search_param");
        if ("2".equals(r.p("search_type"))) {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : Server.store.all("companies")) {
                if (!keyword.isEmpty() && (s(c, "companyName").contains(keyword) || s(c, "industry").contains(keyword))) {
                    JsonObject row = c.deepCopy();
                    row.addProperty("companyCode", s(c, "companyId"));
                    row.addProperty("logoPath", s(c, "companyLogo"));
                    row.addProperty("totalJob", Server.store.where("jobs", "companyId", s(c, "companyId")).size());
                    rows.add(row);
                }
            }
            return list(Store.page(rows, r.i("page", 1), r.i("size", 20)));
        }
        return list(keyword.isEmpty() ? new ArrayList<JsonObject>()
                : Store.page(jobs(r.p("branch_id"), "", "", keyword), r.i("page", 1), r.i("size", 20)));
    }

    /** The branch's districts that have jobs, after the whole city. */
    static Object districts(Req r) {
        String branch = r.has("branchId") ? r.p("branchId") : "1";
        List<JsonObject> rows = new ArrayList<>();
        rows.add(obj("cityId", branch, "cityName", "全部"));
        List<String> seen = new ArrayList<>();
        for (JsonObject job : area(jobs(branch, "", "", ""), r.p("type"))) {
            if (!seen.contains(s(job, "countyId"))) {
                seen.add(s(job, "countyId"));
                rows.add(obj("cityId", s(job, "countyId"), "cityName", s(job, "countyText")));
            }
        }
        return obj("code", "10000", "msg", "成功", "data", arr(rows));
    }

    /** The jobs of a special area: 3 paid by the day or week, 2 paid by the hour, 1 with a reward. */
    static List<JsonObject> area(List<JsonObject> jobs, String type) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject job : jobs) {
            if ("3".equals(type) ? "1".equals(s(job, "isWeekSalary")) || "4".equals(s(job, "salaryType"))
                    : "2".equals(type) ? "5".equals(s(job, "salaryType")) : !"1".equals(type) || Joins.parse(s(job, "rewardPrice")) > 0) {
                rows.add(job);
            }
        }
        return rows;
    }

    /** A special area's jobs of a district (its branchId is a county) or of the whole city. */
    static Object areaJobs(Req r, String type) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject job : area(jobs("", r.p("jobLabel"), r.p("jobType"), ""), type)) {
            if (s(job, "branchId").equals(r.p("branchId")) || s(job, "countyId").equals(r.p("branchId"))) {
                rows.add(job);
            }
        }
        return list(Store.page(rows, r.i("pageNumber", 1), r.i("pageSize", 20)));
    }

    /** The latest rewards earned: who started a job (flowNode 41/51) with a reward, after how many days, how much. */
    static Object barrage(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : Server.store.all("applications")) {
            JsonObject job = "41".equals(s(a, "flowNode")) || "51".equals(s(a, "flowNode")) ? Joins.job(s(a, "jobId")) : null;
            JsonObject user = Server.store.find("users", "id", s(a, "userId"));
            String mobile = s(user, "mobile");
            if (job != null && Joins.parse(s(job, "rewardPrice")) > 0 && mobile.length() == 11) {
                rows.add(0, obj("name", mobile.substring(0, 3) + "****" + mobile.substring(7), "numberDays", s(job, "onboardDays"),
                        "quota", s(job, "rewardPrice")));
            }
        }
        return obj("success", true, "data", arr(Store.page(rows, 1, 20)));
    }

    /** The company of the branch with the most jobs, with its job names. */
    static Object hotCompany(Req r) {
        JsonObject best = null;
        int most = 0;
        for (JsonObject c : Server.store.all("companies")) {
            int n = 0;
            for (JsonObject job : Server.store.where("jobs", "companyId", s(c, "companyId"))) {
                n += s(job, "branchId").equals(r.p("branch_id")) ? 1 : 0;
            }
            if (n > most) {
                best = c;
                most = n;
            }
        }
        if (best == null) {
            return obj("status", "failure", "msg", "暂无数据");
        }
        List<String> types = new ArrayList<>();
        for (JsonObject job : Server.store.where("jobs", "companyId", s(best, "companyId"))) {
            types.add(s(job, "title"));
        }
        return obj("status", "success", "msg", "成功", "data", obj("id", s(best, "companyId"), "companyCode", s(best, "companyId"),
                "companyName", s(best, "companyName"), "abbreviation", s(best, "abbreviation"), "nature", s(best, "industry"),
                "companyStaffscale", s(best, "staffscale"), "labels", "", "coverImagePath", s(best, "companyLogo"), "jobType", arr(types)));
    }

    /** Jobs of any of the branches (comma-joined) and any of the job names, in the shape of PlatformPostData. */
    static Object recommended(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (String branch : r.p("branch_id").split(",")) {
            for (JsonObject job : jobs(branch.trim(), "", r.p("job_type"), "")) {
                job.addProperty("baseId", s(job, "jobId"));
                job.addProperty("jobTypeString", s(job, "title"));
                job.addProperty("jobType", s(job, "title").replaceAll("（.*", ""));
                job.addProperty("salaryfrom", s(job, "salaryFrom"));
                job.addProperty("salaryto", s(job, "salaryTo"));
                job.addProperty("cityName", s(job, "cityText"));
                job.addProperty("distName", s(job, "countyText"));
                rows.add(job);
            }
        }
        JsonObject o = list(Store.page(rows, r.i("page", 1), r.i("size", 10)));
        o.addProperty("totalCount", rows.size());
        return o;
    }

    /** The user's job intention ("intentions", by userId), none when the user has not given one. */
    static Object intention(Req r) {
        JsonObject i = r.has("uid") ? Server.store.find("intentions", "userId", r.p("uid")) : null;
        JsonObject o = obj("status", "success", "msg", "成功");
        o.add("intentonJob", i);
        return o;
    }

    /**
     * Jobs in the intended city whose name holds one of the intended posts, monthly pay not below the
     * band; a signed-in user's (uid) intention is kept.
     */
    static Object intentionJobs(Req r) {
        if (r.has("uid") && Server.store.find("users", "id", r.p("uid")) != null) {
            JsonObject i = Server.store.find("intentions", "userId", r.p("uid"));
            if (i == null) {
                i = Server.store.add("intentions", obj("userId", r.p("uid")));
            }
            i.add("intentionPosition", arr(Arrays.asList(r.p("intention_post").split(","))));
            i.addProperty("intentionProvinceName", r.p("province_name"));
            i.addProperty("intentionCityName", r.p("city_name"));
            i.addProperty("salaryFrom", r.p("salary_from"));
            i.addProperty("salaryTo", r.p("salary_to"));
            i.addProperty("isInfoFull", r.has("city_name") && r.has("intention_post") && r.has("salary_from"));
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject job : jobs("", "", r.p("intention_post"), "")) {
            boolean lowPay = "2".equals(s(job, "salaryType")) && Joins.parse(s(job, "salaryTo")) < r.i("salary_from", 0);
            if (s(job, "cityText").equals(r.p("city_name")) && !lowPay) {
                rows.add(job);
            }
        }
        return list(Store.page(rows, r.i("page", 1), r.i("size", 20)));
    }

    /** The jobs the user saved (Joins' "favorites"), newest first. */
    static Object favorites(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject f : Server.store.where("favorites", "userId", s(r.user(), "id"))) {
            JsonObject job = Joins.job(s(f, "jobId"));
            if (job != null) {
                rows.add(0, jobRow(job));
            }
        }
        return list(Store.page(rows, r.i("pageNumber", 1), r.i("pageSize", 20)));
    }

    /** The interview day of an application: the one set on it, else the day after the sign-up. */
    static String interviewDay(JsonObject a) {
        if (!s(a, "yearMonthDay").isEmpty()) {
            return s(a, "yearMonthDay");
        }
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(Long.parseLong(s(a, "createTime")) + 24 * 3600 * 1000L);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    /** The user's interviews by day: coming ones (scheduleType 1) or past ones (0), one group a day. */
    static Object schedule(Req r) {
        String today = Joins.today();
        Map<String, JsonObject> days = new TreeMap<>();
        for (JsonObject a : applications(r.user(), "")) {
            String day = interviewDay(a);
            boolean coming = TO_INTERVIEW.contains(s(a, "flowNode")) && day.compareTo(today) >= 0;
            if (coming != "1".equals(r.p("scheduleType"))) {
                continue;
            }
            if (!days.containsKey(day)) {
                Date d = java.sql.Date.valueOf(day);
                String week = new SimpleDateFormat("EEEE", Locale.CHINA).format(d).replace("星期", "周");
                days.put(day, obj("month", new SimpleDateFormat("M月d日").format(d), "weekDays", week, "omsInterviewList", new JsonArray()));
            }
            JsonObject job = Joins.job(s(a, "jobId"));
            days.get(day).getAsJsonArray("omsInterviewList").add(obj("jobApplyId", s(a, "id"), "jobId", s(a, "jobId"),
                    "title", s(job, "title"), "yearDayWeek", day, "startDayState", "上午", "startTime", "09:00",
                    "endDayState", "下午", "endtime", "17:00"));
        }
        return list(new ArrayList<>(days.values()));
    }


    /**
     * The stale-résumé reminder put off: for a month when the user asked not to be reminded (isAdd 2),
     * else for a week; kept under the names of the personal centre's answer (PersonalCenterInfo).
     */
    static Object resumeNotice(Req r) {
        JsonObject user = r.user();
        boolean month = "2".equals(r.p("isAdd"));
        long next = System.currentTimeMillis() + (month ? 30L : 7L) * 24 * 3600 * 1000;
        user.addProperty(month ? "updateMonthTimeDelay" : "updateWeekTimeDelay", String.valueOf(next));
        return obj("status", "success", "code", "10000", "msg", "成功");
    }

    /**
     * ID-card reading: the photo must have come in by FTP (the image hosts serve it at the URL's path).
     * In place of text recognition the card's fields are read from a QR code on the photo, as key=value
     * lines under the answer's names for the side; a photo with no readable code answers with no result.
     */
    static Object ocr(Req r) {
        String path = r.p("img").replaceAll("^https?://[^/]+/", "");
        java.io.File photo = new java.io.File(new java.io.File(Server.dir, "ftp"), path);
        if (path.isEmpty() || !photo.isFile()) {
            return obj("code", "1", "msg", "图片不存在，请重新上传");
        }
        List<String> fields = "back".equals(r.p("side")) ? Arrays.asList("issue_authority", "valid_period")
                : Arrays.asList("name", "idcard", "sex", "nation", "birthday", "address");
        JsonObject card = new JsonObject();
        try {
            java.awt.image.BufferedImage image = javax.imageio.ImageIO.read(photo);
            int w = image.getWidth(), h = image.getHeight();
            String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(w, h, image.getRGB(0, 0, w, h, null, 0, w))))).getText();
            for (String line : text.split("\n")) {
                String[] pair = line.split("=", 2);
                if (pair.length == 2 && fields.contains(pair[0].trim())) {
                    card.addProperty(pair[0].trim(), pair[1].trim());
                }
            }
        } catch (Exception e) {
            // not an image, or no readable code on it
        }
        if (card.size() == 0) {
            return obj("code", "0", "msg", "未识别到身份证信息", "result", null);
        }
        return obj("code", "0", "msg", "识别成功", "result", card);
    }

    /** The card as read from the photos, kept with its period for the SMS step that verifies it; a wrong number is refused. */
    static Object addCard(Req r) {
        JsonObject user = r.user();
        String card = r.p("card_code").toUpperCase();
        if (!Rxmvp.idNumber(card)) {
            return Joins.answer("10007", "身份证号码有误", null);
        }
        user.add("cardRead", obj("cardCode", card, "issueDate", r.p("issueDate"), "expiryDate", r.p("expiryDate")));
        return Joins.answer("10000", "成功", obj("userCardAuthentication", obj("cardCode", card, "name", r.p("name"))));
    }

    /** The user's real name and ID number; a number another user holds is refused. */
    static Object saveIdCard(Req r) {
        JsonObject user = r.user();
        String card = r.p("idCard").toUpperCase();
        for (JsonObject other : Server.store.where("users", "idCard", card)) {
            if (other != user) {
                return obj("code", "10003", "msg", "身份证已被使用");
            }
        }
        user.addProperty("full_name", r.p("fullName"));
        user.addProperty("id_card", card);
        user.addProperty("idCard", card);
        return obj("code", "10000", "msg", "保存成功", "data", r.p("resumeId"));
    }

    /** The wallet (Rxmvp's "cash") as the balance page reads it; WeChat counts as followed once the user has its openid. */
    static Object cashDetail(Req r) {
        JsonObject user = r.user();
        return obj("success", true, "data", obj("balance", Rxmvp.money(Rxmvp.balance(user)), "fllow", !s(user, "wxOpenId").isEmpty(),
                "nickName", s(user, "nickname"), "avatar", s(user, "avatar")));
    }

    /** A withdrawal to WeChat: from a followed account, not above the balance; kept as an order being paid. */
    static Object cashOut(Req r) {
        JsonObject user = r.user();
        BigDecimal money;
        try {
            money = new BigDecimal(r.p("money"));
        } catch (NumberFormatException e) {
            return obj("success", false, "code", "20000", "msg", "提现金额有误");
        }
        if (s(user, "wxOpenId").isEmpty()) {
            return obj("success", false, "code", "20000", "msg", "请先绑定微信！");
        }
        if (money.signum() <= 0 || money.compareTo(Rxmvp.balance(user)) > 0) {
            return obj("success", false, "code", "20000", "msg", "余额不足！");
        }
        JsonObject c = Rxmvp.cash(user, "2", money, "微信提现");
        Server.store.add("cashOrders", obj("userId", s(user, "id"), "cashId", s(c, "id"), "applyCashAmount", Rxmvp.money(money),
                "applyStatus", "1", "createTimeString", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date())));
        return obj("success", true, "code", "10000", "msg", "提现申请已提交");
    }

    static Object cashIncome(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : Rxmvp.mine("cash", r.user())) {
            if ("1".equals(s(c, "type"))) {
                String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date(Long.parseLong(s(c, "createTimeMills"))));
                rows.add(0, obj("id", s(c, "id"), "changeType", "1", "changeValue", s(c, "money"), "description", s(c, "remark"),
                        "changeDate", day, "logDate", day));
            }
        }
        return obj("success", true, "code", "10000", "msg", "成功", "data", arr(Store.page(rows, r.i("page", 1), r.i("size", 10))));
    }

    static Object cashOrders(Req r) {
        List<JsonObject> rows = new ArrayList<>(Rxmvp.mine("cashOrders", r.user()));
        java.util.Collections.reverse(rows);
        return obj("data", arr(Store.page(rows, r.i("page", 1), r.i("size", 10))));
    }

    private static boolean coming(JsonObject a) {
        return TO_INTERVIEW.contains(s(a, "flowNode")) && interviewDay(a).compareTo(Joins.today()) >= 0;
    }

    /** The user's coming interviews (type 1) or the finished ones (2), with the counts of each stage. */
    static Object interviews(Req r) {
        List<JsonObject> all = applications(r.user(), ""), rows = new ArrayList<>();
        int comingCount = 0;
        for (JsonObject a : all) {
            comingCount += coming(a) ? 1 : 0;
            if (coming(a) == "1".equals(r.p("type"))) {
                JsonObject job = Joins.job(s(a, "jobId"));
                Date d = java.sql.Date.valueOf(interviewDay(a));
                rows.add(obj("interviewId", s(a, "id"), "jobApplyId", s(a, "id"), "linkEntityId", s(a, "id"), "jobId", s(a, "jobId"),
                        "jobName", s(job, "title"), "enterpriseName", s(job, "companyName"), "abbreviation", s(job, "abbreviation"),
                        "enterpriseId", s(job, "companyId"), "interviewAddress", s(job, "workAddress"), "interviewDate", interviewDay(a),
                        "interviewDatetime", "09:00", "dealInterviewDatetime", "09:00", "month", new SimpleDateFormat("M月d日").format(d),
                        "weekDays", new SimpleDateFormat("EEEE", Locale.CHINA).format(d).replace("星期", "周"),
                        "salaryfrom", s(job, "salaryFrom"), "salaryto", s(job, "salaryTo"), "salaryFromAndTo", s(job, "salaryStr"),
                        "cityName", s(job, "cityText"), "districtName", s(job, "countyText"), "logoImgPath", s(job, "companyLogo"),
                        "latitude", s(job, "latitude"), "longitude", s(job, "longitude"), "jobLabel", s(job, "jobLabel"),
                        "interviewStatus", s(a, "flowNode")));
            }
        }
        JsonObject o = list(Store.page(rows, r.i("page", 1), r.i("limit", 15)));
        o.addProperty("interviewCount", String.valueOf(comingCount));
        o.addProperty("overCount", String.valueOf(all.size() - comingCount));
        return o;
    }

    /** Every application of the user, with its progress (0 in hand, 1 interview, 2 to start, 3 started, 4 closed). */
    static Object deliveries(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : applications(r.user(), "")) {
            JsonObject job = Joins.job(s(a, "jobId"));
            String node = s(a, "flowNode");
            int progress = "11".equals(node) ? 0 : "21".equals(node) ? 1 : TO_ENTRY.contains(node) ? 2 : "41".equals(node) || "51".equals(node) ? 3 : 4;
            rows.add(obj("flowNode", progress, "linkEntityId", s(a, "id"), "jobId", s(a, "jobId"), "jobType", s(job, "title"),
                    "companyname", s(job, "companyName"), "companyabbreviation", s(job, "abbreviation"), "jobLabel", s(job, "jobLabel"),
                    "salaryfrom", s(job, "salaryFrom"), "salaryto", s(job, "salaryTo"), "cityName", s(job, "cityText"),
                    "thumbnailPath", s(job, "companyLogo"), "rewardPrice", s(job, "rewardPrice")));
        }
        return list(Store.page(rows, r.i("page", 1), r.i("limit", 15)));
    }

    static List<JsonObject> jobsWhere(List<JsonObject> jobs, String field, String value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject job : jobs) {
            if (any(value) || s(job, field).equals(value)) {
                rows.add(job);
            }
        }
        return rows;
    }

    /** The jobs with a reward, the highest reward first. */
    static Object highReward(Req r) {
        List<JsonObject> rows = area(jobs("", r.p("jobLabel"), r.p("jobType"), ""), "1");
        rows.sort((a, b) -> Joins.parse(s(b, "rewardPrice")) - Joins.parse(s(a, "rewardPrice")));
        return list(Store.page(rows, r.i("pageNumber", 1), r.i("pageSize", 20)));
    }

    /** The next three interview days, as their midnight times. */
    static Object interviewDays(Req r) {
        return obj("status", "success", "data", arr(dayStarts()));
    }

    /** The starts of today and the next two days: the days jobs interview on. */
    private static List<Long> dayStarts() {
        List<Long> days = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        for (int i = 0; i < 3; i++) {
            days.add(c.getTimeInMillis());
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    /** The days interviewDays offers, written as the same-day list sends them. */
    private static List<String> interviewDays() {
        List<String> days = new ArrayList<>();
        for (long day : dayStarts()) {
            days.add(new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(new Date(day)));
        }
        return days;
    }

    // The famous-company filter's codes: industry 1 制造业 ... 4 互联网, staff 1 below 20 ... 6 from 10000.
    private static final String[][] INDUSTRIES = {{}, {"制造", "零部件", "纺织", "食品", "新能源"}, {"服务"}, {"物流", "快递"}, {"互联网", "网络"}};
    private static final int[] STAFF_FROM = {0, 0, 20, 100, 500, 1000, 10000, Integer.MAX_VALUE};

    /** The companies of the city with jobs there, by industry, staff size and a keyword in their name. */
    static Object famousCompanies(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        int industry = r.i("industry_code", 0), scale = r.i("staffscale", 0);
        for (JsonObject c : Server.store.all("companies")) {
            boolean in = s(c, "cityId").equals(r.p("branch_id")) && s(c, "companyName").contains(r.p("key"));
            if (industry > 0 && industry < INDUSTRIES.length) {
                boolean kind = false;
                for (String word : INDUSTRIES[industry]) {
                    kind |= s(c, "industry").contains(word);
                }
                in &= kind;
            }
            if (scale > 0 && scale < 7) {
                int from = Joins.parse(s(c, "staffscale").replaceAll("[^0-9].*", ""));
                in &= from >= STAFF_FROM[scale] && from < STAFF_FROM[scale + 1];
            }
            if (in) {
                List<JsonObject> jobs = new ArrayList<>();
                for (JsonObject job : Server.store.where("jobs", "companyId", s(c, "companyId"))) {
                    jobs.add(obj("jobBaseId", s(job, "jobId"), "title", s(job, "title"), "totalsalary", s(job, "salaryTo")));
                }
                rows.add(obj("companyCode", s(c, "companyId"), "name", s(c, "companyName"), "industry", s(c, "industry"),
                        "districtName", s(c, "countyText"), "logoImgPath", s(c, "companyLogo"), "nature", s(c, "staffscale"),
                        "jobBaseList", arr(jobs), "comixEvaluation", rating(s(c, "companyId"))));
            }
        }
        return list(Store.page(rows, r.i("page", 1), r.i("size", 20)));
    }

    /** A company's rating: the mean score of the comments on its jobs, 0 with none. */
    static String rating(String companyId) {
        double sum = 0;
        int n = 0;
        for (JsonObject c : Server.store.all("comments")) {
            JsonObject job = Joins.job(s(c, "jobId"));
            if (job != null && s(job, "companyId").equals(companyId) && !s(c, "score").isEmpty()) {
                sum += Double.parseDouble(s(c, "score"));
                n++;
            }
        }
        return String.valueOf(n == 0 ? 0 : sum / n);
    }

    /** A visit registered at a store: a known reason and one of the store's staff, with at least one photo. */
    static Object storeSignIn(Req r) {
        JsonObject user = Server.store.find("users", "mobile", r.p("mobile"));
        JsonObject store = Server.store.find("stores", "id", r.p("storeId"));
        boolean staff = false;
        for (JsonObject st : Server.store.where("storeStaff", "storeId", r.p("storeId"))) {
            staff |= s(st, "userId").equals(r.p("receiveStaffId"));
        }
        if (user == null || store == null || !staff || !r.has("arrivalReason") || !r.has("imgUrl") || !r.has("full_name")) {
            return obj("status", "failure", "msg", "登记信息不完整", "signinResult", "0");
        }
        Server.store.add("storeSignIns", obj("userId", s(user, "id"), "storeId", s(store, "id"), "fullName", r.p("full_name"),
                "arrivalReason", r.p("arrivalReason"), "receiveStaffId", r.p("receiveStaffId"), "imgUrl", r.p("imgUrl"), "createTime", Joins.now()));
        return obj("status", "success", "msg", "登记成功", "signinResult", "1", "signinMessage", "您已在" + s(store, "name") + "登记成功");
    }

    static List<JsonObject> stores(String branchId) {
        return Server.store.where("stores", "branchId", branchId);
    }

    private static JsonObject storeSignIn(JsonObject user, String storeId) {
        return user == null ? null : Server.store.find("storeSignIns", "storeId", storeId, "userId", s(user, "id"));
    }

    /** A store, and whether the user (by mobile) has registered a visit there. */
    static Object store(Req r) {
        JsonObject store = Server.store.find("stores", "id", r.p("store_id"));
        JsonObject user = r.has("mobile") ? Server.store.find("users", "mobile", r.p("mobile")) : null;
        return obj("status", "success", "msg", "成功", "storeInfo", store, "hasSignIn", store != null && storeSignIn(user, s(store, "id")) != null);
    }

    /** Metres between two points given in degrees. */
    static double distance(double lat1, double lon1, double lat2, double lon2) {
        double a = Math.pow(Math.sin(Math.toRadians(lat2 - lat1) / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(Math.toRadians(lon2 - lon1) / 2), 2);
        return 6371000 * 2 * Math.asin(Math.sqrt(a));
    }

    /**
     * Whether the user may register a visit: within a kilometre of the store (an unknown place is not),
     * with a complete résumé (Fragments); the reasons and the store's staff for the form.
     */
    static Object toStoreSignIn(Req r) {
        JsonObject user = r.user();
        JsonObject store = Server.store.find("stores", "id", r.p("store_id"));
        boolean far;
        try {
            far = store == null || distance(Double.parseDouble(r.p("cur_latitude")), Double.parseDouble(r.p("cur_longitude")),
                    Double.parseDouble(s(store, "latitude")), Double.parseDouble(s(store, "longitude"))) > 1000;
        } catch (NumberFormatException e) {
            far = true;
        }
        List<JsonObject> staff = new ArrayList<>();
        for (JsonObject st : Server.store.where("storeStaff", "storeId", r.p("store_id"))) {
            staff.add(obj("userId", s(st, "userId"), "userName", s(st, "userName")));
        }
        List<JsonObject> reasons = new ArrayList<>();
        String[] names = {"找工作", "咨询入职", "办理离职", "其他"};
        for (int i = 0; i < names.length; i++) {
            reasons.add(obj("key", String.valueOf(i + 1), "name", names[i]));
        }
        return obj("status", "success", "msg", "成功", "isOutOfDistance", far, "isResumePerfect", Fragments.resumeDone(user),
                "receivers", arr(staff), "arriveReasons", arr(reasons), "resumeInfo", Server.store.find("resumes", "userId", s(user, "id")));
    }

    /** The user's applications, newest first; stage 1 to interview, 2 to start, 3 ended, else all. */
    static List<JsonObject> applications(JsonObject user, String stage) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : Server.store.where("applications", "userId", s(user, "id"))) {
            String node = s(a, "flowNode");
            boolean in = "1".equals(stage) ? TO_INTERVIEW.contains(node) : "2".equals(stage) ? TO_ENTRY.contains(node)
                    : !"3".equals(stage) || !TO_INTERVIEW.contains(node) && !TO_ENTRY.contains(node);
            if (in) {
                rows.add(0, a);
            }
        }
        return rows;
    }

    private static String stageText(String node) {
        return TO_INTERVIEW.contains(node) ? "等待面试" : TO_ENTRY.contains(node) ? "等待入职" : "41".equals(node) || "51".equals(node) ? "入职成功" : "已结束";
    }

    /** The application tracker's rows: the application with its job. */
    static Object interviewList(Req r) {
        JsonObject user = r.user();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : Store.page(applications(user, r.p("type")), r.i("page", 1), r.i("size", 10))) {
            JsonObject job = Joins.job(s(a, "jobId"));
            rows.add(obj("jobApplyId", s(a, "id"), "baseId", s(a, "jobId"), "flowNode", s(a, "flowNode"),
                    "noticeTitle", stageText(s(a, "flowNode")), "notifyCopywriter", "报名成功，请保持电话畅通",
                    "flowOperateTimeString", s(a, "date"), "title", s(job, "title"), "companyName", s(job, "companyName"),
                    "salaryfrom", s(job, "salaryFrom"), "salaryto", s(job, "salaryTo"), "logoImgPath", s(job, "companyLogo"),
                    "onboardDays", s(job, "onboardDays"), "rewardPrice", s(job, "rewardPrice"),
                    "interviewPlace", s(a, "interviewPlace"), "yearMonthDay", s(a, "yearMonthDay"), "interviewDate", s(a, "interviewDate")));
        }
        JsonObject o = obj("status", "success", "msg", "成功");
        o.add("data", arr(rows));
        return o;
    }
}
