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
 * The wallet (balance, withdrawals, bills), the real-name check and the bank cards bound after it
 * (SMS codes through Accounts), the onboarding subsidies of the user's sign-ups, and the full-day
 * salary: clocking at the company of the latest sign-up, make-ups, records, logged hours. A
 * complete normal day pays its reward into the wallet at once ("cash", type 1 = income, 2 = expense).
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
        on("api/v1/account/salaryquery/lanbei/getSalaryUrl", Rxmvp::salaryUrl);
        on("rest/v3/clockRecord/getRecordByDate", Rxmvp::month);
        on("rest/v3/clockRecord/clickClock", Rxmvp::today);
        on("rest/v3/clockRecord/clock", Rxmvp::clock);
        on("rest/v3/clockRecord/replenishClock", Rxmvp::replenish);
        on("rest/v2/clockRecord/replenishClockRecord", r -> records(r, true));
        on("rest/v2/clockRecord/getClockRecord", r -> records(r, false));
        on("rest/v2/clockRecord/intoClockRecord", Rxmvp::months);
        on("rest/v1/agent/agentCenter", Rxmvp::agents);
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
        return !s(user, "idCard").isEmpty();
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
        u.addProperty("idName", r.p("name"));
        u.addProperty("idCard", r.p("idCard").toUpperCase());
        u.addProperty("full_name", r.p("name"));
        return answer("10000", "认证成功", obj("userCardAuthentication", obj("cardCode", s(u, "idCard"), "name", r.p("name"))));
    }

    static Object idCard(Req r) {
        JsonObject u = r.user();
        if (!verified(u)) {
            return answer("20000", "您还未实名认证", null);
        }
        String id = s(u, "idCard");
        return answer("10000", "成功", obj("cardCode", id, "name", s(u, "idName"),
                "sex", (id.charAt(16) - '0') % 2 == 1 ? "男" : "女", "expiryDate", "长期"));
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

    /** The salary statement: open once the user's real name is known. */
    static Object salaryUrl(Req r) {
        JsonObject u = r.user();
        return answer("10000", "成功", verified(u)
                ? obj("status", "200", "lanBeiSalaryUrl", "https://h5.example/lanbei/salary?userId=" + s(u, "id"))
                : obj("status", "100", "lanBeiSalaryUrl", ""));
    }

    /** The company the user clocks at: that of the latest sign-up. */
    static JsonObject companyOf(JsonObject u) {
        List<JsonObject> applied = mine("applications", u);
        return applied.isEmpty() ? null : Server.store.find("companies", "companyId", s(applied.get(applied.size() - 1), "companyId"));
    }

    /** A day's pay: eight hours of an hourly job, the daily wage, or a 22nd of the month's. */
    static BigDecimal dayPay(JsonObject u) {
        List<JsonObject> applied = mine("applications", u);
        JsonObject job = applied.isEmpty() ? null : Joins.job(s(applied.get(applied.size() - 1), "jobId"));
        BigDecimal from = num(s(job, "salaryFrom"));
        if (from == null) {
            return BigDecimal.ZERO;
        }
        switch (s(job, "salaryType")) {
            case "5":
                return from.multiply(new BigDecimal(8));
            case "4":
                return from;
            default:
                return from.divide(new BigDecimal(22), 2, java.math.RoundingMode.DOWN);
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
        JsonObject data = obj("currAmount", money(paidInWeek(u, 0)), "lastAmount", money(paidInWeek(u, 1)),
                "companyName", s(company, "companyName"), "contactMobile", s(agent, "mobile"),
                "shengyu", String.valueOf(Math.max(0, 3 - replenishedIn(u, r.p("date")))), "zailizhi", company == null ? "" : "在职",
                "userName", s(u, "full_name"), "checkStatus", company == null ? "2" : "1", "recordList", list);
        data.add("userNoticeList", new JsonArray());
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

    /** Within 2 km of the company (a degree of latitude is about 111 km). */
    static boolean near(JsonObject company, Req r) {
        BigDecimal lon = num(r.p("longitude")), lat = num(r.p("latitude"));
        if (lon == null || lat == null) {
            return false;
        }
        double dx = (lon.doubleValue() - Double.parseDouble(s(company, "longitude"))) * 111 * Math.cos(Math.toRadians(lat.doubleValue()));
        double dy = (lat.doubleValue() - Double.parseDouble(s(company, "latitude"))) * 111;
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
        c.addProperty(punch + "Far", !near(company, r)); // a later punch in range replaces a far one
        boolean far = c.has("clockUpTimeFar") && c.get("clockUpTimeFar").getAsBoolean()
                || c.has("clockDownTimeFar") && c.get("clockDownTimeFar").getAsBoolean();
        c.addProperty("status", far ? "2" : "1");
        c.addProperty("operator", far ? "不在打卡范围内" : "");
        if (!near(company, r)) {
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
}
