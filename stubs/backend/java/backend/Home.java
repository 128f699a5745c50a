// Stand-in for the app's backend: the home tab's first screen (the job list and what the platform home loads).
package backend;

import static backend.Server.arr;
import static backend.Server.obj;
import static backend.Server.on;
import static backend.Store.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * The job list of a city filtered as the home drawer asks (job type in the title, every welfare label,
 * education as the index of the app's education list, a salary band of the settlement kind), sorted
 * by sort 1 (newest) or 2 (best paid), paged. Also the WeChat account, the return-fee news, the games
 * link, the ads of a position, and releasing a privacy number.
 */
class Home {
    private static final List<String> EDUCATION = Arrays.asList("不限", "初中", "高中", "中专/技校", "大专", "本科及以上");

    static void register() {
        on("rest/job/v5/findJobListByZebra", Home::jobList);
        on("rest/v2/adv/getWxAccount", r -> obj("code", "10000", "msg", "成功",
                "data", obj("wxAccount", "zhaogong_kefu", "wxText", "加客服微信，一对一推荐好工作")));
        on("rest/v2/adv/returnFeeBarrage", Home::returnFeeNews);
        on("api/avoidLanding/game/getGameUrl", r -> obj("status", "success", "msg", "成功",
                "gameUrl", "https://h5.recruit.example/app/games.html?uid=" + s(r.user(), "id")));
        on("rest/v2/adv/getAdsByCode", Home::ads);
        on("rest/v1/aliAPI/unbindSubscription", Home::unbind);
    }

    static Object jobList(Req r) {
        List<JsonObject> jobs = new ArrayList<>();
        for (JsonObject job : Server.store.all("jobs")) {
            if (matches(job, r)) {
                jobs.add(job);
            }
        }
        if ("1".equals(r.p("sort"))) {
            jobs.sort(Comparator.comparing((JsonObject j) -> s(j, "updateTime")).reversed());
        } else if ("2".equals(r.p("sort"))) {
            jobs.sort(Comparator.comparing((JsonObject j) -> num(s(j, "salaryTo"))).reversed());
        }
        JsonArray data = new JsonArray();
        for (JsonObject job : Store.page(jobs, r.i("pageNumber", 1), r.i("pageSize", 20))) {
            data.add(listItem(job));
        }
        return obj("status", "success", "msg", "成功", "data", data);
    }

    private static boolean matches(JsonObject job, Req r) {
        if (r.has("branchId") && !r.p("branchId").equals(s(job, "branchId"))) {
            return false;
        }
        String types = r.p("jobType");
        if (!types.isEmpty() && !"不限".equals(types)) {
            boolean any = false;
            for (String type : types.split(",")) {
                any |= s(job, "title").contains(type);
            }
            if (!any) {
                return false;
            }
        }
        for (String label : r.p("jobLabel").split(",")) {
            if (!label.isEmpty() && !Arrays.asList(s(job, "jobLabel").split(",")).contains(label)) {
                return false;
            }
        }
        int education = EDUCATION.indexOf(r.p("education"));
        if (education > 0 && !String.valueOf(education).equals(s(job, "education"))) {
            return false;
        }
        String band = r.p("salarytotal");
        if (!band.isEmpty() && !"0".equals(band)) {
            String[] range = band.split("-", -1);
            double low = num(range[0]);
            double high = range.length > 1 && !range[1].isEmpty() ? num(range[1]) : Double.MAX_VALUE;
            return s(job, "salaryType").equals(r.p("salaryType")) && num(s(job, "salaryTo")) >= low && num(s(job, "salaryFrom")) <= high;
        }
        return true;
    }

    private static double num(String v) {
        try {
            return Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A job as the lists read it: the salary under the kind of its settlement (2 month, 4 day, 5 hour). */
    static JsonObject listItem(JsonObject job) {
        JsonObject item = job.deepCopy();
        String kind = "5".equals(s(job, "salaryType")) ? "hour" : "4".equals(s(job, "salaryType")) ? "day" : "month";
        item.addProperty(kind + "SalaryFrom", s(job, "salaryFrom"));
        item.addProperty(kind + "SalaryTo", s(job, "salaryTo"));
        item.addProperty("timeString", s(job, "updateTime").length() >= 10 ? s(job, "updateTime").substring(5, 10) : "");
        return item;
    }

    /** The return-fee news: each sign-up for a job with a reward, with its days to entry and the fee. */
    static Object returnFeeNews(Req r) {
        List<JsonObject> news = new ArrayList<>();
        for (JsonObject a : Server.store.all("applications")) {
            JsonObject job = Server.store.find("jobs", "jobId", s(a, "jobId"));
            JsonObject user = Server.store.find("users", "id", s(a, "userId"));
            if (job != null && user != null && !s(job, "rewardPrice").isEmpty()) {
                String name = s(user, "full_name").isEmpty() ? s(user, "mobile").replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2")
                        : s(user, "full_name").charAt(0) + "**";
                news.add(obj("name", name, "numberDays", s(job, "onboardDays"), "quota", s(job, "rewardPrice")));
            }
        }
        return obj("success", true, "data", arr(news));
    }

    static Object ads(Req r) {
        JsonArray data = new JsonArray();
        for (JsonObject ad : Store.page(Server.store.where("adBanners", "positionCode", r.p("positionCode")), r.i("page", 1), r.i("size", 10))) {
            data.add(obj("id", s(ad, "id"), "title", s(ad, "title"), "thumbnailPath", s(ad, "thumbnailPath"),
                    "resource", obj("linkUrl", s(ad, "linkUrl"))));
        }
        return obj("status", "success", "msg", "成功", "data", data);
    }

    /** Lets go of the user's privacy number (kept by the job detail's bindAxn). */
    static Object unbind(Req r) {
        JsonObject user = r.user();
        for (JsonObject b : Server.store.where("privacyNumbers", "subsId", r.p("subsId"))) {
            if (s(b, "userId").equals(s(user, "id"))) {
                Server.store.remove("privacyNumbers", b);
                return obj("success", true, "code", "10000", "msg", "成功");
            }
        }
        return obj("success", false, "code", "20000", "msg", "没有该绑定");
    }
}
