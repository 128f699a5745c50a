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
