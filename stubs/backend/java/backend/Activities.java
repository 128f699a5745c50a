// Stand-in for the app's backend: the endpoints of the screens in mvp/view/activity.
package backend;

import static backend.Server.arr;
import static backend.Server.obj;
import static backend.Server.on;
import static backend.Server.status;
import static backend.Store.page;
import static backend.Store.s;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * The settings rows, the blacklist, announcements, the notice centre and the message centre's previews;
 * company search, the employer, followed companies and recommendations by industry label; the salary loan
 * (products, application, borrower information, orders); gold (check-in card, log, tasks, gift codes, mall
 * link, invitations); reviews; the job robot; the community's circles and topics over the tables of
 * PlatformTwo (details, posts, reports, interaction notices; Fragments answers the circle lists).
 */
class Activities {
    static void register() {
        on("rest/v3/resumeInfo/mySettings", Activities::settings);
        // The chat blacklist: rows of {userId, friend: {id, ...}}; nothing in the app adds to it.
        on("api/v1/contacts/blacklist", r -> obj("status", "success",
                "data", arr(page(Server.store.where("blacklist", "userId", s(r.user(), "id")), r.i("page", 1), r.i("limit", 15)))));
        on("api/v1/contacts/removeblacklist", r -> {
            for (JsonObject b : Server.store.where("blacklist", "userId", s(r.user(), "id"))) {
                if (s(b.getAsJsonObject("friend"), "id").equals(r.p("uid"))) {
                    Server.store.remove("blacklist", b);
                }
            }
            return Server.ok();
        });
        on("api/v1/notice/list", r -> obj("status", "success", "data", arr(page(newestFirst(Server.store.all("announcements")), r.i("page", 1), r.i("limit", 15)))));
        on("api/v1/notice/myList", Activities::myNotices);
        on("api/v5/ai/chatList", Activities::robot);
        on("api/v5/enterprise/comment/comment", Activities::review);
        on("api/push/setPushOpenStatus", r -> {
            Server.store.add("pushOpens", obj("appUserId", r.p("appUserId"), "jobOrArticleId", r.p("jobOrArticleId"),
                    "openPlatform", r.p("openPlatform"), "sendTimes", r.p("sendTimes")));
            return Server.ok();
        });
        on("api/v1/account/countRegisterPromotion", r -> {
            JsonObject answer = Server.ok();
            answer.addProperty("count", String.valueOf(r.p("id").isEmpty() ? 0 : Server.store.where("users", "invitedBy", r.p("id")).size()));
            return answer;
        });
        on("api/v1/realtimeMessage/list", r -> obj("status", "success", "data", arr(page(interactions(r.user()), r.i("page", 1), r.i("limit", 15)))));
        on("api/v1/realtimeMessage/empty", r -> {
            r.user().addProperty("bbsClearedAt", Joins.now());
            return Server.ok();
        });
        on("api/v1/realtimeMessage/groupMsg", Activities::groupMsg);
        on("api/v1/realtimeMessage/batchActionRead", Activities::batchRead);
        on("api/v4/enterprise/enterpriseLabels", r -> obj("status", "success", "data", obj("value", String.join(",", labels()))));
        on("api/v5/enterprise/findByLabel", Activities::findByLabel);
        on("api/v4/enterprise/batchFollow", Activities::batchFollow);
        on("api/v4/enterprise/myFollow", Activities::myFollow);
        on("api/v4/enterprise/disFollow", Activities::disFollow);
        on("api/v5/enterprise/findByKeyword", Activities::findByKeyword);
        on("api/v5/loan/findLoanEnterprise", Activities::findByKeyword);
        on("api/v8.1/account/servercard/bindEnterprise", Activities::bindEnterprise);
        on("api/v3/loan/productList", r -> obj("status", "success", "data", arr(Server.store.all("loanProducts"))));
        on("api/v3/loan/checkPermission", Activities::checkLoan);
        on("api/v3/loan/apply", Activities::applyLoan);
        on("api/v3/loan/borrowerInformation", r -> obj("status", "success", "data", Server.store.find("borrowers", "userId", s(r.user(), "id"))));
        on("api/v3/loan/orderList", r -> obj("status", "success",
                "data", arr(page(newestFirst(Server.store.where("loanOrders", "ylUserId", s(r.user(), "id"))), r.i("page", 1), r.i("limit", 15)))));
        on("api/v1/sign/postSign", Activities::postSign);
        on("api/v1/account/findUserIntegralLog", r -> obj("status", "success",
                "datas", arr(page(newestFirst(Server.store.where("integralLog", "userId", s(r.user(), "id"))), r.i("page", 1), r.i("limit", 15)))));
        on("api/platform/v1/showIntegral", Activities::tasks);
        on("api/v1/reward/useShareCode", Activities::useCode);
        on("api/v1/reward/findWelfareByCode", r -> obj("status", "success", "entity", received(r.user(), r.p("code").toUpperCase())));
        on("api/v1/reward/findPackageCode", r -> obj("status", "success",
                "data", arr(page(newestFirst(Server.store.where("giftsReceived", "userId", s(r.user(), "id"))), r.i("page", 1), r.i("limit", 15)))));
        on("api/v1/circle/memberhonor", r -> {
            JsonObject c = Server.store.find("circles", "id", r.p("id"));
            JsonObject u = r.userOrNull();
            return obj("status", "success", "isAdmin", c != null && u != null && s(c, "userId").equals(s(u, "id")));
        });
        on("api/v1/circle/join", r -> joined(r, true));
        on("api/v1/circle/quitCircle", r -> joined(r, false));
        on("api/platform/v1/post", Activities::postTopic);
        on("api/v1/article/detail", r -> {
            JsonObject a = Server.store.find("articles", "id", r.p("id"));
            return a == null ? status("error", "话题已删除") : obj("status", "success", "reward", false, "entity", topic(a, r.userOrNull()));
        });
        on("api/v1/article/comments", Activities::comments);
        on("api/v1/article/report", r -> {
            Server.store.add("reports", obj("userId", s(r.user(), "id"), "articleId", r.p("id"), "content", r.p("content"), "createTime", Joins.now()));
            return status("success", "举报成功");
        });
        on("api/v1/article/delete", Activities::deleteTopic);
        on("api/v1/circle/categoryDetail", r -> {
            JsonObject c = Server.store.find("circleCategories", "id", r.p("id"));
            return obj("status", "success", "entity", c == null ? null : obj("name", s(c, "name"), "icon", s(c, "icon"), "banner", "",
                    "articleCount", String.valueOf(categoryTopics(s(c, "id"), null).size())));
        });
        on("api/v2/circle/search", r -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject c : Server.store.all("circles")) {
                if (!r.p("keyword").isEmpty() && s(c, "name").contains(r.p("keyword"))) {
                    found.add(c);
                }
            }
            return obj("status", "success", "data", arr(circles(found, r.userOrNull())));
        });
        on("api/v1/circle/open", Activities::openCircle);
        on("api/v1/circle/profile", r -> ownCircle(r, c -> {
            String name = r.p("circle_name").trim();
            JsonObject same = Server.store.find("circles", "name", name);
            if (name.isEmpty() || same != null && same != c) {
                return status("forbidde", "圈子名称不合法或已存在");
            }
            c.addProperty("name", name);
            c.addProperty("description", r.p("circle_desc"));
            if (r.has("category_id")) {
                c.addProperty("categoryId", r.p("category_id"));
            }
            return Server.ok();
        }));
        on("api/v1/circle/profile/avatar", r -> ownCircle(r, c -> {
            c.addProperty("icon", r.p("avatar"));
            return Server.ok();
        }));
        on("api/v1/article/list", r -> obj("status", "success",
                "data", arr(page(categoryTopics(r.p("circle_category_id"), r.userOrNull()), r.i("page", 1), r.i("limit", 15)))));
        // Saved topics (SaveCircleTopicItem); nothing in the app saves one yet, the list is the user's marks.
        on("api/v1/favorite/mymark", r -> obj("status", "success",
                "data", arr(page(newestFirst(Server.store.where("marks", "userId", s(r.user(), "id"))), r.i("page", 1), r.i("limit", 15)))));
        on("api/v1/article/simplelist", r -> obj("status", "success", "data", arr(page(topics("userId", r.p("uid"), r.userOrNull()), r.i("page", 1), r.i("limit", 15)))));
        // The points mall signs the user in through this one-time link (the mall's own host is not here).
        on("api/v2/duiba/integral/duibaMallAutoLoginUrl", r -> obj("status", "success",
                "url", "https://mall.recruit.example/autoLogin/autologin?uid=" + s(r.user(), "id") + "&credits=" + s(r.user(), "gold")));
    }

    /** The settings rows: real-name check (the ID card the user verified), the bank card, the bound phone. */
    static JsonObject settings(Req r) {
        JsonObject u = r.user();
        List<JsonObject> cards = Server.store.where("bankCards", "userId", s(u, "id"));
        return obj("code", "10000", "msg", "成功", "data", obj("isValidation", Fragments.realName(u) ? "1" : "2", "name", s(u, "full_name"),
                "loginName", s(u, "mobile"), "bankCardNumber", cards.isEmpty() ? "" : s(cards.get(0), "bankCardNumber"),
                "resumeInfo", obj("securityMobile", s(u, "mobile"), "fullName", s(u, "full_name"))));
    }

    static boolean signedToday(JsonObject u) {
        return Server.store.find("signs", "userId", s(u, "id"), "day", Joins.today()) != null;
    }

    /** The days in a row, up to today, that the user signed. */
    static int signStreak(JsonObject u) {
        java.util.Set<String> days = new java.util.HashSet<>();
        for (JsonObject sign : Server.store.where("signs", "userId", s(u, "id"))) {
            days.add(s(sign, "day"));
        }
        java.util.Calendar day = java.util.Calendar.getInstance();
        int n = 0;
        while (days.contains(new java.text.SimpleDateFormat("yyyy-MM-dd").format(day.getTime()))) {
            n++;
            day.add(java.util.Calendar.DATE, -1);
        }
        return n;
    }

    /** Gold earned or spent: the user's integral and a row of the log. */
    static void gold(JsonObject u, int value, String description) {
        u.addProperty("integral", String.valueOf(Integer.parseInt(s(u, "integral").isEmpty() ? "0" : s(u, "integral")) + value));
        Server.store.add("integralLog", obj("userId", s(u, "id"), "value", String.valueOf(value), "description", description,
                "logDate", String.valueOf(System.currentTimeMillis())));
    }

    static JsonObject postSign(Req r) {
        JsonObject u = r.user();
        if (signedToday(u)) {
            return status("duplicate", "今天已经签到过了");
        }
        Server.store.add("signs", obj("userId", s(u, "id"), "day", Joins.today(), "time", Joins.now()));
        gold(u, 5, "每日签到");
        JsonObject answer = status("success", "签到成功");
        answer.addProperty("integral", "5");
        return answer;
    }

    /** The gold tasks, daily (type 2) or for new users (type 1): their reward, whether done, and the days signed in a row. */
    static JsonObject tasks(Req r) {
        JsonObject u = r.user();
        String id = s(u, "id");
        boolean[] done = "1".equals(r.p("type"))
                ? new boolean[]{!Server.store.where("giftsReceived", "userId", id).isEmpty(), !Server.store.where("applications", "userId", id).isEmpty(),
                !Server.store.where("follows", "userId", id).isEmpty(), signStreak(u) >= 7, false, false, false}
                : new boolean[]{false, false, false, false, false};
        JsonObject answer = obj("status", "success");
        for (int i = 0; i < done.length; i++) {
            answer.add("line" + (i + 1), obj("integral", "1".equals(r.p("type")) ? 20 : 5, "iscomplete", done[i] ? 1 : 0,
                    "signdays", String.valueOf(signStreak(u))));
        }
        return answer;
    }

    /** A gift code: each one once per user, while it has not expired. */
    static JsonObject useCode(Req r) {
        JsonObject u = r.user();
        JsonObject gift = Server.store.find("giftCodes", "code", r.p("code").toUpperCase());
        if (gift == null) {
            return status("notfound", "兑换码不存在");
        }
        if (Long.parseLong(s(gift, "expiredTime")) < System.currentTimeMillis()) {
            return status("expired", "兑换码已过期");
        }
        if (received(u, s(gift, "code")) != null) {
            return status("duplicate", "兑换码已使用");
        }
        JsonObject got = gift.deepCopy();
        got.remove("id");
        got.addProperty("userId", s(u, "id"));
        got.addProperty("status", 1);
        got.addProperty("createTime", String.valueOf(System.currentTimeMillis()));
        JsonObject answer = status("success", "兑换成功");
        answer.add("data", Server.store.add("giftsReceived", got));
        return answer;
    }

    /** The user's gift of the code, with the time it was received. */
    static JsonObject received(JsonObject u, String code) {
        return Server.store.find("giftsReceived", "userId", s(u, "id"), "code", code);
    }

    /** A topic in the shape of CircleArticleListItem / CircleArticleDetail: PlatformTwo's post with its circle. */
    static JsonObject topic(JsonObject a, JsonObject reader) {
        JsonObject t = PlatformTwo.post(a, reader);
        JsonObject c = Server.store.find("circles", "id", s(a, "circleId"));
        t.add("circle", obj("id", s(c, "id"), "name", s(c, "name"), "description", s(c, "description"), "thumbImage", s(c, "icon")));
        t.addProperty("action", "0"); // a plain topic: no link to follow
        t.addProperty("createTime", s(a, "createTime")); // in ms, as the member's page reads it
        List<JsonObject> praises = new ArrayList<>();
        for (JsonObject p : Server.store.where("articlePraises", "articleId", s(a, "id"))) {
            praises.add(obj("icon", s(Server.store.find("users", "id", s(p, "userId")), "avatar")));
        }
        t.add("praises", arr(praises));
        return t;
    }

    static List<JsonObject> topics(String field, String value, JsonObject reader) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : newestFirst(Server.store.where("articles", field, value))) {
            rows.add(topic(a, reader));
        }
        return rows;
    }

    /** Circles in the shape of SearchSubclass / UserAddCircleLItem, for the user who reads them. */
    static List<JsonObject> circles(List<JsonObject> rows, JsonObject reader) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : rows) {
            JsonObject e = PlatformTwo.circle(c, null);
            e.addProperty("isMember", reader != null && PlatformTwo.member(s(c, "id"), s(reader, "id")) != null);
            e.addProperty("createUserId", s(c, "userId"));
            e.addProperty("isAdmin", reader != null && s(c, "userId").equals(s(reader, "id")) ? "1" : "0");
            e.addProperty("validate", false);
            out.add(e);
        }
        return out;
    }

    static List<JsonObject> categoryTopics(String categoryId, JsonObject reader) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : Server.store.where("circles", "categoryId", categoryId)) {
            rows.addAll(topics("circleId", s(c, "id"), reader));
        }
        return rows;
    }

    /** A new circle: one a user, its name unique; its creator is its first member. */
    static JsonObject openCircle(Req r) {
        JsonObject u = r.user();
        String name = r.p("circle_name").trim();
        if (Server.store.find("circles", "userId", s(u, "id")) != null) {
            return status("failure", "用户已有圈子");
        }
        if (name.isEmpty() || Server.store.find("circles", "name", name) != null) {
            return status("forbidde", "圈子名称不合法或已存在");
        }
        JsonObject c = Server.store.add("circles", obj("name", name, "description", r.p("circle_desc"), "icon", r.p("circle_thumb"),
                "categoryId", r.p("category_id"), "userId", s(u, "id")));
        Server.store.add("circleMembers", obj("circleId", s(c, "id"), "userId", s(u, "id"), "joinTime", Joins.now()));
        JsonObject answer = status("success", "创建成功");
        answer.addProperty("circleId", s(c, "id"));
        return answer;
    }

    /** A change to the circle its creator asks for. */
    static JsonObject ownCircle(Req r, java.util.function.Function<JsonObject, JsonObject> change) {
        JsonObject c = Server.store.find("circles", "id", r.p("id"));
        return c == null || !s(c, "userId").equals(s(r.user(), "id")) ? status("error", "只有圈主可以修改圈子") : change.apply(c);
    }

    static JsonObject joined(Req r, boolean join) {
        String uid = s(r.user(), "id");
        JsonObject m = PlatformTwo.member(r.p("id"), uid);
        if (Server.store.find("circles", "id", r.p("id")) == null) {
            return status("error", "该圈子已删除");
        }
        if (join && m == null) {
            Server.store.add("circleMembers", obj("circleId", r.p("id"), "userId", uid, "joinTime", Joins.now()));
        } else if (!join && m != null) {
            Server.store.remove("circleMembers", m);
        }
        return Server.ok();
    }

    static JsonObject postTopic(Req r) {
        JsonObject u = r.user();
        String content = r.p("content").trim();
        if (Server.store.find("circles", "id", r.p("circle_id")) == null || content.isEmpty() && !r.has("large_image")) {
            return status("error", "请选择圈子并填写内容");
        }
        JsonObject a = Server.store.add("articles", obj("circleId", r.p("circle_id"), "userId", s(u, "id"), "authorName", PlatformTwo.name(u),
                "title", "", "content", content, "createTime", Joins.now(), "largeImage", r.p("large_image")));
        JsonObject answer = status("success", "发布成功");
        answer.addProperty("articleId", s(a, "id"));
        return answer;
    }

    /** The topic's comments, oldest first, in the shape of CircleArticleComments. */
    static JsonObject comments(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : Server.store.where("articleComments", "articleId", r.p("id"))) {
            JsonObject u = Server.store.find("users", "id", s(c, "userId"));
            JsonObject at = Server.store.find("users", "id", s(c, "atUserId"));
            rows.add(obj("userId", s(c, "userId"), "userName", PlatformTwo.name(u), "icon", s(u, "avatar"), "content", s(c, "content"),
                    "publishTime", s(c, "createTime"), "atUser", at == null ? null : obj("id", s(at, "id"), "name", PlatformTwo.name(at))));
        }
        return obj("status", "success", "data", arr(page(rows, r.i("page", 1), r.i("limit", 15))));
    }

    static JsonObject deleteTopic(Req r) {
        JsonObject a = Server.store.find("articles", "id", r.p("article_id"));
        if (a == null || !s(a, "userId").equals(s(r.user(), "id"))) {
            return status("error", "只能删除自己的话题");
        }
        Server.store.remove("articles", a);
        return status("success", "删除成功");
    }

    static <T> List<T> newestFirst(List<T> rows) {
        Collections.reverse(rows);
        return rows;
    }

    /** A notice of the kind (bbs, job, loan) for the user, unread, shown in the message centre. */
    static void notice(JsonObject user, String action, String content) {
        Server.store.add("realtime", obj("userId", s(user, "id"), "action", action, "content", content,
                "createTime", System.currentTimeMillis(), "status", "0"));
    }

    /** The notice centre: the outcome of each report the user made (icon 1) and each sign-up (icon 5, its record page). */
    static JsonObject myNotices(Req r) {
        JsonObject u = r.user();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject report : Server.store.where("reports", "userId", s(u, "id"))) {
            rows.add(obj("title", "举报反馈", "content", "您举报的话题（" + s(report, "content") + "）已收到，我们会尽快处理。",
                    "iconIndex", "1", "publishTime", s(report, "createTime")));
        }
        for (JsonObject a : Server.store.where("applications", "userId", s(u, "id"))) {
            rows.add(obj("title", "报名成功", "content", "您已报名" + s(Joins.job(s(a, "jobId")), "title") + "，请保持电话畅通。",
                    "iconIndex", "5", "publishTime", s(a, "createTime")));
        }
        rows.sort((x, y) -> Long.compare(Long.parseLong(s(y, "publishTime")), Long.parseLong(s(x, "publishTime"))));
        return obj("status", "success", "data", arr(page(rows, r.i("page", 1), r.i("limit", 15))));
    }

    /** Others' likes (action 1) and comments (action 2) on the user's topics since the user last cleared them, newest first (RealtimeMessage). */
    static List<JsonObject> interactions(JsonObject u) {
        long cleared = s(u, "bbsClearedAt").isEmpty() ? 0 : Long.parseLong(s(u, "bbsClearedAt"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : Server.store.where("articles", "userId", s(u, "id"))) {
            for (String action : new String[]{"1", "2"}) {
                for (JsonObject c : Server.store.where(action.equals("1") ? "articlePraises" : "articleComments", "articleId", s(a, "id"))) {
                    JsonObject from = Server.store.find("users", "id", s(c, "userId"));
                    if (!s(c, "userId").equals(s(u, "id")) && Long.parseLong(s(c, "createTime")) > cleared) {
                        rows.add(obj("id", action + s(c, "id"), "articleId", s(a, "id"), "action", action,
                                "content", action.equals("1") ? s(a, "content") : s(c, "content"), "status", 0,
                                "thumbImage", s(a, "largeImage"), "sendUserId", s(from, "id"), "sendUserName", PlatformTwo.name(from),
                                "sendUserIcon", s(from, "avatar"), "receiveUserId", s(u, "id"), "createTime", s(c, "createTime")));
                    }
                }
            }
        }
        rows.sort((x, y) -> Long.compare(Long.parseLong(s(y, "createTime")), Long.parseLong(s(x, "createTime"))));
        return rows;
    }

    /** A review of a company (and the job): kept with the job's reviews, rewarded with gold. */
    static JsonObject review(Req r) {
        JsonObject u = r.user();
        if (r.p("content").replace(" ", "").length() < 15 || r.p("company_id").isEmpty() && r.p("job_id").isEmpty()) {
            return status("error", "评价内容不能少于15个字");
        }
        JsonObject job = Joins.job(r.p("job_id"));
        int sum = 0;
        for (int i = 1; i <= 3; i++) {
            sum += (int) Double.parseDouble(r.p("evaluation_ext" + i).isEmpty() ? "0" : r.p("evaluation_ext" + i));
        }
        JsonObject c = obj("jobId", r.p("job_id"), "jobName", s(job, "title"), "companyId", r.p("company_id"), "enterpriseId", r.p("company_id"),
                "companyName", s(job, "companyName"), "interviewId", r.p("interview_id"), "orderId", r.p("order_id"), "content", r.p("content"),
                "evaluationExt1", r.p("evaluation_ext1"), "evaluationExt2", r.p("evaluation_ext2"), "evaluationExt3", r.p("evaluation_ext3"),
                "comixEvaluation", String.valueOf(sum / 3), "isAnonymous", "true".equals(r.p("is_anonymous")), "praiseCount", "0",
                "commentTime", Joins.now(), "commentUser", obj("id", s(u, "id"), "name", PlatformTwo.name(u), "icon", s(u, "avatar")));
        for (int i = 1; i <= 4; i++) {
            c.addProperty("imgPath" + i, r.p("img_path" + i));
        }
        Server.store.add("comments", c);
        gold(u, 10, "发表点评");
        JsonObject answer = status("success", "点评成功");
        answer.addProperty("reward", true);
        answer.addProperty("reward_coin", "10");
        return answer;
    }

    /**
     * The job robot: asks the seeded questions in turn, keeping the user's answers; after the last it offers
     * the first job that fits them (its card opens the job's page).
     */
    static JsonObject robot(Req r) {
        JsonObject u = r.user();
        JsonObject q = Server.store.find("robotQuestions", "id", r.p("question_id"));
        JsonObject next = Server.store.all("robotQuestions").get(0);
        if (q != null) {
            for (com.google.gson.JsonElement a : q.getAsJsonArray("answers")) {
                if (s(a.getAsJsonObject(), "id").equals(r.p("answer_id"))) {
                    u.addProperty("robot" + s(q, "id"), s(a.getAsJsonObject(), "optionText"));
                    next = Server.store.find("robotQuestions", "id", s(a.getAsJsonObject(), "next"));
                }
            }
        }
        if (next != null) {
            List<JsonObject> answers = new ArrayList<>();
            for (com.google.gson.JsonElement a : next.getAsJsonArray("answers")) {
                answers.add(obj("id", s(a.getAsJsonObject(), "id"), "optionText", s(a.getAsJsonObject(), "optionText"),
                        "questionId", s(next, "id"), "question", obj("id", s(next, "id"))));
            }
            return obj("code", "10000", "data", obj("msg_type", "text", "question", obj("id", s(next, "id"), "content", s(next, "content")),
                    "answerList", arr(answers)));
        }
        for (JsonObject job : Server.store.all("jobs")) {
            if (s(job, "title").startsWith(s(u, "robot1")) && s(job, "countyText").equals(s(u, "robot2"))) {
                return obj("code", "10000", "data", obj("msg_type", "job_apply",
                        "question", obj("id", s(job, "jobId"), "content", "为您找到一个合适的职位", "jobInfo", obj("id", s(job, "jobId"), "ylJobId", s(job, "jobId"),
                                "jobName", s(job, "title"), "companyName", s(job, "companyName"), "salaryDesc", s(job, "salaryStr"), "tags", s(job, "jobLabel"))),
                        "answerList", arr(new ArrayList<>())));
            }
        }
        return obj("code", "10000", "data", obj("msg_type", "text", "question", obj("id", "none", "content", "暂时没有合适的职位，换个条件试试吧")));
    }

    static JsonObject groupMsg(Req r) {
        JsonObject data = new JsonObject();
        for (JsonObject n : Server.store.where("realtime", "userId", s(r.user(), "id"))) {
            data.add(s(n, "action"), n);
        }
        return obj("status", "success", "data", data);
    }

    static JsonObject batchRead(Req r) {
        for (JsonObject n : Server.store.where("realtime", "userId", s(r.user(), "id"))) {
            if (s(n, "action").equals(r.p("action"))) {
                n.addProperty("status", "1");
            }
        }
        return Server.ok();
    }

    /** The industries of the companies, the labels a user follows companies by. */
    static List<String> labels() {
        LinkedHashSet<String> labels = new LinkedHashSet<>();
        for (JsonObject c : Server.store.all("companies")) {
            labels.add(s(c, "industry"));
        }
        return new ArrayList<>(labels);
    }

    /** A company in the shape of the app's EnterpriseItem. */
    static JsonObject enterprise(JsonObject c) {
        String id = s(c, "companyId");
        return obj("id", id, "enterpriseId", id, "ylCompanyId", id, "name", s(c, "companyName"), "enterpriseName", s(c, "companyName"),
                "abbreviation", s(c, "abbreviation"), "enterpriseLogoUrl", s(c, "companyLogo"), "labels", s(c, "industry"),
                "enterpriseIndustry", s(c, "industry"), "address", s(c, "address"), "cityId", s(c, "cityId"), "cityName", s(c, "cityText"),
                "enterpriseScale", s(c, "staffscale"), "description", s(c, "introduction"), "latitude", s(c, "latitude"), "longitude", s(c, "longitude"));
    }

    static JsonObject follow(JsonObject user, String companyId) {
        return Server.store.find("follows", "userId", s(user, "id"), "companyId", companyId);
    }

    /** The companies of the labels (comma-separated) that the user does not follow yet. */
    static JsonObject findByLabel(Req r) {
        JsonObject user = r.userOrNull();
        List<String> labels = Arrays.asList(r.p("label").split(","));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject c : Server.store.all("companies")) {
            if (labels.contains(s(c, "industry")) && (user == null || follow(user, s(c, "companyId")) == null)) {
                found.add(enterprise(c));
            }
        }
        return obj("status", "success", "data", arr(page(found, r.i("page", 1), r.i("limit", 15))));
    }

    static JsonObject batchFollow(Req r) {
        JsonObject user = r.user();
        for (String id : r.p("ids").split(",")) {
            if (!id.isEmpty() && Server.store.find("companies", "companyId", id) != null && follow(user, id) == null) {
                Server.store.add("follows", obj("userId", s(user, "id"), "companyId", id));
            }
        }
        return Server.ok();
    }

    static JsonObject myFollow(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject f : newestFirst(Server.store.where("follows", "userId", s(r.user(), "id")))) {
            rows.add(enterprise(Server.store.find("companies", "companyId", s(f, "companyId"))));
        }
        return obj("status", "success", "data", arr(page(rows, r.i("page", 1), r.i("limit", 15))));
    }

    /** Companies whose name holds the keyword (all for an empty one). */
    static JsonObject findByKeyword(Req r) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject c : Server.store.all("companies")) {
            if (s(c, "companyName").contains(r.p("keyword")) || s(c, "abbreviation").contains(r.p("keyword"))) {
                found.add(enterprise(c));
            }
        }
        return obj("status", "success", "data", arr(page(found, r.i("page", 1), r.i("limit", 15))));
    }

    /** The user's employer (as the profile shows it): working there from now. */
    static JsonObject bindEnterprise(Req r) {
        JsonObject u = r.user();
        JsonObject c = Server.store.find("companies", "companyId", r.p("enterprise_id"));
        if (c == null) {
            return status("error", "企业不存在");
        }
        u.addProperty("enterpriseId", s(c, "companyId"));
        u.addProperty("enterpriseName", s(c, "companyName"));
        u.addProperty("workingStatus", "1");
        return Server.ok();
    }

    /** A user may borrow while no loan of theirs is under review, to be paid out or to be repaid. */
    static JsonObject checkLoan(Req r) {
        for (JsonObject o : Server.store.where("loanOrders", "ylUserId", s(r.user(), "id"))) {
            if (Arrays.asList("1", "11", "21").contains(s(o, "status"))) {
                return obj("status", "success", "check", false, "msg", "您有未完成的借款");
            }
        }
        return obj("status", "success", "check", true);
    }

    /** The application: the borrower's information (kept, read back by the steps) and a new order under review. */
    static JsonObject applyLoan(Req r) throws java.text.ParseException {
        JsonObject user = r.user();
        JsonObject product = Server.store.find("loanProducts", "id", r.p("product_id"));
        if (product == null) {
            return status("error", "借款产品不存在");
        }
        JsonObject borrower = Server.store.find("borrowers", "userId", s(user, "id"));
        if (borrower == null) {
            borrower = Server.store.add("borrowers", obj("userId", s(user, "id")));
        }
        for (String k : new String[]{"name", "mobile", "idCard", "companyId", "companyName", "factory", "dept", "beltline", "empno", "salary",
                "contactsName1", "contactsMobile1", "contactsRel1", "contactsName2", "contactsMobile2", "contactsRel2",
                "contactsName3", "contactsMobile3", "contactsRel3", "idCardFrontImg", "idCardBackImg", "heldIdCardImg"}) {
            borrower.addProperty(k, r.p(k));
        }
        borrower.addProperty("entryTime", String.valueOf(new java.text.SimpleDateFormat("yyyy-MM-dd").parse(r.p("entryTime")).getTime()));
        Server.store.add("loanOrders", obj("ylUserId", s(user, "id"), "borrowBaseId", s(borrower, "id"), "orderNo", "L" + System.currentTimeMillis(),
                "loanProductId", s(product, "id"), "actualBorrowMoney", s(product, "borrowMoney"), "actualBorrowCycle", s(product, "borrowCycle"),
                "actualLendingRate", s(product, "lendingRate"), "loanPurposes", r.p("purpose"), "canContactTime", r.p("convenient_time"),
                "status", "1", "createTime", String.valueOf(System.currentTimeMillis())));
        notice(user, "loan", "您的" + s(product, "borrowMoney") + "元借款申请已提交，正在审核中");
        return status("success", "申请已提交");
    }

    static JsonObject disFollow(Req r) {
        JsonObject f = follow(r.user(), r.p("id"));
        return f != null && Server.store.remove("follows", f) ? Server.ok() : status("error", "未关注该企业");
    }
}
