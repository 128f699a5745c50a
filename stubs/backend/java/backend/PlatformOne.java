// Stand-in for the app's backend: the endpoints of the popular platform, part one.
package backend;

import static backend.Server.arr;
import static backend.Server.obj;
import static backend.Server.on;
import static backend.Store.s;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The user's applications (Joins' "applications") by stage, the job lists and searches over the
 * seeded jobs, and the user's own lists.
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
        on("rest/v1/storeInfo/hasStore", r -> obj("code", stores(r.p("branch_id")).isEmpty() ? "20000" : "10000", "msg", "成功"));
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
        List<JsonObject> rows = jobs(branch, r.p("jobLabel"), r.p("jobType"), "");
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

    /** The latest rewarded applications: who, after how many days, how much. */
    static Object barrage(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : Server.store.all("applications")) {
            JsonObject job = Joins.job(s(a, "jobId"));
            JsonObject user = Server.store.find("users", "id", s(a, "userId"));
            String mobile = s(user, "mobile");
            if (job != null && mobile.length() == 11) {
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
            JsonObject posts = obj("p", arr(Arrays.asList(r.p("intention_post").split(","))));
            i.add("intentionPosition", posts.get("p"));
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

    static List<JsonObject> stores(String branchId) {
        return Server.store.where("stores", "branchId", branchId);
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
