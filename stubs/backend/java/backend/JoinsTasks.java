// Stand-in for the app's backend: the daily red-packet page (its banner, the user's agent and the day's cash tasks).
package backend;

import static backend.Server.arr;
import static backend.Server.obj;
import static backend.Server.on;
import static backend.Store.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;

/**
 * The day's tasks are done by what the user did today: a sign-up ("applications"), a share
 * ("jobShares"), a call to an agent ("dialLogs"). The banner is the seeded "adBanners" row of its
 * position; the user's agent is the one of the latest application.
 */
class JoinsTasks {
    static void register() {
        on("rest/v2/adv/getDailyActivityBanner", JoinsTasks::banner);
        on("rest/v1/agent/getAgentId", JoinsTasks::agentId);
        on("rest/v2/userTask/dailyTaskList", JoinsTasks::tasks);
    }

    static Object banner(Req r) {
        JsonArray data = new JsonArray();
        for (JsonObject ad : Server.store.where("adBanners", "positionCode", "dailyActivity")) {
            data.add(obj("id", s(ad, "id"), "title", s(ad, "title"), "thumbnailPath", s(ad, "thumbnailPath"),
                    "resource", obj("linkUrl", s(ad, "linkUrl"), "resourceType", "1")));
        }
        JsonObject o = obj("status", "success", "msg", "成功");
        o.add("data", data);
        return o;
    }

    static Object agentId(Req r) {
        List<JsonObject> applied = Server.store.where("applications", "userId", s(r.user(), "id"));
        return Joins.answer("10000", "成功", applied.isEmpty() ? "" : s(applied.get(applied.size() - 1), "agentId"));
    }

    private static boolean doneToday(String table, JsonObject user) {
        return Server.store.find(table, "userId", s(user, "id"), "date", Joins.today()) != null;
    }

    private static JsonObject task(String id, String type, String title, String desc, String reward, boolean done) {
        return obj("taskId", id, "taskType", type, "title", title, "desc", desc, "reward", reward, "status", done ? "1" : "0");
    }

    static Object tasks(Req r) {
        JsonObject user = r.user();
        JsonArray data = arr(Arrays.asList(
                task("1", "signUp", "报名一个职位", "今日报名任意职位", "0.1", doneToday("applications", user)),
                task("2", "share", "分享一个职位", "今日分享任意职位给好友", "0.1", doneToday("jobShares", user)),
                task("3", "agent", "联系经纪人", "今日电话联系您的经纪人", "0.1", doneToday("dialLogs", user))));
        return Joins.answer("10000", "成功", data);
    }
}
