// Stand-in for the app's backend: the messages tab (service notices, account reminders, system messages, agents' messages).
package backend;

import static backend.Server.arr;
import static backend.Server.obj;
import static backend.Server.on;
import static backend.Store.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * "notices" rows are the user's notices of a kind (13 service, 2 account, 1 system), or, with no
 * userId, system messages for everyone (seeded), whose reading is kept per user in "noticeReads".
 * "agentMessages" are the agents' messages to a user. The actions make them (Joins: a sign-up, a
 * rewarded share).
 */
class JoinsMessages {
    static void register() {
        on("rest/v3/userNotice/getAllMsgList", JoinsMessages::overview);
        on("rest/v3/userNotice/getSysMsgList", JoinsMessages::list);
        on("rest/v2/userNotice/updateMesReadStatus", JoinsMessages::markRead);
        on("rest/v2/userNotice/getAgentMsgDetailList", JoinsMessages::agentThread);
    }

    static JsonObject notice(String userId, String kind, String type, String title, String content, JsonObject job, String sourceId) {
        return Server.store.add("notices", obj("userId", userId, "kind", kind, "type", type, "title", title, "content", content,
                "msgCenterBlock", content, "companyName", s(job, "companyName"), "positionName", s(job, "title"),
                "companyLogo", s(job, "companyLogo"), "sourceId", sourceId, "msgSource", "jobApply", "mark", "0",
                "createTime", Joins.now(), "read", "0"));
    }

    static void agentMessage(String userId, JsonObject agent, String text) {
        Server.store.add("agentMessages", obj("userId", userId, "agentId", s(agent, "ylStaffId"), "sendUserName", s(agent, "userName"),
                "agentMobile", s(agent, "mobile"), "sendUserIcon", s(agent, "staffImg"), "msgCenterBlock", text,
                "createTime", Joins.now(), "read", "0"));
    }

    /** The user's notices of the kind and the system messages for everyone, newest first. */
    private static List<JsonObject> notices(JsonObject user, String kind) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject n : Server.store.where("notices", "kind", kind)) {
            if (s(n, "userId").equals(s(user, "id")) || s(n, "userId").isEmpty()) {
                rows.add(0, n);
            }
        }
        return rows;
    }

    private static boolean read(JsonObject user, JsonObject n) {
        if (!s(n, "userId").isEmpty()) {
            return "1".equals(s(n, "read"));
        }
        return Server.store.find("noticeReads", "userId", s(user, "id"), "noticeId", s(n, "id")) != null;
    }

    private static int unread(JsonObject user, List<JsonObject> rows) {
        int n = 0;
        for (JsonObject row : rows) {
            if (!read(user, row)) {
                n++;
            }
        }
        return n;
    }

    private static JsonArray latest(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        if (!rows.isEmpty()) {
            a.add(rows.get(0));
        }
        return a;
    }

    /** Each kind's newest notice and unread count, and each agent's newest message and unread count. */
    static Object overview(Req r) {
        JsonObject user = r.user();
        List<JsonObject> service = notices(user, "13"), account = notices(user, "2"), system = notices(user, "1");
        Map<String, List<JsonObject>> byAgent = new LinkedHashMap<>();
        List<JsonObject> messages = Server.store.where("agentMessages", "userId", s(user, "id"));
        for (int i = messages.size() - 1; i >= 0; i--) {
            JsonObject m = messages.get(i);
            if (!byAgent.containsKey(s(m, "agentId"))) {
                byAgent.put(s(m, "agentId"), new ArrayList<JsonObject>());
            }
            byAgent.get(s(m, "agentId")).add(m);
        }
        JsonArray agents = new JsonArray();
        int agentUnread = 0;
        for (List<JsonObject> thread : byAgent.values()) {
            int unread = 0;
            for (JsonObject m : thread) {
                if (!"1".equals(s(m, "read"))) {
                    unread++;
                }
            }
            agentUnread += unread;
            JsonObject item = thread.get(0).deepCopy();
            item.addProperty("unreadCount", String.valueOf(unread));
            agents.add(item);
        }
        int serviceUnread = unread(user, service), accountUnread = unread(user, account), systemUnread = unread(user, system);
        JsonObject data = obj("allCount", String.valueOf(serviceUnread + accountUnread + systemUnread + agentUnread), "servicecount", String.valueOf(serviceUnread),
                "sysTemcount", String.valueOf(accountUnread), "babysbreathCount", String.valueOf(systemUnread), "service", latest(service),
                "sysTem", latest(account), "mantianxinxiaoxi", obj("userNoticeList", latest(system)), "agentmsg", agents);
        return Joins.answer("10000", "成功", data);
    }

    /** One kind's notices, paged. */
    static Object list(Req r) {
        JsonObject user = r.user();
        List<JsonObject> rows = Store.page(notices(user, r.p("type")), r.i("page", 1), r.i("limit", 10));
        JsonObject o = obj("status", "success", "code", "10000", "msg", "成功");
        o.add("data", arr(rows));
        return o;
    }

    /** Marks one kind's notices (type) or one agent's messages (agentId) read. */
    static Object markRead(Req r) {
        JsonObject user = r.user();
        if (r.has("agentId")) {
            for (JsonObject m : Server.store.where("agentMessages", "userId", s(user, "id"))) {
                if (s(m, "agentId").equals(r.p("agentId"))) {
                    m.addProperty("read", "1");
                }
            }
        } else {
            for (JsonObject n : notices(user, r.p("type"))) {
                if (s(n, "userId").isEmpty()) {
                    if (!read(user, n)) {
                        Server.store.add("noticeReads", obj("userId", s(user, "id"), "noticeId", s(n, "id")));
                    }
                } else {
                    n.addProperty("read", "1");
                }
            }
        }
        return obj("status", "success", "code", "10000", "msg", "成功");
    }

    /** The messages of one agent to the user, newest first, paged. */
    static Object agentThread(Req r) {
        JsonObject user = r.user();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : Server.store.where("agentMessages", "userId", s(user, "id"))) {
            if (s(m, "agentId").equals(r.p("agentId"))) {
                rows.add(0, m);
            }
        }
        JsonObject o = obj("status", "success", "code", "10000", "msg", "成功");
        o.add("data", arr(Store.page(rows, r.i("page", 1), r.i("limit", 10))));
        return o;
    }
}
