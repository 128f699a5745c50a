// Stand-in for the app's backend: the endpoints of the popular platform, part two.
package backend;

import static backend.Server.arr;
import static backend.Server.obj;
import static backend.Server.on;
import static backend.Server.status;
import static backend.Store.s;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * The community: circle categories, circles (created, followed), their posts, likes and comments,
 * the company activities and the make-friends cards; the welfare mall (account, sign-on) and the
 * health report; the skill school's courses, sign-ups and institutions, and the trainings.
 */
class PlatformTwo {
    static void register() {
        on("api/platform/v1/queryCategoryList", r -> obj("status", "success", "responseKey", arr(Server.store.all("circleCategories"))));
        on("api/platform/v1/cricleList", PlatformTwo::circleList);
        on("api/platform/v1/createCricle", PlatformTwo::createCircle);
        on("api/platform/v1/getCircleContent", r -> {
            JsonObject c = Server.store.find("circles", "id", r.p("circle_id"));
            return obj("status", "success", "isDetele", c == null, "data", c == null ? null : circle(c, null));
        });
        on("api/platform/v1/existUser", r -> obj("status", "success", "data", member(r.p("circle_id"), s(r.user(), "id")) != null));
        on("api/platform/v1/joinCircle", PlatformTwo::joinCircle);
        on("api/platform/v1/innerCircleInfo", PlatformTwo::circlePosts);
        on("api/plat/v2/community/workCircleList", PlatformTwo::workCircles);
        on("api/platform/v1/attentionCircle", r -> {
            String uid = s(r.user(), "id");
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject m : Server.store.where("circleMembers", "userId", uid)) {
                mine.add(0, circle(Server.store.find("circles", "id", s(m, "circleId")), m));
            }
            return obj("status", "success", "data", arr(Store.page(mine, r.i("page", 1), r.i("limit", 20))));
        });
        on("api/platform/v1/getArticle", r -> {
            JsonObject a = Server.store.find("articles", "id", r.p("article_id"));
            return obj("status", "success", "delete", a == null, "data", a == null ? null : post(a, r.userOrNull()));
        });
        on("api/platform/v1/praiseArticle", PlatformTwo::praise);
        on("api/platform/v1/articleComment", PlatformTwo::comments);
        on("api/v6/article/postComments", PlatformTwo::postComment);
        on("api/platform/v1/articleCommentPraise", r -> {
            String uid = s(r.user(), "id");
            if (Server.store.find("articleComments", "id", r.p("articleComment_id")) == null) {
                return status("error", "评论已删除");
            }
            if (Server.store.find("commentPraises", "commentId", r.p("articleComment_id"), "userId", uid) != null) {
                return status("error", "已经点过赞了");
            }
            Server.store.add("commentPraises", obj("commentId", r.p("articleComment_id"), "userId", uid));
            return Server.ok();
        });
        on("api/platform/v1/welfareAccount/activate", PlatformTwo::activateWelfare);
        on("api/platform/v1/store/trade/zfl/login", r -> {
            // The mall's single sign-on: a ticket for the user, then its page (redirect) or its home.
            JsonObject u = r.user();
            String ticket = Integer.toHexString((s(u, "id") + s(u, "token")).hashCode());
            String page = r.has("redirect") ? r.p("redirect") : "https://hr.welfare.example/mobile/index";
            return obj("status", "success", "url", "https://hr.welfare.example/mobile/sso?ticket=" + ticket + "&mobile=" + s(u, "mobile")
                    + "&redirect=" + page);
        });
        on("api/platform/v1/furthermedReport/findFurthermedReport", r -> {
            JsonObject report = Server.store.find("healthReports", "userId", s(r.user(), "id"));
            return report == null ? status("error", "暂无健康报告") : obj("status", "success", "url", s(report, "url"));
        });
        on("api/platform/v1/bot/botList", PlatformTwo::bots);
        on("api/education/v1/course/findLineCourseList", PlatformTwo::courses);
        on("api/education/v1/courseEnrolment/save", r -> {
            String uid = s(r.user(), "id");
            JsonObject c = Server.store.find("trainingCourses", "id", r.p("courseId"));
            if (c == null) {
                return status("error", "课程不存在");
            }
            if (enrolled(s(c, "id"), uid) == null) {
                Server.store.add("courseEnrolments", obj("courseId", s(c, "id"), "userId", uid));
            }
            return obj("status", "success", "mobile", s(Server.store.find("trainingSchools", "id", s(c, "schoolId")), "mobile"));
        });
        on("api/education/v1/trainingSchool/getTrainingSchoolList", PlatformTwo::schools);
        on("api/platform/v1/training/list", r -> obj("status", "success",
                "data", arr(Store.page(Server.store.all("trainings"), r.i("page", 1), r.i("size", 15)))));
        on("api/platform/v1/training/signUp", r -> {
            String uid = s(r.user(), "id");
            if (!r.has("mobile") || !r.has("name")) {
                return status("error", "请填写手机号和姓名");
            }
            Server.store.add("trainingSignUps", obj("userId", uid, "mobile", r.p("mobile"), "name", r.p("name")));
            return Server.ok();
        });
        on("api/platform/v1/advpositionList", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : Server.store.all("companyActivities")) {
                rows.add(obj("resource", c));
            }
            return obj("status", "success", "data", arr(Store.page(rows, r.i("page", 1), r.i("limit", 10))));
        });
        on("api/platform/v1/bot/rateBot", r -> {
            if (Server.store.find("bots", "botId", r.p("bot_id")) == null) {
                return status("error", "用户不存在");
            }
            Server.store.add("botRates", obj("userId", s(r.user(), "id"), "botId", r.p("bot_id"), "rate", r.p("rate")));
            return Server.ok();
        });
    }

    static JsonObject enrolled(String courseId, String userId) {
        return Server.store.find("courseEnrolments", "courseId", courseId, "userId", userId);
    }

    /** The city's courses of the type (searchKey; all when empty), with their sign-ups and closing time. */
    static JsonObject courses(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (JsonObject c : Server.store.all("trainingCourses")) {
            JsonObject school = Server.store.find("trainingSchools", "id", s(c, "schoolId"));
            if ((!r.has("searchKey") || s(c, "type").equals(r.p("searchKey"))) && (!r.has("branchId") || s(school, "branchId").equals(r.p("branchId")))) {
                JsonObject row = c.deepCopy();
                row.addProperty("schoolName", s(school, "name"));
                row.addProperty("enrollmentNumber", String.valueOf(Server.store.where("courseEnrolments", "courseId", s(c, "id")).size()));
                row.addProperty("nowDateTime", now + 3 * 24 * 3600 * 1000L); // sign-up closes three days on
                rows.add(row);
            }
        }
        return obj("status", "success", "startTime", now, "data", arr(Store.page(rows, r.i("pageNumber", 1), r.i("pageSize", 20))));
    }

    static JsonObject schools(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject school : Server.store.all("trainingSchools")) {
            if (r.has("branchId") && !s(school, "branchId").equals(r.p("branchId"))) {
                continue;
            }
            int enrolled = 0;
            int entries = 0;
            for (JsonObject c : Server.store.where("trainingCourses", "schoolId", s(school, "id"))) {
                enrolled += Server.store.where("courseEnrolments", "courseId", s(c, "id")).size();
                entries += c.get("showEntryCount").getAsInt();
            }
            List<JsonObject> specialties = new ArrayList<>();
            for (String name : s(school, "specialties").split(",")) {
                specialties.add(obj("name", name));
            }
            rows.add(obj("eduTrainingSchool", obj("id", s(school, "id"), "name", s(school, "name"), "lables", s(school, "lables"),
                    "schoolLogo", s(school, "schoolLogo")), "averagePrice", school.get("averagePrice"), "enrollmentNumber", enrolled,
                    "recommendEnrollment", entries, "eduSchoolSpecialtyList", arr(specialties)));
        }
        return obj("status", "success", "data", arr(Store.page(rows, r.i("pageNumber", 1), r.i("pageSize", 20))));
    }

    /** The cards the user has not rated yet, of the other gender when the user's is given (size a page). */
    static JsonObject bots(Req r) {
        String uid = s(r.user(), "id");
        List<JsonObject> rows = new ArrayList<>();
        String wechat = "";
        for (JsonObject b : Server.store.all("bots")) {
            boolean rated = false;
            for (JsonObject rate : Server.store.where("botRates", "botId", s(b, "botId"))) {
                rated |= s(rate, "userId").equals(uid);
            }
            if (!rated && (!r.has("gender") || !r.p("gender").equals(s(b, "gender")))) {
                rows.add(b);
            }
            wechat = s(b, "weixinNumber");
        }
        return obj("status", "success", "weixinNumber", wechat, "data", arr(Store.page(rows, 1, r.i("size", 10))));
    }

    /** Opens the user's welfare-mall account on a real name and ID card no other account holds. */
    static JsonObject activateWelfare(Req r) {
        if (Server.store.find("users", "id", r.p("user_id")) == null) {
            return status("error", "用户不存在");
        }
        JsonObject account = Server.store.find("welfareAccounts", "userId", r.p("user_id"));
        JsonObject holder = Server.store.find("welfareAccounts", "idCard", r.p("id_card").toUpperCase());
        if (account == null && holder != null) {
            return status("error", "该身份证已开通福利账户");
        }
        if (account == null) {
            account = Server.store.add("welfareAccounts", obj("userId", r.p("user_id"), "name", r.p("name"),
                    "idCard", r.p("id_card").toUpperCase(), "balance", 0));
        }
        return obj("status", "success", "msg", "开通成功", "balance", account.get("balance"));
    }

    static String name(JsonObject u) {
        return !s(u, "nickname").isEmpty() ? s(u, "nickname") : !s(u, "full_name").isEmpty() ? s(u, "full_name")
                : "工友" + s(u, "mobile").substring(Math.max(0, s(u, "mobile").length() - 4));
    }

    static JsonObject member(String circleId, String userId) {
        return Server.store.find("circleMembers", "circleId", circleId, "userId", userId);
    }

    /** A circle in the shape of TopicCircleData, its counts from the store. */
    static JsonObject circle(JsonObject c, JsonObject member) {
        return obj("id", s(c, "id"), "name", s(c, "name"), "description", s(c, "description"), "icon", s(c, "icon"),
                "articleCount", String.valueOf(Server.store.where("articles", "circleId", s(c, "id")).size()),
                "memberCount", Server.store.where("circleMembers", "circleId", s(c, "id")).size(),
                "joinTime", member == null ? "" : s(member, "joinTime"));
    }

    static JsonObject circleList(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : Server.store.where("circles", "categoryId", r.p("circle_type"))) {
            List<JsonObject> users = new ArrayList<>();
            for (JsonObject m : Server.store.where("circleMembers", "circleId", s(c, "id"))) {
                users.add(obj("createUser", obj("icon", s(Server.store.find("users", "id", s(m, "userId")), "avatar"))));
            }
            rows.add(0, obj("circle", circle(c, null), "talkCount", Server.store.where("articles", "circleId", s(c, "id")).size(),
                    "userList", arr(users)));
        }
        return obj("status", "success", "data", arr(Store.page(rows, r.i("page", 1), r.i("limit", 5))));
    }

    /** A new circle: the title is unique; its creator follows it. */
    static JsonObject createCircle(Req r) {
        JsonObject u = r.user();
        String title = r.p("circleTitle").trim();
        if (title.isEmpty() || title.length() > 12 || Server.store.find("circleCategories", "id", r.p("circleCategoryId")) == null) {
            return status("error", "请填写圈子名称并选择分类");
        }
        if (Server.store.find("circles", "name", title) != null) {
            return status("forbidde", "该圈子已存在");
        }
        JsonObject c = Server.store.add("circles", obj("name", title, "description", r.p("circleDescription"),
                "icon", r.p("imgPath"), "categoryId", r.p("circleCategoryId"), "userId", s(u, "id")));
        Server.store.add("circleMembers", obj("circleId", s(c, "id"), "userId", s(u, "id"), "joinTime", Joins.now()));
        return Server.ok();
    }

    /** Follows (status true) or leaves the circle; data is whether the user follows it now. */
    static JsonObject joinCircle(Req r) {
        String uid = s(r.user(), "id");
        if (Server.store.find("circles", "id", r.p("circle_id")) == null) {
            return status("error", "该圈子已删除");
        }
        JsonObject m = member(r.p("circle_id"), uid);
        if ("true".equals(r.p("status")) && m == null) {
            Server.store.add("circleMembers", obj("circleId", r.p("circle_id"), "userId", uid, "joinTime", Joins.now()));
        } else if ("false".equals(r.p("status")) && m != null) {
            Server.store.remove("circleMembers", m);
        }
        return obj("status", "success", "data", member(r.p("circle_id"), uid) != null);
    }

    /** A post in the shape of CommunityHomeSaysData, for the user who reads it. */
    static JsonObject post(JsonObject a, JsonObject reader) {
        JsonObject c = Server.store.find("circles", "id", s(a, "circleId"));
        JsonObject author = Server.store.find("users", "id", s(a, "userId"));
        List<JsonObject> praises = Server.store.where("articlePraises", "articleId", s(a, "id"));
        boolean praised = false;
        for (JsonObject p : praises) {
            praised |= reader != null && s(p, "userId").equals(s(reader, "id"));
        }
        return obj("id", s(a, "id"), "circleId", s(a, "circleId"), "circleName", s(c, "name"),
                "circleMessage", obj("id", s(a, "circleId"), "name", s(c, "name")), "title", s(a, "title"), "content", s(a, "content"),
                "articleType", "1", "action", s(a, "action"), "defaultUrl", s(a, "defaultUrl"), "publishTime", s(a, "createTime"),
                "createTime", new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date(Long.parseLong(s(a, "createTime")))),
                "createUser", obj("id", s(a, "userId"), "name", author == null ? s(a, "authorName") : name(author), "icon", s(author, "avatar")),
                "praiseCount", praises.size(), "isPraise", praised, "hotShow", praises.size() >= 10,
                "commentCount", Server.store.where("articleComments", "articleId", s(a, "id")).size(),
                "largeImage", s(a, "largeImage"), "thumbImage", s(a, "largeImage"));
    }

    /** The circle's posts, by likes (status true) or newest first. */
    static JsonObject circlePosts(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : Server.store.where("articles", "circleId", r.p("circle_id"))) {
            rows.add(0, post(a, r.userOrNull()));
        }
        if ("true".equals(r.p("status"))) {
            rows.sort(Comparator.comparingInt((JsonObject p) -> p.get("praiseCount").getAsInt()).reversed());
        }
        return obj("status", "success", "data", arr(Store.page(rows, r.i("page", 1), r.i("limit", 10))));
    }

    /** The circles to follow, most members first, each with its newest post. */
    static JsonObject workCircles(Req r) {
        JsonObject u = r.userOrNull();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : Server.store.all("circles")) {
            List<JsonObject> posts = Server.store.where("articles", "circleId", s(c, "id"));
            JsonObject last = posts.isEmpty() ? null : posts.get(posts.size() - 1);
            rows.add(obj("circleId", s(c, "id"), "circleName", s(c, "name"), "icon", s(c, "icon"),
                    "memberCount", String.valueOf(Server.store.where("circleMembers", "circleId", s(c, "id")).size()),
                    "talkCount", String.valueOf(posts.size()), "join", u != null && member(s(c, "id"), s(u, "id")) != null,
                    "articleId", s(last, "id"), "articleContent", s(last, "content"), "address", ""));
        }
        rows.sort(Comparator.comparingInt((JsonObject c) -> Integer.parseInt(s(c, "memberCount"))).reversed());
        return obj("status", "success", "data", arr(Store.page(rows, r.i("page", 1), r.i("limit", 10))));
    }

    static JsonObject praise(Req r) {
        String uid = s(r.user(), "id");
        JsonObject a = Server.store.find("articles", "id", r.p("article_id"));
        if (a == null) {
            return status("error", "该话题已删除");
        }
        if (Server.store.find("articlePraises", "articleId", s(a, "id"), "userId", uid) != null) {
            return status("error", "已经点过赞了");
        }
        Server.store.add("articlePraises", obj("articleId", s(a, "id"), "userId", uid, "createTime", Joins.now()));
        return Server.ok();
    }

    /** The post's comments, oldest first, with the reader's likes. */
    static JsonObject comments(Req r) {
        JsonObject reader = r.userOrNull();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : Server.store.where("articleComments", "articleId", r.p("article_id"))) {
            JsonObject u = Server.store.find("users", "id", s(c, "userId"));
            JsonObject at = Server.store.find("users", "id", s(c, "atUserId"));
            List<JsonObject> likes = Server.store.where("commentPraises", "commentId", s(c, "id"));
            boolean liked = false;
            for (JsonObject l : likes) {
                liked |= reader != null && s(l, "userId").equals(s(reader, "id"));
            }
            rows.add(obj("id", s(c, "id"), "userId", s(c, "userId"), "name", name(u), "icon", s(u, "avatar"),
                    "content", s(c, "content"), "publishTime", s(c, "createTime"), "praiseCount", String.valueOf(likes.size()),
                    "ispraise", liked, "atUser", at == null ? null : obj("id", s(at, "id"), "name", name(at), "content", s(c, "atContent"))));
        }
        return obj("status", "success", "data", arr(Store.page(rows, r.i("page", 1), r.i("limit", 10))));
    }

    static JsonObject postComment(Req r) {
        JsonObject u = r.user();
        if (Server.store.find("articles", "id", r.p("id")) == null) {
            return status("error", "该话题已删除");
        }
        if (r.p("content").length() < 5) {
            return status("error", "回复内容不能少于5个字");
        }
        Server.store.add("articleComments", obj("articleId", r.p("id"), "userId", s(u, "id"), "content", r.p("content"),
                "atUserId", r.p("at_uid"), "atContent", r.p("at_content"), "createTime", Joins.now()));
        return Server.ok();
    }
}
