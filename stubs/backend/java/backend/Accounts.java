// Stand-in for the app's backend: accounts. SMS codes (written to the outbox, the phone's stand-in),
// sign-in by code or password, the OAuth code and token, registration, and the user's own profile.
package backend;

import static backend.Server.obj;
import static backend.Server.on;
import static backend.Server.status;
import static backend.Store.s;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.security.SecureRandom;
import java.util.UUID;

class Accounts {
    private static final SecureRandom RANDOM = new SecureRandom();

    static void register() {
        // Every request for an SMS code (log in, reset, register, change or bind the phone).
        for (String path : new String[]{"api/v1/account/register/valimobile", "api/v8/account/register/valimobile",
                "rest/v1/login/sendSms"}) {
            on(path, Accounts::sendCode);
        }
        on("api/v1/oauth/authorize", Accounts::authorize);
        on("api/v1/oauth/access_token", Accounts::accessToken);
    }

    /** Makes a random code for the mobile, keeps it and writes "mobile code" to the outbox. */
    static JsonObject sendCode(Req r) throws IOException {
        String mobile = r.p("mobile");
        if (!mobile.matches("1[3-9]\\d{9}")) {
            return status("error", "手机号码格式不正确");
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        if ("4".equals(r.p("type")) && r.path.contains("v8")) {
            code = code.substring(0, 4); // the reset screen takes a 4-digit code
        }
        JsonObject sent = Server.store.find("sms", "mobile", mobile);
        if (sent == null) {
            sent = Server.store.add("sms", obj("mobile", mobile));
        }
        sent.addProperty("code", code);
        try (Writer out = new FileWriter(new File(Server.dir, "sms-outbox.txt"), true)) {
            out.write(mobile + " " + code + "\n");
        }
        JsonObject answer = status("success", "验证码已发送");
        answer.addProperty("valid", true);
        answer.addProperty("is_first_login", userByMobile(mobile) == null);
        return answer;
    }

    /** Whether the code is the last one sent to the mobile; a used code is spent. */
    static boolean checkCode(String mobile, String code) {
        JsonObject sent = Server.store.find("sms", "mobile", mobile);
        if (sent == null || code.isEmpty() || !s(sent, "code").equals(code)) {
            return false;
        }
        sent.addProperty("code", "");
        return true;
    }

    static JsonObject userByMobile(String mobile) {
        return Server.store.find("users", "mobile", mobile);
    }

    /** A new user for the mobile, with its chat account. */
    static JsonObject newUser(String mobile, String fullName) {
        JsonObject u = Server.store.add("users", obj("mobile", mobile, "nickname", "", "full_name", fullName,
                "gender", "", "avatar", "", "password", ""));
        u.addProperty("easemobUserName", "u" + s(u, "id"));
        u.addProperty("easeMobPassWord", UUID.randomUUID().toString().substring(0, 8));
        return u;
    }

    /**
     * Sign-in: the login name with its SMS code (a new mobile registers) or its password. Answers an
     * authorization code that access_token exchanges for the token.
     */
    static JsonObject authorize(Req r) {
        String mobile = r.p("login_name");
        JsonObject u = userByMobile(mobile);
        if (r.has("password")) {
            if (u == null || s(u, "password").isEmpty() || !s(u, "password").equals(r.p("password"))) {
                return status("failure", "手机号或密码错误");
            }
        } else {
            if (!checkCode(mobile, r.p("valicode"))) {
                return status("failure", "验证码错误");
            }
            if (u == null) {
                u = newUser(mobile, r.p("full_name"));
            }
        }
        if ("frozen".equals(s(u, "state"))) {
            return status("frozen", "账号已冻结");
        }
        return issueCode(u);
    }

    /** A new authorization code for the user, in the sign-in answer's shape. */
    static JsonObject issueCode(JsonObject u) {
        String code = UUID.randomUUID().toString().replace("-", "");
        u.addProperty("auth_code", code);
        JsonObject answer = obj("status", "success", "msg", "登录成功", "code", code, "user_id", s(u, "id"));
        answer.addProperty("is_first_login", s(u, "token").isEmpty());
        return answer;
    }

    /** The token for an authorization code: the user's session (a new one at each sign-in). */
    static JsonObject accessToken(Req r) {
        JsonObject u = Server.store.find("users", "auth_code", r.p("code"));
        if (u == null || r.p("code").isEmpty()) {
            return status("failure", "token失效，请重新登录");
        }
        if (s(u, "token").isEmpty() || !s(u, "token_code").equals(r.p("code"))) {
            u.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
            u.addProperty("token_code", r.p("code"));
        }
        return obj("status", "success", "msg", "成功", "access_token", s(u, "token"), "user_id", s(u, "id"),
                "easemob", obj("easemobUserName", s(u, "easemobUserName"), "easeMobPassWord", s(u, "easeMobPassWord")));
    }
}
