// Stand-in for the app's backend: the home tab's first screen (the job list and what the platform home loads).
package backend;

import static backend.Server.obj;
import static backend.Server.on;
import static backend.Store.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * The WeChat account, the games link, the ads of a position, and releasing a privacy number. The job
 * list and the return-fee news are PlatformOne's.
 */
class Home {
    static void register() {
        on("rest/v2/adv/getWxAccount", r -> obj("code", "10000", "msg", "成功",
                "data", obj("wxAccount", "zhaogong_kefu", "wxText", "加客服微信，一对一推荐好工作")));
        on("api/avoidLanding/game/getGameUrl", r -> obj("status", "success", "msg", "成功",
                "gameUrl", "https://h5.recruit.example/app/games.html?uid=" + s(r.user(), "id")));
        on("rest/v2/adv/getAdsByCode", Home::ads);
        on("rest/v1/aliAPI/unbindSubscription", Home::unbind);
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
        JsonObject b = Server.store.find("privacyNumbers", "subsId", r.p("subsId"), "userId", s(user, "id"));
        if (b != null) {
            Server.store.remove("privacyNumbers", b);
            return obj("success", true, "code", "10000", "msg", "成功");
        }
        return obj("success", false, "code", "20000", "msg", "没有该绑定");
    }
}
