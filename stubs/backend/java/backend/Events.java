// Stand-in for the app's backend: the endpoints reached through the joined events and hand-overs (WeChat, photos, chat).
package backend;

import static backend.Server.obj;
import static backend.Server.on;
import static backend.Store.s;

import com.google.gson.JsonObject;

import java.util.UUID;

/**
 * WeChat's own server for the authorisation WXEntryActivity hands on: a code (spent on first use)
 * for an access token and open id, then the WeChat user's profile for that token. The app's update
 * check answers with the newest seeded release.
 */
class Events {
    static void register() {
        on("sns/oauth2/access_token", Events::accessToken);
        on("sns/userinfo", Events::userInfo);
        on("api/v1/version/checkUpdate", Events::checkUpdate);
    }

    /** The newest release for the client, when it is newer than the version asking. */
    static JsonObject checkUpdate(Req r) {
        JsonObject newest = null;
        for (JsonObject v : Server.store.where("versions", "clientType", r.p("client_type"))) {
            if (newest == null || v.get("versionCode").getAsInt() > newest.get("versionCode").getAsInt()) {
                newest = v;
            }
        }
        JsonObject answer = obj("status", "success", "code", "10000");
        if (newest != null && newest.get("versionCode").getAsInt() > r.i("version_code", 0)) {
            answer.add("data", obj("version_code", newest.get("versionCode"), "version_name", s(newest, "versionName"),
                    "content", s(newest, "content"), "url", s(newest, "url"), "package_size", s(newest, "packageSize")));
        }
        return answer;
    }

    static JsonObject accessToken(Req r) {
        String code = r.p("code");
        // Any unseen non-empty code passes and the secret goes unchecked, unlike WeChat, which
        // takes only codes it issued with the app's secret.
        if (code.isEmpty() || !r.has("appid") || Server.store.find("wxAuth", "code", code) != null) {
            return obj("errcode", 40029, "errmsg", "invalid code");
        }
        JsonObject auth = Server.store.add("wxAuth", obj("code", code, "openid", "o" + UUID.randomUUID().toString().replace("-", ""),
                "access_token", UUID.randomUUID().toString()));
        return obj("access_token", s(auth, "access_token"), "openid", s(auth, "openid"), "expires_in", 7200);
    }

    static JsonObject userInfo(Req r) {
        JsonObject auth = Server.store.find("wxAuth", "access_token", r.p("access_token"));
        if (auth == null || !s(auth, "openid").equals(r.p("openid"))) {
            return obj("errcode", 40001, "errmsg", "invalid access_token");
        }
        return obj("openid", s(auth, "openid"), "nickname", "wx" + s(auth, "openid").substring(1, 7), "sex", 1,
                "headimgurl", "");
    }
}
