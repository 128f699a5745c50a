// Stand-in for the app's backend: the endpoints of the job detail, the messages tab and the other joined screens.
package backend;

import static backend.Server.arr;
import static backend.Server.obj;
import static backend.Server.on;
import static backend.Store.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The job detail (detail, comments, favourite, sign-up, share reward, the agent's privacy number and
 * its dial log) over the seeded jobs, companies and agents. A sign-up is kept in "applications" and
 * makes a service notice and a message from the job's agent (JoinsMessages); a rewarded share makes
 * an account reminder.
 */
class Joins {
    static void register() {
        on("rest/job/v5/getJobDetailsByZebra", Joins::detail);
        on("api/v7/enterprise/comment/findCommentByJob", Joins::comments);
        on("api/platform/v6/favorite/addUserFavorite", Joins::favorite);
        on("api/platform/v6/signUp", Joins::signUp);
        on("rest/job/v1/jobDetailShare", Joins::share);
        on("rest/v1/aliAPI/bindAxn", Joins::bindAxn);
        on("rest/v1/utmlog/addjobDialMobileUtmLog", Joins::dialLog);
        JoinsMessages.register();
        JoinsTasks.register();
    }

    static JsonObject answer(String code, String msg, Object data) {
        JsonObject o = obj("code", code, "msg", msg);
        if (data != null) {
            o.add("data", Server.json(data));
        }
        return o;
    }

    static String now() {
        return String.valueOf(System.currentTimeMillis());
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    static JsonObject job(String jobId) {
        return jobId.isEmpty() ? null : Server.store.find("jobs", "jobId", jobId);
    }

    /** The job's agent: the seeded agents take the jobs of their city in turn. */
    static JsonObject agentOf(JsonObject job) {
        List<JsonObject> agents = Server.store.where("agents", "branchId", s(job, "branchId"));
        if (agents.isEmpty()) {
            agents = Server.store.all("agents");
        }
        if (agents.isEmpty()) {
            return null;
        }
        int n;
        try {
            n = Integer.parseInt(s(job, "jobId"));
        } catch (NumberFormatException e) {
            n = s(job, "jobId").hashCode() & 0xffff;
        }
        return agents.get(n % agents.size());
    }

    /** An agent row in the shape of the app's AgentModel. */
    static JsonObject agentModel(JsonObject a) {
        int served = Server.store.where("applications", "agentId", s(a, "ylStaffId")).size();
        return obj("ylStaffId", s(a, "ylStaffId"), "userName", s(a, "userName"), "mobile", s(a, "mobile"),
                "score", s(a, "score"), "staffImg", s(a, "staffImg"), "serviceNumber", String.valueOf(served));
    }

    static JsonObject applicationOf(JsonObject user, String jobId) {
        return Server.store.find("applications", "userId", s(user, "id"), "jobId", jobId);
    }

    static JsonObject favoriteOf(JsonObject user, String jobId) {
        return Server.store.find("favorites", "userId", s(user, "id"), "jobId", jobId);
    }

    private static JsonObject intro(String title, String content) {
        return obj("title", title, "content", content);
    }

    private static String salaryKind(String salaryType) {
        switch (salaryType) {
            case "2":
                return "月薪";
            case "4":
                return "日薪";
            case "5":
                return "时薪";
            default:
                return "";
        }
    }

    /** The job with its company, agents and the signed-in user's own state (applied, saved). */
    static Object detail(Req r) {
        JsonObject job = job(r.p("jobId"));
        if (job == null) {
            return answer("20000", "该职位已下线", null);
        }
        JsonObject company = Server.store.find("companies", "companyId", s(job, "companyId"));
        JsonObject d = obj("jobId", s(job, "jobId"), "companyId", s(job, "companyId"), "companyName", s(job, "companyName"),
                "abbreviation", s(job, "abbreviation"), "title", s(job, "title"), "agefrom", s(job, "ageFrom"), "ageto", s(job, "ageTo"),
                "education", s(job, "education"), "jobType", s(job, "jobType"), "salaryfrom", s(job, "salaryFrom"),
                "salaryto", s(job, "salaryTo"), "salaryType", s(job, "salaryType"), "salaryStr", s(job, "salaryStr"),
                "jobLabel", s(job, "jobLabel"), "gender", s(job, "gender"), "jobContent", s(job, "jobContent"),
                "workTimeAndShift", s(job, "workTimeAndShift"), "workAddress", s(job, "workAddress"),
                "recruitmentRequirements", s(job, "recruitmentRequirements"), "companyLogo", s(job, "companyLogo"),
                "workCityText", s(job, "cityText"), "workDistText", s(job, "countyText"), "longitude", s(job, "longitude"),
                "latitude", s(job, "latitude"), "updateTime", s(job, "updateTime"), "cityId", s(job, "branchId"),
                "isWeekSalary", s(job, "isWeekSalary"), "introduction", s(company, "introduction"),
                "staffscale", s(company, "staffscale"), "staffscaleString", s(company, "staffscale"));
        JsonArray money = new JsonArray();
        money.add(intro(salaryKind(s(job, "salaryType")), s(job, "salaryStr")));
        JsonArray welfare = new JsonArray();
        for (String label : s(job, "jobLabel").split(",")) {
            if (!label.trim().isEmpty()) {
                welfare.add(intro(label.trim(), ""));
            }
        }
        JsonArray work = new JsonArray();
        work.add(intro("工作内容", s(job, "jobContent")));
        work.add(intro("班次", s(job, "workTimeAndShift")));
        work.add(intro("工作地点", s(job, "workAddress")));
        JsonArray condition = new JsonArray();
        condition.add(intro("年龄", s(job, "ageFrom") + "-" + s(job, "ageTo") + "岁"));
        condition.add(intro("招聘人数", s(job, "recruitCount") + "人"));

        JsonObject user = r.userOrNull();
        JsonObject agent = agentOf(job);
        List<JsonObject> agents = new ArrayList<>();
        for (JsonObject a : Server.store.where("agents", "branchId", s(job, "branchId"))) {
            agents.add(agentModel(a));
        }
        JsonObject data = obj("detail", d, "money", money, "welfare", welfare, "work", work, "condition", condition,
                "rewardPrice", s(job, "rewardPrice"), "onboardDays", s(job, "onboardDays"), "companyCode", s(job, "companyId"),
                "isApply", user != null && applicationOf(user, s(job, "jobId")) != null ? "1" : "0",
                "isUserFavorite", user != null && favoriteOf(user, s(job, "jobId")) != null,
                "whetherLogin", user != null ? "1" : "0", "allPicture", new JsonArray(),
                "agentBaseVo", agent == null ? null : agentModel(agent), "agentBaseVoList", arr(agents));
        return answer("10000", "成功", data);
    }

    /** The comments posted on the job (the "comments" rows that name it), newest first, paged. */
    static Object comments(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : Server.store.where("comments", "jobId", r.p("jobId"))) {
            rows.add(0, c);
        }
        JsonObject o = obj("status", "success", "msg", "成功", "totalCount", String.valueOf(rows.size()));
        o.add("data", arr(Store.page(rows, r.i("page", 1), r.i("limit", 10))));
        return o;
    }

    /** Saves the job for the user ("isFavorite" 1) or takes it off the list (0); data tells the state now. */
    static Object favorite(Req r) {
        JsonObject user = r.user();
        JsonObject job = job(r.p("jobId"));
        if (job == null) {
            return answer("20000", "该职位已下线", null);
        }
        JsonObject row = favoriteOf(user, s(job, "jobId"));
        if ("0".equals(r.p("isFavorite"))) {
            if (row != null) {
                Server.store.remove("favorites", row);
            }
            return answer("10000", "已取消收藏", "0");
        }
        if (row == null) {
            Server.store.add("favorites", obj("userId", s(user, "id"), "jobId", s(job, "jobId"),
                    "branchId", s(job, "branchId"), "createTime", now()));
        }
        return answer("10000", "收藏成功", "1");
    }

    /**
     * Signs the user up for the job once: the application, a service notice of it and a first message
     * from the job's agent.
     */
    static Object signUp(Req r) {
        JsonObject user = r.user();
        JsonObject job = job(r.p("jobId"));
        if (job == null) {
            return answer("20000", "该职位已下线", null);
        }
        JsonObject old = applicationOf(user, s(job, "jobId"));
        if (old != null) {
            JsonObject o = answer("20000", "您已报名该职位", null);
            o.addProperty("applyId", s(old, "id"));
            return o;
        }
        JsonObject agent = agentOf(job);
        JsonObject apply = Server.store.add("applications", obj("userId", s(user, "id"), "jobId", s(job, "jobId"),
                "companyId", s(job, "companyId"), "branchId", s(job, "branchId"), "fromWhere", r.p("fromWhere"),
                "agentId", agent == null ? "" : s(agent, "ylStaffId"), "flowNode", "11", "createTime", now(), "date", today()));
        JoinsMessages.notice(s(user, "id"), "13", "", "报名成功",
                "您已成功报名【" + s(job, "companyName") + "】" + s(job, "title") + "，请保持电话畅通，经纪人会尽快与您联系。", job, s(apply, "id"));
        if (agent != null) {
            JoinsMessages.agentMessage(s(user, "id"), agent, "您好，我是您的经纪人" + s(agent, "userName") + "，已收到您报名的【"
                    + s(job, "companyName") + "】" + s(job, "title") + "，稍后会与您电话联系。");
        }
        JsonObject o = answer("10000", "报名成功", null);
        o.addProperty("applyId", s(apply, "id"));
        o.addProperty("money", "0");
        o.addProperty("isBinding", "1");
        o.addProperty("upperLimit", "0");
        return o;
    }

    /** A job shared: the first share of a job earns the user 10 gold, told in an account reminder. */
    static Object share(Req r) {
        JsonObject user = r.user();
        JsonObject job = job(r.p("jobId"));
        boolean first = Server.store.find("jobShares", "userId", s(user, "id"), "jobId", r.p("jobId")) == null;
        int gold = first && job != null ? 10 : 0;
        Server.store.add("jobShares", obj("userId", s(user, "id"), "jobId", r.p("jobId"), "gold", String.valueOf(gold), "date", today()));
        if (gold == 0) {
            return answer("10000", "分享成功", "0");
        }
        user.addProperty("gold", String.valueOf(parse(s(user, "gold")) + gold));
        JsonObject n = JoinsMessages.notice(s(user, "id"), "2", "8", "分享奖励", "分享职位【" + s(job, "title") + "】获得金币奖励", job, s(job, "jobId"));
        n.addProperty("mark", "1");
        n.addProperty("msgCenterBlock", String.valueOf(gold));
        n.addProperty("msgSource", "分享职位");
        return answer("10000", "分享成功，获得" + gold + "金币", String.valueOf(gold));
    }

    static int parse(String n) {
        try {
            return Integer.parseInt(n);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A privacy number between the user and the agent, the same one while the binding stands. */
    static Object bindAxn(Req r) {
        JsonObject user = r.user();
        JsonObject agent = Server.store.find("agents", "ylStaffId", r.p("agentId"));
        if (agent == null || !s(agent, "mobile").equals(r.p("mobile"))) {
            return answer("20000", "经纪人不存在", null);
        }
        JsonObject bind = null;
        for (JsonObject b : Server.store.where("privacyNumbers", "userId", s(user, "id"))) {
            if (s(b, "agentId").equals(r.p("agentId"))) {
                bind = b;
            }
        }
        if (bind == null) {
            bind = Server.store.add("privacyNumbers", obj("userId", s(user, "id"), "agentId", r.p("agentId"), "jobId", r.p("jobId")));
            bind.addProperty("secretNo", String.format("170%08d", parse(s(bind, "id")) * 7919 % 100000000));
            bind.addProperty("subsId", "subs" + s(bind, "id"));
        }
        JsonObject dto = obj("SecretNo", s(bind, "secretNo"), "SubsId", s(bind, "subsId"), "Extension", "");
        return answer("10000", "成功", obj("Code", "OK", "Message", "OK", "RequestId", "req" + s(bind, "id"), "SecretBindDTO", dto));
    }

    /** The dial log: kept with the number dialled. */
    static Object dialLog(Req r) {
        JsonObject user = r.user();
        Server.store.add("dialLogs", obj("userId", s(user, "id"), "jobId", r.p("job_id"), "companyId", r.p("company_id"),
                "dialMobile", r.p("dial_mobile"), "createTime", now(), "date", today()));
        return obj("status", "success", "code", "10000", "msg", "成功");
    }
}
