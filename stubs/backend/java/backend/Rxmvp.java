// Stand-in for the app's backend: the endpoints of the rxmvp screens.
package backend;

import static backend.Joins.answer;
import static backend.Server.arr;
import static backend.Server.obj;
import static backend.Server.on;
import static backend.Store.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * The wallet (balance, withdrawals, bills), the real-name check (kept as full_name / id_card, where
 * Fragments reads it) and the bank cards bound after it (SMS codes through Accounts), the salary
 * account (LanBei), the onboarding subsidies of the user's sign-ups, the full-day salary (clocking at
 * the work place of the badge or the latest sign-up's company, make-ups, records, logged hours,
 * arrivals) and the 我的 tab's overview. A complete normal day pays its reward into the wallet at
 * once ("cash", type 1 = income, 2 = expense).
 */
class Rxmvp {
    private static final String[][] BANKS = {{"622202", "中国工商银行"}, {"621700", "中国建设银行"},
            {"622848", "中国农业银行"}, {"621661", "中国银行"}, {"622588", "招商银行"}};

    static void register() {
        on("rest/v2/cashAccount/wallet", Rxmvp::wallet);
        on("rest/v2/cashAccount/signContract", Rxmvp::signContract);
        on("rest/v2/cashAccount/takeCash", Rxmvp::takeCash);
        on("rest/v2/cashAccount/budgetDetail", Rxmvp::budget);
        on("rest/v2/cashAccount/billDetails", Rxmvp::bill);
        on("rest/v3/authentication/sendVerificationCode", Accounts::sendCode);
        on("rest/v3/authentication/sendBankCardSmsCode", Accounts::sendCode);
        on("rest/v3/authentication/validAndSaveIdCard", Rxmvp::saveIdCard);
        on("rest/v3/authentication/isIdCardAuthentication", Rxmvp::idCard);
        on("rest/v3/authentication/findBankCardName", Rxmvp::bankName);
        on("rest/v3/authentication/bindBankCard", Rxmvp::bindCard);
        on("rest/v3/authentication/isUserBankCard", Rxmvp::defaultCard);
        on("rest/v3/authentication/getBankCardList", Rxmvp::cards);
        on("rest/v3/authentication/setDefaultBankCard", Rxmvp::setDefault);
        on("rest/v5/jobApply/applySubsidy", Rxmvp::subsidies);
        on("rest/v6/jobApply/takeSubsidy", Rxmvp::takeSubsidy);
        on("rest/v3/authentication/openCkAccount", Rxmvp::openAccount);
        on("rest/v3/clockRecord/getRecordByDate", Rxmvp::month);
        on("rest/v3/clockRecord/clickClock", Rxmvp::today);
        on("rest/v3/clockRecord/clock", Rxmvp::clock);
        on("rest/v3/clockRecord/replenishClock", Rxmvp::replenish);
        on("rest/v2/clockRecord/replenishClockRecord", r -> records(r, true));
        on("rest/v2/clockRecord/getClockRecord", r -> records(r, false));
        on("rest/v2/clockRecord/intoClockRecord", Rxmvp::months);
        on("rest/v1/agent/agentCenter", Rxmvp::agents);
        on("rest/v1/realNameBadge/findBadge", Rxmvp::badge);
        on("rest/v1/realNameBadge/saveBadge", Rxmvp::saveBadge);
        on("rest/v1/workPlaceConfig/findWorkPlaceConfigByCompanyId", r -> answer("10000", "成功", arr(places(r.p("companyId")))));
        on("rest/v2/clockRecord/recordWorkHour", Rxmvp::saveHours);
        on("rest/v2/clockRecord/getRecordWorkHour", Rxmvp::hours);
        on("rest/v1/clockGrantRecord/getRecordByUid", Rxmvp::arrivals);
        on("rest/v1/cashAccount/lanbei/getMemberInfo", Rxmvp::member);
        on("rest/v3/resumeInfo/personalCenter", Rxmvp::personalCenter);
        on("rest/v3/userNotice/getNotices", Rxmvp::unreadSpot);
        on("api/platform/v6/showIntegral/isShowIntegral", r -> obj("status", "success", "msg", "成功",
                "isShowIntegral", !Joins.today().equals(s(r.user(), "signDate"))));
        on("api/v1/sign/continuousSignCount", Rxmvp::checkIn);
        on("api/platform/v2/customer/getInnovateCustomerInfo", Rxmvp::adviser);
        on("rest/v2/resumeInfo/getIntegrity", Rxmvp::integrity);
        on("rest/v1/resumeInfo/saveBankCardInfo", Rxmvp::saveLanBeiCard);
        on("api/v8.1/account/salaryquery/lanbei/withdraw", Rxmvp::lanBeiWithdraw);
    }

    static String fmt(long millis, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }

    static String money(BigDecimal m) {
        return m.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    static BigDecimal num(String s) {
        try {
            return new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static List<JsonObject> mine(String table, JsonObject user) {
        return Server.store.where(table, "userId", s(user, "id"));
    }

    static JsonObject cash(JsonObject user, String type, BigDecimal m, String remark) {
        return Server.store.add("cash", obj("userId", s(user, "id"), "type", type, "money", money(m), "remark", remark,
                "createTimeMills", Joins.now(), "updateTimeMills", Joins.now()));
    }

    static BigDecimal balance(JsonObject user) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject c : mine("cash", user)) {
            sum = "1".equals(s(c, "type")) ? sum.add(new BigDecimal(s(c, "money"))) : sum.subtract(new BigDecimal(s(c, "money")));
        }
        return sum;
    }

    static boolean verified(JsonObject user) {
        return Fragments.realName(user);
    }

    /** The user's cards, the default one first. */
    static List<JsonObject> cardsOf(JsonObject user) {
        List<JsonObject> cards = new ArrayList<>();
        for (JsonObject c : mine("bankCards", user)) {
            cards.add("1".equals(s(c, "isDefault")) ? 0 : cards.size(), c);
        }
        return cards;
    }

    static Object wallet(Req r) {
        JsonObject u = r.user();
        JsonArray banks = new JsonArray();
        for (JsonObject c : cardsOf(u)) {
            banks.add(obj("bankCardName", s(c, "bankCardName"), "bankCardNumber", s(c, "bankCardNumber"), "bankLogo", ""));
        }
        return answer("10000", "成功", obj("totalBalance", money(balance(u)), "isCardAuth", verified(u) ? "1" : "2",
                "isSignContract", "1".equals(s(u, "signContract")) ? "1" : "2", "bankList", banks));
    }

    /** The agreement page; asking for it signs it. */
    static Object signContract(Req r) {
        JsonObject u = r.user();
        u.addProperty("signContract", "1");
        return answer("10000", "成功", "https://h5.example/contract/withdraw?userId=" + s(u, "id"));
    }

    static Object takeCash(Req r) {
        JsonObject u = r.user();
        BigDecimal m = num(r.p("money"));
        JsonObject card = null;
        for (JsonObject c : cardsOf(u)) {
            if (s(c, "bankCardNumber").equals(r.p("bankCardNumber"))) {
                card = c;
            }
        }
        if (card == null) {
            return answer("20000", "请先绑定银行卡", null);
        }
        if (m == null || m.compareTo(new BigDecimal(20)) < 0 || m.compareTo(balance(u)) > 0) {
            return answer("20000", "提现金额有误", null);
        }
        JsonObject c = cash(u, "2", m, "提现至" + s(card, "bankCardName"));
        c.addProperty("bankCardName", s(card, "bankCardName"));
        c.addProperty("bankCardNumber", s(card, "bankCardNumber"));
        return answer("10000", "提现申请已提交", null);
    }

    static Object budget(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : mine("cash", r.user())) {
            if (s(c, "type").equals(r.p("type"))) {
                rows.add(0, obj("id", s(c, "id"), "money", s(c, "money"), "remark", s(c, "remark"),
                        "createTimeMills", s(c, "createTimeMills")));
            }
        }
        return answer("10000", "成功", arr(Store.page(rows, r.i("page", 1), r.i("size", 20))));
    }

    static Object bill(Req r) {
        JsonObject c = Server.store.find("cash", "id", r.p("billId"));
        if (c == null || !s(c, "userId").equals(s(r.user(), "id")) || !"2".equals(s(c, "type"))) {
            return answer("20000", "账单不存在", null);
        }
        return answer("10000", "成功", obj("applyCashAmount", s(c, "money"), "bankCardNum", s(c, "bankCardNumber"),
                "bankName", s(c, "bankCardName"), "createTimeMills", s(c, "createTimeMills"), "updateTimeMills", s(c, "updateTimeMills")));
    }

    /** A mainland ID number: 18 characters whose last is the checksum of the others. */
    static boolean idNumber(String id) {
        if (!id.matches("\\d{17}[0-9Xx]")) {
            return false;
        }
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * w[i];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    static Object saveIdCard(Req r) {
        JsonObject u = r.user();
        if (!Accounts.checkCode(r.p("mobile"), r.p("smsCode"))) {
            return answer("20000", "验证码错误", null);
        }
        if (r.p("name").isEmpty() || !idNumber(r.p("idCard"))) {
            return answer("20000", "身份信息有误", null);
        }
        u.addProperty("full_name", r.p("name"));
        u.addProperty("id_card", r.p("idCard").toUpperCase());
        JsonObject read = u.getAsJsonObject("cardRead"); // the photos' card, if this is the number they gave
        u.addProperty("id_expiry", read != null && s(read, "cardCode").equals(s(u, "id_card")) ? s(read, "expiryDate") : "");
        return answer("10000", "认证成功", obj("userCardAuthentication", obj("cardCode", s(u, "id_card"), "name", r.p("name"))));
    }

    static Object idCard(Req r) {
        JsonObject u = r.user();
        if (!verified(u)) {
            return answer("20000", "您还未实名认证", null);
        }
        String id = s(u, "id_card");
        return answer("10000", "成功", obj("cardCode", id, "name", s(u, "full_name"),
                "sex", (id.charAt(16) - '0') % 2 == 1 ? "男" : "女", "expiryDate", s(u, "id_expiry").isEmpty() ? null : s(u, "id_expiry")));
    }

    static boolean luhn(String number) {
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int d = number.charAt(number.length() - 1 - i) - '0';
            sum += i % 2 == 1 ? (d * 2 > 9 ? d * 2 - 9 : d * 2) : d;
        }
        return sum % 10 == 0;
    }

    static String bankOf(String number) {
        for (String[] b : BANKS) {
            if (number.startsWith(b[0])) {
                return b[1];
            }
        }
        return "";
    }

    static Object bankName(Req r) {
        String number = r.p("bankCardNumber").replace(" ", "");
        if (!number.matches("\\d{16}|\\d{19}") || !luhn(number)) {
            return answer("20000", "银行卡号有误，请重新输入", null);
        }
        String bank = bankOf(number);
        return bank.isEmpty() ? answer("20000", "暂不支持该银行的银行卡", null) : answer("10000", "成功", bank);
    }

    static Object bindCard(Req r) {
        JsonObject u = r.user();
        String number = r.p("bankCardNumber").replace(" ", "");
        if (!Accounts.checkCode(r.p("mobile"), r.p("smsCode"))) {
            return answer("10002", "验证码错误", null);
        }
        if (!verified(u) || bankOf(number).isEmpty() || !luhn(number)) {
            return answer("10002", "银行卡信息与实名信息不一致", null);
        }
        for (JsonObject c : mine("bankCards", u)) {
            if (s(c, "bankCardNumber").equals(number)) {
                return answer("10002", "该银行卡已绑定", null);
            }
        }
        Server.store.add("bankCards", obj("userId", s(u, "id"), "bankCardName", bankOf(number), "bankCardNumber", number,
                "mobile", r.p("mobile"), "isDefault", mine("bankCards", u).isEmpty() ? "1" : "0"));
        return answer("10000", "绑定成功", null);
    }

    static Object defaultCard(Req r) {
        List<JsonObject> cards = cardsOf(r.user());
        if (cards.isEmpty()) {
            return answer("20000", "您还未绑定银行卡", null);
        }
        return answer("10000", "成功", obj("bankCardName", s(cards.get(0), "bankCardName"), "bankCardNumber", s(cards.get(0), "bankCardNumber")));
    }

    static Object cards(Req r) {
        JsonArray data = new JsonArray();
        for (JsonObject c : cardsOf(r.user())) {
            data.add(obj("id", s(c, "id"), "bankCardName", s(c, "bankCardName"), "bankCardNumber", s(c, "bankCardNumber"), "bankLogo", ""));
        }
        return answer("10000", "成功", data);
    }

    static Object setDefault(Req r) {
        boolean found = false;
        for (JsonObject c : mine("bankCards", r.user())) {
            found |= s(c, "id").equals(r.p("id"));
            c.addProperty("isDefault", s(c, "id").equals(r.p("id")) ? "1" : "0");
        }
        return found ? answer("10000", "设置成功", null) : answer("20000", "银行卡不存在", null);
    }

    /** The subsidy of each sign-up to a job with a reward, payable once its onboarding days have passed. */
    static List<JsonObject> subsidiesOf(JsonObject u) {
        for (JsonObject a : mine("applications", u)) {
            JsonObject job = Joins.job(s(a, "jobId"));
            BigDecimal reward = num(s(job, "rewardPrice"));
            if (Server.store.find("subsidies", "applicationId", s(a, "id")) == null && reward != null && reward.signum() > 0) {
                long due = Long.parseLong(s(a, "createTime")) + Long.parseLong(s(job, "onboardDays")) * 86400000L;
                Server.store.add("subsidies", obj("userId", s(u, "id"), "applicationId", s(a, "id"), "jobId", s(job, "jobId"),
                        "companyName", s(job, "companyName"), "subsidyMoney", money(reward), "subsidyType", "1", "jobType", s(job, "jobType"),
                        "channelUserName", "入职满" + s(job, "onboardDays") + "天可领取", "preissueTimeMills", String.valueOf(due),
                        "preissueTime", fmt(due, "yyyy-MM-dd HH:mm"), "status", "1", "updateTimeMills", s(a, "createTime")));
            }
        }
        return mine("subsidies", u);
    }

    static Object subsidies(Req r) {
        int[] counts = new int[5];
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject sub : subsidiesOf(r.user())) {
            counts[Integer.parseInt(s(sub, "status"))]++;
            if (s(sub, "status").equals(r.p("subsidyStatus"))) {
                JsonObject row = sub.deepCopy();
                row.addProperty("isTake", Long.parseLong(s(sub, "preissueTimeMills")) <= System.currentTimeMillis());
                rows.add(0, row);
            }
        }
        JsonObject data = obj("unclaimed", String.valueOf(counts[1]), "granting", String.valueOf(counts[2]),
                "granted", String.valueOf(counts[3]), "failed", String.valueOf(counts[4]));
        data.add("applySubsidyList", arr(Store.page(rows, r.i("page", 1), r.i("size", 15))));
        return answer("10000", "成功", data);
    }

    /** A claim needs the real name (10007), a bank card (10010), the opened account (10006) and its date. */
    static Object takeSubsidy(Req r) {
        JsonObject u = r.user();
        JsonObject sub = Server.store.find("subsidies", "id", r.p("subsidyId"));
        if (sub == null || !s(sub, "userId").equals(s(u, "id")) || !"1".equals(s(sub, "status"))) {
            return answer("20000", "该补贴不可领取", null);
        }
        if (!verified(u)) {
            return answer("10007", "请先完成实名认证", null);
        }
        if (cardsOf(u).isEmpty()) {
            return answer("10010", "请先绑定银行卡", null);
        }
        if (s(u, "headPhoto").isEmpty()) {
            return answer("10006", "请先完成头像认证", null);
        }
        if (Long.parseLong(s(sub, "preissueTimeMills")) > System.currentTimeMillis()) {
            return answer("20000", "还未到领取时间", null);
        }
        sub.addProperty("status", "3");
        sub.addProperty("updateTimeMills", Joins.now());
        cash(u, "1", new BigDecimal(s(sub, "subsidyMoney")), "入职补贴-" + s(sub, "companyName"));
        return answer("10000", "领取成功", null);
    }

    /** The pay account opens with the head photo, for a verified user with a bound card. */
    static Object openAccount(Req r) {
        JsonObject u = r.user();
        if (!verified(u) || cardsOf(u).isEmpty() || !r.p("photoPath").matches("https://img\\.[^/]+/.+\\.jpg")) {
            return answer("20000", "认证失败", null);
        }
        u.addProperty("headPhoto", r.p("photoPath"));
        return answer("10000", "认证成功", null);
    }

    /** The company the user clocks at: that of the badge, else of the latest sign-up. */
    static JsonObject companyOf(JsonObject u) {
        JsonObject badge = Server.store.find("badges", "userId", s(u, "id"));
        if (badge != null) {
            return Server.store.find("companies", "companyId", s(badge, "companyId"));
        }
        List<JsonObject> applied = mine("applications", u);
        return applied.isEmpty() ? null : Server.store.find("companies", "companyId", s(applied.get(applied.size() - 1), "companyId"));
    }

    /** The company's work places (seeded), else its address. */
    static List<JsonObject> places(String companyId) {
        JsonObject c = Server.store.find("companies", "companyId", companyId);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : Server.store.where("workPlaces", "companyId", companyId)) {
            rows.add(obj("id", s(p, "id"), "companyId", companyId, "companyName", s(c, "companyName"), "workPlace", s(p, "workPlace"),
                    "longitude", s(p, "longitude"), "latitudes", s(p, "latitudes")));
        }
        if (rows.isEmpty() && c != null) {
            rows.add(obj("id", "c" + companyId, "companyId", companyId, "companyName", s(c, "companyName"), "workPlace", s(c, "address"),
                    "longitude", s(c, "longitude"), "latitudes", s(c, "latitude")));
        }
        return rows;
    }

    /** Where the user clocks: the badge's work place, else the company's address. */
    static JsonObject placeOf(JsonObject u, JsonObject company) {
        JsonObject badge = Server.store.find("badges", "userId", s(u, "id"));
        for (JsonObject p : places(s(company, "companyId"))) {
            if (badge == null || s(p, "id").equals(s(badge, "workPlaceConfigId"))) {
                return p;
            }
        }
        return places(s(company, "companyId")).get(0);
    }

    /** The badge, or the one the latest sign-up would give (no photo, no place yet). */
    static Object badge(Req r) {
        JsonObject u = r.user();
        JsonObject badge = Server.store.find("badges", "userId", s(u, "id"));
        JsonObject company = companyOf(u);
        if (company == null) {
            return answer("20000", "您还没有入职的企业", null);
        }
        return answer("10000", "成功", obj("id", s(badge, "id"), "badgeImgpath", s(badge, "badgeImgpath"), "companyId", s(company, "companyId"),
                "companyName", s(company, "companyName"), "workPlaceConfigId", s(badge, "workPlaceConfigId"), "groupid", "0",
                "checkStatus", badge == null ? "2" : "1"));
    }

    static Object saveBadge(Req r) {
        JsonObject u = r.user();
        boolean known = false;
        for (JsonObject p : places(r.p("companyId"))) {
            known |= s(p, "id").equals(r.p("workPlaceConfigId"));
        }
        if (!known) {
            return answer("20000", "请选择工作地点", null);
        }
        JsonObject badge = Server.store.find("badges", "userId", s(u, "id"));
        if (badge == null) {
            badge = Server.store.add("badges", obj("userId", s(u, "id")));
        }
        badge.addProperty("companyId", r.p("companyId"));
        badge.addProperty("workPlaceConfigId", r.p("workPlaceConfigId"));
        badge.addProperty("badgeImgpath", r.p("badgeImgpath"));
        return answer("10000", "保存成功", null);
    }

    /** A day's pay: eight hours of an hourly job, the daily wage, or a 22nd of the month's. */
    static BigDecimal dayPay(JsonObject u) {
        return hourPay(u).multiply(new BigDecimal(8));
    }

    static BigDecimal hourPay(JsonObject u) {
        List<JsonObject> applied = mine("applications", u);
        JsonObject job = applied.isEmpty() ? null : Joins.job(s(applied.get(applied.size() - 1), "jobId"));
        BigDecimal from = num(s(job, "salaryFrom"));
        if (from == null) {
            return BigDecimal.ZERO;
        }
        switch (s(job, "salaryType")) {
            case "5":
                return from;
            case "4":
                return from.divide(new BigDecimal(8), 4, java.math.RoundingMode.DOWN);
            default:
                return from.divide(new BigDecimal(22 * 8), 4, java.math.RoundingMode.DOWN);
        }
    }

    static List<JsonObject> recordsIn(JsonObject u, String month) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : mine("clockRecords", u)) {
            if (s(c, "date").startsWith(month)) {
                rows.add(c);
            }
        }
        return rows;
    }

    static JsonObject recordOn(JsonObject u, String day) {
        for (JsonObject c : mine("clockRecords", u)) {
            if (s(c, "date").equals(day)) {
                return c;
            }
        }
        return null;
    }

    static JsonObject record(JsonObject c) {
        return obj("id", s(c, "id"), "ylUserId", s(c, "userId"), "companyId", s(c, "companyId"), "companyName", s(c, "companyName"),
                "rewardAmount", s(c, "rewardAmount"), "createTime", s(c, "createTime"), "updateTime", s(c, "updateTime"),
                "status", s(c, "status"), "operator", s(c, "operator"), "isReplenish", s(c, "isReplenish"),
                "clockUpTime", s(c, "clockUpTime"), "clockDownTime", s(c, "clockDownTime"),
                "clockUpTimeString", s(c, "clockUpTime"), "clockDownTimeString", s(c, "clockDownTime"));
    }

    static BigDecimal paidInWeek(JsonObject u, int weeksBack) {
        Calendar c = Calendar.getInstance();
        c.setFirstDayOfWeek(Calendar.MONDAY);
        c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        c.add(Calendar.WEEK_OF_YEAR, -weeksBack);
        String from = fmt(c.getTimeInMillis(), "yyyy-MM-dd");
        c.add(Calendar.DAY_OF_MONTH, 7);
        String to = fmt(c.getTimeInMillis(), "yyyy-MM-dd");
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject rec : mine("clockRecords", u)) {
            if (s(rec, "date").compareTo(from) >= 0 && s(rec, "date").compareTo(to) < 0 && !s(rec, "rewardAmount").isEmpty()) {
                sum = sum.add(new BigDecimal(s(rec, "rewardAmount")));
            }
        }
        return sum;
    }

    static int replenishedIn(JsonObject u, String month) {
        int n = 0;
        for (JsonObject c : recordsIn(u, month)) {
            n += "1".equals(s(c, "isReplenish")) ? 1 : 0;
        }
        return n;
    }

    static Object month(Req r) {
        JsonObject u = r.user();
        JsonObject company = companyOf(u);
        JsonArray list = new JsonArray();
        for (JsonObject c : recordsIn(u, r.p("date"))) {
            list.add(record(c));
        }
        List<JsonObject> applied = mine("applications", u);
        JsonObject agent = applied.isEmpty() ? null : Server.store.find("agents", "ylStaffId", s(applied.get(applied.size() - 1), "agentId"));
        // Check status 2 (设置企业) until the badge names the company, as findBadge answers.
        JsonObject data = obj("currAmount", money(paidInWeek(u, 0)), "lastAmount", money(paidInWeek(u, 1)),
                "companyName", s(company, "companyName"), "contactMobile", s(agent, "mobile"),
                "shengyu", String.valueOf(Math.max(0, 3 - replenishedIn(u, r.p("date")))), "zailizhi", company == null ? "" : "在职",
                "userName", s(u, "full_name"), "checkStatus", Server.store.find("badges", "userId", s(u, "id")) == null ? "2" : "1", "recordList", list);
        JsonArray notices = new JsonArray(); // a pay notice for each paid day, newest first
        for (JsonObject c : mine("clockRecords", u)) {
            if (!s(c, "rewardAmount").isEmpty()) {
                notices.add(obj("title", "满天薪到账通知", "createTime", s(c, "updateTime"),
                        "content", s(c, "date") + " 的满天薪" + s(c, "rewardAmount") + "元已到账，请在钱包查看"));
            }
        }
        List<JsonObject> newest = new ArrayList<>();
        for (int i = notices.size() - 1; i >= 0; i--) {
            newest.add(notices.get(i).getAsJsonObject());
        }
        data.add("userNoticeList", arr(newest));
        return answer("10000", "成功", data);
    }

    static Object today(Req r) {
        JsonObject u = r.user();
        JsonObject c = recordOn(u, Joins.today());
        String lastDown = "1";
        for (JsonObject rec : mine("clockRecords", u)) {
            if (s(rec, "date").compareTo(Joins.today()) < 0) {
                lastDown = s(rec, "clockDownTime").isEmpty() ? "2" : "1";
            }
        }
        return answer("10000", "成功", obj("clockUpTime", s(c, "clockUpTime"), "clockDownTime", s(c, "clockDownTime"), "isLastClockDown", lastDown));
    }

    /** Within 2 km of the work place (a degree of latitude is about 111 km). */
    static boolean near(JsonObject place, Req r) {
        BigDecimal lon = num(r.p("longitude")), lat = num(r.p("latitude"));
        if (lon == null || lat == null) {
            return false;
        }
        double dx = (lon.doubleValue() - Double.parseDouble(s(place, "longitude"))) * 111 * Math.cos(Math.toRadians(lat.doubleValue()));
        double dy = (lat.doubleValue() - Double.parseDouble(s(place, "latitudes"))) * 111;
        return Math.sqrt(dx * dx + dy * dy) <= 2;
    }

    /** A day with both punches and no fault is paid into the wallet. */
    static void settle(JsonObject u, JsonObject c) {
        if (!s(c, "clockUpTime").isEmpty() && !s(c, "clockDownTime").isEmpty() && "1".equals(s(c, "status"))
                && s(c, "rewardAmount").isEmpty()) {
            BigDecimal pay = dayPay(u);
            c.addProperty("rewardAmount", money(pay));
            cash(u, "1", pay, "满天薪-" + s(c, "companyName") + " " + s(c, "date"));
        }
    }

    static JsonObject dayRecord(JsonObject u, JsonObject company, String day, long created) {
        JsonObject c = recordOn(u, day);
        if (c == null) {
            c = Server.store.add("clockRecords", obj("userId", s(u, "id"), "date", day, "companyId", s(company, "companyId"),
                    "companyName", s(company, "companyName"), "createTime", String.valueOf(created), "status", "1", "operator", "",
                    "isReplenish", "0", "clockUpTime", "", "clockDownTime", "", "rewardAmount", ""));
        }
        c.addProperty("updateTime", Joins.now());
        return c;
    }

    static Object clock(Req r) {
        JsonObject u = r.user();
        JsonObject company = companyOf(u);
        if (company == null) {
            return answer("20000", "您还没有入职的企业，暂不能打卡", null);
        }
        JsonObject c = dayRecord(u, company, Joins.today(), System.currentTimeMillis());
        String punch = "2".equals(r.p("clockType")) ? "clockDownTime" : "clockUpTime";
        c.addProperty(punch, Joins.now());
        boolean inRange = near(placeOf(u, company), r);
        c.addProperty(punch + "Far", !inRange); // a later punch in range replaces a far one
        boolean far = c.has("clockUpTimeFar") && c.get("clockUpTimeFar").getAsBoolean()
                || c.has("clockDownTimeFar") && c.get("clockDownTimeFar").getAsBoolean();
        c.addProperty("status", far ? "2" : "1");
        c.addProperty("operator", far ? "不在打卡范围内" : "");
        if (!inRange) {
            return answer("10007", "不在打卡范围内，已记为异常打卡", null);
        }
        settle(u, c);
        return answer("10000", "打卡成功", null);
    }

    static long millis(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** A make-up: both punches of a past day, at most three a month. */
    static Object replenish(Req r) {
        JsonObject u = r.user();
        JsonObject company = companyOf(u);
        long up = millis(r.p("clockUpTime")), down = millis(r.p("clockDownTime"));
        if (company == null) {
            return answer("20000", "您还没有入职的企业，暂不能补卡", null);
        }
        if (up == 0 || down == 0 || down <= up) {
            return answer("20000", "补卡时间有误", null);
        }
        String day = fmt(up, "yyyy-MM-dd");
        if (day.compareTo(Joins.today()) >= 0) {
            return answer("20000", "只能补今天以前的卡", null);
        }
        if (replenishedIn(u, day.substring(0, 7)) >= 3) {
            return answer("20000", "本月补卡次数已用完", null);
        }
        JsonObject c = dayRecord(u, company, day, up);
        c.addProperty("clockUpTime", String.valueOf(up));
        c.addProperty("clockDownTime", String.valueOf(down));
        c.addProperty("isReplenish", "1");
        c.addProperty("nightShift", r.p("isNightShift"));
        c.addProperty("status", "1");
        c.addProperty("operator", "");
        settle(u, c);
        return answer("10000", "补卡成功", null);
    }

    static Object records(Req r, boolean replenished) {
        JsonArray data = new JsonArray();
        for (JsonObject c : recordsIn(r.user(), r.p("date"))) {
            if (!replenished || "1".equals(s(c, "isReplenish"))) {
                data.add(record(c));
            }
        }
        return answer("10000", "成功", data);
    }

    static Object months(Req r) {
        List<String> months = new ArrayList<>();
        for (JsonObject c : mine("clockRecords", r.user())) {
            if (!months.contains(s(c, "date").substring(0, 7))) {
                months.add(s(c, "date").substring(0, 7));
            }
        }
        Collections.sort(months, Collections.reverseOrder());
        return answer("10000", "成功", arr(months));
    }

    /** The agents of the user's sign-ups, with the people they serve and the jobs they hold. */
    static Object agents(Req r) {
        List<String> ids = new ArrayList<>();
        for (JsonObject a : mine("applications", r.user())) {
            if (!s(a, "agentId").isEmpty() && !ids.contains(s(a, "agentId"))) {
                ids.add(s(a, "agentId"));
            }
        }
        JsonArray data = new JsonArray();
        for (String id : Store.page(ids, r.i("page", 1), r.i("size", 10))) {
            JsonObject agent = Server.store.find("agents", "ylStaffId", id);
            int jobs = 0;
            for (JsonObject job : Server.store.all("jobs")) {
                jobs += Joins.agentOf(job) == agent ? 1 : 0;
            }
            data.add(obj("id", id, "name", s(agent, "userName"), "avatar", s(agent, "staffImg"), "score", Float.parseFloat(s(agent, "score")),
                    "servicePeople", String.valueOf(Server.store.where("applications", "agentId", id).size()), "totalJobs", String.valueOf(jobs)));
        }
        return answer("10000", "成功", data);
    }

    /** The salary account (LanBei): the real name and the card given for it. */
    static Object member(Req r) {
        JsonObject u = r.user();
        return answer("10000", "成功", obj("memberBase", obj("fullName", s(u, "full_name"),
                "securityIdcardValid", verified(u) ? "1" : "0", "securityBankcard", s(u, "lanBeiCard"))));
    }

    static Object saveLanBeiCard(Req r) {
        JsonObject u = r.user();
        String number = r.p("bankCard").replace(" ", "");
        if (!luhn(number) || bankOf(number).isEmpty()) {
            return answer("20000", "暂不支持该银行卡", null);
        }
        if (verified(u) && !s(u, "full_name").equals(r.p("fullName"))) {
            return answer("20000", "姓名与实名信息不一致", null);
        }
        u.addProperty("lanBeiCard", number);
        return answer("10000", "保存成功", null);
    }

    /**
     * The account's page: to open it (utlType 1) the first time, then to withdraw (2); the card must be
     * one bound in the wallet, reserved for the user's own phone.
     */
    static Object lanBeiWithdraw(Req r) {
        JsonObject u = r.user();
        List<JsonObject> cards = cardsOf(u);
        if (!verified(u)) {
            return answer("10000", "成功", obj("status", "101"));
        }
        if (s(u, "lanBeiCard").isEmpty()) {
            return answer("10000", "成功", obj("status", "109"));
        }
        JsonObject card = null;
        for (JsonObject c : cards) {
            card = s(c, "bankCardNumber").equals(s(u, "lanBeiCard")) ? c : card;
        }
        if (!cards.isEmpty() && card == null) {
            return answer("10000", "成功", obj("status", "119", "bankCardNo", s(cards.get(0), "bankCardNumber")));
        }
        if (card != null && !s(card, "mobile").equals(s(u, "mobile"))) { // the account goes with the card's reserved phone
            return answer("10000", "成功", obj("status", "118", "regMobile", s(card, "mobile")));
        }
        boolean opened = "1".equals(s(u, "lanBeiOpened"));
        u.addProperty("lanBeiOpened", "1");
        return answer("10000", "成功", obj("status", "200", "utlType", opened ? "2" : "1",
                "lanBeiWithdrawUrl", "https://h5.example/lanbei/" + (opened ? "withdraw" : "open") + "?userId=" + s(u, "id")));
    }

    /** The 我的 tab: name, points, balance, the real name, and the subsidies waiting. */
    static Object personalCenter(Req r) {
        JsonObject u = r.user();
        BigDecimal waiting = BigDecimal.ZERO, granted = BigDecimal.ZERO;
        for (JsonObject sub : subsidiesOf(u)) {
            if ("1".equals(s(sub, "status"))) {
                waiting = waiting.add(new BigDecimal(s(sub, "subsidyMoney")));
            } else if ("3".equals(s(sub, "status"))) {
                granted = granted.add(new BigDecimal(s(sub, "subsidyMoney")));
            }
        }
        String type = waiting.signum() > 0 ? "1" : granted.signum() > 0 ? "2" : "3"; // 去领取, 去查看, none
        return answer("10000", "成功", obj("fullName", s(u, "full_name"), "avatar", s(u, "avatar"),
                "integral", s(u, "gold").isEmpty() ? "0" : s(u, "gold"), "totalBalance", money(balance(u)),
                "isValidation", verified(u) ? "1" : "0", "subsidyType", type, "subsidyMoney", money("1".equals(type) ? waiting : granted),
                "employmentStatus", companyOf(u) == null ? "0" : "1", "ylUserId", s(u, "id"), "loginName", s(u, "mobile"),
                "name", s(u, "full_name"), "bankCardNumber", cardsOf(u).isEmpty() ? "" : s(cardsOf(u).get(0), "bankCardNumber")));
    }

    /** The messages tab's badge: the unread count of the messages overview. */
    static Object unreadSpot(Req r) {
        JsonObject all = (JsonObject) JoinsMessages.overview(r);
        String count = s(all.getAsJsonObject("data"), "allCount");
        return answer("10000", "成功", obj("allCount", count, "isShowSpot", "0".equals(count) ? "0" : "1"));
    }

    /** The day's check-in; answers the days signed in a row. */
    static Object checkIn(Req r) {
        JsonObject u = r.user();
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        if (!Joins.today().equals(s(u, "signDate"))) {
            boolean row = fmt(yesterday.getTimeInMillis(), "yyyy-MM-dd").equals(s(u, "signDate"));
            u.addProperty("signCount", row ? String.valueOf(Integer.parseInt(s(u, "signCount")) + 1) : "1");
            u.addProperty("signDate", Joins.today());
        }
        // signed: today's check-in card (postSign) is done, as the gold pages read it; lastTime: when the last one was
        List<JsonObject> signs = mine("signs", u);
        return obj("status", "success", "msg", "签到成功", "count", s(u, "signCount"), "signed", Activities.signedToday(u),
                "lastTime", signs.isEmpty() ? null : s(signs.get(signs.size() - 1), "time"));
    }

    static long dayMillis(String day) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd").parse(day).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** Logged hours: type 1 keeps the day's hours (again for the day replaces them), type 2 deletes a row. */
    static Object saveHours(Req r) {
        JsonObject u = r.user();
        if ("2".equals(r.p("type"))) {
            JsonObject row = Server.store.find("workHours", "id", r.p("workHourId"));
            if (row == null || !s(row, "userId").equals(s(u, "id"))) {
                return answer("20000", "删除失败", null);
            }
            Server.store.remove("workHours", row);
            return answer("10000", "删除成功", null);
        }
        BigDecimal hour = num(r.p("hour"));
        long day = dayMillis(r.p("date"));
        if (hour == null || hour.signum() <= 0 || hour.compareTo(new BigDecimal(24)) > 0 || day == 0) {
            return answer("20000", "请输入0到24之间的工时", null);
        }
        JsonObject row = null;
        for (JsonObject h : mine("workHours", u)) {
            row = s(h, "date").equals(r.p("date")) ? h : row;
        }
        if (row == null) {
            row = Server.store.add("workHours", obj("userId", s(u, "id"), "date", r.p("date"), "createTime", Joins.now()));
        }
        row.addProperty("hour", hour.stripTrailingZeros().toPlainString());
        row.addProperty("money", money(hour.multiply(hourPay(u))));
        row.addProperty("updateTime", Joins.now());
        return answer("10000", "保存成功", null);
    }

    static Object hours(Req r) {
        JsonObject u = r.user();
        BigDecimal total = BigDecimal.ZERO, money = BigDecimal.ZERO;
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject h : mine("workHours", u)) {
            if (s(h, "date").startsWith(r.p("date"))) {
                total = total.add(new BigDecimal(s(h, "hour")));
                money = money.add(new BigDecimal(s(h, "money")));
                rows.add(obj("id", s(h, "id"), "ylUserId", s(u, "id"), "hour", s(h, "hour"), "money", s(h, "money"), "status", "1",
                        "recordDate", String.valueOf(dayMillis(s(h, "date"))), "createTime", s(h, "createTime"), "updateTime", s(h, "updateTime")));
            }
        }
        Collections.sort(rows, (a, b) -> s(b, "recordDate").compareTo(s(a, "recordDate")));
        return answer("10000", "成功", obj("totalHour", total.stripTrailingZeros().toPlainString(), "totalMoney", money(money), "list", arr(rows)));
    }

    /** The pay that came in, a row a week: the paid days of the week, with their company. */
    static Object arrivals(Req r) {
        List<JsonObject> weeks = new ArrayList<>();
        for (JsonObject c : mine("clockRecords", r.user())) {
            if (s(c, "rewardAmount").isEmpty()) {
                continue;
            }
            Calendar monday = Calendar.getInstance();
            monday.setFirstDayOfWeek(Calendar.MONDAY);
            monday.setTimeInMillis(dayMillis(s(c, "date")));
            monday.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
            String start = String.valueOf(monday.getTimeInMillis());
            JsonObject week = null;
            for (JsonObject w : weeks) {
                week = s(w, "startTime").equals(start) && s(w, "companyName").equals(s(c, "companyName")) ? w : week;
            }
            if (week == null) {
                monday.add(Calendar.DAY_OF_MONTH, 6);
                week = obj("companyName", s(c, "companyName"), "startTime", start, "weekStartTime", start,
                        "endTime", String.valueOf(monday.getTimeInMillis()), "changeType", "1", "allPrice", "0", "list", new JsonArray());
                weeks.add(0, week);
            }
            week.addProperty("allPrice", money(new BigDecimal(s(week, "allPrice")).add(new BigDecimal(s(c, "rewardAmount")))));
            week.addProperty("updateTime", s(c, "updateTime"));
            week.getAsJsonArray("list").add(obj("clockUpTime", s(c, "clockUpTime"), "rewardAmount", s(c, "rewardAmount")));
        }
        return answer("10000", "成功", arr(weeks));
    }

    /** The job consultant of user uid: the agent of the latest sign-up. */
    static Object adviser(Req r) {
        List<JsonObject> applied = Server.store.where("applications", "userId", r.p("uid"));
        JsonObject agent = applied.isEmpty() ? null : Server.store.find("agents", "ylStaffId", s(applied.get(applied.size() - 1), "agentId"));
        if (agent == null) {
            return answer("20000", "暂无求职顾问", null);
        }
        return answer("10000", "成功", obj("customerName", s(agent, "userName"), "mobile", s(agent, "mobile"),
                "workNumber", s(agent, "ylStaffId"), "qq", "", "wx", s(agent, "mobile")));
    }

    /** How much of the résumé's basic info is filled, in percent ("100" when Fragments counts it done). */
    static Object integrity(Req r) {
        JsonObject resume = Server.store.find("resumes", "userId", s(r.user(), "id"));
        int filled = 0;
        for (String f : new String[]{"fullName", "gender", "lastEducationTitle"}) {
            filled += s(resume, f).isEmpty() ? 0 : 1;
        }
        return answer("10000", "成功", String.valueOf(filled * 100 / 3));
    }
}
