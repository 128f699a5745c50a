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
        on("api/v1/account/getpassword", Accounts::resetPassword);
        on("api/platform/v6/login/thirdPartyValiVindMobile", Accounts::bindCode);
        on("api/v1/account/changeAppIdByLoginName", r -> userByMobile(r.p("loginName")) != null ? Server.ok() : status("notfound", "用户不存在"));
        on("api/platform/v6/login/bindWithMobile", Accounts::bindMobile);
        on("api/v5/account/bindWithWechat", Accounts::bindWechat);
        on("api/v1/account/updatemobile", Accounts::changeMobile);
        on("api/v5/account/hasValiMobile", r -> {
            JsonObject answer = Server.ok();
            answer.addProperty("valid", !s(r.user(), "mobile").isEmpty());
            return answer;
        });
        on("api/agent/v1/resume/profile", r -> {
            // Another member's profile (a member's home page) by its uid; the user's own otherwise.
            JsonObject u = r.user(), viewed = r.has("uid") ? Server.store.find("users", "id", r.p("uid")) : u;
            return viewed == null ? status("failure", "用户不存在") : profile(viewed);
        });
        on("api/v1/account/updateprofile", Accounts::updateProfile);
        on("api/v1/account/updateavatar", r -> {
            r.user().addProperty("avatar", r.p("avatar"));
            return Server.ok();
        });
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
                return status("error", "验证码错误");
            }
            if (u == null) {
                u = newUser(mobile, r.p("full_name"));
                u.addProperty("invitedBy", r.p("invitation_code")); // the inviter's uid, counted on the invitation page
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

    /** A new password for the mobile, with the code sent to it. */
    static JsonObject resetPassword(Req r) {
        JsonObject u = userByMobile(r.p("mobile"));
        if (u == null) {
            return status("notfound", "用户不存在");
        }
        if (!checkCode(r.p("mobile"), r.p("valicode"))) {
            return status("failure", "验证码错误");
        }
        u.addProperty("password", r.p("newpass"));
        return status("success", "密码已重置");
    }

    /**
     * The code for binding a mobile to the signed-in user; a mobile another user holds is refused. The
     * answer's code is the one the user's session came from (the app keeps it to check the session).
     */
    static JsonObject bindCode(Req r) throws IOException {
        JsonObject u = r.userOrNull();
        if (u == null) {
            return status("failure", "请先登录");
        }
        JsonObject holder = userByMobile(r.p("mobile"));
        if (holder != null && holder != u) {
            JsonObject answer = status("duplicate", "该手机号已绑定");
            answer.addProperty("valid", false);
            return answer;
        }
        JsonObject answer = sendCode(r);
        answer.addProperty("code", s(u, "token_code"));
        return answer;
    }

    static JsonObject bindMobile(Req r) {
        JsonObject u = r.user();
        JsonObject refused = takeMobile(r, u);
        if (refused != null) {
            return refused;
        }
        if (r.has("full_name")) {
            u.addProperty("full_name", r.p("full_name"));
        }
        return status("success", "绑定成功");
    }

    /** The WeChat account (its open id from WeChat's answer) bound to the user, when no other user holds it. */
    static JsonObject bindWechat(Req r) {
        JsonObject u = r.user();
        JsonObject holder = r.has("open_id") ? Server.store.find("users", "wxOpenId", r.p("open_id")) : null;
        if (holder != null && holder != u) {
            return status("duplicate", "该微信已绑定其他账号");
        }
        u.addProperty("wxOpenId", r.p("open_id"));
        return status("success", "绑定成功");
    }

    static JsonObject changeMobile(Req r) {
        JsonObject refused = takeMobile(r, r.user());
        return refused != null ? refused : status("success", "修改成功");
    }

    /** Gives the user the request's mobile when no one else holds it and its code is right; else the refusal. */
    private static JsonObject takeMobile(Req r, JsonObject u) {
        JsonObject holder = userByMobile(r.p("mobile"));
        if (holder != null && holder != u) {
            return status("duplicate", "该手机号已绑定");
        }
        if (!checkCode(r.p("mobile"), r.p("valicode"))) {
            return status("error", "验证码错误");
        }
        u.addProperty("mobile", r.p("mobile"));
        return null;
    }

    /** The user's profile in the shape of the app's UserInfo (status -1: looking for a job). */
    static JsonObject profile(JsonObject u) {
        String mobile = s(u, "mobile");
        JsonObject entity = obj("id", s(u, "id"), "nickName", s(u, "nickname"), "gender", s(u, "gender"),
                "icon", s(u, "avatar"), "avatar", s(u, "avatar"), "loginName", mobile, "securityMobile", mobile,
                "realName", s(u, "full_name"), "address", s(u, "address"),
                "userSecurity", obj("securityMobile", mobile.isEmpty() ? null : mobile, "fullName", s(u, "full_name")),
                "easemob", obj("easemobUserName", s(u, "easemobUserName"), "easeMobPassWord", s(u, "easeMobPassWord")));
        if (!s(u, "province_id").isEmpty()) {
            entity.add("location", obj("provinceId", s(u, "province_id"), "cityId", s(u, "city_id")));
        }
        if (!s(u, "enterpriseId").isEmpty()) {
            entity.add("workingLife", obj("enterpriseId", s(u, "enterpriseId"), "enterpriseName", s(u, "enterpriseName"),
                    "workingStatus", s(u, "workingStatus")));
        }
        return obj("status", s(u, "enterpriseId").isEmpty() ? "-1" : "1", "entity", entity,
                "profile", obj("integral", s(u, "integral").isEmpty() ? "0" : s(u, "integral"), "mobile", mobile, "userId", s(u, "id")),
                "resume", obj("avatar", s(u, "avatar"), "fullName", s(u, "full_name"), "gender", s(u, "gender"), "idCard", s(u, "id_card")),
                "sign", obj("status", false));
    }

    static JsonObject updateProfile(Req r) {
        JsonObject u = r.user();
        for (String[] f : new String[][]{{"nickname", "nickname"}, {"gender", "gender"}, {"province_id", "province_id"},
                {"city_id", "city_id"}, {"address", "address"}}) {
            if (r.params.containsKey(f[0])) {
                u.addProperty(f[1], r.p(f[0]));
            }
        }
        return status("success", "保存成功");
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
