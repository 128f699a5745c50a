// Stand-in for the app's backend: the endpoints of the screens in mvp/view/fragment. The employee helper
// follows an application (Joins' "applications") through interview registration, entry and resignation.
package backend;

import static backend.Server.arr;
import static backend.Server.obj;
import static backend.Server.on;
import static backend.Store.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Fragments {
    static void register() {
        on("rest/v1/staffAssistant/enterStaffAssistant", Fragments::staffAssistant);
        on("rest/v1/idCard/authentication/findCardAuthentication", r -> code(10000, "成功", realName(r.user())));
        on("rest/v1/staffAssistant/enterInterviewRegistration", Fragments::interviewForm);
        on("rest/v1/staffAssistant/saveInterviewRegistration", Fragments::saveInterview);
        on("rest/v2/entryDimissionInfo/getEntryInfo", Fragments::entryForm);
        on("rest/v2/entryDimissionInfo/saveEntryInfo", Fragments::saveEntry);
        on("rest/v1/staffAssistant/findbankCardName", Fragments::bankName);
        on("rest/v2/entryDimissionInfo/findDimissionInfoByAppUserId", Fragments::dimissionForm);
        on("rest/v2/entryDimissionInfo/saveDimissionInfo", Fragments::saveDimission);
        on("rest/v1/entryDimissionInfo/entryInfoRedirect", r -> code(10000, "成功", obj("isResumePerf", resumeDone(r.user()),
                "isIdCardPerf", realName(r.user()))));
        on("rest/v1/entryDimissionInfo/getEntryInfo", r -> obj("data", Server.store.find("entryForms", "userId", s(r.user(), "id"))));
        on("rest/v1/entryDimissionInfo/saveEntryInfo", Fragments::saveEntryForm);
        on("rest/v1/company/findDispatchCompanyByLike", Fragments::companiesLike);
        on("api/v1/account/salaryquery/lanbei/getSalaryUrl", Fragments::salaryUrl);
        on("api/platform/v6/index/findCompanyWelfareBanner", Fragments::welfare);
        on("api/hro/employeeserver/employeeServerHome", Fragments::serverHome);
        on("api/hro/employeeserver/employeeRecord", r -> hro(r, "record"));
        on("api/hro/employeeserver/employeeCompact", r -> hro(r, "compact"));
        on("api/hro/employeeserver/socialInfor", r -> hro(r, "social"));
        on("api/hro/employeeserver/providentInfo", r -> hro(r, "provident"));
        on("api/hro/employeeserver/payCard", r -> hro(r, "card"));
        on("api/v8.1/account/salaryquery/updateIdcardAndName", Fragments::salaryIdentity);
        on("api/v8.1/account/salaryquery/getMonthSalary", Fragments::monthSalary);
        on("api/v8.1/account/salaryquery/getYearSalary", Fragments::yearSalary);
        on("api/v8.1/account/salaryquery/getSalaryDetails", r -> {
            String[] ym = r.p("month").split("/");
            String pay = ym.length == 2 ? pay(r.user(), Integer.parseInt(ym[0].trim()), Integer.parseInt(ym[1].trim())) : "";
            return pay.isEmpty() ? obj("status", "noSalary", "msg", "当前月份没有工资明细")
                    : obj("status", "success", "detailsUrl", "https://h5.recruit.example/app/salaryDetail.html?month=" + r.p("month") + "&token=" + r.p("token"));
        });
        on("api/v8.1/account/salaryquery/getQueryUrl", r -> {
            JsonObject u = r.user();
            boolean own = realName(u) && s(u, "full_name").equals(r.p("full_name")) && s(u, "id_card").equalsIgnoreCase(r.p("id_card"));
            return obj("status", "success", "data", own && entryOf(u) != null ? "https://h5.recruit.example/app/payslip.html?token=" + s(u, "token") : "");
        });
        on("api/v8.1/account/servercard/getMyServerCard", Fragments::serverCard);
        on("api/v5/account/getMyPayrollUrl", r -> obj("status", "success", "url", "https://h5.recruit.example/app/payroll.html?appSource=android"));
        on("api/v8/resume/modifyIdcardByResumeId", r -> {
            r.user().addProperty("id_card", r.p("id_card").toUpperCase());
            return Server.status("success", "保存成功");
        });
        on("applyReport/findApplyByIdcard", r -> interviews(r.p("idCardValue").isEmpty() ? null
                : Server.store.find("users", "id_card", r.p("idCardValue").toUpperCase())));
        on("applyReport/findApplyByMobile", r -> interviews(r.p("mobile").isEmpty() ? null : Accounts.userByMobile(r.p("mobile"))));
        on("applyReport/updateApplyByYl", Fragments::signInInterview);
        on("api/v8/resume/defaultResume", Fragments::legacyResume);
        on("api/platform/v2.1.4/resume/saveResumeInfo", Fragments::savePersonal);
        on("api/v7/resume/saveResumeInfo", Fragments::savePersonal);
        on("api/v7/resume/modifyResumeAvatarByWeb", r -> {
            resumeOf(r.user()).addProperty("avatar", r.p("avatar"));
            return Server.status("success", "头像修改成功");
        });
        on("api/v7/resume/saveResumeIntentionSalary", r -> {
            JsonObject resume = resumeOf(r.user());
            resume.addProperty("salaryFrom", r.p("salary_from"));
            resume.addProperty("salaryTo", r.p("salary_to"));
            return Server.status("success", "保存成功");
        });
        on("api/v7/resume/saveResumeIntentionPosition", r -> {
            if (photos(r.p("position_name")).size() == 0) {
                return Server.status("error", "请选择期望岗位");
            }
            resumeOf(r.user()).add("expectFunc", photos(r.p("position_name")));
            return Server.status("success", "保存成功");
        });
        on("api/v8/resume/modifyResumeIntentionCity", r -> {
            JsonObject resume = resumeOf(r.user());
            resume.addProperty("provinceName", r.p("province_name"));
            resume.addProperty("cityName", r.p("city_name"));
            return Server.status("success", "保存成功");
        });
        on("api/v7/resume/exp/saveEduExp", r -> {
            JsonObject edu = obj("id", s(resumeOf(r.user()), "id") + "-e");
            for (String[] k : new String[][]{{"schoolName", "school_name"}, {"major", "major"}, {"degreeName", "degree_name"},
                    {"dateFrom", "date_from"}, {"dateTo", "date_to"}}) {
                edu.addProperty(k[0], r.p(k[1]));
            }
            resumeOf(r.user()).add("lastEducation", edu);
            return Server.status("success", "保存成功");
        });
        on("api/v7/resume/skill/saveSkillRelName", Fragments::saveSkillTag);
        on("api/v7/resume/exp/resumeWorkExpRelPhoto", r -> {
            JsonArray photos = new JsonArray();
            for (com.google.gson.JsonElement w : resumeOf(r.user()).getAsJsonArray("works")) {
                photos.addAll(w.getAsJsonObject().getAsJsonArray("relPhotos"));
            }
            return obj("status", "success", "msg", "成功", "data", photos);
        });
        on("api/v7/resume/skill/saveSkillWorkExp", r -> {
            Object saved = saveWork(r);
            return "success".equals(s((JsonObject) saved, "status")) ? obj("status", "success", "msg", "保存成功",
                    "data", obj("id", s(((JsonObject) saved).getAsJsonObject("data"), "id"))) : saved;
        });
        on("api/v5/interview/findInterviewInfoByUser", Fragments::schedule);
        on("api/v5/adv/life/findTogether", Fragments::lifeAds);
        on("rest/v5/jobApply/detail", Fragments::applyDetail);
        on("api/v7/notice/applyListFull", Fragments::applyList);
        on("api/v2/circle/mycircle", r -> obj("status", "success", "msg", "成功", "data", arr(Store.page(myCircles(r.user()),
                r.i("page", 1), r.i("limit", 15)))));
        on("api/v1/circle/category", r -> obj("status", "success", "data", arr(Server.store.all("circleCategories"))));
        on("api/v1/circle/list", Fragments::circles);
        on("api/v1/circle/canOpenCircle", r -> Server.status("success", "可以创建圈子"));
        on("api/v1/article/hotRamble", Fragments::hotRamble);
        on("api/v1/circle/articlelist", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : Server.store.where("articles", "circleId", r.p("id"))) {
                rows.add(0, post(a));
            }
            return obj("status", "success", "msg", "成功", "data", arr(Store.page(rows, r.i("page", 1), r.i("limit", 10))));
        });
        on("api/v1/circle/detail", r -> {
            JsonObject c = Server.store.find("circles", "id", r.p("id"));
            return obj("status", "success", "entity", c == null ? null : circle(c, r.userOrNull()));
        });
        on("api/v1/circle/service/menu", r -> {
            JsonObject c = Server.store.find("circles", "id", r.p("id"));
            JsonArray menu = new JsonArray();
            if (c != null) {
                menu.add(obj("title", "圈子规则", "description", s(c, "description"), "icon", s(c, "icon"),
                        "link", "https://h5.recruit.example/app/circleRule.html?id=" + s(c, "id")));
            }
            return obj("status", "success", "msg", "成功", "menu", menu);
        });
        on("api/v1/circle/members", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : Server.store.where("circleMembers", "circleId", r.p("id"))) {
                JsonObject u = Server.store.find("users", "id", s(m, "userId"));
                rows.add(obj("isAdmin", "false", "member", obj("id", s(u, "id"), "name", s(u, "nickname").isEmpty() ? s(u, "full_name") : s(u, "nickname"),
                        "icon", s(u, "avatar"), "gender", genderText(u), "easemobName", s(u, "easemobUserName"))));
            }
            return obj("status", "success", "data", arr(Store.page(rows, r.i("page", 1), 15)));
        });
        on("api/v3/account/changeWorkingLife", r -> {
            if (!r.p("status").equals("1") && !r.p("status").equals("-1")) {
                return Server.status("error", "状态不正确");
            }
            r.user().addProperty("workingLife", r.p("status"));
            return Server.status("success", "设置成功");
        });
        on("api/v5/enterprise/findByLocation", Fragments::nearCompanies);
        on("api/v5/interview/getInterviewInfoCount", r -> {
            int waiting = 0;
            for (JsonObject a : Server.store.where("applications", "userId", s(r.user(), "id"))) {
                waiting += stage(a).equals("12") ? 1 : 0;
            }
            return obj("status", "success", "msg", "成功", "interviewCount", String.valueOf(waiting));
        });
        on("api/v4/branch/findCityByBranch", r -> {
            Map<String, JsonObject> districts = new LinkedHashMap<>();
            for (JsonObject c : Server.store.where("companies", "cityId", r.has("branch_id") ? r.p("branch_id") : "1")) {
                districts.put(s(c, "countyId"), obj("divisionsNo", s(c, "countyId"), "divisionsName", s(c, "countyText")));
            }
            return obj("status", "success", "msg", "成功", "data", arr(districts.values()));
        });
        on("api/v8.1/job/findHomePageJobs", Fragments::homeJobs);
        on("api/v5/adv/homePageByBranchId", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject j : Server.store.where("jobs", "branchId", r.has("branch_id") ? r.p("branch_id") : "1")) {
                rows.add(obj("id", s(j, "jobId"), "baseId", s(j, "jobId"), "title", s(j, "title"), "resource", obj("id", s(j, "jobId"),
                        "title", s(j, "title"), "subtitle", s(j, "companyName"), "description", s(j, "salaryStr"), "resourceType", "1",
                        "resourceValue", s(j, "jobId"), "thumbImageUrl", s(j, "companyLogo"))));
            }
            return obj("status", "success", "msg", "成功", "data", arr(Store.page(rows, r.i("page", 1), r.i("limit", 25))));
        });
        on("rest/v3/resumeInfo/findMicroResume", Fragments::microResume);
        on("rest/v3/resumeInfo/saveMicroResume", Fragments::saveMicroResume);
        on("rest/v3/resumeInfo/saveAvatar", r -> {
            resumeOf(r.user()).addProperty("avatar", r.p("avatar"));
            return Server.status("success", "头像修改成功");
        });
        on("rest/v2/resumeInfo/valiteResumeInfo", Fragments::checkResume);
        on("rest/v2/resumeInfo/defaultResumeInfo", Fragments::fullResume);
        on("rest/v2/resumeInfo/getResumeInfoIntention", r -> code(10000, "操作成功", obj("resumeIntention", intention(resumeOf(r.user())))));
        on("rest/v2/resumeInfo/saveResumeInfoIntention", Fragments::saveIntention);
        on("rest/v2/resumeInfo/saveSkillWorkExp", Fragments::saveWork);
        on("api/v7/resume/skill/removeSkillWorkExp", Fragments::removeWork);
        on("api/platform/v1/ResumeRelated/insertSkill", Fragments::addCertificate);
        on("api/platform/v1/ResumeRelated/removeSkillWorkExp", Fragments::removeCertificate);
        on("api/v8.1/account/salaryquery/saveSalaryPWD", Fragments::salaryPassword);
        on("api/v8.1/account/salaryquery/validatePWD", r -> s(r.user(), "salaryPwd").equals(r.p("password")) && r.has("password")
                ? Server.status("success", "验证成功") : Server.status("error", "查询密码错误，请重新输入"));
    }

    static JsonObject code(int code, String msg, Object data) {
        JsonObject o = obj("code", code, "msg", msg, "success", code == 10000);
        if (data != null) {
            o.add("data", Server.json(data));
        }
        return o;
    }

    static String day(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(ms));
    }

    /** A date as the forms send it ("2024年3月5日"), in ms; 0 when it is none. */
    static long parseDay(String text) {
        try {
            return new SimpleDateFormat("yyyy年M月d日").parse(text).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** Whether the user has given name and ID number (real-name verification or the salary query's identity step). */
    static boolean realName(JsonObject u) {
        return !s(u, "full_name").isEmpty() && !s(u, "id_card").isEmpty();
    }

    static boolean resumeDone(JsonObject u) {
        JsonObject resume = Server.store.find("resumes", "userId", s(u, "id"));
        return resume != null && !s(resume, "fullName").isEmpty() && !s(resume, "gender").isEmpty()
                && !s(resume, "lastEducationTitle").isEmpty();
    }

    static String genderText(JsonObject u) {
        return "1".equals(s(u, "gender")) ? "男" : "2".equals(s(u, "gender")) ? "女" : s(resumeOf(u), "gender");
    }

    /** The user's current entry (the newest, not left), or null. */
    static JsonObject entryOf(JsonObject u) {
        List<JsonObject> rows = Server.store.where("entries", "userId", s(u, "id"));
        return rows.isEmpty() || "2".equals(s(rows.get(rows.size() - 1), "checkStatus")) ? null : rows.get(rows.size() - 1);
    }

    /** The user's applications at a stage: not yet registered for the interview, or registered and not entered. */
    static List<JsonObject> applications(JsonObject u, boolean registered) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : Server.store.where("applications", "userId", s(u, "id"))) {
            if (Server.store.find("interviewRegs", "applyId", s(a, "id")) != null == registered
                    && Server.store.find("entries", "applyId", s(a, "id")) == null) {
                rows.add(a);
            }
        }
        return rows;
    }

    /** The applications grouped by company, in the shape of the forms' company picker. */
    static JsonArray byCompany(List<JsonObject> applications) {
        Map<String, JsonObject> companies = new LinkedHashMap<>();
        for (JsonObject a : applications) {
            JsonObject job = Joins.job(s(a, "jobId"));
            JsonObject c = companies.get(s(a, "companyId"));
            if (c == null) {
                c = obj("companyId", Integer.parseInt(s(a, "companyId")), "companyName", s(job, "companyName"), "jobList", new JsonArray());
                companies.put(s(a, "companyId"), c);
            }
            c.getAsJsonArray("jobList").add(obj("jobApplyId", s(a, "id"), "jobId", s(a, "jobId"), "jobName", s(job, "title"),
                    "interviewReportToAddress", s(job, "workAddress")));
        }
        return arr(companies.values());
    }

    static Object staffAssistant(Req r) {
        JsonObject u = r.user();
        JsonObject e = entryOf(u);
        JsonObject vo = obj("fullName", s(u, "full_name"), "idCards", s(u, "id_card"), "checkStatus", e == null ? 0 : 1);
        if (e != null) {
            JsonObject company = Server.store.find("companies", "companyId", s(e, "companyId"));
            vo.addProperty("companyId", s(e, "companyId"));
            vo.addProperty("companyName", s(e, "companyName"));
            vo.addProperty("companyLogo", s(company, "companyLogo"));
            vo.addProperty("ehrJobApplyTime", s(e, "entryTime"));
        }
        return code(10000, "成功", obj("staffAssistantVo", vo));
    }

    static Object interviewForm(Req r) {
        JsonObject u = r.user();
        List<JsonObject> open = applications(u, false);
        JsonObject snapshot = obj("mobile", s(u, "mobile"), "fullName", s(u, "full_name"), "idCard", s(u, "id_card"),
                "gender", "女".equals(genderText(u)) ? 2 : 1);
        return code(10000, "成功", obj("allowStatus", open.isEmpty() ? 2 : 1, "interviewRegistrationSnapshot", snapshot,
                "interviewInfoList", byCompany(open)));
    }

    static Object saveInterview(Req r) {
        JsonObject u = r.user();
        JsonObject apply = null;
        for (JsonObject a : applications(u, false)) {
            if (s(a, "id").equals(r.p("jobApplyId"))) {
                apply = a;
            }
        }
        if (apply == null) {
            return code(10001, "该面试已登记或不存在", null);
        }
        Server.store.add("interviewRegs", obj("userId", s(u, "id"), "applyId", s(apply, "id"), "companyId", s(apply, "companyId"),
                "jobId", s(apply, "jobId"), "address", r.p("interviewReportToAddress"), "createTime", Joins.now()));
        return code(10000, "面试登记成功", null);
    }

    static Object entryForm(Req r) {
        JsonObject u = r.user();
        List<JsonObject> open = applications(u, true);
        JsonObject vo = obj("mobile", s(u, "mobile"), "fullName", s(u, "full_name"), "idCard", s(u, "id_card"),
                "gender", genderText(u), "salaryBankCard", s(u, "salaryBankCard"), "salaryBankName", s(u, "salaryBankName"),
                "emergencyContact", s(u, "emergencyContact"), "emergencyContactPhone", s(u, "emergencyContactPhone"),
                "interviewInfoList", byCompany(open));
        return code(10000, "成功", obj("allowStatus", open.isEmpty() ? 2 : 1, "entryInfoVO", vo));
    }

    static Object saveEntry(Req r) {
        JsonObject u = r.user();
        JsonObject apply = null;
        for (JsonObject a : applications(u, true)) {
            if (s(a, "companyId").equals(r.p("companyId")) && s(a, "jobId").equals(r.p("jobId"))) {
                apply = a;
            }
        }
        if (apply == null) {
            return code(10001, "没有可以登记的入职订单", null);
        }
        for (String k : new String[]{"salaryBankCard", "salaryBankName", "emergencyContact", "emergencyContactPhone"}) {
            u.addProperty(k, r.p(k));
        }
        Server.store.add("entries", obj("userId", s(u, "id"), "applyId", s(apply, "id"), "companyId", s(apply, "companyId"),
                "companyName", r.p("companyName"), "jobId", s(apply, "jobId"), "jobName", r.p("jobName"),
                "entryTime", Joins.now(), "checkStatus", "1"));
        return code(10000, "入职登记成功", null);
    }

    /** The bank of a card number by its first digits (type 1), or a hint to type the bank (type 2). */
    static Object bankName(Req r) {
        String card = r.p("bank_card_num");
        String[][] banks = {{"622202", "中国工商银行"}, {"621700", "中国建设银行"}, {"622848", "中国农业银行"},
                {"621661", "中国银行"}, {"622588", "招商银行"}};
        for (String[] b : banks) {
            if (card.startsWith(b[0])) {
                return code(10000, "成功", obj("type", 1, "name", obj("bankCardName", b[1])));
            }
        }
        return code(10000, "成功", obj("type", 2, "name", obj("bankCardName", "未能识别该卡所属银行，请填写银行名称")));
    }

    static Object dimissionForm(Req r) {
        JsonObject e = entryOf(r.user());
        if (e == null) {
            return code(10000, "成功", obj("allowStatus", 2));
        }
        JsonObject snapshot = obj("ylCompanyId", Integer.parseInt(s(e, "companyId")), "ylCompanyName", s(e, "companyName"),
                "ylJobId", Integer.parseInt(s(e, "jobId")), "ylJobName", s(e, "jobName"),
                "applyDimissionTime", parseDay(s(e, "applyDimissionTime")), "planDimissionTime", parseDay(s(e, "planDimissionTime")),
                "dimissionReasons", s(e, "dimissionReasons"), "mobile", s(r.user(), "mobile"));
        return code(10000, "成功", obj("allowStatus", 1, "dimissionFormSnapshot", snapshot));
    }

    static Object saveDimission(Req r) {
        JsonObject e = entryOf(r.user());
        if (e == null || !s(e, "companyId").equals(r.p("companyId"))) {
            return code(10001, "你还没有入职任何一家企业", null);
        }
        for (String k : new String[]{"applyDimissionTime", "planDimissionTime", "dimissionReasons"}) {
            e.addProperty(k, r.p(k));
        }
        return code(10000, "离职登记已提交", null);
    }

    static Object saveEntryForm(Req r) {
        JsonObject u = r.user();
        JsonObject form = Server.store.find("entryForms", "userId", s(u, "id"));
        if (form == null) {
            form = Server.store.add("entryForms", obj("userId", s(u, "id")));
        }
        for (String k : new String[]{"lastEnterprise", "lastEnterpriseId", "lastEntryTime", "lastPosition", "lastSchool",
                "maritalStatus", "nation", "qq", "wechat", "salaryBankCard", "salaryBankName", "accumulationFundAccount",
                "socialSecurityAccount"}) {
            form.addProperty(k, r.p(k));
        }
        form.addProperty("firstAccumulationFund", "true".equals(r.p("firstAccumulationFund")));
        form.addProperty("firstSocialSecurity", "true".equals(r.p("firstSocialSecurity")));
        return code(10000, "操作成功", null);
    }

    static Object companiesLike(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : Server.store.all("companies")) {
            if (!r.p("likeCompanyName").isEmpty() && s(c, "companyName").contains(r.p("likeCompanyName"))) {
                rows.add(obj("companyId", s(c, "companyId"), "companyName", s(c, "companyName")));
            }
        }
        return code(10000, "成功", arr(rows));
    }

    /** The salary page: 100 without name and ID, 102 for a user not employed through the app, else 200 and its URL. */
    static Object salaryUrl(Req r) {
        JsonObject u = r.user();
        String status = !realName(u) ? "100" : entryOf(u) == null ? "102" : "200";
        return obj("code", "10000", "data", obj("status", status, "lanBeiSalaryUrl", "200".equals(status)
                ? "https://h5.recruit.example/app/salary.html?token=" + s(u, "token") : ""));
    }

    static Object welfare(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject b : Server.store.where("adBanners", "positionCode", "companyWelfare")) {
            if (s(b, "branchId").equals(r.p("branch_id"))) {
                rows.add(obj("title", s(b, "title"), "resource", obj("linkUrl", s(b, "linkUrl"))));
            }
        }
        JsonObject o = obj("status", "success", "msg", "成功");
        o.add("data", arr(rows));
        return o;
    }

    static Object serverHome(Req r) {
        JsonObject u = r.user();
        JsonObject e = entryOf(u);
        return obj("status", "success", "msg", "成功", "isEntry", e == null ? "0" : "1", "nickName", s(u, "full_name"),
                "icon", s(u, "avatar"), "company", s(e, "companyName"), "jobName", s(e, "jobName"),
                "entryTime", e == null ? "" : day(Long.parseLong(s(e, "entryTime"))));
    }

    /** The HR records of an employee: archive, contract, social security, housing fund, salary card. */
    static Object hro(Req r, String kind) {
        JsonObject u = r.user();
        JsonObject e = entryOf(u);
        if (e == null) {
            return obj("status", "notEntry", "msg", "您还没有入职哦~");
        }
        JsonObject form = Server.store.find("entryForms", "userId", s(u, "id"));
        String id = s(u, "id_card");
        String entry = day(Long.parseLong(s(e, "entryTime")));
        JsonObject d;
        switch (kind) {
            case "record":
                d = obj("EmployeeName", s(u, "full_name"), "Sex", genderText(u), "IDType", "身份证", "IDNumber", id,
                        "DateBirth", id.length() == 18 ? id.substring(6, 10) + "-" + id.substring(10, 12) + "-" + id.substring(12, 14) : "",
                        "Department", s(e, "companyName"), "WorkPost", s(e, "jobName"), "EntryMobile", s(u, "mobile"), "EntryTime", entry);
                break;
            case "compact":
                d = obj("Name", s(u, "full_name"), "EntryCompany", s(e, "companyName"), "CompactName", "劳动合同",
                        "CompactStatus", "生效中", "CompactStart", entry);
                break;
            case "social":
                if (s(form, "socialSecurityAccount").isEmpty()) {
                    return obj("status", "noSocialSecurity", "msg", "暂无社保信息");
                }
                d = obj("socialAccount", s(form, "socialSecurityAccount"), "socialMonth", entry.substring(0, 7));
                break;
            case "provident":
                if (s(form, "accumulationFundAccount").isEmpty()) {
                    return obj("status", "noProvidentFund", "msg", "暂无公积金信息");
                }
                d = obj("providentAccount", s(form, "accumulationFundAccount"), "providentMonth", entry.substring(0, 7));
                break;
            default:
                if (s(u, "salaryBankCard").isEmpty()) {
                    return obj("status", "notPayOff", "msg", "暂无发薪卡信息");
                }
                d = obj("payCardName", s(u, "full_name"), "payCardBank", s(u, "salaryBankName"), "payCardAccount", s(u, "salaryBankCard"));
        }
        return obj("status", "success", "msg", "成功", "data", d);
    }

    /** Name and ID for the salary query, kept on the user. (The app's requests take "failure" for a lost session.) */
    static Object salaryIdentity(Req r) {
        JsonObject u = r.user();
        if (!s(u, "mobile").equals(r.p("login_name"))) {
            return Server.status("mobileNotFound", "该手机号未查询到工资信息");
        }
        u.addProperty("full_name", r.p("full_name"));
        u.addProperty("id_card", r.p("id_card").toUpperCase());
        return Server.status("success", "验证成功");
    }

    static Object salaryPassword(Req r) {
        JsonObject u = r.user();
        if (!r.p("password").matches("\\d{6}") || !r.p("password").equals(r.p("confirm_password"))) {
            return Server.status("error", "两次输入的查询密码不一致");
        }
        u.addProperty("salaryPwd", r.p("password"));
        return Server.status("success", "查询密码设置成功");
    }

    /** The user's resume (one a user, made on first use); lists are kept as JSON arrays on the row. */
    static JsonObject resumeOf(JsonObject u) {
        JsonObject resume = Server.store.find("resumes", "userId", s(u, "id"));
        if (resume == null) {
            resume = Server.store.add("resumes", obj("userId", s(u, "id"), "mainMobile", s(u, "mobile"),
                    "works", new JsonArray(), "skills", new JsonArray(), "expectFunc", new JsonArray()));
        }
        return resume;
    }

    static Object microResume(Req r) {
        JsonObject resume = resumeOf(r.user());
        return code(10000, "操作成功", obj("resumeId", s(resume, "id"), "fullName", s(resume, "fullName"), "gender", s(resume, "gender"),
                "birthYear", s(resume, "birthYear"), "startWorkingYear", s(resume, "startWorkingYear"),
                "lastEducationTitle", s(resume, "lastEducationTitle"), "avatar", s(resume, "avatar"), "mobile", s(resume, "mainMobile")));
    }

    static Object saveMicroResume(Req r) {
        JsonObject resume = resumeOf(r.user());
        if (!r.has("fullName") || !r.has("gender")) {
            return obj("success", false, "msg", "请填写姓名和性别");
        }
        for (String k : new String[]{"fullName", "gender", "birthYear", "startWorkingYear", "lastEducationTitle"}) {
            resume.addProperty(k, r.p(k));
        }
        return obj("success", true, "msg", "保存成功", "data", obj("money", "0", "resumeInfoId", s(resume, "id")));
    }

    static boolean intentionDone(JsonObject resume) {
        return !s(resume, "cityName").isEmpty() && resume.getAsJsonArray("expectFunc").size() > 0 && !s(resume, "salaryFrom").isEmpty();
    }

    static Object checkResume(Req r) {
        JsonObject resume = resumeOf(r.user());
        return code(10000, "操作成功", obj("resumeId", s(resume, "id"), "isCompleteBasic", resumeDone(r.user()) ? "1" : "0",
                "isCompleteIntention", intentionDone(resume) ? "1" : "0"));
    }

    static JsonObject intention(JsonObject resume) {
        return obj("expectFunc", resume.get("expectFunc"), "salaryFrom", s(resume, "salaryFrom"), "salaryTo", s(resume, "salaryTo"),
                "workingPlace", obj("provinceName", s(resume, "provinceName"), "cityName", s(resume, "cityName")));
    }

    static Object fullResume(Req r) {
        JsonObject resume = resumeOf(r.user());
        JsonArray photos = new JsonArray();
        JsonArray works = new JsonArray();
        for (int i = resume.getAsJsonArray("works").size() - 1; i >= 0; i--) {
            JsonObject w = resume.getAsJsonArray("works").get(i).getAsJsonObject();
            photos.addAll(w.getAsJsonArray("relPhotos"));
            works.add(obj("id", s(w, "id"), "dateFrom", s(w, "dateFrom"), "dateTo", s(w, "dateTo"),
                    "enterprise", obj("enterpriseName", s(w, "companyName")), "relPhotos", w.get("relPhotos")));
        }
        String birth = s(resume, "birthYear");
        String age = birth.matches("\\d{4}") ? String.valueOf(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) - Integer.parseInt(birth)) : "";
        int filled = (resumeDone(r.user()) ? 40 : 0) + (intentionDone(resume) ? 30 : 0) + (works.size() > 0 ? 30 : 0);
        JsonObject data = obj("resume", obj("id", s(resume, "id"), "fullName", s(resume, "fullName"), "gender", s(resume, "gender"),
                "birthYear", birth, "age", age, "avatar", s(resume, "avatar"), "lastEducationTitle", s(resume, "lastEducationTitle"),
                "startWorkingYear", s(resume, "startWorkingYear"), "mainMobile", s(resume, "mainMobile"),
                "intention", intention(resume), "skillList", resume.get("skills")),
                "photos", photos, "resumeWorkExperienceList", works, "cvPercentage", String.valueOf(filled));
        return code(10000, "操作成功", data);
    }

    static Object saveIntention(Req r) {
        JsonObject resume = resumeOf(r.user());
        if (!r.has("city_name") || !r.has("position_name") || !r.has("salary_from")) {
            return code(10001, "请完善求职意向", null);
        }
        JsonArray jobs = new JsonArray();
        for (String job : r.p("position_name").split(",")) {
            if (!job.trim().isEmpty()) {
                jobs.add(job.trim());
            }
        }
        resume.add("expectFunc", jobs);
        for (String[] k : new String[][]{{"provinceName", "province_name"}, {"cityName", "city_name"}, {"salaryFrom", "salary_from"},
                {"salaryTo", "salary_to"}}) {
            resume.addProperty(k[0], r.p(k[1]));
        }
        return code(10000, "操作成功", "0");
    }

    static JsonObject workOf(JsonObject resume, String id) {
        for (int i = 0; i < resume.getAsJsonArray("works").size(); i++) {
            JsonObject w = resume.getAsJsonArray("works").get(i).getAsJsonObject();
            if (s(w, "id").equals(id)) {
                return w;
            }
        }
        return null;
    }

    static JsonArray photos(String list) {
        JsonArray photos = new JsonArray();
        for (String p : list.split(",")) {
            if (!p.trim().isEmpty()) {
                photos.add(p.trim());
            }
        }
        return photos;
    }

    /** A work experience of the resume: a new one, or the one exp_id names. */
    static Object saveWork(Req r) {
        JsonObject resume = resumeOf(r.user());
        if (!r.has("company_name") || !r.has("date_from") || !r.has("date_to")) {
            return obj("status", "error", "msg", "请填写公司名称和在职时间");
        }
        JsonObject w = workOf(resume, r.p("exp_id"));
        if (w == null) {
            w = obj("id", s(resume, "id") + "-" + (resume.getAsJsonArray("works").size() + 1) + "-" + Joins.now());
            resume.getAsJsonArray("works").add(w);
        }
        w.addProperty("companyName", r.p("company_name"));
        w.addProperty("skillRealId", r.p("skill_real_id"));
        w.addProperty("dateFrom", r.p("date_from"));
        w.addProperty("dateTo", r.p("date_to"));
        w.add("relPhotos", photos(r.p("rel_photostr")));
        return obj("status", "success", "msg", "保存成功", "money", "0", "data", obj("id", s(w, "id"), "resumeInfoId", s(resume, "id"),
                "dateFrom", s(w, "dateFrom"), "dateTo", s(w, "dateTo"), "enterprise", obj("enterpriseName", s(w, "companyName")),
                "relPhotos", w.get("relPhotos")));
    }

    static Object removeWork(Req r) {
        JsonObject resume = resumeOf(r.user());
        JsonObject w = workOf(resume, r.p("exp_id"));
        if (w == null) {
            return obj("status", "error", "msg", "该工作经历不存在");
        }
        resume.getAsJsonArray("works").remove(w);
        return obj("status", "success", "msg", "删除成功");
    }

    static Object addCertificate(Req r) {
        JsonObject resume = resumeOf(r.user());
        JsonArray skills = resume.getAsJsonArray("skills");
        skills.add(obj("id", s(resume, "id") + "-s" + Joins.now(), "skillName", r.p("skill_name"), "gainTime", r.p("gainTime"),
                "certFile", r.p("certFile")));
        return Server.status("success", "保存成功");
    }

    static Object removeCertificate(Req r) {
        JsonArray skills = resumeOf(r.user()).getAsJsonArray("skills");
        for (int i = 0; i < skills.size(); i++) {
            if (s(skills.get(i).getAsJsonObject(), "id").equals(r.p("skill_id"))) {
                skills.remove(i);
                return Server.status("success", "删除成功");
            }
        }
        return Server.status("error", "删除失败了");
    }

    /** The pay of the user's entry for a month (from the entry month to this one), from the job's rate; "" when none. */
    static String pay(JsonObject u, int year, int month) {
        JsonObject e = entryOf(u);
        if (e == null) {
            return "";
        }
        java.util.Calendar from = java.util.Calendar.getInstance();
        from.setTimeInMillis(Long.parseLong(s(e, "entryTime")));
        java.util.Calendar now = java.util.Calendar.getInstance();
        int asked = year * 12 + month - 1;
        if (asked < from.get(java.util.Calendar.YEAR) * 12 + from.get(java.util.Calendar.MONTH)
                || asked > now.get(java.util.Calendar.YEAR) * 12 + now.get(java.util.Calendar.MONTH)) {
            return "";
        }
        JsonObject job = Joins.job(s(e, "jobId"));
        double rate = Double.parseDouble(s(job, "salaryFrom").isEmpty() ? "0" : s(job, "salaryFrom"));
        double amount = "5".equals(s(job, "salaryType")) ? rate * 8 * 22 : "4".equals(s(job, "salaryType")) ? rate * 22 : rate;
        return String.format("%.2f", amount);
    }

    /** The asked month ("yyyy/MM"), or the latest paid one when none is asked. */
    static Object monthSalary(Req r) {
        JsonObject u = r.user();
        java.util.Calendar c = java.util.Calendar.getInstance();
        int year = c.get(java.util.Calendar.YEAR), month = c.get(java.util.Calendar.MONTH) + 1;
        String[] ym = r.p("month").split("/");
        if (ym.length == 2) {
            year = Integer.parseInt(ym[0].trim());
            month = Integer.parseInt(ym[1].trim());
        }
        String pay = pay(u, year, month);
        return obj("status", pay.isEmpty() ? "noSalary" : "success", "msg", "", "salaryQueryUrl", "https://h5.recruit.example/app/salary.html",
                "latelyMonth", obj("latelyMonth", year + "年" + month + "月", "latelySalary", pay));
    }

    static Object yearSalary(Req r) {
        JsonObject u = r.user();
        String asked = r.p("year").split("/")[0].trim();
        int year = asked.isEmpty() ? java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) : Integer.parseInt(asked);
        List<String> months = new ArrayList<>();
        double sum = 0, max = 0;
        int paid = 0;
        for (int m = 1; m <= 12; m++) {
            String pay = pay(u, year, m);
            months.add(pay.isEmpty() ? "0" : pay);
            if (!pay.isEmpty()) {
                sum += Double.parseDouble(pay);
                max = Math.max(max, Double.parseDouble(pay));
                paid++;
            }
        }
        List<String> range = new ArrayList<>();
        for (int i = 0; i <= 4; i++) {
            range.add(String.valueOf((int) Math.ceil(max / 4000) * 1000 * i));
        }
        return obj("status", "success", "nowYear", String.valueOf(year), "salarys", arr(months), "maxRange", arr(range),
                "sum", String.format("%.2f", sum), "average", String.format("%.2f", paid == 0 ? 0 : sum / paid));
    }

    /** The day of an application's interview: the day its interview was registered, else the day after it was made. */
    static String interviewDay(JsonObject apply) {
        JsonObject reg = Server.store.find("interviewRegs", "applyId", s(apply, "id"));
        long at = Long.parseLong(reg != null ? s(reg, "createTime") : s(apply, "createTime")) + (reg != null ? 0 : 86400000L);
        return day(at);
    }

    /** The user's interviews not signed in yet, for the interview sign-in list. */
    static Object interviews(JsonObject u) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : Server.store.where("applications", "userId", s(u, "id"))) {
            if (u != null && !"1".equals(s(a, "signedIn"))) {
                JsonObject job = Joins.job(s(a, "jobId"));
                String date = interviewDay(a);
                rows.add(obj("applyId", s(a, "id"), "corpId", s(a, "companyId"), "corpName", s(job, "companyName"),
                        "demandName", s(job, "title"), "interviewAdress", s(job, "workAddress"), "idCardValue", s(u, "id_card"),
                        "interviewDate", date, "interviewStartTime", date + " 09:00:00", "interviewEndTime", date + " 11:00:00",
                        "isCurrentDay", date.equals(day(System.currentTimeMillis()))));
            }
        }
        return obj("isSuccess", true, "message", "成功", "applyList", arr(rows));
    }

    static Object signInInterview(Req r) {
        JsonObject u = Accounts.userByMobile(r.p("mobile"));
        JsonObject a = Server.store.find("applications", "id", r.p("applyId"));
        if (u == null || a == null || !s(a, "userId").equals(s(u, "id"))) {
            return obj("isSuccess", false, "message", "未找到该面试");
        }
        if (!interviewDay(a).equals(day(System.currentTimeMillis()))) {
            return obj("isSuccess", false, "message", "这场面试日期不是今天哦~~");
        }
        a.addProperty("signedIn", "1");
        return obj("isSuccess", true, "message", "签到成功");
    }

    /** The enterprise's service card of the user: open (status 1) to its employees, with their team leader to call. */
    static Object serverCard(Req r) {
        JsonObject u = r.user();
        JsonObject e = entryOf(u);
        if (e == null || !s(e, "companyId").equals(r.p("enterprise_id"))) {
            return obj("status", "success", "data", obj("status", 0));
        }
        JsonObject agent = Joins.agentOf(Joins.job(s(e, "jobId")));
        JsonArray staff = new JsonArray();
        staff.add(obj("title", "联系班长", "description", "班长：" + s(agent, "userName"), "link", s(agent, "mobile"), "icon", ""));
        return obj("status", "success", "data", obj("status", 1, "id", s(e, "id"), "cardName", "员工服务卡",
                "enterprise", obj("enterpriseName", s(e, "companyName")), "salaryMenus", new JsonArray(), "staffMenus", staff,
                "otherMenus", new JsonArray()));
    }

    /** The personal info of the resume (ID, work years, nation, marital status, addresses as JSON). */
    static Object savePersonal(Req r) {
        JsonObject resume = resumeOf(r.user());
        if (!r.has("full_name") && r.path.contains("v2.1.4")) {
            return Server.status("error", "请输入姓名");
        }
        for (String[] k : new String[][]{{"fullName", "full_name"}, {"startWorkingYear", "work_years"}, {"nation", "nation"},
                {"maritalStatus", "marital_status"}, {"specialMatter", "special_matter"}, {"gender", "gender"},
                {"birthYear", "birth_year"}, {"birthMonth", "birth_month"}, {"birthDay", "birth_day"}}) {
            if (r.has(k[1]) || r.params.containsKey(k[1]) && r.path.contains("v2.1.4")) {
                resume.addProperty(k[0], r.p(k[1]));
            }
        }
        if (r.has("id_card")) {
            resume.addProperty("idCard", r.p("id_card").toUpperCase());
        }
        for (String place : new String[]{"registeredPlace", "presentPlace"}) {
            if (r.has(place)) {
                resume.add(place, com.google.gson.JsonParser.parseString(r.p(place)));
            }
        }
        return Server.status("success", "保存成功");
    }

    static Object saveSkillTag(Req r) {
        JsonObject resume = resumeOf(r.user());
        if (!resume.has("skillTags")) {
            resume.add("skillTags", new JsonArray());
        }
        for (int i = 0; i < resume.getAsJsonArray("skillTags").size(); i++) {
            JsonObject tag = resume.getAsJsonArray("skillTags").get(i).getAsJsonObject();
            if (s(tag, "skillName").equals(r.p("skill_name"))) {
                return obj("status", "success", "data", tag);
            }
        }
        JsonObject tag = obj("id", s(resume, "id") + "-t" + resume.getAsJsonArray("skillTags").size(), "skillName", r.p("skill_name"));
        resume.getAsJsonArray("skillTags").add(tag);
        return obj("status", "success", "msg", "保存成功", "data", tag);
    }

    /** The resume in the shape of the older pages (UserResumeInfos): personal info, intention, skill tags and their experiences. */
    static Object legacyResume(Req r) {
        JsonObject resume = resumeOf(r.user());
        JsonArray tags = new JsonArray();
        JsonArray photos = new JsonArray();
        for (com.google.gson.JsonElement t : resume.has("skillTags") ? resume.getAsJsonArray("skillTags") : new JsonArray()) {
            JsonArray exps = new JsonArray();
            for (com.google.gson.JsonElement e : resume.getAsJsonArray("works")) {
                JsonObject w = e.getAsJsonObject();
                if (s(w, "skillRealId").equals(s(t.getAsJsonObject(), "id"))) {
                    exps.add(obj("id", s(w, "id"), "resumeInfoId", s(resume, "id"), "dateFrom", s(w, "dateFrom"), "dateTo", s(w, "dateTo"),
                            "enterprise", obj("enterpriseName", s(w, "companyName")), "relPhotos", w.get("relPhotos")));
                    photos.addAll(w.getAsJsonArray("relPhotos"));
                }
            }
            tags.add(obj("id", s(t.getAsJsonObject(), "id"), "skillName", s(t.getAsJsonObject(), "skillName"), "workExpList", exps));
        }
        JsonObject info = obj("id", s(resume, "id"), "ylUserId", s(r.user(), "id"), "fullName", s(resume, "fullName"),
                "gender", s(resume, "gender"), "birthYear", s(resume, "birthYear"), "birthMonth", s(resume, "birthMonth"),
                "birthDay", s(resume, "birthDay"), "idCard", s(resume, "idCard"),
                "nation", s(resume, "nation"), "maritalStatus", s(resume, "maritalStatus"), "specialMatter", s(resume, "specialMatter"),
                "startWorkingYear", s(resume, "startWorkingYear"), "avatar", s(resume, "avatar"),
                "registeredPlace", resume.has("registeredPlace") ? resume.get("registeredPlace") : new JsonObject(),
                "presentPlace", resume.has("presentPlace") ? resume.get("presentPlace") : new JsonObject(),
                "lastEducation", resume.get("lastEducation"), "skillList", resume.get("skills"),
                "intention", obj("resumeInfoId", s(resume, "id"), "salaryType", "月薪", "salaryFrom", s(resume, "salaryFrom"),
                        "salaryTo", s(resume, "salaryTo"), "expectFunc", resume.get("expectFunc"),
                        "workingPlace", obj("provinceName", s(resume, "provinceName"), "cityName", s(resume, "cityName"))));
        return obj("status", "success", "msg", "成功", "resume", info, "skillList", tags, "data", photos);
    }

    /** An application's interview stage: 12 to be interviewed, 27 interviewed and waiting for entry, 28 entered. */
    static String stage(JsonObject apply) {
        return Server.store.find("entries", "applyId", s(apply, "id")) != null ? "28"
                : Server.store.find("interviewRegs", "applyId", s(apply, "id")) != null ? "27" : "12";
    }

    /** The schedule tab's applications (12 to interview, 28 interviewed, 27 to comment, 22 closed) and each tab's count. */
    static Object schedule(Req r) {
        JsonObject u = r.user();
        Map<String, List<JsonObject>> tabs = new LinkedHashMap<>();
        for (String t : new String[]{"12", "28", "27", "22"}) {
            tabs.put(t, new ArrayList<JsonObject>());
        }
        for (JsonObject a : Server.store.where("applications", "userId", s(u, "id"))) {
            String stage = stage(a);
            JsonObject job = Joins.job(s(a, "jobId"));
            String day = interviewDay(a);
            JsonObject row = obj("interviewId", s(a, "id"), "jobApplyId", s(a, "id"), "linkEntityId", s(a, "id"), "jobId", s(a, "jobId"),
                    "jobName", s(job, "title"), "enterpriseId", s(a, "companyId"), "enterpriseName", s(job, "companyName"),
                    "abbreviation", s(job, "abbreviation"), "interviewAddress", s(job, "workAddress"), "interviewDate", day,
                    "interviewDatetime", "09:00", "interviewStatus", stage, "latitude", s(job, "latitude"), "longitude", s(job, "longitude"),
                    "salaryFromAndTo", s(job, "salaryStr"), "jobLabel", s(job, "jobLabel"));
            tabs.get(stage.equals("12") ? "12" : "28").add(row);
            if (!stage.equals("12")) {
                tabs.get(stage.equals("27") ? "27" : "22").add(row);
            }
        }
        List<JsonObject> rows = tabs.containsKey(r.p("type")) ? tabs.get(r.p("type")) : new ArrayList<JsonObject>();
        return obj("status", "success", "msg", "成功", "reward_coin", "10", "interviewCount", String.valueOf(tabs.get("12").size()),
                "entryCount", String.valueOf(tabs.get("28").size()), "commentCount", String.valueOf(tabs.get("27").size()),
                "overCount", String.valueOf(tabs.get("22").size()), "data", arr(Store.page(rows, r.i("page", 1), r.i("limit", 15))));
    }

    /** The life tab's ad groups: the seeded banners whose position is "life.<group>", each group with its title. */
    static Object lifeAds(Req r) {
        JsonObject o = obj("status", "success", "msg", "成功");
        for (JsonObject b : Server.store.all("adBanners")) {
            String code = s(b, "positionCode");
            if (code.startsWith("life.")) {
                String group = code.substring(5);
                if (!o.has(group)) {
                    o.add(group, new JsonArray());
                    o.addProperty(group + "_title", s(b, "groupTitle"));
                }
                o.getAsJsonArray(group).add(obj("id", s(b, "positionCode") + o.getAsJsonArray(group).size(), "resource",
                        obj("title", s(b, "title"), "thumbImageUrl", s(b, "thumbnailPath"), "linkUrl", s(b, "linkUrl"))));
            }
        }
        return o;
    }

    /** An application's progress node: 21 interview arranged, 33 interviewed and waiting for entry, 41 entered. */
    static String flowNode(JsonObject apply) {
        String stage = stage(apply);
        return stage.equals("12") ? "21" : stage.equals("27") ? "33" : "41";
    }

    /** The application as a notice row of the apply lists: its job, company and progress. */
    static JsonObject applyNotice(JsonObject apply) {
        JsonObject job = Joins.job(s(apply, "jobId"));
        return obj("id", s(apply, "id"), "title", s(job, "title"), "content", s(job, "companyName"), "linkEntityId", s(apply, "id"),
                "weburl", s(apply, "jobId"), "publishTime", s(apply, "createTime"), "omsNodeStatus", flowNode(apply),
                "interViewCompany", s(job, "companyName"), "interViewAddress", s(job, "workAddress"), "interViewDate", interviewDay(apply));
    }

    /** The user's applications, finished (entered) ones or the others, newest first. */
    static Object applyList(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : Server.store.where("applications", "userId", s(r.user(), "id"))) {
            if (flowNode(a).equals("41") == "true".equals(r.p("finish"))) {
                rows.add(0, applyNotice(a));
            }
        }
        return obj("status", "success", "msg", "成功", "data", arr(Store.page(rows, r.i("page", 1), r.i("limit", 15))));
    }

    /** One application of the user: its notices and its progress, with what the next step needs. */
    static Object applyDetail(Req r) {
        JsonObject u = r.user();
        JsonObject a = Server.store.find("applications", "id", r.p("jobApplyId"));
        if (a == null || !s(a, "userId").equals(s(u, "id"))) {
            return code(10001, "该报名不存在", null);
        }
        JsonObject job = Joins.job(s(a, "jobId"));
        JsonObject agent = Joins.agentOf(job);
        JsonObject reg = Server.store.find("interviewRegs", "applyId", s(a, "id"));
        JsonObject entry = Server.store.find("entries", "applyId", s(a, "id"));
        JsonArray notices = new JsonArray();
        notices.add(applyNotice(a));
        for (JsonObject n : Server.store.where("notices", "sourceId", s(a, "id"))) {
            notices.add(obj("id", s(n, "id"), "title", s(n, "title"), "content", s(n, "content"), "linkEntityId", s(a, "id"),
                    "publishTime", s(n, "createTime")));
        }
        JsonObject info = obj("title", s(job, "title"), "companyName", s(job, "companyName"), "corpName", s(job, "companyName"),
                "companyId", s(a, "companyId"), "jobBaseId", s(a, "jobId"), "abbreviation", s(job, "abbreviation"),
                "logoImgPath", s(job, "companyLogo"), "recentFlowNode", flowNode(a), "cooperationType", "10", "jobType", s(job, "jobType"),
                "siteInterviewRegistrationSnapshot", reg == null ? "" : s(reg, "id"), "interviewRegistrationSnapshotId", reg == null ? "" : s(reg, "id"),
                "entryFormSnapshotId", entry == null ? "" : s(entry, "id"), "whetherToEvaluate", "0",
                "agentName", s(agent, "userName"), "agentAccountId", s(agent, "ylStaffId"), "staffImg", s(agent, "staffImg"),
                "cropnameANdAgentName", s(job, "abbreviation") + " " + s(agent, "userName"),
                "interviewReportAddressLongitude", s(job, "longitude"), "interviewReportAddressLatitudes", s(job, "latitude"),
                "entryLongitude", s(job, "longitude"), "entryLatitudes", s(job, "latitude"));
        return obj("code", "10000", "msg", "成功", "data", obj("jobdetail", notices, "InterviewDetailsInfo", info));
    }

    /** A circle in the shape of the circle lists, with whether the user belongs to it. */
    static JsonObject circle(JsonObject c, JsonObject u) {
        boolean member = false;
        for (JsonObject m : Server.store.where("circleMembers", "circleId", s(c, "id"))) {
            member |= s(m, "userId").equals(s(u, "id"));
        }
        List<JsonObject> posts = Server.store.where("articles", "circleId", s(c, "id"));
        return obj("id", s(c, "id"), "name", s(c, "name"), "description", s(c, "description"), "icon", s(c, "icon"),
                "thumbImage", s(c, "icon"), "createUserId", s(c, "userId"), "isMember", member, "validate", true,
                "memberCount", String.valueOf(Server.store.where("circleMembers", "circleId", s(c, "id")).size()),
                "articleCount", String.valueOf(posts.size()),
                "newContent", obj("title", posts.isEmpty() ? "" : s(posts.get(posts.size() - 1), "content")),
                // what the circle's page reads: open (status 1), talk only (type 1) or a service circle, level, category
                "status", "1", "circleType", s(c, "circleType").isEmpty() ? "1" : s(c, "circleType"), "level", "1",
                "category", obj("id", s(c, "categoryId"), "name", s(Server.store.find("circleCategories", "id", s(c, "categoryId")), "name")));
    }

    static List<JsonObject> myCircles(JsonObject u) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : Server.store.where("circleMembers", "userId", s(u, "id"))) {
            JsonObject c = Server.store.find("circles", "id", s(m, "circleId"));
            if (c != null) {
                rows.add(circle(c, u));
            }
        }
        return rows;
    }

    /** The circles of a category (all when none is asked). */
    static Object circles(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : Server.store.all("circles")) {
            if (!r.has("category_id") || s(c, "categoryId").equals(r.p("category_id"))) {
                rows.add(circle(c, r.userOrNull()));
            }
        }
        return obj("status", "success", "data", arr(Store.page(rows, r.i("page", 1), r.i("limit", 15))));
    }

    /** A post in the shape of the article lists: its circle and author. */
    static JsonObject post(JsonObject a) {
        JsonObject c = Server.store.find("circles", "id", s(a, "circleId"));
        JsonObject u = Server.store.find("users", "id", s(a, "userId"));
        String praises = String.valueOf(Server.store.where("articlePraises", "articleId", s(a, "id")).size());
        return obj("id", s(a, "id"), "title", s(a, "title"), "content", s(a, "content"), "createTime", s(a, "createTime"),
                "publishTime", s(a, "createTime"), "largeImage", s(a, "largeImage"), "thumbImage", s(a, "largeImage"),
                "praiseCount", praises, "commentCount", String.valueOf(Server.store.where("articleComments", "articleId", s(a, "id")).size()),
                "shareCount", "0", "isPraise", false, "articleType", "1", "linkEntityId", s(a, "id"),
                "circle", obj("id", s(c, "id"), "name", s(c, "name"), "description", s(c, "description"), "thumbImage", s(c, "icon")),
                "createUser", obj("id", s(a, "userId"), "name", u == null ? s(a, "authorName") : s(u, "nickname"), "icon", s(u, "avatar"),
                        "gender", u == null ? "" : genderText(u)));
    }

    /** The hot posts of all circles, most praised first, newest among equals. */
    static Object hotRamble(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : Server.store.all("articles")) {
            rows.add(0, post(a));
        }
        rows.sort((x, y) -> Integer.parseInt(s(y, "praiseCount")) - Integer.parseInt(s(x, "praiseCount")));
        List<JsonObject> page = Store.page(rows, r.i("page", 1), r.i("limit", 15));
        return obj("status", "success", "msg", "成功", "data", arr(page), "ramble", obj("data", arr(page)));
    }

    /** The companies nearest the given point first; none without a point. */
    static Object nearCompanies(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        try {
            double lat = Double.parseDouble(r.p("latitude")), lng = Double.parseDouble(r.p("longitude"));
            List<JsonObject> companies = Server.store.all("companies");
            companies.sort((a, b) -> Double.compare(Math.hypot(Double.parseDouble(s(a, "latitude")) - lat, Double.parseDouble(s(a, "longitude")) - lng),
                    Math.hypot(Double.parseDouble(s(b, "latitude")) - lat, Double.parseDouble(s(b, "longitude")) - lng)));
            for (JsonObject c : companies) {
                rows.add(Activities.enterprise(c));
            }
        } catch (NumberFormatException e) {
            // no location: no companies near it
        }
        return obj("status", "success", "data", arr(Store.page(rows, r.i("page", 1), r.i("limit", 15))));
    }

    /** The branch's jobs for the older home list, filtered by job type and label, in the list rows' shape. */
    static Object homeJobs(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject j : Server.store.where("jobs", "branchId", r.has("branch_id") ? r.p("branch_id") : "1")) {
            boolean anyType = !r.has("job_type") || "不限".equals(r.p("job_type")) || "0".equals(r.p("job_type"));
            boolean anyLabel = !r.has("label") || "不限".equals(r.p("label"));
            if ((anyType || s(j, "jobType").equals(r.p("job_type"))) && (anyLabel || s(j, "jobLabel").contains(r.p("label")))) {
                rows.add(obj("id", s(j, "jobId"), "baseId", s(j, "jobId"), "title", s(j, "title"), "totalsalary", s(j, "salaryStr"),
                        "decodeArea", s(j, "countyText"), "jobLabel", s(j, "jobLabel"), "isUrgency", "1".equals(s(j, "isUrgency")) ? "3" : "0",
                        "cooperationType", "1", "thumbnailPath", s(j, "companyLogo")));
            }
        }
        return obj("status", "success", "msg", "成功", "data", arr(Store.page(rows, r.i("page", 1), r.i("size", 20))));
    }
}
