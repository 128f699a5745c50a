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
 * Announcements and the message centre's previews (realtime notices per user and kind), followed
 * companies and recommendations by industry label, and the salary loan (application, borrower
 * information, orders).
 */
class Activities {
    static void register() {
        on("api/v1/notice/list", r -> obj("status", "success", "data", arr(page(newestFirst(Server.store.all("announcements")), r.i("page", 1), r.i("limit", 15)))));
        on("api/v1/realtimeMessage/groupMsg", Activities::groupMsg);
        on("api/v1/realtimeMessage/batchActionRead", Activities::batchRead);
        on("api/v4/enterprise/enterpriseLabels", r -> obj("status", "success", "data", obj("value", String.join(",", labels()))));
        on("api/v5/enterprise/findByLabel", Activities::findByLabel);
        on("api/v4/enterprise/batchFollow", Activities::batchFollow);
        on("api/v4/enterprise/myFollow", Activities::myFollow);
        on("api/v4/enterprise/disFollow", Activities::disFollow);
        on("api/v5/enterprise/findByKeyword", Activities::findByKeyword);
        on("api/v5/loan/findLoanEnterprise", Activities::findByKeyword);
        on("api/v3/loan/productList", r -> obj("status", "success", "data", arr(Server.store.all("loanProducts"))));
        on("api/v3/loan/checkPermission", Activities::checkLoan);
        on("api/v3/loan/apply", Activities::applyLoan);
        on("api/v3/loan/borrowerInformation", r -> obj("status", "success", "data", Server.store.find("borrowers", "userId", s(r.user(), "id"))));
        on("api/v3/loan/orderList", r -> obj("status", "success",
                "data", arr(page(newestFirst(Server.store.where("loanOrders", "ylUserId", s(r.user(), "id"))), r.i("page", 1), r.i("limit", 15)))));
        // The points mall signs the user in through this one-time link (the mall's own host is not here).
        on("api/v2/duiba/integral/duibaMallAutoLoginUrl", r -> obj("status", "success",
                "url", "https://mall.recruit.example/autoLogin/autologin?uid=" + s(r.user(), "id") + "&credits=" + s(r.user(), "gold")));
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
        for (JsonObject f : Server.store.where("follows", "userId", s(user, "id"))) {
            if (s(f, "companyId").equals(companyId)) {
                return f;
            }
        }
        return null;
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
