/*
 * Stand-in for the jobs app's backends (api.jobs.example/api/…, api.example/rest/…, the cash, life and other hosts
 * the Retrofit ApiService and the Volley tasks call): users and SMS login, jobs, companies, stores, sign-ups,
 * saved jobs, comments, messages, clock-in and day pay, the cash account, coins and tasks, agents, recruiter jobs.
 * State lives in the store seeded from data.json; JSON keys are the Gson field names of the app's models.
 */
package standin;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.UUID;
import java.util.function.Predicate;

@SuppressWarnings("unchecked")
final class Backend {

    static final String EXPIRED = "EX999";
    final Map<String, Object> db;
    final Random random = new Random();
    long nextId = 100000;

    Backend(Map<String, Object> db) {
        this.db = db;
    }

    // ---------------------------------------------------------------- store helpers

    List<Map<String, Object>> list(String name) {
        return (List<Map<String, Object>>) db.computeIfAbsent(name, k -> new ArrayList<>());
    }

    Map<String, Object> table(String name) {
        return (Map<String, Object>) db.computeIfAbsent(name, k -> new LinkedHashMap<>());
    }

    Map<String, Object> find(String coll, String key, String value) {
        if (value == null) return null;
        for (Map<String, Object> m : list(coll)) if (value.equals(s(m.get(key)))) return m;
        return null;
    }

    List<Map<String, Object>> where(String coll, Predicate<Map<String, Object>> p) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : list(coll)) if (p.test(m)) out.add(m);
        return out;
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static String s(Object o) {
        if (o == null) return "";
        if (o instanceof Double && (Double) o == Math.rint((Double) o)) return String.valueOf(((Double) o).longValue());
        return String.valueOf(o);
    }

    static double d(Object o) {
        try {
            return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(s(o));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A form's date as the app sends it (2026年12月20日), in ms; 0 when there is none. */
    static long day(Object o) {
        try {
            return LocalDate.parse(s(o), DateTimeFormatter.ofPattern("yyyy年M月d日")).atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
        } catch (RuntimeException e) {
            return (long) d(o);
        }
    }

    static String money(double v) {
        return String.format("%.2f", v);
    }

    String id() {
        return String.valueOf(++nextId);
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    static String today() {
        return LocalDate.now().toString();
    }

    /** The envelope the app's models share: success/code/status/msg/message, and data. */
    static Map<String, Object> ok(Object data) {
        Map<String, Object> m = map("success", true, "code", "10000", "status", "success", "msg", "操作成功", "message", "操作成功");
        if (data != null) m.put("data", data);
        return m;
    }

    static Map<String, Object> fail(String code, String msg) {
        return map("success", false, "code", code, "status", "failure", "msg", msg, "message", msg);
    }

    static Map<String, Object> expired() {
        return fail(EXPIRED, "登录已失效，请重新登录");
    }

    /** pageNo/page (from 1) and pageSize/size/limit (10). */
    static List<Map<String, Object>> slice(List<Map<String, Object>> rows, StandInServer.Req q) {
        int size = Math.max(1, q.num("pageSize", q.num("size", q.num("limit", q.num("rows", 10)))));
        int page = Math.max(1, q.num("pageNo", q.num("page", q.num("pageNumber", 1))));
        int from = Math.min(rows.size(), (page - 1) * size);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    static Map<String, Object> page(List<Map<String, Object>> rows, StandInServer.Req q) {
        int size = Math.max(1, q.num("pageSize", q.num("size", 10)));
        return map("pageNo", Math.max(1, q.num("pageNo", q.num("page", 1))), "pageSize", size, "totalRows", rows.size(),
                "totalPage", (rows.size() + size - 1) / size, "rows", slice(rows, q));
    }

    /** The signed-in user: by token when one is sent (unknown token = expired), else by the user id sent. */
    Map<String, Object> me(StandInServer.Req q) {
        String token = q.get("token", "appToken");
        if (token != null) {
            Object uid = table("tokens").get(token);
            return uid == null ? null : find("users", "ylUserId", s(uid));
        }
        return find("users", "ylUserId", q.get("ylUserId", "userId", "uid", "sysUserId", "appUserId", "createUserId"));
    }

    static double km(Object lat1, Object lng1, Object lat2, Object lng2) {
        double a = Math.toRadians(d(lat1)), b = Math.toRadians(d(lat2));
        double dl = Math.toRadians(d(lng2) - d(lng1));
        double c = Math.sin((b - a) / 2) * Math.sin((b - a) / 2) + Math.cos(a) * Math.cos(b) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(c), Math.sqrt(1 - c));
    }

    // ---------------------------------------------------------------- users

    Map<String, Object> newUser(String mobile) {
        String uid = id();
        Map<String, Object> u = map("ylUserId", uid, "mobile", mobile, "nickName", "蓝友" + mobile.substring(mobile.length() - 4),
                "fullName", "", "avatar", "", "resumeId", id(), "sex", "", "gender", "", "cashBalance", 0.0, "integral", 0L,
                "bankCard", "", "bankName", "", "idCard", "", "agentId", s(list("agents").get(0).get("agentId")), "registerTime", now(),
                "experienceResultList", new ArrayList<>(), "photos", new ArrayList<>(),
                "recruiterCard", map("avatar", "", "name", "", "position", "", "workingCompany", ""));
        list("users").add(u);
        return u;
    }

    /** UserInfo.data: code is the session token. */
    Map<String, Object> userInfo(Map<String, Object> u, String token) {
        return map("code", token, "ylUserId", u.get("ylUserId"), "nickName", u.get("nickName"), "mobile", u.get("mobile"),
                "resumeId", u.get("resumeId"),
                "easemob", map("easemobUserName", "yl" + u.get("ylUserId"), "easeMobPassWord", "pw" + u.get("ylUserId")),
                "profile", map("siteMemberBaseResult", map("securityMobile", u.get("mobile"), "nickname", u.get("nickName"),
                        "avatar", u.get("avatar"), "fullName", u.get("fullName"))));
    }

    Map<String, Object> login(Map<String, Object> u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        table("tokens").put(token, s(u.get("ylUserId")));
        return ok(userInfo(u, token));
    }

    static boolean mobile(String m) {
        return m != null && m.matches("1\\d{10}");
    }

    Map<String, Object> sendSms(StandInServer.Req q) {
        String mobile = q.get("mobile", "phone", "login_name");
        if (!mobile(mobile)) return fail("10001", "手机号格式不正确");
        String code = String.format("%06d", random.nextInt(1000000));
        table("sms").put(mobile, map("code", code, "time", now(), "type", q.get("type", "scene")));
        System.out.println("stand-in SMS to " + mobile + ": " + code);
        return ok(null);
    }

    /** Checks and uses up the code last sent to the number. */
    boolean smsOk(String mobile, String code) {
        Map<String, Object> sent = (Map<String, Object>) table("sms").get(mobile);
        if (sent == null || code == null || !code.equals(sent.get("code"))) return false;
        table("sms").remove(mobile);
        return true;
    }

    int integrity(Map<String, Object> u) {
        int n = 0;
        for (String k : new String[] {"fullName", "sex", "birthDay", "education", "workYear", "expectJob", "expectCityCode", "avatar", "idCard"})
            if (!s(u.get(k)).isEmpty()) n++;
        if (!((List<?>) u.getOrDefault("experienceResultList", new ArrayList<>())).isEmpty()) n++;
        return n * 10;
    }

    /** The education list of the basic-info form (MyUserBasicResumeInfoFragment), in its order. */
    static final List<String> EDUCATION = List.of("不限", "小学及以下", "初中", "中专/技校", "高中", "大专", "本科及以上", "硕士", "博士");

    /** Adds a work experience, changes the one whose id is sent, or (id alone) deletes it. */
    Object experience(Map<String, Object> u, StandInServer.Req q) {
        if (!q.get("resumeId").equals(s(u.get("resumeId")))) return fail("10004", "简历不存在");
        List<Map<String, Object>> all = (List<Map<String, Object>>) u.computeIfAbsent("experienceResultList", k -> new ArrayList<>());
        Map<String, Object> e = q.get("id") == null ? null : all.stream().filter(x -> q.get("id").equals(s(x.get("id")))).findFirst().orElse(null);
        if (q.get("id") != null && e == null) return fail("10004", "工作经历不存在");
        if (q.get("jobCpy") == null) {
            if (e == null) return fail("10001", "请输入公司名称");
            all.remove(e);
        } else {
            if (e == null) all.add(e = map("id", id(), "resumeId", u.get("resumeId")));
            e.put("jobCpy", q.get("jobCpy"));
            e.put("startDate", q.get("startDate"));
            e.put("endDate", q.get("endDate"));
            Object photos = q.json instanceof Map ? ((Map<String, Object>) q.json).get("photos") : null;
            e.put("photos", photos instanceof List ? photos : new ArrayList<>());
        }
        u.put("updateTime", now());
        return ok(null);
    }

    Map<String, Object> resume(Map<String, Object> u) {
        Map<String, Object> info = map("id", u.get("resumeId"), "ylUserId", u.get("ylUserId"), "name", u.get("fullName"),
                "updateTime", u.getOrDefault("updateTime", now()));
        for (String k : new String[] {"avatar", "sex", "birthDay", "workYear", "education", "expectSalaryMin", "expectSalaryMax",
                "expectJob", "expectJobTypeId", "expectProvCode", "expectCityCode", "experienceResultList", "photos", "age"})
            info.put(k, u.get(k));
        return map("saasResumeInfoResult", info, "integrity", integrity(u), "nickName", u.get("nickName"), "integral", s(u.get("integral")));
    }

    // ---------------------------------------------------------------- jobs

    Map<String, Object> company(Object id) {
        Map<String, Object> c = find("companies", "companyId", s(id));
        return c == null ? map() : c;
    }

    /** A job in the field names of every list and detail model (JobModel, HomeJobModel, SearchingResultInfo, Detail). */
    Map<String, Object> jobView(Map<String, Object> job, StandInServer.Req q) {
        Map<String, Object> c = company(job.get("companyId"));
        Map<String, Object> v = new LinkedHashMap<>(job);
        v.remove("status");
        v.put("id", job.get("jobId"));
        v.put("companyName", c.get("name"));
        v.put("abbreviation", c.get("abbreviation"));
        v.put("companyLogo", c.get("logoImgPath"));
        v.put("logoImgPath", c.get("logoImgPath"));
        v.put("nature", c.get("nature"));
        v.put("staffscale", c.get("staffscale"));
        v.put("industry", c.get("industry"));
        // the street part: the screens show it after the city and district they read from their own fields
        v.put("workAddress", s(job.getOrDefault("workAddress", c.get("workAddress")))
                .replaceFirst("^" + s(job.get("workCityText")) + "市?", "").replaceFirst("^" + s(job.get("workDistText")), ""));
        v.putIfAbsent("workLongitude", c.get("workLongitude"));
        v.putIfAbsent("workLatitudes", c.get("workLatitudes"));
        v.put("cityText", job.get("workCityText"));
        v.put("countyText", job.get("workDistText"));
        v.put("cityName", job.get("workCityText"));
        v.put("distName", job.get("workDistText"));
        v.put("jobName", job.get("title"));
        v.put("showSalaryFrom", job.get("salaryfrom"));
        v.put("showSalaryTo", job.get("salaryto"));
        v.put("totalsalary", s(job.get("salaryfrom")) + (s(job.get("salaryto")).isEmpty() ? "" : "-" + s(job.get("salaryto")))); // the rows add the unit
        v.put("salaryStandard", v.get("totalsalary")); // the hourly badges put their own 元/时 after it
        v.put("jobSalary", job.get("totalsalaryStr"));
        v.put("ageStr", job.get("agefrom") + "-" + job.get("ageto") + "岁");
        v.put("timeString", s(job.get("updateTime")).replaceAll(" .*", ""));
        v.put("sumSubsidy", d(job.get("rewardPrice")) > 0 ? s(job.get("rewardPrice")) : ""); // the rows add 元
        v.put("rewardPrice", d(job.get("rewardPrice")) > 0 ? s(job.get("rewardPrice")) : ""); // no reward: none shown
        String lat = q == null ? null : q.get("workLatitudes", "latitude", "latitudes", "lat");
        String lng = q == null ? null : q.get("workLongitude", "longitude", "lng");
        if (lat != null && lng != null) v.put("distance", Math.round(km(lat, lng, v.get("workLatitudes"), v.get("workLongitude")) * 1000)); // metres, as JobAdapter reads it
        return v;
    }

    static boolean all(String v) {
        return v == null || v.isEmpty() || v.equals("全国") || v.equals("不限") || v.equals("0") || v.equals("-1");
    }

    /** The names on the job's path through the job-type tree (生产制造, 普工, ...), which the filter drawer sends as workType. */
    List<String> typeNames(Map<String, Object> job) {
        List<String> names = new ArrayList<>();
        List<Object> level = (List<Object>) db.get("jobTypes");
        for (boolean found = true; found && level != null; ) {
            found = false;
            for (Object o : level) {
                Map<String, Object> t = (Map<String, Object>) o;
                if (!s(job.get("jobTypeCode")).startsWith(s(t.get("code")))) continue;
                names.add(s(t.get("postName")));
                level = (List<Object>) t.get("childrenList");
                found = true;
                break;
            }
        }
        return names;
    }

    /**
     * Whether the job's pay meets the salary band sent as salarytotal: a monthly band "7000~8000" or "8000" (and up)
     * against any job's pay as a month's pay, a daily or hourly band "100-150" or "300-" (and up) for the jobs not paid
     * by the month (salaryType 4 daily, 5 hourly).
     */
    static boolean paid(Map<String, Object> job, String band, String salaryType) {
        if (band == null || !band.matches("\\d+([~-]\\d*)?") || band.matches("0|0-0")) return true;
        boolean monthly = !band.contains("-");
        String unit = s(job.get("salaryStandardUnit"));
        if (!monthly && unit.equals("1") || "4".equals(salaryType) && !unit.equals("6") || "5".equals(salaryType) && !unit.equals("3")) return false;
        String[] r = band.split("[~-]");
        double lo = d(r[0]), hi = r.length > 1 ? d(r[1]) : Double.MAX_VALUE, k = monthly ? perMonth(unit) : 1;
        return d(job.get("salaryto")) * k >= lo && d(job.get("salaryfrom")) * k <= hi;
    }

    /**
     * Open jobs filtered by the list requests' conditions, in the order asked: the job tab (cClientJob) sends
     * 0 hot, 1 near, 2 newest; the filter bars of the other lists (ModelUtil) 0 overall, 1 newest, 2 and 3 pay
     * down and up, 4 reward, 5 openings, 6 company size. Near needs the user's position; without it, newest first.
     */
    List<Map<String, Object>> jobs(StandInServer.Req q, Predicate<Map<String, Object>> extra) {
        String key = q.get("keyWord", "search_param", "keyword", "searchKey");
        String city = q.get("publishCity", "localCity", "cityName");
        String type = q.get("jobTypeCode", "jobType");
        String labels = q.get("jobLabel");
        String workType = q.get("workType");
        String branchId = q.get("branchId");
        Map<String, Object> branch = find("cities", "cityId", branchId); // the city strip of the pay lists
        if (branch == null) branch = find("cities", "branchId", branchId); // a branch of the city picker (yl_branches.json)
        // "1" is 全国, as the app stores it with no city; a city named in the request (为你推荐's expectation) decides over the app's
        boolean byBranch = !all(branchId) && !branchId.equals("1") && all(q.get("cityName"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> j : list("jobs")) {
            if (!"1".equals(s(j.get("status"))) || !extra.test(j)) continue;
            Map<String, Object> c = company(j.get("companyId"));
            if (key != null && !(s(j.get("title")) + s(c.get("name")) + s(j.get("jobLabel"))).contains(key)) continue;
            if (!all(city) && !s(j.get("workCityText")).contains(city.replace("市", ""))) continue;
            if (byBranch && (branch == null || !s(j.get("workCityText")).equals(s(branch.get("cityName"))))) continue; // a branch with no city on file: none
            if (!all(type) && !s(j.get("jobTypeCode")).startsWith(type) && !s(j.get("jobType")).startsWith(type) && !typeNames(j).contains(type)) continue;
            if (!all(workType) && !(workType.equals(s(j.get("workType"))) || List.of(workType.split(",")).stream().anyMatch(typeNames(j)::contains))) continue;
            if (!all(q.get("education")) && !q.get("education").contains("不限") && !q.get("education").equals(s(j.get("education")))) continue;
            if (!all(q.get("isWeekSalary")) && !q.get("isWeekSalary").equals(s(j.get("isWeekSalary")))) continue;
            if (!all(q.get("companyId", "company_id")) && !q.get("companyId", "company_id").equals(s(j.get("companyId")))) continue;
            if (!all(labels)) {
                boolean has = true;
                for (String l : labels.split("[,，]")) has &= l.isEmpty() || s(j.get("jobLabel")).contains(l);
                if (!has) continue;
            }
            if (!paid(j, q.get("salarytotal"), q.get("salaryType"))) continue;
            out.add(jobView(j, q));
        }
        boolean tab = q.key.equals("cClientJob/queryListPage");
        String sort = s(q.get("sort"));
        Comparator<Map<String, Object>> newest = Comparator.comparing(j -> s(j.get("updateTime")), Comparator.reverseOrder());
        boolean near = tab && sort.equals("1") && out.stream().allMatch(j -> j.containsKey("distance"));
        Comparator<Map<String, Object>> by = near ? Comparator.comparingDouble(j -> d(j.get("distance")))
                : tab && sort.equals("0") ? Comparator.<Map<String, Object>>comparingDouble(j -> -d(j.get("isHot"))).thenComparingDouble(j -> -d(j.get("applyCount")))
                : tab ? newest
                : sort.equals("2") ? Comparator.comparingDouble(j -> -monthly(j))
                : sort.equals("3") ? Comparator.comparingDouble(Backend::monthly)
                : sort.equals("4") ? Comparator.comparingDouble(j -> -d(j.get("rewardPrice")))
                : sort.equals("5") ? Comparator.comparingDouble(j -> -d(j.get("recruitCount")))
                : sort.equals("6") ? Comparator.comparingDouble(j -> -d(s(j.get("staffscale")).replaceAll("\\D.*", "")))
                : newest;
        out.sort(by);
        return out;
    }

    /** The top of a job's pay as a month's pay (an hour as 8 of 22 working days, a day as one of 22), to order pays of any unit. */
    static double monthly(Map<String, Object> j) {
        return d(j.get("salaryto")) * perMonth(s(j.get("salaryStandardUnit")));
    }

    static double perMonth(String unit) {
        return unit.equals("3") ? 8 * 22 : unit.equals("6") ? 22 : 1;
    }

    Map<String, Object> jobList(StandInServer.Req q, Predicate<Map<String, Object>> extra) {
        List<Map<String, Object>> rows = jobs(q, extra);
        double max = 0;
        for (Map<String, Object> j : rows) max = Math.max(max, d(j.get("rewardPrice")));
        Map<String, Object> m = ok(slice(rows, q));
        m.put("maxReturnFee", s(max));
        return m;
    }

    Map<String, Object> application(Map<String, Object> u, Object jobId) {
        for (Map<String, Object> a : list("applications"))
            if (s(a.get("userid")).equals(s(u.get("ylUserId"))) && s(a.get("jobid")).equals(s(jobId))) return a;
        return null;
    }

    boolean collected(Map<String, Object> u, Object jobId) {
        return u != null && !where("collects", c -> s(c.get("userId")).equals(s(u.get("ylUserId"))) && s(c.get("jobId")).equals(s(jobId))).isEmpty();
    }

    Map<String, Object> agent(Object id) {
        Map<String, Object> a = find("agents", "agentId", s(id));
        return a == null ? list("agents").get(0) : a;
    }

    static Map<String, Object> intro(String title, Object content) {
        return map("title", title, "content", s(content));
    }

    /** The job's welfare, one item each (meals, housing, insurance, then its welfare tags), as the 福利 line lists them; what it lacks is left out. */
    static List<Map<String, Object>> welfare(Map<String, Object> job) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String k : new String[] {"foodSituation", "accommodation", "socialSecuritySituation", "enterpriseWelfare"})
            for (String w : s(job.get(k)).split("[,，]")) if (!w.isEmpty() && !w.equals("无") && !w.startsWith("不")) out.add(intro(w, w)); // 无, 不包住: none
        return out;
    }

    Object jobDetail(StandInServer.Req q) {
        Map<String, Object> job = find("jobs", "jobId", q.get("jobId", "job_id", "id"));
        if (job == null) return fail("10004", "岗位不存在");
        Map<String, Object> u = me(q);
        Map<String, Object> c = company(job.get("companyId"));
        Map<String, Object> detail = jobView(job, q);
        detail.put("createTime", job.get("updateTime"));
        detail.put("introduction", c.get("introduction"));
        detail.put("salarydesc", job.get("totalsalaryStr"));
        detail.put("htmlText", job.get("jobContent"));
        detail.put("educationString", job.get("education"));
        Map<String, Object> a = agent(job.get("agentId"));
        if (u != null) {
            list("history").removeIf(h -> s(h.get("userId")).equals(s(u.get("ylUserId"))) && s(h.get("jobId")).equals(s(job.get("jobId"))));
            list("history").add(0, map("userId", u.get("ylUserId"), "jobId", job.get("jobId"), "time", now()));
        }
        return ok(map("detail", detail, "companyCode", job.get("companyId"), "integrity", s(u == null ? 0 : integrity(u)),
                "isApply", u != null && application(u, job.get("jobId")) != null ? "1" : "0", "isUserFavorite", collected(u, job.get("jobId")),
                "mobile", a.get("mobile"), "accounttype", "1", "scheduleList", new ArrayList<>(),
                "condition", List.of(intro("年龄", detail.get("ageStr")), intro("学历", job.get("education")),
                        intro("性别", "1".equals(s(job.get("gender"))) ? "男" : "2".equals(s(job.get("gender"))) ? "女" : "男女不限"),
                        intro("要求", job.get("recruitmentRequirements"))),
                "money", List.of(intro("综合薪资", job.get("totalsalaryStr")), intro("底薪", job.get("basicSalary")), intro("发薪日", job.get("payDay"))),
                "work", List.of(intro("工作内容", job.get("jobContent")), intro("班次", job.get("workTimeAndShift")), intro("坐/站", job.get("sitAndStand"))),
                "welfare", welfare(job),
                "userInfo", map("mobile", a.get("mobile"), "userName", a.get("realName"),
                        "recruiterCard", map("avatar", a.get("avatar"), "name", a.get("realName"), "position", "经纪人", "workingCompany", "优蓝"))));
    }

    /** The interview letter of an application (its id, the interviewId of the interview lists), or null for none. */
    Map<String, Object> interviewLetter(String applyId) {
        Map<String, Object> a = find("applications", "id", applyId);
        if (a == null) return null;
        Map<String, Object> c = company(a.get("companyid"));
        return map("companyName", a.get("companyName"), "jobName", a.get("jobName"), "interviewTime", a.get("interviewTime"),
                "contacts", c.get("contacts"), "contactsMobile", c.get("contactsMobile"), "userName", a.get("name"),
                "mobile", a.get("mobile"), "interviewAddress", a.get("interviewReportToAddress"), "confirm", a.get("confirm"));
    }

    /** A sign-up: one per user and job; it shows under my applications, in the schedule and as a service message. */
    Object signUp(StandInServer.Req q, boolean rest) {
        Map<String, Object> u = me(q);
        if (u == null) return expired();
        Map<String, Object> job = find("jobs", "jobId", q.get("jobId", "job_id", "id"));
        if (job == null || !"1".equals(s(job.get("status")))) return fail("10004", "岗位不存在或已停招");
        if (application(u, job.get("jobId")) != null) return fail("10003", "您已报名过该岗位");
        Map<String, Object> c = company(job.get("companyId"));
        String applyId = id();
        Map<String, Object> a = map("id", applyId, "jobid", job.get("jobId"), "userid", u.get("ylUserId"), "companyid", job.get("companyId"),
                "name", s(u.get("fullName")).isEmpty() ? u.get("nickName") : u.get("fullName"), "mobile", u.get("mobile"), "gender", u.get("sex"),
                "resumeId", u.get("resumeId"), "jobName", job.get("title"), "companyName", c.get("name"), "companyLogo", c.get("logoImgPath"),
                "workProvinceText", job.get("workProvinceText"), "workCityText", job.get("workCityText"), "workDistText", job.get("workDistText"),
                "showTotalSalary", job.get("totalsalaryStr"), "status", 1, "currentNode", 1, "type", 1, "source", 1,
                "agentAccountId", q.get("agentId"), "scheduleDataCode", q.get("scheduleId"), "behavior", q.get("fromWhere", "behavior"),
                "createTime", now(), "updateTime", now(), "reportTime", now(),
                "interviewTime", LocalDate.now().plusDays(1) + " 09:30:00", "interviewReportToAddress", c.get("workAddress"),
                "confirm", false, "concatCount", 0L);
        list("applications").add(0, a);
        job.put("applyCount", (long) d(job.get("applyCount")) + 1);
        // service messages (noticeType 1): the sign-up as a job card, and the interview letter (type 19) that opens its confirmation
        list("notices").add(map("id", id(), "noticeType", "1", "type", "1", "userId", u.get("ylUserId"), "title", "报名成功",
                "content", "您已成功报名【" + job.get("title") + "】", "createTime", now(), "msgSource", "报名", "msgCenterBlock", "1", "sourceId", applyId,
                "companyName", c.get("name"), "companyLogo", c.get("logoImgPath"), "positionName", job.get("title"), "readBy", new ArrayList<>()));
        list("notices").add(map("id", id(), "noticeType", "1", "type", "19", "userId", u.get("ylUserId"), "title", "面试邀请",
                "content", "【" + job.get("title") + "】面试时间 " + a.get("interviewTime") + "，地点 " + c.get("workAddress"),
                "createTime", now(), "msgSource", "面试", "msgCenterBlock", "1", "sourceId", applyId,
                "companyName", c.get("name"), "companyLogo", c.get("logoImgPath"), "positionName", job.get("title"), "readBy", new ArrayList<>()));
        if (!rest) return ok(applyId);
        Map<String, Object> m = ok(null);
        m.put("applyId", applyId);
        m.put("money", s(job.get("rewardPrice")));
        m.put("isBinding", s(u.get("bankCard")).isEmpty() ? "0" : "1");
        m.put("upperLimit", "0");
        return m;
    }

    Object collect(StandInServer.Req q, boolean add) {
        Map<String, Object> u = me(q);
        if (u == null) return expired();
        String jobId = q.get("jobId", "job_id");
        if (find("jobs", "jobId", jobId) == null) return fail("10004", "岗位不存在");
        if (add) {
            if (collected(u, jobId)) return fail("10003", "已收藏");
            list("collects").add(0, map("userId", u.get("ylUserId"), "jobId", jobId, "time", now()));
            return ok(null);
        }
        return list("collects").removeIf(c -> s(c.get("userId")).equals(s(u.get("ylUserId"))) && s(c.get("jobId")).equals(jobId))
                ? ok(null) : fail("10004", "未收藏该岗位");
    }

    List<Map<String, Object>> jobsOf(String coll, Map<String, Object> u, StandInServer.Req q) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> c : list(coll)) {
            if (!s(c.get("userId")).equals(s(u.get("ylUserId")))) continue;
            Map<String, Object> job = find("jobs", "jobId", s(c.get("jobId")));
            if (job != null) rows.add(jobView(job, q));
        }
        return rows;
    }

    // ---------------------------------------------------------------- messages

    boolean visible(Map<String, Object> n, Map<String, Object> u) {
        return n.get("userId") == null || s(n.get("userId")).equals(s(u.get("ylUserId")));
    }

    boolean read(Map<String, Object> n, Map<String, Object> u) {
        return ((List<Object>) n.get("readBy")).contains(s(u.get("ylUserId")));
    }

    List<Map<String, Object>> notices(Map<String, Object> u, String type) {
        List<Map<String, Object>> rows = where("notices", n -> visible(n, u) && (type == null || type.equals(s(n.get("noticeType")))));
        rows.sort(Comparator.comparing(n -> s(n.get("createTime")), Comparator.reverseOrder()));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> n : rows) {
            Map<String, Object> v = new LinkedHashMap<>(n);
            v.remove("readBy");
            v.remove("userId");
            v.putIfAbsent("mark", "0");
            out.add(v);
        }
        return out;
    }

    /** The message home's rows: their times in epoch ms, as its screens read them. */
    List<Map<String, Object>> homeNotices(Map<String, Object> u, String type) {
        List<Map<String, Object>> rows = notices(u, type);
        for (Map<String, Object> n : rows) if (!s(n.get("createTime")).isEmpty()) n.put("createTime", ms(s(n.get("createTime"))));
        return rows;
    }

    long unread(Map<String, Object> u, String type) {
        return where("notices", n -> visible(n, u) && (type == null || type.equals(s(n.get("noticeType")))) && !read(n, u)).size();
    }

    void markRead(Map<String, Object> u, Predicate<Map<String, Object>> which) {
        for (Map<String, Object> n : where("notices", n -> visible(n, u) && which.test(n)))
            if (!read(n, u)) ((List<Object>) n.get("readBy")).add(s(u.get("ylUserId")));
    }

    // ---------------------------------------------------------------- clock-in and day pay

    Map<String, Object> clockJob(Map<String, Object> u) {
        Map<String, Object> cfg = table("clockConfig");
        return application(u, cfg.get("jobId")) == null ? null : find("jobs", "jobId", s(cfg.get("jobId")));
    }

    List<Map<String, Object>> clocks(Map<String, Object> u, Predicate<Map<String, Object>> p) {
        return where("clocks", c -> s(c.get("ylUserId")).equals(s(u.get("ylUserId"))) && p.test(c));
    }

    /** Days with a clock-in, each worth the job's day wage; payStatus 0 not applied, 2 paid. */
    TreeMap<String, String> workDays(Map<String, Object> u) {
        TreeMap<String, String> days = new TreeMap<>();
        for (Map<String, Object> c : clocks(u, c -> true)) days.merge(s(c.get("clockDate")), s(c.get("payStatus")), (a, b) -> a.equals("0") || b.equals("0") ? "0" : a);
        return days;
    }

    Object clock(StandInServer.Req q, boolean record) {
        Map<String, Object> u = me(q);
        if (u == null) return expired();
        Map<String, Object> cfg = table("clockConfig");
        if (clockJob(u) == null) return fail("10002", "您还没有日结岗位，无需打卡");
        String lat = q.get("clockLatitude", "latitude"), lng = q.get("clockLongitude", "longitude");
        if (lat == null || lng == null) return fail("10001", "未获取到定位");
        if (km(lat, lng, cfg.get("latitude"), cfg.get("longitude")) * 1000 > d(cfg.get("punchRadius")))
            return fail("E50003A", "不在打卡范围内");
        if (!record) return ok(null);
        String date = today();
        // clockType as the app reads it: 1 on duty, 2 meal (where the job's clock types include it), 3 off duty
        List<Map<String, Object>> today = clocks(u, c -> date.equals(c.get("clockDate")));
        if (today.stream().anyMatch(c -> "3".equals(c.get("clockType")))) return fail("10003", "今天已打过上下班卡");
        String type = today.isEmpty() ? "1" : s(cfg.get("clockType")).contains("2") && today.stream().noneMatch(c -> "2".equals(c.get("clockType"))) ? "2" : "3";
        list("clocks").add(map("ylUserId", u.get("ylUserId"), "clockDate", date, "clockTime", now(),
                "clockType", type, "clockAddress", q.get("clockAddress", "address"), "clockPhoto", q.get("clockPhoto"),
                "clockWay", q.get("clockWay", "clockType"), "latitude", lat, "longitude", lng, "status", "1", "bool", true, "payStatus", "0"));
        return ok(null);
    }

    /** Applies for every unpaid day: the day wage goes to the cash account and shows under pay arrivals. */
    Object applyPay(StandInServer.Req q) {
        Map<String, Object> u = me(q);
        if (u == null) return expired();
        Map<String, Object> job = clockJob(u);
        List<Map<String, Object>> unpaid = clocks(u, c -> "0".equals(s(c.get("payStatus"))));
        if (job == null || unpaid.isEmpty()) return fail("10002", "暂无可申请的工资");
        double wage = d(job.get("dailyWage"));
        List<String> days = new ArrayList<>();
        for (Map<String, Object> c : unpaid) {
            c.put("payStatus", "2");
            c.put("receiveDate", now());
            if (!days.contains(s(c.get("clockDate")))) days.add(s(c.get("clockDate")));
        }
        for (String day : days) {
            list("payments").add(0, map("ylUserId", u.get("ylUserId"), "clockDate", day, "receiveDate", now(), "payStatus", "2",
                    "realGrantAmount", money(wage), "jobName", job.get("title"), "companyName", company(job.get("companyId")).get("name")));
            income(u, wage, "1", "日结工资 " + day);
        }
        return ok(null);
    }

    void income(Map<String, Object> u, double amount, String type, String what) {
        double balance = d(u.get("cashBalance")) + ("1".equals(type) ? amount : -amount);
        u.put("cashBalance", balance);
        list("cashIncome").add(0, map("id", id(), "relYlUid", u.get("ylUserId"), "memberCode", u.get("ylUserId"),
                "changeType", type, "changeAction", type, "description", what, "changeValue", money(amount),
                "changeAccount", money(amount), "changeFinishedAmount", money(balance), "changeDate", now(), "logDate", now(),
                "changeResult", "1", "relYlMobile", u.get("mobile"), "logTimeStamp", Long.parseLong(ms(now()))));
    }

    // ---------------------------------------------------------------- routes

    void routes(Map<String, StandInServer.Route> r) {
        // login and account
        r.put("appLogin/sendSms", this::sendSms);
        r.put("appLogin/sendSmsWithCaptcha", this::sendSms);
        r.put("appLogin/sendSmsForAllScence", this::sendSms);
        r.put("appLogin/smsLogin", q -> {
            String mobile = q.get("login_name", "mobile");
            if (!mobile(mobile)) return fail("10001", "手机号格式不正确");
            if (!smsOk(mobile, q.get("valicode", "code"))) return fail("10002", "验证码错误或已过期");
            Map<String, Object> u = find("users", "mobile", mobile);
            return login(u == null ? newUser(mobile) : u);
        });
        r.put("appLogin/decodeUserInfo", q -> fail("10006", "一键登录校验未通过，请使用验证码登录"));
        r.put("appLogin/appJointLogin", q -> {
            Map<String, Object> u = find("users", "unionId", q.get("unionId"));
            if (u == null) u = find("users", "openId", q.get("openId"));
            return u == null ? ok(null) : login(u); // no account linked to this WeChat yet: the app asks for a phone to bind
        });
        r.put("appLogin/appJointLoginBindMobile", q -> {
            String mobile = q.get("phone", "mobile");
            if (!mobile(mobile)) return fail("10001", "手机号格式不正确");
            if (!smsOk(mobile, q.get("varSmsCode", "code"))) return fail("10002", "验证码错误或已过期");
            Map<String, Object> u = find("users", "mobile", mobile);
            if (u == null) u = newUser(mobile);
            u.put("unionId", q.get("unionId"));
            u.put("openId", q.get("openId"));
            if (q.get("nickname") != null) u.put("nickName", q.get("nickname"));
            if (s(u.get("avatar")).isEmpty() && q.get("headImgUrl") != null) u.put("avatar", q.get("headImgUrl"));
            return login(u);
        });
        r.put("appLogin/bindWeChat", q -> {
            Map<String, Object> u = me(q);
            if (u == null) return expired();
            u.put("unionId", q.get("unionId"));
            u.put("openId", q.get("openId"));
            return ok(userInfo(u, q.get("token")));
        });
        // Imitates WeChat's code-for-token exchange: only the code is checked, and it is used up
        // on first use as WeChat's are, but it never lapses, where WeChat's lapse after five
        // minutes, and the appid, secret and grant_type that WeChat also checks are ignored.
        r.put("sns/oauth2/access_token", q -> {
            Map<String, Object> grant = (Map<String, Object>) table("wxCodes").remove(s(q.get("code")));
            return grant == null ? map("errcode", 40029, "errmsg", "invalid code") : grant;
        });
        // Imitates WeChat's user-info call: the token alone picks the user, with the openid that
        // WeChat also requires ignored, and a token never lapses here, where WeChat's access
        // tokens last two hours.
        r.put("sns/userinfo", q -> {
            Map<String, Object> wx = (Map<String, Object>) table("wxUsers").get(s(q.get("access_token")));
            q.reply.put("Content-Type", "application/json; charset=ISO-8859-1"); // UTF-8 bytes the app reads as Latin-1, then decodes its nickname's bytes as UTF-8
            return wx == null ? map("errcode", 40001, "errmsg", "invalid credential") : wx;
        });
        r.put("appLogin/loginOut", q -> table("tokens").remove(s(q.get("token"))) == null ? expired() : ok(null));
        r.put("appLogin/cancleAccount", q -> {
            Map<String, Object> u = me(q);
            if (u == null) return expired();
            list("users").remove(u);
            table("tokens").values().removeIf(v -> s(v).equals(s(u.get("ylUserId"))));
            return ok(null);
        });
        r.put("agent/v1/resume/profile", q -> {
            Map<String, Object> u = me(q);
            return u == null ? expired() : ok(userInfo(u, q.get("token")));
        });
        r.put("appLogin/profile", q -> {
            Map<String, Object> u = me(q);
            return u == null ? expired() : ok(userInfo(u, q.get("token")));
        });
        r.put("appLogin/defaultResume", q -> {
            Map<String, Object> u = me(q);
            return u == null ? expired() : ok(resume(u));
        });
        r.put("appLogin/defaultResumeUpdate", q -> {
            Map<String, Object> u = me(q);
            if (u == null) return expired();
            if (q.get("resumeId") != null) return experience(u, q); // AddWorkExperienceFragment: one work experience
            for (String k : new String[] {"avatar", "sex", "birthDay", "age", "education", "workYear", "expectJob", "expectJobTypeId",
                    "expectProvCode", "expectCityCode", "expectSalaryMin", "expectSalaryMax"})
                if (q.params.containsKey(k)) u.put(k, q.params.get(k));
            if (q.params.containsKey("name")) u.put("fullName", q.params.get("name"));
            // the basic-info form sends its education as the 1-based place in its list; the screens read the name
            if (s(q.get("education")).matches("[1-9]")) u.put("education", EDUCATION.get(Integer.parseInt(q.get("education")) - 1));
            if (q.params.containsKey("sex")) u.put("gender", q.params.get("sex"));
            Map<String, Object> body = q.json instanceof Map ? (Map<String, Object>) q.json : map();
            if (body.get("photos") instanceof List) u.put("photos", body.get("photos"));
            u.put("updateTime", now());
            return ok(null);
        });
        // the resume's skill certificates (EditResumeSkillFragment): added, or changed by skill_id; certFile is the photo's address
        StandInServer.Route skill = q -> {
            Map<String, Object> u = me(q);
            if (u == null) return expired();
            List<Map<String, Object>> skills = (List<Map<String, Object>>) u.computeIfAbsent("skills", k -> new ArrayList<>());
            Map<String, Object> k = skills.stream().filter(x -> x.get("id").equals(q.get("skill_id"))).findFirst().orElse(null);
            if (k == null) skills.add(k = map("id", id(), "resumeInfoId", q.get("resume_id")));
            for (String f : new String[] {"skill_name", "gainTime", "certFile"}) k.put(f.equals("skill_name") ? "skillName" : f, q.get(f));
            return ok(k);
        };
        r.put("platform/v1/ResumeRelated/insertSkill", skill);
        r.put("platform/v1/ResumeRelated/updateSkill", skill);
        // the broker's own account: UserOpenBrokerFragment opens it, AgentInfoFragment reads it (getUserInfo) and fills it in
        r.put("agent/v1/account/openAgentAccount", q -> {
            Map<String, Object> u = me(q);
            if (u == null) return expired();
            u.putIfAbsent("agentAccount", map("id", id(), "type", q.num("type", 1)));
            return ok(null);
        });
        r.put("v1/user/getUserInfo", q -> {
            Map<String, Object> u = me(q), m = ok(null);
            if (u == null) return expired();
            m.put("agentAccount", u.get("agentAccount"));
            return m;
        });
        r.put("agent/v1/account/updateAgentAccount", q -> {
            Map<String, Object> u = me(q), a = u == null ? null : (Map<String, Object>) u.get("agentAccount");
            if (a == null) return u == null ? expired() : fail("10001", "未开通经纪人");
            for (String f : new String[] {"name", "idCard", "companyName", "idCardFrontImg", "idCardBackImg", "businessLicenseImg"})
                if (q.get(f) != null) a.put(f, q.get(f));
            return ok(null);
        });
        r.put("appLogin/valiteResumeInfo", q -> {
            Map<String, Object> u = me(q);
            if (u == null) return expired();
            boolean basic = !s(u.get("fullName")).isEmpty() && !s(u.get("sex")).isEmpty() && !s(u.get("birthDay")).isEmpty();
            return ok(map("isCompleteBasic", basic ? "1" : "0", "isCompleteIntention", s(u.get("expectJob")).isEmpty() ? "0" : "1",
                    "resumeId", u.get("resumeId")));
        });
        r.put("rest/v2/resumeInfo/getIntegrity", q -> {
            Map<String, Object> u = me(q);
            return u == null ? expired() : ok(map("integrity", integrity(u)));
        });
        r.put("rest/v2/resumeInfo/personalCenterInfoByZebra", q -> {
            Map<String, Object> u = me(q);
            if (u == null) return expired();
            Map<String, Object> m = ok(null);
            m.putAll(map("ylUserId", u.get("ylUserId"), "fullName", u.get("fullName"), "avatar", u.get("avatar"), "gender", u.get("sex"),
                    "cvPercentage", s(integrity(u)), "integral", s(u.get("integral")), "cashBalance", money(d(u.get("cashBalance"))),
                    "salaryBalance", d(u.get("cashBalance")), "isValidation", !s(u.get("idCard")).isEmpty(),
                    "collectionRecord", s(jobsOf("collects", u, q).size()),
                    "jobRecordCount", s(where("applications", a -> s(a.get("userid")).equals(s(u.get("ylUserId")))).size()),
                    "updateTime", u.getOrDefault("updateTime", ""), "expectIndustryName", u.get("expectJob")));
            return m;
        });
        // configuration, banners, danmu
        r.put("miniCorp/queryAppConfigDetailForApp", q -> ok(table("config")));
        r.put("miniActivity/querySpringActivityUrl", q -> ok(map("configValue", table("config").get("springActivityUrl"))));
        // a tapped push notification
        r.put("push/setPushOpenStatus", q -> {
            list("pushOpens").add(map("appUserId", q.get("appUserId"), "jobOrArticleId", q.get("jobOrArticleId"),
                    "openPlatform", q.get("openPlatform"), "sendTimes", q.get("sendTimes"), "time", now()));
            return ok(null);
        });
        StandInServer.Route banners = q -> {
            String pos = q.get("positionCode", "code", "type");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> b : list("banners"))
                if (pos == null ? "home".equals(b.get("positionCode")) : pos.equals(b.get("positionCode")))
                    rows.add(map("title", b.get("title"), "thumbnailPath", b.get("thumbImageUrl"), "show", true,
                            "resource", map("title", b.get("title"), "thumbImageUrl", b.get("thumbImageUrl"), "linkUrl", b.get("linkUrl"),
                                    "resourceType", "1", "activeStatus", "1")));
            return ok(slice(rows, q));
        };
        for (String k : new String[] {"rest/v2/adv/getHomeBottomBanner", "rest/v2/adv/getAdsByCode", "rest/v2/adv/getDailyActivityBanner",
                "rest/v2/adv/getTopBanner", "v5/adv/homePageByBranchId"})
            r.put(k, banners);
        // the tickers: sign-ups to jobs with an entry reward (its days and amount); for day pay, the paid days (days worked, amount)
        StandInServer.Route danmu = q -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> a : list("applications")) {
                Map<String, Object> job = find("jobs", "jobId", s(a.get("jobid")));
                String name = s(a.get("name"));
                if (job != null && d(job.get("rewardPrice")) > 0)
                    rows.add(map("name", (name.isEmpty() ? "蓝" : name.substring(0, 1)) + "**", "numberDays", s(job.get("onboardDays")), "quota", s(job.get("rewardPrice"))));
            }
            return ok(rows);
        };
        for (String k : new String[] {"miniJobBaseInfo/hourWorkBarrage", "rest/v2/adv/hourBarrage", "rest/v2/adv/returnFeeBarrage"})
            r.put(k, danmu);
        r.put("rest/v2/adv/babysbreath", q -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> p : list("payments")) {
                Map<String, Object> u = find("users", "ylUserId", s(p.get("ylUserId")));
                String name = u == null ? "" : s(u.get("fullName")).isEmpty() ? s(u.get("nickName")) : s(u.get("fullName"));
                rows.add(map("name", (name.isEmpty() ? "蓝" : name.substring(0, 1)) + "**", "numberDays", s(u == null ? 0 : workDays(u).size()),
                        "quota", p.get("realGrantAmount")));
            }
            return ok(rows);
        });
        r.put("rest/v2/adv/getWxAccount", q -> ok(map("wxAccount", table("config").get("wxAccount"), "wxText", "添加客服微信，获取更多岗位")));
        r.put("miniResumeInfo/getQWAcquisitionOrTemporarySessionLink", q -> {
            // the job detail sends the job and the user; the job list, Me and the agent page the user's resume
            Map<String, Object> u = q.get("resumeId") != null ? find("users", "resumeId", q.get("resumeId")) : map("ylUserId", s(q.get("ylUserId")));
            if (u == null) return fail("10004", "简历不存在");
            return ok(map("linkUrl", "https://h5.jobs.example/kefu.html?" + (q.get("jobId") == null ? "" : "jobId=" + q.get("jobId") + "&") + "uid=" + u.get("ylUserId"),
                    "openKfid", table("config").get("wxAccount"), "openKfUrl", "https://h5.jobs.example/kefu.html?kfid=" + table("config").get("wxAccount")));
        });
        // jobs
        r.put("rest/job/v4/findJobList", q -> jobList(q, j -> true));
        // the same-day interview list's date tabs (RecruitmentSpecialFragment): interviews are held today and the week after it, in ms
        r.put("platform/v1/interviewJob/getTime", q -> ok(java.util.stream.IntStream.range(0, 7).mapToObj(i -> LocalDate.now().plusDays(i)
                .atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli()).collect(java.util.stream.Collectors.toList())));
        r.put("rest/job/v5/findJobListByCompanyId", q -> jobList(q, j -> true));
        r.put("rest/job/v5/findHourlyworkersJobListByZebra", q -> { // its rows (WeekSalaryFragment) show salaryStandard with no unit of their own
            Map<String, Object> m = jobList(q, j -> "5".equals(s(j.get("workType"))));
            for (Map<String, Object> v : (List<Map<String, Object>>) m.get("data")) v.put("salaryStandard", v.get("totalsalaryStr"));
            return m;
        });
        r.put("rest/job/v1/findJobListByworkType", q -> jobList(q, j -> true));
        r.put("rest/job/v5/findWeeklySalaryJobListByZebra", q -> jobList(q, j -> "1".equals(s(j.get("isWeekSalary")))));
        r.put("rest/job/v5/findsubsidyJobListByZebra", q -> jobList(q, j -> d(j.get("rewardPrice")) > 0));
        // the search of those three lists (WeekSearchFragment): type 1 the subsidy jobs, 2 the hourly, 3 the day-pay ones
        r.put("rest/job/v5/inputSearchSpecialAreaByZebra", q -> jobList(q, j -> "1".equals(q.get("type")) ? d(j.get("rewardPrice")) > 0
                : "2".equals(q.get("type")) ? "5".equals(s(j.get("workType"))) : "1".equals(s(j.get("isWeekSalary")))));
        r.put("rest/job/v5/inputSearchHomePageByZebra", q -> {
            if (!"2".equals(q.get("search_type"))) return ok(slice(jobs(q, j -> true), q));
            String key = s(q.get("search_param"));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> c : list("companies"))
                if (s(c.get("name")).contains(key)) {
                    Map<String, Object> v = new LinkedHashMap<>(c);
                    v.put("companyName", c.get("name"));
                    v.put("logoPath", c.get("logoImgPath"));
                    v.put("totalJob", where("jobs", j -> s(j.get("companyId")).equals(s(c.get("companyId")))).size());
                    rows.add(v);
                }
            return ok(slice(rows, q));
        });
        r.put("cClientJob/queryListPage", q -> ok(page(jobs(q, j -> q.get("createUserId") == null
                || q.get("createUserId").equals(s(j.get("createUserId")))), q)));
        r.put("cClientJob/getTop5JobTypeReturnListMap", q -> ok(list("jobTypes")));
        r.put("cClientJob/getLocationCityTopOrHotJob", q -> {
            Map<String, Object> hot = table("hotSearch");
            String city = s(q.get("localCity")).replace("市", "");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Object t : (List<Object>) hot.getOrDefault(city, hot.get("全国"))) rows.add(map("title", t));
            return ok(rows);
        });
        r.put("rest/job/v5/findRecommendCityBytype", q -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> c : list("cities")) // the sent branch's city first: the list selects the first city answered
                rows.add(s(c.get("branchId")).equals(q.get("branchId")) ? 0 : rows.size(), map("cityId", c.get("cityId"), "cityName", c.get("cityName"), "seleted", false));
            Object picked = table("branches").get(s(q.get("branchId"))); // a city picker's branch (yl_branches.json) with no city on file: its own, by the picker's id
            if (picked != null && find("cities", "branchId", q.get("branchId")) == null) rows.add(0, map("cityId", q.get("branchId"), "cityName", picked, "seleted", false));
            return ok(rows);
        });
        r.put("miniJobBaseInfo/getMiniJobDetail", this::jobDetail);
        r.put("rest/job/v5/getJobDetailsByZebra", this::jobDetail);
        r.put("miniJobApplyInfo/addJobApplyFromMini", q -> signUp(q, false));
        r.put("platform/v6/signUp", q -> signUp(q, true));
        r.put("miniJobApplyInfo/queryListPage", q -> {
            Map<String, Object> u = me(q);
            if (u == null) return expired();
            String node = q.get("currentNode");
            // a row's forms (EmploIntoCompanyFragment, EmploInterviewRegiterFragment) take id as the job, jobid as the application
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> a : where("applications", a -> s(a.get("userid")).equals(s(u.get("ylUserId")))
                    && (node == null || node.equals(s(a.get("currentNode")))))) {
                Map<String, Object> v = new LinkedHashMap<>(a);
                v.put("id", a.get("jobid"));
                v.put("jobid", a.get("id"));
                rows.add(v);
            }
            return ok(page(rows, q));
        });
        r.put("miniJobBaseInfo/consumerCollectJob", q -> collect(q, true));
        r.put("rest/v1/collect/addCollectJob", q -> collect(q, true));
        r.put("miniJobBaseInfo/cancelCollectJob", q -> collect(q, false));
        r.put("miniJobBaseInfo/queryCollectListPage", q -> {
            Map<String, Object> u = me(q);
            return u == null ? expired() : ok(page(jobsOf("collects", u, q), q));
        });
        r.put("rest/v1/browse/findBrowseHistory", q -> {
            Map<String, Object> u = me(q);
            return u == null ? expired() : ok(page(jobsOf("history", u, q), q));
        });
        r.put("miniJobBaseInfo/doJobComment", q -> {
            Map<String, Object> u = me(q);
            if (u == null) return expired();
            Map<String, Object> job = find("jobs", "jobId", q.get("jobId"));
            if (job == null) return fail("10004", "岗位不存在");
            if (s(q.get("content")).trim().isEmpty()) return fail("10001", "请填写评价内容");
            Map<String, Object> c = new LinkedHashMap<>(q.params);
            boolean anonymous = "1".equals(q.get("isAnonymous")) || "true".equals(q.get("isAnonymous"));
            c.putAll(map("id", id(), "jobId", job.get("jobId"), "jobName", job.get("title"), "companyId", job.get("companyId"),
                    "companyName", company(job.get("companyId")).get("name"), "commentTime", now(), "valiStatus", "1", "praiseCount", "0",
                    "isAnonymous", anonymous,
                    "commentUser", map("id", u.get("ylUserId"), "name", anonymous ? "匿名用户" : u.get("nickName"),
                            "icon", anonymous ? "" : u.get("avatar"), "gender", u.get("sex"), "age", u.get("age"))));
            list("comments").add(0, c);
            return ok(null);
        });
        r.put("miniJobBaseInfo/getJobComment", q -> ok(page(where("comments", c -> s(c.get("jobId")).equals(q.get("jobId"))), q)));
        r.put("cClientJobApply/addUserConcatCount", q -> {
            Map<String, Object> a = find("applications", "id", q.get("applyId"));
            if (a == null) return fail("10004", "报名记录不存在");
            a.put("concatCount", (long) d(a.get("concatCount")) + 1);
            return ok(null);
        });
        r.put("rest/job/v1/jobDetailShare", q -> task(q, "702"));
        // companies and stores
        r.put("cClientCompany/queryListPage", q -> {
            String key = q.get("keyWord");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> c : list("companies")) {
                if (key != null && !s(c.get("name")).contains(key) && !s(c.get("industry")).contains(key)) continue;
                String city = q.get("publishCity");
                if (!all(city) && !s(c.get("workCityText")).contains(city.replace("市", ""))) continue;
                List<Map<String, Object>> jobs = where("jobs", j -> s(j.get("companyId")).equals(s(c.get("companyId"))) && "1".equals(s(j.get("status"))));
                Map<String, Object> v = new LinkedHashMap<>(c);
                v.put("entryCount", s(jobs.size()));
                if (!jobs.isEmpty()) {
                    Map<String, Object> j = jobs.get(0);
                    v.putAll(map("jobId", j.get("jobId"), "title", j.get("title"), "jobLabel", j.get("jobLabel"),
                            "showSalaryTo", j.get("salaryto"), "salaryStandardUnit", j.get("salaryStandardUnit")));
                }
                if (q.get("workLatitudes") != null && q.get("workLongitude") != null)
                    v.put("distance", money(km(q.get("workLatitudes"), q.get("workLongitude"), c.get("workLatitudes"), c.get("workLongitude"))));
                if (!all(q.get("jobLabel")) && List.of(q.get("jobLabel").split(",")).stream().anyMatch(l -> jobs.stream().noneMatch(j -> s(j.get("jobLabel")).contains(l)))) continue;
                rows.add(v);
            }
            // sort 2 (距离最近): nearest first where the user's position came; 1 (智能排序), 3 (入职最多): most open jobs first
            rows.sort("2".equals(q.get("sort")) && q.get("workLatitudes") != null ? Comparator.comparingDouble(v -> d(v.get("distance")))
                    : Comparator.comparingDouble(v -> -d(v.get("entryCount"))));
            return ok(page(rows, q));
        });
        StandInServer.Route stores = q -> {
            String lat = q.get("latitude", "latitudes"), lng = q.get("longitude");
            double within = q.get("distance") == null ? 10 : d(q.get("distance"));
            List<Map<String, Object>> near = new ArrayList<>(), other = new ArrayList<>();
            for (Map<String, Object> st : list("stores")) {
                Map<String, Object> v = new LinkedHashMap<>(st);
                v.put("longitudeAddress", st.get("longitude") + "," + st.get("latitude")); // the map links split it as "lng,lat"
                double km = lat == null || lng == null ? Double.MAX_VALUE : km(lat, lng, st.get("latitude"), st.get("longitude"));
                v.put("distance", km == Double.MAX_VALUE ? "" : money(km));
                v.put("type", km <= within ? 1 : 2);
                (km <= within ? near : other).add(v);
            }
            near.sort(Comparator.comparingDouble(v -> d(v.get("distance"))));
            if (q.key.endsWith("findNearbyStores")) return map("storesList", near);
            if (q.key.endsWith("findStoreList")) {
                near.addAll(other);
                return near;
            }
            return ok(map("near", near, "other", other));
        };
        r.put("miniResumeStore/queryNearbyAndOtherStores", stores);
        r.put("rest/v1/storeInfo/hasStore", stores);
        r.put("rest/v1/storeInfo/findNearbyStores", stores);
        r.put("rest/v1/storeInfo/findStoreList", stores);
        // Imitates the Tencent Maps reverse geocoder: where that service names the place at the
        // point and requires a key, this ignores the key and answers the address of the store on
        // file nearest the point, however far; its result carries only address, location and
        // province, city and district.
        r.put("ws/geocoder/v1", q -> {
            String[] at = s(q.get("location")).split(",");
            if (at.length != 2) return map("status", 310, "message", "请求参数信息有误");
            Map<String, Object> best = null;
            double bestKm = Double.MAX_VALUE;
            for (Map<String, Object> st : list("stores")) {
                double km = km(at[0], at[1], st.get("latitude"), st.get("longitude"));
                if (km < bestKm) { bestKm = km; best = st; }
            }
            return map("status", 0, "message", "query ok", "result", map("address", best.get("address"),
                    "location", map("lat", at[0], "lng", at[1]),
                    "address_component", map("province", best.get("province"), "city", best.get("cityName") + "市", "district", best.get("district"))));
        });
        // messages and interviews
        r.put("rest/v2/message/findHomeMessage", q -> {
            Map<String, Object> u = me(q);
            if (u == null) return expired();
            return ok(map("service", homeNotices(u, "1"), "sysTem", homeNotices(u, "2"), "interactive", homeNotices(u, "3"),
                    "servicecount", s(unread(u, "1")), "sysTemcount", s(unread(u, "2")), "interactivecount", s(unread(u, "3")),
                    "allCount", s(unread(u, null))));
        });
        r.put("rest/v2/message/updateReadStatus", q -> {
            Map<String, Object> u = me(q);
            if (u == null) return expired();
            markRead(u, n -> q.get("type") == null || q.get("type").equals(s(n.get("noticeType"))));
            return ok(null);
        });
        r.put("appNotice/getMyNotice", q -> {
            Map<String, Object> u = me(q);
            return u == null ? expired() : ok(page(notices(u, q.get("noticeType")), q));
        });
        r.put("appNotice/updateNoticeReadStatus", q -> {
            Map<String, Object> u = me(q);
            if (u == null) return expired();
            String id = q.get("id", "noticeId"), type = q.get("noticeType", "type");
            markRead(u, n -> id != null ? id.equals(s(n.get("id"))) : type == null || type.equals(s(n.get("noticeType"))));
            return ok(null);
        });
        r.put("appNotice/getNoReadCount", q -> {
            Map<String, Object> u = me(q);
            return u == null ? expired() : ok(map("count", unread(u, null), "noReadCount", unread(u, null)));
        });
        r.put("miniJobApplyInfo/getInterviewLetterDetailsByJobApplyId", q -> {
            Map<String, Object> letter = interviewLetter(q.get("applyId"));
            return letter == null ? fail("10004", "报名记录不存在") : ok(letter);
        });
        r.put("miniJobApplyInfo/interviewConfirm", q -> {
            Map<String, Object> a = find("applications", "id", q.get("applyId"));
            if (a == null) return fail("10004", "报名记录不存在");
            boolean newMobile = List.of("1", "true").contains(s(q.get("needValidatedMobile")));
            if (newMobile && !smsOk(q.get("mobile"), q.get("code"))) return fail("10002", "验证码错误或已过期");
            if (newMobile) a.put("mobile", q.get("mobile"));
            if (q.get("userName") != null) a.put("name", q.get("userName")); // the name the letter reads
            a.put("confirm", true);
            a.put("currentNode", 5); // an arranged interview: the node 我的面试 lists
            a.put("updateTime", now());
            return ok(null);
        });
        StandInServer.Route interviews = q -> {
            Map<String, Object> u = me(q);
            if (u == null) return expired();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> a : where("applications", a -> s(a.get("userid")).equals(s(u.get("ylUserId")))
                    && (q.get("applyId") == null || q.get("applyId").equals(s(a.get("id")))))) {
                Map<String, Object> job = find("jobs", "jobId", s(a.get("jobid")));
                String when = s(a.get("interviewTime"));
                // type (the tabs): 1 to interview (still ahead), 2 to start work (passed, letter confirmed),
                // 4 closed (passed unconfirmed, or reported not arrived); 0 or none: all
                boolean passed = when.compareTo(now()) < 0;
                String stage = a.get("notArrive") != null || passed && !Boolean.TRUE.equals(a.get("confirm")) ? "4" : passed ? "2" : "1";
                if (!all(q.get("type")) && !stage.equals(q.get("type"))) continue;
                rows.add(map("flowNode", s(a.get("currentNode")), "interviewPlace", a.get("interviewReportToAddress"),
                        "interviewAddress", a.get("interviewReportToAddress"), "interviewTime", when,
                        "yearMonthDay", when.replaceAll(" .*", ""), "interviewDate", when, "flowOperateTimeString", a.get("updateTime"),
                        "noticeTitle", "面试通知", "notifyCopywriter", "请于 " + when + " 到 " + a.get("interviewReportToAddress") + " 面试",
                        "title", a.get("jobName"), "jobName", a.get("jobName"), "salaryfrom", job.get("salaryfrom"), "salaryto", job.get("salaryto"),
                        "onboardDays", job.get("onboardDays"), "rewardPrice", job.get("rewardPrice"), "companyName", a.get("companyName"),
                        "interViewCompany", a.get("companyName"), "logoImgPath", a.get("companyLogo"), "jobApplyId", a.get("id"), "baseId", a.get("jobid"),
                        "content", "请于 " + when + " 到 " + a.get("interviewReportToAddress") + " 面试", "publishTime", s(a.get("updateTime")).isEmpty() ? "" : ms(s(a.get("updateTime"))),
                        "omsNodeStatus", "12", "interviewId", a.get("id")));
            }
            return ok(slice(rows, q));
        };
        r.put("platform/v7/interview/findInterviewInfoByUser", interviews);
        r.put("platform/v7/interview/findInterviewByApplyId", interviews);
        r.put("platform/v6/interview/findScheduleByUid", interviews);
        // clock-in and day pay
        r.put("miniClock/getDailyApplyConfigByUserId", q -> {
            Map<String, Object> u = me(q);
            if (u == null) return expired();
            Map<String, Object> cfg = table("clockConfig");
            if (clockJob(u) == null) return ok(map("clockConfig", map("status", "0"), "isAuth", s(u.get("idCard")).isEmpty() ? "0" : "1"));
            return ok(map("isAuth", s(u.get("idCard")).isEmpty() ? "0" : "1",
                    "dailyConfig", map("attendanceRemark", cfg.get("attendanceRemark"), "restTimeList", cfg.get("restTimeList"), "restTimeType", cfg.get("restTimeType")),
                    "clockConfig", map("status", "1", "companyName", cfg.get("companyName"), "jobName", cfg.get("jobName"),
                            "clockType", cfg.get("clockType"), "clockPattern", cfg.get("clockPattern"),
                            // configType 0: a circle of punchRadius metres round the site (1 would be a polygon of several points)
                            "workPlaceConfigResults", List.of(map("configType", 0, "latitude", cfg.get("latitude"), "longitude", cfg.get("longitude"),
                                    "punchRadius", cfg.get("punchRadius"), "latitudeAndLongitude", cfg.get("latitude") + "," + cfg.get("longitude"))))));
        });
        r.put("miniClock/preClock", q -> clock(q, false));
        r.put("miniClock/clock", q -> clock(q, true));
        r.put("rest/v3/clockRecord/clock", q -> clock(q, true));
        r.put("rest/v3/clockRecord/clickClock", q -> {
            Map<String, Object> u = me(q);
            if (u == null) return expired();
            String date = q.get("date") == null ? today() : q.get("date");
            return ok(clocks(u, c -> date.equals(c.get("clockDate"))).size() == 0 ? "1" : "2");
        });
        StandInServer.Route dayClocks = q -> {
            Map<String, Object> u = me(q);
            if (u == null) return expired();
            String date = q.get("clockDate", "date");
            return ok(clocks(u, c -> date == null || date.equals(c.get("clockDate"))));
        };
        r.put("miniClock/queryListPageReturnList", dayClocks);
        r.put("rest/v2/clockRecord/getClockRecord", dayClocks);
        r.put("rest/v3/clockRecord/getRecordByDate", this::monthRecords);
        r.put("miniClock/queryRecordListReturnMap", q -> {
            Map<String, Object> u = me(q);
            if (u == null) return expired();
            String month = s(q.get("clockMonth"));
            Map<String, Object> days = new TreeMap<>();
            for (String day : workDays(u).keySet()) if (day.startsWith(month)) days.put(day, true);
            return ok(days);
        });
        r.put("rest/v2/clockRecord/intoClockRecord", q -> {
            Map<String, Object> u = me(q);
            return u == null ? expired() : ok(new ArrayList<>(workDays(u).descendingKeySet()));
        });
        r.put("miniClock/getClockApplyAmount", q -> {
            Map<String, Object> u = me(q);
            if (u == null) return expired();
            Map<String, Object> job = clockJob(u);
            double wage = job == null ? 0 : d(job.get("dailyWage"));
            TreeMap<String, String> days = workDays(u);
            long unpaid = days.values().stream().filter("0"::equals).count();
            return ok(map("allAmount", money(wage * days.size()), "waitReceiveAmount", money(wage * unpaid),
                    "yesterdayAmount", money(days.containsKey(LocalDate.now().minusDays(1).toString()) ? wage : 0)));
        });
        r.put("miniClock/sendClockApply", this::applyPay);
        StandInServer.Route payments = q -> {
            Map<String, Object> u = me(q);
            if (u == null) return expired();
            String status = q.get("payStatus");
            return ok(where("payments", p -> s(p.get("ylUserId")).equals(s(u.get("ylUserId"))) && (status == null || status.equals(s(p.get("payStatus"))))));
        };
        r.put("miniClock/queryClockApplyListPageReturnList", payments);
        r.put("rest/v1/clockGrantRecord/getRecordByUid", payments);
        r.put("rest/v1/clockGrantRecord/getRecordByDate", payments);
        r.put("rest/v3/clockRecord/replenishClock", q -> {
            Map<String, Object> u = me(q);
            if (u == null) return expired();
            if (clockJob(u) == null) return fail("10002", "您还没有日结岗位，无需打卡");
            String up = q.get("clockUpTime"), down = q.get("clockDownTime");
            if (up == null || down == null || !up.matches("\\d{4}-\\d{2}-\\d{2} .*")) return fail("10001", "请选择补卡时间");
            String date = up.substring(0, 10);
            if (!clocks(u, c -> date.equals(c.get("clockDate"))).isEmpty()) return fail("10003", "该日已有打卡记录");
            for (String t : new String[] {up, down})
                list("clocks").add(map("ylUserId", u.get("ylUserId"), "clockDate", date, "clockTime", t,
                        "clockType", t == up ? "1" : "3", "status", "2", "bool", true, "payStatus", "0", "replenishType", q.get("replenishType"),
                        "latitude", q.get("latitude"), "longitude", q.get("longitude")));
            return ok(null);
        });
        r.put("rest/v2/clockRecord/replenishClockRecord", q -> {
            Object month = monthRecords(q);
            if (!(((Map<String, Object>) month).get("data") instanceof Map)) return month;
            List<Map<String, Object>> days = (List<Map<String, Object>>) ((Map<String, Object>) ((Map<String, Object>) month).get("data")).get("recordList");
            days.removeIf(day -> !"1".equals(day.get("isReplenish")));
            return ok(days);
        });
        r.put("rest/v2/clockRecord/recordWorkHour", q -> {
            Map<String, Object> u = me(q);
            if (u == null) return expired();
            boolean delete = "2".equals(q.get("type")); // type 2: delete the day's hours
            if (!delete && (d(q.get("hour")) <= 0 || d(q.get("hour")) > 24)) return fail("10001", "工时应在0到24小时之间");
            String date = q.get("date") == null ? today() : q.get("date");
            boolean had = list("workHours").removeIf(w -> s(w.get("ylUserId")).equals(s(u.get("ylUserId"))) && date.equals(w.get("date")));
            if (delete) return had ? ok(null) : fail("10004", "该日没有工时记录");
            list("workHours").add(map("workHourId", id(), "ylUserId", u.get("ylUserId"), "date", date, "hour", q.get("hour"), "type", q.get("type")));
            return ok(null);
        });
        r.put("rest/v2/clockRecord/getRecordWorkHour", q -> {
            Map<String, Object> u = me(q);
            if (u == null) return expired();
            String month = s(q.get("date"));
            List<Map<String, Object>> rows = where("workHours", w -> s(w.get("ylUserId")).equals(s(u.get("ylUserId"))) && s(w.get("date")).startsWith(month.length() > 7 ? month.substring(0, 7) : month));
            double total = 0;
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> w : rows) {
                total += d(w.get("hour"));
                out.add(map("id", w.get("workHourId"), "ylUserId", w.get("ylUserId"), "hour", w.get("hour"), "recordDate", ms(w.get("date") + " 00:00:00")));
            }
            return ok(map("list", out, "totalHour", s(total)));
        });
        // cash account, bank card and ID
        r.put("rest/v1/cashAccount/lanbei/getMemberInfo", q -> {
            Map<String, Object> u = me(q);
            if (u == null) return expired();
            String card = s(u.get("bankCard"));
            return ok(map("memberBase", map("fullName", u.get("fullName"), "securityIdcardValid", s(u.get("idCard")).isEmpty() ? "0" : "1",
                    "securityBankcard", card.isEmpty() ? "" : "**** **** **** " + card.substring(card.length() - 4))));
        });
        r.put("rest/v1/resumeInfo/saveBankCardInfo", q -> {
            Map<String, Object> u = me(q);
            if (u == null) return expired();
            String card = s(q.get("bankCard")).replace(" ", "");
            if (!card.matches("\\d{12,19}")) return fail("10001", "银行卡号不正确");
            if (s(q.get("fullName")).isEmpty()) return fail("10001", "请填写持卡人姓名");
            u.put("bankCard", card);
            u.put("fullName", q.get("fullName"));
            if (mobile(q.get("mobile"))) u.put("bankMobile", q.get("mobile"));
            return ok(null);
        });
        r.put("rest/v1/staffAssistant/findbankCardName", q -> {
            String card = s(q.get("bankCard", "cardNo")).replace(" ", "");
            return card.matches("\\d{12,19}") ? ok(map("bankName", card.startsWith("62") ? "银联卡" : "其他银行", "bankCard", card))
                    : fail("10001", "银行卡号不正确");
        });
        r.put("rest/v1/resumeInfo/saveIdCardsInfo", q -> {
            Map<String, Object> u = me(q);
            if (u == null) return expired();
            String idCard = s(q.get("idCard")).toUpperCase();
            if (!idCard.matches("\\d{17}[\\dX]")) return fail("10001", "身份证号不正确");
            if (s(q.get("fullName")).isEmpty()) return fail("10001", "请填写姓名");
            u.put("idCard", idCard);
            u.put("fullName", q.get("fullName"));
            return ok("");
        });
        r.put("rest/v1/idCard/authentication/findCardAuthentication", q -> {
            Map<String, Object> u = me(q);
            if (u == null) return expired();
            String idCard = s(u.get("idCard"));
            return ok(map("fullName", u.get("fullName"), "status", idCard.isEmpty() ? "0" : "1",
                    "idCard", idCard.isEmpty() ? "" : idCard.substring(0, 3) + "***********" + idCard.substring(14)));
        });
        StandInServer.Route salaryUrl = q -> {
            Map<String, Object> u = me(q);
            if (u == null) return expired();
            String status = s(u.get("idCard")).isEmpty() ? "100" : s(u.get("bankCard")).isEmpty() ? "101" : "200";
            return ok(map("status", status, "lanBeiSalaryUrl", "https://purse.example/salary.html?uid=" + u.get("ylUserId"),
                    "detailsUrl", "https://purse.example/salary/details.html?uid=" + u.get("ylUserId") + "&month=" + s(q.get("month"))));
        };
        r.put("v1/account/salaryquery/lanbei/getSalaryUrl", salaryUrl);
        r.put("v8.1/account/salaryquery/getSalaryDetails", q -> {
            Map<String, Object> m = (Map<String, Object>) salaryUrl.handle(q);
            if (m.get("data") instanceof Map) m.putAll((Map<String, Object>) m.get("data"));
            m.put("status", "success");
            return m;
        });
        r.put("v8.1/account/salaryquery/lanbei/withdraw", q -> {
            Map<String, Object> u = me(q);
            if (u == null) return expired();
            String card = s(u.get("bankCard"));
            return ok(map("bankCardNo", card, "regMobile", u.get("mobile"), "status", card.isEmpty() ? "102" : "200",
                    "msg", card.isEmpty() ? "请先绑定银行卡" : "", "utlType", "1",
                    "lanBeiWithdrawUrl", "https://purse.example/withdraw.html?uid=" + u.get("ylUserId")));
        });
        r.put("rest/v1/cashAccount/creatCashOrder", q -> {
            Map<String, Object> u = me(q);
            if (u == null) return expired();
            double amount = d(q.get("money"));
            if (amount <= 0) return fail("10001", "请输入提现金额");
            if (amount > d(u.get("cashBalance")) + 1e-9) return fail("10002", "余额不足");
            list("cashOrders").add(0, map("ylUserId", u.get("ylUserId"), "applyCashAmount", money(amount), "createTimeString", now(), "applyStatus", "1"));
            income(u, amount, "2", "提现");
            return ok(null);
        });
        r.put("rest/v1/cashAccount/cashOrderDetail", q -> {
            Map<String, Object> u = me(q);
            return u == null ? expired() : ok(slice(where("cashOrders", o -> s(o.get("ylUserId")).equals(s(u.get("ylUserId")))), q));
        });
        r.put("rest/v1/cashAccount/cashIncomeDetail", q -> {
            Map<String, Object> u = me(q);
            return u == null ? expired() : ok(slice(where("cashIncome", o -> s(o.get("relYlUid")).equals(s(u.get("ylUserId")))), q));
        });
        r.put("rest/v1/cashAccount/cashDetail", q -> {
            Map<String, Object> u = me(q);
            return u == null ? expired() : ok(map("balance", money(d(u.get("cashBalance"))), "nickName", u.get("nickName"),
                    "avatar", u.get("avatar"), "fllow", !s(u.get("openId")).isEmpty()));
        });
        // coins, tasks, gifts
        r.put("saasIntegralToCashRecord/add", q -> {
            Map<String, Object> u = me(q);
            if (u == null) return expired();
            long integral = (long) d(q.get("integral"));
            long rate = (long) d(table("config").get("integralPerYuan"));
            if (integral <= 0 || integral % rate != 0) return fail("10001", "兑换数量须为" + rate + "的整数倍");
            if (integral > d(u.get("integral"))) return fail("10002", "工币不足");
            coins(u, -integral, "工币兑现");
            list("integralRecords").add(0, map("ylUserId", u.get("ylUserId"), "integral", s(integral), "money", money((double) integral / rate), "createTime", now()));
            income(u, (double) integral / rate, "1", "工币兑现");
            return ok(null);
        });
        r.put("saasIntegralToCashRecord/queryListPageReturnList", q -> {
            Map<String, Object> u = me(q);
            return u == null ? expired() : ok(slice(where("integralRecords", o -> s(o.get("ylUserId")).equals(s(u.get("ylUserId")))), q));
        });
        r.put("rest/v2/userTask/dailyTaskList", q -> {
            Map<String, Object> u = me(q);
            if (u == null) return expired();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> t : list("tasks")) {
                Map<String, Object> v = new LinkedHashMap<>(t);
                v.put("finish", done(u, s(t.get("taskId"))));
                rows.add(v);
            }
            return ok(rows);
        });
        r.put("saasTaskCompleteRecords/add", q -> task(q, q.get("saasTaskId", "taskId")));
        r.put("v1/sign/postSign", q -> {
            Map<String, Object> m = (Map<String, Object>) task(q, "701"), u = me(q);
            if (u != null) m.put("integral", s(u.get("integral"))); // the coins after signing, for the coin page
            return m;
        });
        r.put("v1/sign/continuousSignCount", q -> {
            Map<String, Object> u = me(q);
            if (u == null) return expired();
            // the run of days signed up to today, or up to yesterday while today is not yet signed
            boolean today = signed(u, today());
            int n = 0;
            while (signed(u, LocalDate.now().minusDays(today ? n : n + 1).toString())) n++;
            Map<String, Object> m = ok(null);
            m.put("count", s(n));
            m.put("signedToday", today); // for the check-in pages
            return m;
        });
        r.put("miniActivity/queryUserPrizeRecordListPage", q -> {
            Map<String, Object> u = me(q);
            return u == null ? expired() : ok(page(where("prizes", p -> s(p.get("appUserId")).equals(s(u.get("ylUserId")))
                    && (q.get("prizeType") == null || q.get("prizeType").equals(s(p.get("prizeType"))))), q));
        });
        r.put("miniActivity/getSiteUserCardAuth", q -> {
            Map<String, Object> u = me(q);
            // 实名: the user's name and ID are on file (the 实名 form); a WeChat login alone is none
            return u == null ? expired() : ok(map("wechatAuth", !s(u.get("idCard")).isEmpty()));
        });
        // agent, privacy numbers
        r.put("miniResumeInfo/getMyManagerForApp", q -> {
            Map<String, Object> u = me(q);
            if (u == null) return expired();
            Map<String, Object> a = new LinkedHashMap<>(agent(u.get("agentId")));
            a.put("id", a.get("agentId"));
            a.put("saasSysUserServiceRelCount", map("resumeCount", s(where("users", x -> s(x.get("agentId")).equals(s(a.get("agentId")))).size())));
            return ok(a);
        });
        r.put("rest/v1/agent/getAgentId", q -> {
            Map<String, Object> u = me(q);
            return u == null ? expired() : ok(map("agentId", u.get("agentId")));
        });
        StandInServer.Route adviser = q -> {
            Map<String, Object> u = me(q);
            return u == null ? expired() : ok(agent(u.get("agentId")));
        };
        r.put("platform/v2/customer/getInnovateCustomerInfo", adviser);
        StandInServer.Route bind = q -> {
            Map<String, Object> u = me(q);
            if (u == null) return expired();
            Map<String, Object> job = find("jobs", "jobId", q.get("jobId"));
            // otherUserType 1: the other side is a user (a recruiter calling an applicant), else an agent
            Map<String, Object> a = "1".equals(q.get("otherUserType")) ? find("users", "ylUserId", q.get("otherUserId"))
                    : agent(q.get("agentId", "otherUserId") != null ? q.get("agentId", "otherUserId") : job == null ? null : job.get("agentId"));
            if (a == null) return fail("10004", "用户不存在");
            String secret = "170" + String.format("%08d", random.nextInt(100000000));
            String subs = id();
            list("secretNumbers").add(map("secretNo", secret, "subsId", subs, "a", u.get("mobile"), "b", a.get("mobile")));
            return q.key.endsWith("getPrivacyMobile") ? ok(map("secretBindDTO", map("secretNo", secret, "subsId", subs))) : ok(secret);
        };
        r.put("rest/v1/aliAPI/bindAxn", bind);
        r.put("appLogin/getPrivacyMobile", bind);
        r.put("rest/v1/aliAPI/unbindSubscription", q -> list("secretNumbers").removeIf(n -> s(n.get("secretNo")).equals(q.get("secretNo"))
                || s(n.get("subsId")).equals(q.get("subsId"))) ? ok(null) : fail("10004", "隐私号不存在"));
        r.put("rest/v1/utmlog/addjobDialMobileUtmLog", q -> {
            list("dialLogs").add(map("jobId", q.get("jobId"), "agentId", q.get("agentId"), "mobile", q.get("mobile"), "time", now()));
            return ok(null);
        });
        // recruiter
        r.put("appLogin/getRecruiterCard", q -> {
            Map<String, Object> u = me(q);
            return u == null ? expired() : ok(u.get("recruiterCard"));
        });
        r.put("appLogin/saveRecruiterCard", q -> {
            Map<String, Object> u = me(q);
            if (u == null) return expired();
            Map<String, Object> card = (Map<String, Object>) u.get("recruiterCard");
            for (String k : new String[] {"avatar", "name", "position", "workingCompany"}) if (q.params.containsKey(k)) card.put(k, q.params.get(k));
            return ok(null);
        });
        r.put("cClientJob/cClientAddOrUpdateJobInfo", q -> {
            Map<String, Object> u = me(q);
            if (u == null) return expired();
            Map<String, Object> job = find("jobs", "jobId", q.get("id"));
            if (job == null) {
                if (s(q.get("workdesc")).isEmpty() || s(q.get("jobType")).isEmpty()) return fail("10001", "请选择工种并填写招工详情");
                Map<String, Object> card = (Map<String, Object>) u.get("recruiterCard");
                Map<String, Object> c = map("companyId", id(), "name", s(card.get("workingCompany")).isEmpty() ? u.get("nickName") : card.get("workingCompany"),
                        "abbreviation", card.get("workingCompany"), "logoImgPath", card.get("avatar"), "workAddress", q.get("workAddress"));
                list("companies").add(c);
                job = map("jobId", id(), "companyId", c.get("companyId"), "createUserId", u.get("ylUserId"), "status", "1", "isHot", "0",
                        "isWeekSalary", "0", "agentId", u.get("agentId"), "applyCount", 0L);
                list("jobs").add(job);
            } else if (!s(job.get("createUserId")).equals(s(u.get("ylUserId")))) {
                return fail("10004", "不能修改他人发布的岗位");
            }
            for (String k : new String[] {"jobLabel", "jobType", "jobTypeCode", "salaryfrom", "salaryStandardUnit", "workAddress", "workLatitudes",
                    "workLongitude", "workProvinceCode", "workCityCode", "workDistCode", "payCycle", "workNature"})
                if (q.params.containsKey(k)) job.put(k, q.params.get(k));
            job.put("title", q.get("jobName", "title") != null ? q.get("jobName", "title") : q.get("jobType"));
            job.put("jobContent", q.get("workdesc"));
            if (q.get("workAddress") != null) job.put("workCityText", q.get("workAddress").replaceAll("市.*", ""));
            job.put("workType", "5");
            if (q.get("salaryfrom") != null) job.put("totalsalaryStr", q.get("salaryfrom") + "元/" + ("3".equals(q.get("salaryStandardUnit")) ? "时" : "6".equals(q.get("salaryStandardUnit")) ? "天" : "月"));
            job.put("updateTime", now());
            return ok(job.get("jobId"));
        });
        StandInServer.Route myJobs = q -> {
            Map<String, Object> u = me(q);
            if (u == null) return expired();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> j : where("jobs", j -> s(j.get("createUserId")).equals(s(u.get("ylUserId")))
                    && (q.get("isRecruitment") == null || q.get("isRecruitment").equals("1".equals(s(j.get("status"))) ? "0" : "1")))) {
                Map<String, Object> v = jobView(j, q);
                v.put("status", j.get("status"));
                v.put("isRecruitment", "1".equals(s(j.get("status"))) ? "0" : "1"); // 0 recruiting, 1 closed
                rows.add(v);
            }
            return ok(slice(rows, q));
        };
        r.put("cClientJob/cClientJobInfoList", myJobs);
        r.put("cClientJob/closeClientJobInfo", q -> {
            Map<String, Object> job = find("jobs", "jobId", q.get("jobId"));
            if (job == null) return fail("10004", "岗位不存在");
            job.put("status", "0");
            return ok(null);
        });
        r.put("cClientJob/clientJobDetail", q -> {
            Map<String, Object> job = find("jobs", "jobId", q.get("id", "jobId"));
            if (job == null) return fail("10004", "岗位不存在");
            Map<String, Object> v = jobView(job, q);
            v.put("status", job.get("status"));
            return ok(v);
        });
        r.put("cClientJobApply/findClientJobApplyList", q -> ok(slice(where("applications", a -> s(a.get("jobid")).equals(q.get("jobId"))), q)));
        // uploads: kept in memory and served back
        r.put("appUpload/uploadFile", q -> {
            if (q.files.isEmpty()) return fail("10001", "没有文件");
            List<String> urls = new ArrayList<>();
            for (Map.Entry<String, byte[]> f : q.files.entrySet()) {
                String id = id();
                table("files").put(id, f.getValue());
                urls.add("https://img.example/files/" + id + "/" + f.getKey());
            }
            Map<String, Object> m = ok(urls.size() == 1 ? urls.get(0) : urls);
            m.put("msg", urls.get(0));
            return m;
        });
        r.put("files/*", q -> {
            Object bytes = table("files").get(q.key.split("/")[1]);
            return bytes == null ? fail("404", "no such file") : bytes;
        });
        // a picture uploaded by FTP (Ftp) at its path; any other (the splash image, banners, logos, avatars) a plain placeholder; the update's package a tiny one
        for (String ext : new String[] {"png", "jpg", "jpeg", "gif", "webp"}) r.put("*." + ext, q -> {
            byte[] f = Ftp.file(q.key);
            return f != null ? f : placeholder(q.key);
        });
        r.put("*.apk", q -> updatePackage());
        // staff assistant: the forms a user fills are kept per user and read back
        form(r, "entry", "rest/v2/entryDimissionInfo/saveEntryInfo", null);
        form(r, "entry", "rest/v1/entryDimissionInfo/saveEntryInfo", "rest/v1/entryDimissionInfo/getEntryInfo");
        form(r, "leave", "rest/v2/entryDimissionInfo/saveDimissionInfo", null);
        form(r, "leave", "rest/v1/entryDimissionInfo/saveDimissionInfo", null);
        form(r, "interview", "rest/v1/staffAssistant/saveInterviewRegistration", null);
        form(r, "badge", "rest/v1/realNameBadge/saveBadge", null);
        r.put("rest/v1/realNameBadge/findBadge", q -> {
            Map<String, Object> u = me(q);
            if (u == null) return expired();
            Map<String, Object> f = (Map<String, Object>) forms(u).get("badge");
            if (f == null) return ok(map("mobile", u.get("mobile"), "fullName", u.get("fullName")));
            Map<String, Object> v = new LinkedHashMap<>(f);
            v.put("companyName", company(f.get("companyId")).get("name"));
            return ok(v);
        });
        form(r, "intention", "rest/v2/resumeInfo/saveResumeInfoIntention", null);
        r.put("rest/v1/staffAssistant/enterStaffAssistant", q -> {
            Map<String, Object> u = me(q);
            if (u == null) return expired();
            Map<String, Object> entry = (Map<String, Object>) forms(u).get("entry");
            Map<String, Object> c = entry == null ? map() : company(entry.get("companyId"));
            return ok(map("staffAssistantVo", map("companyName", c.get("name"), "companyLogo", c.get("logoImgPath"), "companyId", c.get("companyId"),
                    "ehrJobApplyTime", entry == null ? "" : ms(s(entry.get("updateTime"))), "checkStatus", forms(u).containsKey("leave") ? 0 : 1,
                    "idCards", u.get("idCard"), "fullName", u.get("fullName"))));
        });
        r.put("hro/employeeserver/employeeServerHome", q -> {
            Map<String, Object> u = me(q);
            if (u == null) return expired();
            Map<String, Object> m = ok(null);
            m.put("isEntry", forms(u).containsKey("entry") ? "1" : "0");
            return m;
        });
        r.put("rest/v1/workPlaceConfig/findWorkPlaceConfigByCompanyId", q -> {
            Map<String, Object> c = company(q.get("companyId"));
            return c.isEmpty() ? fail("10004", "公司不存在") : ok(map("companyId", c.get("companyId"), "companyName", c.get("name"),
                    "address", c.get("workAddress"), "latitude", c.get("workLatitudes"), "longitude", c.get("workLongitude")));
        });
        StandInServer.Route companyLike = q -> {
            String key = s(q.get("companyName", "keyWord", "name"));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> c : list("companies"))
                if (s(c.get("name")).contains(key)) rows.add(map("companyId", c.get("companyId"), "companyName", c.get("name")));
            return ok(rows);
        };
        r.put("rest/v1/company/findDispatchCompanyByLike", companyLike);
        r.put("rest/v1/workPlaceConfig/findManTianXinCompanyByLike", companyLike);
        routes2(r);
        routes3(r);
        routes4(r);
        new Pages(this).routes(r);
    }

    /** Where the app is (latitude, longitude), as the circle lists send it; null when it sends none (or 0,0). */
    String[] place(StandInServer.Req q) {
        String lat = q.get("latitude"), lng = q.get("longitude");
        return d(lat) != 0 || d(lng) != 0 ? new String[] {lat, lng} : null;
    }

    /** A PNG of one solid colour, picked from the path so that different pictures look different. */
    static byte[] placeholder(String path) throws java.io.IOException {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(240, 240, java.awt.image.BufferedImage.TYPE_INT_RGB);
        int rgb = java.awt.Color.HSBtoRGB(Math.floorMod(path.hashCode(), 360) / 360f, 0.45f, 0.85f);
        for (int y = 0; y < 240; y++) for (int x = 0; x < 240; x++) img.setRGB(x, y, rgb);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** The update download: a zip (an APK's container) holding one note; no installable app. */
    static byte[] updatePackage() throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(out)) {
            zip.putNextEntry(new java.util.zip.ZipEntry("README.txt"));
            zip.write("stand-in update package".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        return out.toByteArray();
    }

    static String ms(String dateTime) {
        return s(LocalDateTime.parse(dateTime, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")).atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli());
    }

    /** A month of the day-pay job's clock-in days (times in epoch ms) and the patches still allowed in it. */
    Object monthRecords(StandInServer.Req q) {
        Map<String, Object> u = me(q);
        if (u == null) return expired();
        Map<String, Object> job = clockJob(u);
        if (job == null) return fail("10002", "您还没有日结岗位，无需打卡");
        Map<String, Object> c = company(job.get("companyId"));
        String month = s(q.get("date", "clockDate"));
        List<Map<String, Object>> rows = new ArrayList<>();
        int patched = 0;
        for (String day : workDays(u).keySet()) {
            if (!day.startsWith(month)) continue;
            List<Map<String, Object>> cs = clocks(u, x -> day.equals(x.get("clockDate")));
            String up = "", down = "";
            boolean patch = false;
            for (Map<String, Object> x : cs) {
                String t = ms(s(x.get("clockTime")));
                if ("1".equals(x.get("clockType"))) up = t; else if ("3".equals(x.get("clockType"))) down = t;
                patch |= "2".equals(s(x.get("status")));
            }
            if (patch) patched++;
            rows.add(map("id", day, "ylUserId", u.get("ylUserId"), "mobile", u.get("mobile"), "companyId", c.get("companyId"),
                    "companyName", c.get("name"), "rewardAmount", money(d(job.get("dailyWage"))), "createTime", ms(day + " 00:00:00"),
                    "updateTime", ms(day + " 00:00:00"), "status", "1", "contactMobile", c.get("contactsMobile"), "isReplenish", patch ? "1" : "0",
                    "clockUpTimeString", up, "clockDownTimeString", down));
        }
        return ok(map("userName", u.get("fullName"), "checkStatus", "1", "companyName", c.get("name"), "contactMobile", c.get("contactsMobile"),
                "currAmount", money(d(job.get("dailyWage")) * rows.size()), "lastAmount", "0.00", "zailizhi", "在职",
                "shengyu", s(Math.max(0, (long) d(table("clockConfig").get("patchesPerMonth")) - patched)), "recordList", rows,
                "userNoticeList", new ArrayList<>()));
    }

    /** The user's sign-ups grouped by company, as the staff-assistant forms list them. */
    List<Map<String, Object>> appliedCompanies(Map<String, Object> u) {
        Map<String, Map<String, Object>> byCompany = new LinkedHashMap<>();
        for (Map<String, Object> a : where("applications", a -> s(a.get("userid")).equals(s(u.get("ylUserId"))))) {
            Map<String, Object> c = byCompany.computeIfAbsent(s(a.get("companyid")), k -> map("companyId", (long) d(k),
                    "companyName", a.get("companyName"), "seleted", false, "jobList", new ArrayList<>()));
            ((List<Object>) c.get("jobList")).add(map("jobName", a.get("jobName"), "jobId", a.get("jobid"), "jobApplyId", a.get("id")));
        }
        return new ArrayList<>(byCompany.values());
    }

    /** A saved form, or the user's own details where none was saved. */
    Map<String, Object> formOrUser(Map<String, Object> u, String name) {
        Map<String, Object> f = (Map<String, Object>) forms(u).get(name);
        Map<String, Object> m = map("mobile", u.get("mobile"), "fullName", u.get("fullName"), "idCard", u.get("idCard"),
                "gender", "1".equals(s(u.get("sex"))) ? "男" : "2".equals(s(u.get("sex"))) ? "女" : "");
        if (f != null) m.putAll(f);
        m.put("gender", "1".equals(s(m.get("gender"))) ? "男" : "2".equals(s(m.get("gender"))) ? "女" : m.get("gender")); // a form saves the code it shows as 男/女
        return m;
    }

    Map<String, Object> robotQuestion(String id) {
        return find("robotQuestions", "id", id);
    }

    /** A robot message: its text, an optional job card, and the answers offered (each naming its question). */
    Map<String, Object> robotSays(String qid, String content, Map<String, Object> job) {
        List<Map<String, Object>> answers = new ArrayList<>();
        Map<String, Object> question = robotQuestion(qid);
        if (question != null)
            for (Object o : (List<Object>) question.get("options"))
                answers.add(map("id", s(((Map<String, Object>) o).get("id")), "optionText", ((Map<String, Object>) o).get("text"),
                        "check", false, "question", map("id", qid)));
        Map<String, Object> card = job == null ? null : map("id", job.get("jobId"), "ylJobId", job.get("jobId"), "companyName",
                company(job.get("companyId")).get("name"), "jobName", job.get("title"), "salaryDesc", job.get("totalsalaryStr"),
                "tags", job.get("jobLabel"), "scheduleId", "");
        return map("mType", job == null ? 1 : 2, "chekOn", false, "mQuestion", map("content", content, "jobInfo", card),
                "question", map("jobInfo", card == null ? null : map("ylJobId", card.get("ylJobId"))), "mAiRobotabswer", answers);
    }

    /** The next open job that fits what the user answered and was not offered yet, as a job card; null when none is left. */
    Map<String, Object> robotJob(Map<String, Object> chat) {
        for (Map<String, Object> j : list("jobs")) {
            if (!"1".equals(s(j.get("status"))) || ((List<Object>) chat.get("offered")).contains(s(j.get("jobId")))) continue;
            if (chat.get("type") != null && !s(j.get("jobTypeCode")).startsWith(s(chat.get("type")))) continue;
            if (chat.get("city") != null && !s(j.get("workCityText")).equals(chat.get("city"))) continue;
            ((List<Object>) chat.get("offered")).add(s(j.get("jobId")));
            return j;
        }
        return null;
    }

    void routes2(Map<String, StandInServer.Route> r) {
        // staff assistant read-backs
        r.put("rest/v1/staffAssistant/enterInterviewRegistration", q -> {
            Map<String, Object> u = me(q);
            return u == null ? expired() : ok(map("allowStatus", 1, "interviewRegistrationSnapshot", formOrUser(u, "interview"),
                    "interviewInfoList", appliedCompanies(u)));
        });
        r.put("rest/v2/entryDimissionInfo/getEntryInfo", q -> {
            Map<String, Object> u = me(q);
            if (u == null) return expired();
            Map<String, Object> vo = formOrUser(u, "entry");
            vo.put("interviewInfoList", appliedCompanies(u));
            return ok(map("allowStatus", 1, "entryInfoVO", vo));
        });
        r.put("rest/v2/entryDimissionInfo/findDimissionInfoByAppUserId", q -> {
            Map<String, Object> u = me(q);
            if (u == null) return expired();
            Map<String, Object> entry = (Map<String, Object>) forms(u).get("entry");
            if (entry == null) return ok(map("allowStatus", 2, "msg", "您还没有入职登记，无需离职"));
            Map<String, Object> leave = formOrUser(u, "leave");
            Map<String, Object> job = find("jobs", "jobId", s(entry.get("jobId")));
            return ok(map("allowStatus", 1, "dimissionFormSnapshot", map("ylCompanyId", entry.get("companyId"), "ylJobId", entry.get("jobId"),
                    "ylJobName", job == null ? entry.get("jobName") : job.get("title"), "ylCompanyName", company(entry.get("companyId")).get("name"),
                    "applyDimissionTime", day(leave.get("applyDimissionTime")), "planDimissionTime", day(leave.get("planDimissionTime")))));
        });
        r.put("rest/v2/resumeInfo/getResumeInfoIntention", q -> {
            Map<String, Object> u = me(q);
            if (u == null) return expired();
            Map<String, Object> f = (Map<String, Object>) forms(u).get("intention");
            if (f == null) return ok(map("resumeIntention", null));
            return ok(map("resumeIntention", map("expectFunc", List.of(s(f.get("position_name")).split("[,，]")), "competentJobs", f.get("position_name"),
                    "workingPlace", map("provinceName", f.get("province_name"), "cityName", f.get("city_name")),
                    "salaryFrom", f.get("salary_from"), "salaryTo", f.get("salary_to"))));
        });
        // AI job assistant: asks for a job type and a city, then offers fitting jobs one by one; "报名" signs up
        r.put("aiRobot/getQuestion", q -> {
            Map<String, Object> u = me(q);
            if (u == null) return expired();
            table("robotChats").put(s(u.get("ylUserId")), map("offered", new ArrayList<>()));
            return ok(List.of(robotSays("1", s(robotQuestion("1").get("content")), null)));
        });
        r.put("aiRobot/postAnswer", q -> {
            Map<String, Object> u = me(q);
            if (u == null) return expired();
            Map<String, Object> chat = (Map<String, Object>) table("robotChats").computeIfAbsent(s(u.get("ylUserId")), k -> map("offered", new ArrayList<>()));
            String qid = s(q.get("questionId")), aid = s(q.get("answerId"));
            List<Map<String, Object>> out = new ArrayList<>();
            out.add(map("mType", 0, "mSend", List.of(map("optionText", q.get("optionText")))));
            if (qid.equals("1")) chat.put("type", aid.equals("0") ? null : aid);
            if (qid.equals("2")) chat.put("city", aid.equals("0") ? null : q.get("optionText"));
            if (qid.equals("1")) {
                out.add(robotSays("2", s(robotQuestion("2").get("content")), null));
                return ok(out);
            }
            if (qid.equals("3") && aid.equals("apply")) {
                Object done = signUp(q, false);
                String msg = (boolean) ((Map<String, Object>) done).get("success") ? "报名成功，经纪人会尽快联系您。" : s(((Map<String, Object>) done).get("msg"));
                out.add(map("mType", 1, "mQuestion", map("content", msg), "mAiRobotabswer", new ArrayList<>()));
            }
            Map<String, Object> job = robotJob(chat);
            out.add(job == null ? map("mType", 1, "mQuestion", map("content", "暂时没有更多符合条件的岗位了。"), "mAiRobotabswer", new ArrayList<>())
                    : robotSays("3", "为您推荐这个岗位：", job));
            return ok(out);
        });
        // coins: log, redemption codes, gifts
        r.put("v1/integral/integralLogList", q -> {
            Map<String, Object> u = me(q);
            return u == null ? expired() : ok(slice(where("integralLogs", l -> s(l.get("ylUserId")).equals(s(u.get("ylUserId")))), q));
        });
        r.put("v1/welfare/getWelfareCode", q -> {
            Map<String, Object> w = find("welfareCodes", "code", q.get("code"));
            return w == null ? fail("10004", "兑换码不存在") : map("status", "success", "data", new String[] {s(w.get("code"))},
                    "entity", map("packageContent", w.get("packageContent"), "expiredTime", ms(s(w.get("expiredTime"))), "createTime", ms(s(w.get("createTime"))),
                            "packageImage", w.get("packageImage")));
        });
        r.put("v1/welfare/useWelfareCode", q -> {
            Map<String, Object> u = me(q);
            if (u == null) return expired();
            Map<String, Object> w = find("welfareCodes", "code", s(q.get("code")).toUpperCase());
            if (w == null) return fail("10004", "兑换码不存在");
            if (s(w.get("expiredTime")).compareTo(now()) < 0) return fail("10005", "兑换码已过期");
            if (((List<Object>) w.get("usedBy")).contains(s(u.get("ylUserId")))) return fail("10003", "您已兑换过该礼包");
            ((List<Object>) w.get("usedBy")).add(s(u.get("ylUserId")));
            coins(u, (long) d(w.get("integral")), "兑换" + w.get("welfarePackageName"));
            // the package as a gift ticket (prizeType 1) under the user's gift tickets
            list("prizes").add(0, map("appUserId", u.get("ylUserId"), "prizeType", "1", "prizeName", w.get("welfarePackageName"),
                    "createTime", now(), "description", w.get("packageContent") + "，有效期至" + w.get("expiredTime"), "useUrl", ""));
            return map("status", "success", "msg", "兑换成功", "code", w.get("code"), "welfarePackageName", w.get("welfarePackageName"),
                    "packageImage", w.get("packageImage"), "expiredTime", ms(s(w.get("expiredTime"))), "createTime", ms(now()), "length", 1); // times in ms, as GiftDetailActivity reads them
        });
        r.put("v1/integral/giftList", q -> ok(slice(list("gifts"), q)));
        r.put("v1/message/systemAnnouncement", q -> {
            Map<String, Object> u = me(q);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> n : u == null ? where("notices", n -> "2".equals(s(n.get("noticeType"))) && n.get("userId") == null) : notices(u, "2"))
                rows.add(map("title", n.get("title"), "content", n.get("content"), "thumbImage", n.get("thumbImage"), "weburl", n.get("weburl")));
            return ok(rows);
        });
        r.put("avoidLanding/game/getGameUrl", q -> {
            Map<String, Object> u = me(q);
            return u == null ? expired() : map("status", "success", "gameUrl", "https://h5.jobs.example/game/index.html?uid=" + u.get("ylUserId"));
        });
        // resume job status, interview feedback, store visits, the salary check's name and ID
        r.put("v1/resume/updateJobStatus", q -> {
            Map<String, Object> u = me(q);
            if (u == null) return expired();
            u.put("jobStatus", q.get("job_status"));
            return ok(null);
        });
        r.put("v7/interview/feedback/postNotArrive", q -> {
            Map<String, Object> a = find("applications", "id", q.get("apply_id"));
            if (a == null) return fail("10004", "报名记录不存在");
            a.put("notArrive", map("resonId", q.get("reson_id"), "resonDesc", q.get("reson_desc"), "time", now()));
            return ok(null);
        });
        r.put("v7/interview/feedback/post4Customer", q -> {
            Map<String, Object> u = me(q);
            if (u == null) return expired();
            Map<String, Object> f = new LinkedHashMap<>(q.params);
            f.remove("token");
            f.put("ylUserId", u.get("ylUserId"));
            f.put("time", now());
            list("feedback").add(f);
            return ok(null);
        });
        r.put("rest/v1/storeInfo/storeSignin", q -> {
            Map<String, Object> u = me(q);
            if (u == null) return expired();
            Map<String, Object> st = find("stores", "id", q.get("storeId"));
            if (st == null) return fail("10004", "门店不存在");
            if (s(q.get("name")).isEmpty()) return fail("10001", "请填写姓名");
            if (!where("storeVisits", v -> s(v.get("ylUserId")).equals(s(u.get("ylUserId"))) && s(v.get("storeId")).equals(s(st.get("id")))
                    && s(v.get("time")).startsWith(today())).isEmpty())
                return map("status", "success", "signinResult", "0", "signinMessage", "您今天已在" + st.get("storeName") + "签到");
            list("storeVisits").add(map("ylUserId", u.get("ylUserId"), "storeId", st.get("id"), "name", q.get("name"), "reason", q.get("reason"),
                    "receptionist", q.get("receptionist"), "time", now()));
            return map("status", "success", "signinResult", "1", "signinMessage", "签到成功，欢迎来到" + st.get("storeName"));
        });
        r.put("v8/account/register/valimobile", q -> {
            Map<String, Object> m = sendSms(q);
            m.put("is_first_login", find("users", "mobile", q.get("mobile")) == null);
            return m;
        });
        r.put("v8.1/account/salaryquery/updateIdcardAndName", q -> {
            Map<String, Object> u = me(q);
            if (u == null) return expired();
            String idCard = s(q.get("id_card")).toUpperCase();
            if (!idCard.matches("\\d{17}[\\dX]")) return fail("10001", "身份证号不正确");
            if (s(q.get("full_name")).isEmpty()) return fail("10001", "请填写姓名");
            u.put("idCard", idCard);
            u.put("fullName", q.get("full_name"));
            return ok(null);
        });
    }

    /** Coins in or out (negative), logged for the coin list (its time in ms, as the list reads it). */
    void coins(Map<String, Object> u, long n, String what) {
        u.put("integral", (long) d(u.get("integral")) + n);
        list("integralLogs").add(0, map("ylUserId", u.get("ylUserId"), "description", what, "value", (n > 0 ? "+" : "") + n, "logDate", ms(now())));
    }

    boolean signed(Map<String, Object> u, String day) {
        return !where("taskRecords", t -> s(t.get("ylUserId")).equals(s(u.get("ylUserId"))) && "701".equals(t.get("taskId")) && day.equals(t.get("day"))).isEmpty();
    }

    boolean done(Map<String, Object> u, String taskId) {
        return !where("taskRecords", t -> s(t.get("ylUserId")).equals(s(u.get("ylUserId"))) && taskId.equals(t.get("taskId")) && today().equals(t.get("day"))).isEmpty();
    }

    /** A daily task done once a day: its coins go to the user. */
    Object task(StandInServer.Req q, String taskId) {
        Map<String, Object> u = me(q);
        if (u == null) return expired();
        Map<String, Object> t = find("tasks", "taskId", taskId);
        if (t == null) return fail("10004", "任务不存在");
        if (done(u, taskId)) return fail("10003", "今日已完成");
        list("taskRecords").add(map("ylUserId", u.get("ylUserId"), "taskId", taskId, "day", today(), "jobId", q.get("jobId")));
        coins(u, (long) d(t.get("goldNum")), s(t.get("taskName")));
        Map<String, Object> m = ok(null);
        m.put("reward", true);
        m.put("reward_coin", s(t.get("goldNum")));
        return m;
    }

    Map<String, Object> forms(Map<String, Object> u) {
        return (Map<String, Object>) table("forms").computeIfAbsent(s(u.get("ylUserId")), k -> new LinkedHashMap<>());
    }

    void form(Map<String, StandInServer.Route> r, String name, String save, String get) {
        r.put(save, q -> {
            Map<String, Object> u = me(q);
            if (u == null) return expired();
            Map<String, Object> f = new LinkedHashMap<>(q.params);
            f.remove("token");
            f.put("updateTime", now());
            Map<String, Object> job = find("jobs", "jobId", q.get("jobId"));
            if (job != null) f.put("jobName", job.get("title")); // the job's own title: a form opened from my applications shows the company there
            forms(u).put(name, f);
            return ok(null);
        });
        if (get != null) r.put(get, q -> {
            Map<String, Object> u = me(q);
            if (u == null) return expired();
            Object f = forms(u).get(name);
            return ok(f == null ? map("mobile", u.get("mobile"), "fullName", u.get("fullName")) : f);
        });
    }
    // ---------------------------------------------------------------- teacher votes, education feed, company videos

    /** The vote and feed services' envelope: code 0 (int), msg, data. */
    static Map<String, Object> ok0(Object data) {
        return map("code", 0, "status", "success", "success", true, "msg", "操作成功", "data", data);
    }

    static Map<String, Object> fail0(int code, String msg) {
        return map("code", code, "status", "failure", "success", false, "msg", msg);
    }

    int votedToday(Map<String, Object> u, String by) {
        return where("votes", v -> s(v.get("ylUserId")).equals(s(u.get("ylUserId"))) && today().equals(v.get("day")) && by.equals(v.get("by"))).size();
    }

    /** SurplusVotes.data: the free votes left today, the coins a vote costs, the user's coins. */
    Map<String, Object> surplus(Map<String, Object> u) {
        Map<String, Object> cfg = table("vote");
        long all = (long) d(cfg.get("allFreeVotes"));
        return map("freeVotes", Math.max(0, all - votedToday(u, "free")), "allFreeVotes", all, "coinToVote", (long) d(cfg.get("coinToVote")),
                "surplusCoin", (long) d(u.get("integral")));
    }

    /** Courses by votes, most first, each with its place (number). */
    List<Map<String, Object>> ranked() {
        List<Map<String, Object>> rows = new ArrayList<>(list("courses"));
        rows.sort(Comparator.comparingDouble(c -> -d(c.get("voteCount"))));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : rows) {
            Map<String, Object> v = new LinkedHashMap<>(c);
            v.put("number", s(out.size() + 1));
            v.put("rank", s(out.size() + 1));
            out.add(v);
        }
        return out;
    }

    Map<String, Object> eduSchool(Map<String, Object> sc) {
        return map("id", sc.get("id"), "name", sc.get("name"), "schoolName", sc.get("name"), "logo", sc.get("logo"), "label", sc.get("label"),
                "subsidyAmount", sc.get("subsidyAmount"), "cityCodeName", cityName(sc.get("cityCode")));
    }

    Map<String, Object> eduMajor(Map<String, Object> m) {
        Map<String, Object> sc = find("schools", "id", s(m.get("schoolId")));
        return map("id", m.get("id"), "majorName", m.get("majorName"), "schoolName", sc.get("name"), "logo", sc.get("logo"));
    }

    String cityName(Object code) {
        Map<String, Object> c = find("cities", "cityId", s(code));
        return c == null ? "" : s(c.get("cityName"));
    }

    /**
     * The player's paging through the company videos (ids ascending): forward (handTesttype 2) answers the video
     * before the id sent, since a wall tile sends the id of the tile after it and the player then counts the id up;
     * back (1) answers the video at or below the id, as the player counts down.
     */
    Map<String, Object> video(int id, boolean forward) {
        Map<String, Object> hit = null;
        for (Map<String, Object> v : list("companyVideos")) {
            int vid = (int) d(v.get("id"));
            if ((forward ? vid < id : vid <= id) && (hit == null || vid > d(hit.get("id")))) hit = v;
        }
        return hit == null ? null : videoView(hit);
    }

    /** A company video with its company, and whether more lie after it (nextData) and before it (preData). */
    Map<String, Object> videoView(Map<String, Object> v) {
        double at = d(v.get("id"));
        Map<String, Object> c = company(v.get("companyId"));
        Map<String, Object> out = new LinkedHashMap<>(v);
        out.put("companyName", c.get("name"));
        out.put("companyLogo", c.get("logoImgPath"));
        out.put("cityName", c.get("workCityText"));
        out.put("nextData", s(list("companyVideos").stream().anyMatch(x -> d(x.get("id")) > at)));
        out.put("preData", s(list("companyVideos").stream().anyMatch(x -> d(x.get("id")) < at)));
        return out;
    }

    void routes3(Map<String, StandInServer.Route> r) {
        r.put("ets/gateway", new Wallet(this)::gateway);
        new Face(this).routes(r);
        new Broker(this).routes(r);
        new Feeds(this).routes(r);
        new Community(this).routes(r);
        r.put("servlet/json", new IdCheck(this)::handle);
        StandInServer.Route courses = q -> {
            String key = s(q.get("name", "keyWord"));
            return ok0(slice(new ArrayList<>(where("courses", c -> key.isEmpty() || s(c.get("name")).contains(key)
                    || s(c.get("teacherName")).contains(key) || s(c.get("schoolName")).contains(key))), q));
        };
        r.put("v1/vote/getCourseList", courses);
        r.put("v1/vote/getHomeCourseRankList", q -> ok0(ranked()));
        r.put("v1/vote/getCourseRankList", q -> ok0(slice(ranked(), q)));
        r.put("v1/vote/getCourseDetail", q -> {
            for (Map<String, Object> c : ranked()) if (s(c.get("id")).equals(q.get("courseId"))) return ok0(c);
            return fail0(4, "课程不存在");
        });
        r.put("v1/vote/getAllTeacherAndSchool", q -> {
            List<Object> teachers = new ArrayList<>(), schools = new ArrayList<>();
            for (Map<String, Object> c : list("courses")) {
                if (!teachers.contains(c.get("teacherName"))) teachers.add(c.get("teacherName"));
                if (!schools.contains(c.get("schoolName"))) schools.add(c.get("schoolName"));
            }
            return ok0(map("teacher", teachers, "school", schools));
        });
        r.put("v1/vote/getSurplusVotes", q -> {
            Map<String, Object> u = me(q);
            return u == null ? fail0(401, "请先登录") : ok0(surplus(u));
        });
        r.put("v1/vote/videoVote", q -> {
            Map<String, Object> u = me(q);
            if (u == null) return fail0(401, "请先登录");
            Map<String, Object> c = find("courses", "id", q.get("courseId"));
            if (c == null || !s(c.get("teacherInfoId")).equals(q.get("teacherId"))) return fail0(4, "课程不存在");
            if (s(table("vote").get("endDate")).compareTo(today()) < 0) return fail0(3, "投票活动已结束");
            Map<String, Object> left = surplus(u);
            String by = "free";
            if (d(left.get("freeVotes")) <= 0) {
                if (d(left.get("surplusCoin")) < d(left.get("coinToVote"))) return fail0(2, "今日免费票已用完，工币不足");
                coins(u, -(long) d(left.get("coinToVote")), "为" + c.get("teacherName") + "投票");
                by = "coin";
            }
            list("votes").add(map("ylUserId", u.get("ylUserId"), "courseId", c.get("id"), "day", today(), "by", by, "time", now()));
            c.put("voteCount", s((long) d(c.get("voteCount")) + 1));
            Map<String, Object> m = ok0(surplus(u));
            m.put("msg", "投票成功");
            return m;
        });
        r.put("v1/vote/getAllVotes", q -> {
            long all = 0;
            for (Map<String, Object> c : list("courses")) all += (long) d(c.get("voteCount"));
            String end = s(table("vote").get("endDate"));
            long days = Math.max(0, java.time.temporal.ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(end)));
            return ok0(map("allVoteCount", all, "endDate", end, "surplusDays", days));
        });
        r.put("v1/vote/share", q -> {
            Map<String, Object> u = me(q);
            if (u == null) return fail0(401, "请先登录");
            if (votedToday(u, "share") > 0) return ok0(0);
            list("votes").add(map("ylUserId", u.get("ylUserId"), "day", today(), "by", "share", "time", now()));
            coins(u, (long) d(table("vote").get("shareCoins")), "分享投票活动");
            return ok0(1);
        });
        // education feed: schools and majors of a city, a major's details, search, the cities served
        r.put("edu/homeJY", q -> {
            String city = s(q.get("cityCode")).strip(), level = s(q.get("promotionLevel")).strip(), school = s(q.get("schoolId"));
            List<Map<String, Object>> schools = new ArrayList<>(), majors = new ArrayList<>(), banners = new ArrayList<>();
            for (Map<String, Object> sc : list("schools"))
                if ((city.isEmpty() || city.equals(sc.get("cityCode"))) && (level.isEmpty() || level.equals(sc.get("promotionLevel")))
                        && (school.isEmpty() || school.equals(sc.get("id")))) schools.add(eduSchool(sc));
            for (Map<String, Object> m : list("majors"))
                if (schools.stream().anyMatch(sc -> sc.get("id").equals(m.get("schoolId")))) majors.add(eduMajor(m));
            for (Map<String, Object> b : list("eduBanners"))
                if (city.isEmpty() || city.equals(b.get("cityCode"))) banners.add(map("imgUrl", b.get("imgUrl"), "jumpUrl", b.get("jumpUrl")));
            return ok0(map("schoolList", schools, "majorVolist", majors, "bannerList", banners));
        });
        r.put("edu/homeJY/zyxq", q -> {
            Map<String, Object> m = find("majors", "id", q.get("majorId"));
            return m == null ? fail0(4, "专业不存在") : ok0(map("majorName", m.get("majorName"), "introduce", m.get("introduce"), "employment", m.get("employment")));
        });
        r.put("edu/homeJY/searchSY", q -> {
            String name = s(q.get("searchName")), label = s(q.get("label")), major = s(q.get("majorName"));
            List<Map<String, Object>> schools = new ArrayList<>(), majors = new ArrayList<>();
            for (Map<String, Object> m : list("majors")) {
                Map<String, Object> sc = find("schools", "id", s(m.get("schoolId")));
                if (!s(m.get("majorName")).contains(major) || !s(sc.get("label")).contains(label)
                        || !(s(m.get("majorName")) + s(sc.get("name"))).contains(name)) continue;
                majors.add(eduMajor(m));
                Map<String, Object> v = eduSchool(sc);
                if (!schools.contains(v)) schools.add(v);
            }
            return ok0(map("schoolList", schools, "majorList", majors));
        });
        r.put("edu/homeJY/city", q -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> c : list("cities"))
                if (list("schools").stream().anyMatch(sc -> s(c.get("cityId")).equals(sc.get("cityCode"))))
                    rows.add(map("name", c.get("cityName"), "code", c.get("cityId")));
            return ok0(rows);
        });
        // a community article with its comments
        r.put("platform/v1/article/detail", q -> {
            Map<String, Object> a = find("articles", "articleId", q.get("article_id"));
            if (a == null) return fail("10004", "文章不存在");
            int comments = where("articleComments", c -> a.get("articleId").equals(c.get("articleId"))).size();
            return ok(map("circleName", a.get("circleName"), "createUser", map("name", a.get("userName"), "icon", a.get("userIcon")),
                    "publishTime", a.get("publishTime"), "content", a.get("content"), "praiseCount", a.get("praiseCount"),
                    "commentCount", s(comments), "isPraise", false));
        });
        r.put("platform/v1/article/commentList", q -> ok(slice(where("articleComments", c -> s(q.get("article_id")).equals(c.get("articleId"))), q)));
        // a topic circle: its name, and its articles newest first (page and limit)
        StandInServer.Route circle = q -> {
            Map<String, Object> c = find("circles", "circleId", q.get("circle_id", "id")); // the share buttons' request sends it as id
            if (c == null) return fail("10004", "圈子不存在");
            Map<String, Object> m = ok(null);
            m.put("entity", map("id", c.get("circleId"), "name", c.get("name"), "circleType", c.get("circleType")));
            return m;
        };
        r.put("platform/v1/circle/detail", circle);
        r.put("v1/circle/detail", circle);
        r.put("platform/v1/circle/articleList", q -> {
            Map<String, Object> c = find("circles", "circleId", q.get("circle_id"));
            if (c == null) return fail("10004", "圈子不存在");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> a : where("articles", a -> s(c.get("circleId")).equals(s(a.get("circleId")))))
                rows.add(map("id", a.get("articleId"), "articleType", "1", "action", "0", "content", a.get("content"),
                        "publishTime", a.get("publishTime"), "praiseCount", a.get("praiseCount"), "isPraise", false,
                        "commentCount", s(where("articleComments", x -> a.get("articleId").equals(x.get("articleId"))).size()),
                        "createUser", map("name", a.get("userName"), "icon", a.get("userIcon")), "circle", map("id", c.get("circleId"), "name", c.get("name"))));
            rows.sort(Comparator.comparingDouble(a -> -d(a.get("publishTime"))));
            return ok(slice(rows, q));
        });
        // the company video wall
        r.put("rest/v1/company/video/findWhichCompanyVideo", q -> {
            String type = s(q.get("handTesttype"));
            if (!type.equals("1") && !type.equals("2")) return fail("10001", "handTesttype 只能是 1 或 2");
            Map<String, Object> v = video(q.num("id", 1), type.equals("2"));
            return v == null ? fail("10004", "没有更多视频了") : ok(v);
        });
        r.put("rest/v1/company/video/findCompanyVideoList", q -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> v : list("companyVideos")) rows.add(videoView(v));
            return ok(map("companyVideoList", slice(rows, q), "liveBroadcast", table("liveBroadcast")));
        });
        // the invite page's count: the users who signed up with this user as inviter
        r.put("v1/account/countRegisterPromotion", q -> {
            Map<String, Object> m = ok(null);
            m.put("count", s(where("users", x -> s(x.get("inviterId")).equals(q.get("id"))).size())); // no user id: none
            return m;
        });
        // the circle categories a new circle is published under, and a new circle (its cover the uploaded image's address)
        r.put("platform/v1/queryCategoryList", q -> map("responseKey", list("circleCategories")));
        r.put("v1/circle/create", q -> {
            if (me(q) == null) return expired();
            if (find("circleCategories", "id", q.get("category_id")) == null) return fail("10001", "请选择圈子分类");
            if (find("circles", "name", q.get("name")) != null) return map("status", "failure", "msg", "圈子名称已存在");
            list("circles").add(map("circleId", id(), "name", q.get("name"), "intro", q.get("intro"), "circleType", q.get("category_id"), "icon", q.get("icon"),
                    "createUserId", me(q).get("ylUserId")));
            return ok(null);
        });
        // my circles (the old circle tab, HomeGroupFragment): those the user created, each with its newest post's words
        r.put("v2/circle/mycircle", q -> {
            Map<String, Object> u = me(q);
            if (u == null) return expired();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : where("circles", c -> s(c.get("createUserId")).equals(s(u.get("ylUserId"))))) {
                List<Map<String, Object>> posts = where("articles", a -> s(c.get("circleId")).equals(s(a.get("circleId"))));
                out.add(map("id", c.get("circleId"), "name", c.get("name"), "icon", c.get("icon"), "description", c.get("intro"),
                        "createUserId", c.get("createUserId"), "newContent", posts.isEmpty() ? null
                                : map("title", Collections.max(posts, Comparator.comparingDouble(a -> d(a.get("publishTime")))).get("content"))));
            }
            return ok(slice(out, q));
        });
        // a topic circle's header: its name and article count
        r.put("v1/circle/category", q -> {
            Map<String, Object> c = find("circles", "circleId", q.get("id"));
            if (c == null) return fail("10004", "圈子不存在");
            Map<String, Object> m = ok(null);
            m.put("entity", map("name", c.get("name"), "icon", c.get("icon"), "banner", c.get("banner"),
                    "articleCount", s(where("articles", a -> s(c.get("circleId")).equals(s(a.get("circleId")))).size())));
            return m;
        });
        // the borrower's details on file once the user has an entry registration (none before): the user's own, its company and day (ms)
        r.put("v1/loan/borrowerInfo", q -> {
            Map<String, Object> u = me(q);
            if (u == null) return expired();
            Map<String, Object> entry = (Map<String, Object>) forms(u).get("entry");
            Map<String, Object> m = ok(null);
            if (entry != null) m.put("entity", map("id", (long) d(u.get("ylUserId")), "name", u.get("fullName"), "mobile", u.get("mobile"),
                    "idCard", u.get("idCard"), "companyId", entry.get("companyId"), "companyName", company(entry.get("companyId")).get("name"),
                    "entryTime", ms(s(entry.get("updateTime")))));
            return m;
        });
        // a job's page (app/zhaopin_<jobId>.html), as the job cards link it
        r.put("app/*", q -> q.key.matches("app/zhaopin_\\d+\\.html") ? jobPage(q, q.key.replaceFirst("^app/zhaopin_(\\d+)\\.html$", "$1"))
                : null); // other pages: a 404, as any unknown path
        // system notices (newest first), the self-service entry check
        r.put("v1/notice/list", q -> {
            Map<String, Object> u = me(q);
            return ok(slice(notices(u == null ? map("ylUserId", "") : u, "2"), q));
        });
        r.put("rest/v1/entryDimissionInfo/entryInfoRedirect", q -> {
            Map<String, Object> u = me(q);
            if (u == null) return expired();
            boolean resume = true;
            for (String k : new String[] {"fullName", "sex", "birthDay", "education"}) resume &= !s(u.get(k)).isEmpty();
            return ok(map("isResumePerf", resume, "isIdCardPerf", !s(u.get("idCard")).isEmpty()));
        });
    }

    /** A job's page (app/zhaopin_<jobId>.html, and the job's share link job/detail.html?id=<jobId>); null for no such job: a 404 page. */
    Object jobPage(StandInServer.Req q, String jobId) {
        Map<String, Object> job = find("jobs", "jobId", jobId);
        if (job == null) return null;
        Map<String, Object> c = company(job.get("companyId"));
        StringBuilder w = new StringBuilder();
        for (Map<String, Object> x : welfare(job)) w.append(w.length() == 0 ? "" : "、").append(x.get("title"));
        q.reply.put("Content-Type", "text/html; charset=utf-8");
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>"
                + job.get("title") + "</title></head><body><h1>" + job.get("title") + "</h1><p>薪资：" + job.get("totalsalaryStr") + "</p><p>公司："
                + c.get("name") + "</p><p>地址：" + c.get("workAddress") + "</p><p>福利：" + w + "</p><p>" + s(job.get("jobContent")) + "</p></body></html>";
    }

    // ---------------------------------------------------------------- overtime pay, skill school, community lists, enterprises

    /**
     * A month's overtime and leave (records of the user, "yyyy-MM-dd" dates) priced by the user's salary settings: the
     * hourly wage is the monthly overtime base over 21.75 days of 8 hours; a record's overtime is a holiday's (on a
     * listed holiday), a weekend's or a workday's, at the settings' rates; personal and sick leave deduct their rate
     * of the hourly wage, time off in lieu is counted at the hourly wage and not deducted.
     */
    Map<String, Object> overtime(Map<String, Object> u, String month) {
        Map<String, Object> ot = table("overtime");
        Map<String, Object> set = null;
        for (Object o : (List<Object>) ot.getOrDefault("settings", new ArrayList<>()))
            if (s(((Map<String, Object>) o).get("ylUserId")).equals(s(u.get("ylUserId")))) set = (Map<String, Object>) o;
        if (set == null) return null;
        List<Object> holidays = (List<Object>) ot.getOrDefault("holidays", new ArrayList<>()), rates = (List<Object>) set.get("rates");
        double hourly = d(set.get("monthly")) / 21.75 / 8, base = 0;
        double[] hours = new double[6]; // workday, weekend, holiday overtime; time off in lieu, personal, sick leave
        for (Object o : (List<Object>) ot.getOrDefault("records", new ArrayList<>())) {
            Map<String, Object> rec = (Map<String, Object>) o;
            if (!s(rec.get("ylUserId")).equals(s(u.get("ylUserId"))) || !s(rec.get("date")).startsWith(month + "-")) continue;
            int kind = List.of("加班", "调休", "事假", "病假").indexOf(s(rec.get("type")));
            if (kind < 0) continue;
            kind = kind > 0 ? kind + 2 : holidays.contains(rec.get("date")) ? 2 : LocalDate.parse(s(rec.get("date"))).getDayOfWeek().getValue() > 5 ? 1 : 0;
            hours[kind] += d(rec.get("hours"));
        }
        StringBuilder basic = new StringBuilder();
        for (Object o : (List<Object>) set.get("basic")) {
            Map<String, Object> b = (Map<String, Object>) o;
            base += d(b.get("amount"));
            basic.append(basic.length() == 0 ? "" : "、").append(b.get("name")).append(money(d(b.get("amount")))).append("元");
        }
        double[] wage = {hourly * d(rates.get(0)), hourly * d(rates.get(1)), hourly * d(rates.get(2))};
        double[] amount = {Math.round(wage[0] * 100) / 100.0 * hours[0], Math.round(wage[1] * 100) / 100.0 * hours[1], Math.round(wage[2] * 100) / 100.0 * hours[2]};
        double lieu = hours[3] * hourly, personal = Math.round(hours[4] * hourly * d(set.get("personalLeaveRate"))) / 100.0,
                sick = Math.round(hours[5] * hourly * d(set.get("sickLeaveRate"))) / 100.0;
        double all = amount[0] + amount[1] + amount[2];
        return map("monthly", money(d(set.get("monthly"))), "hourlyWage", money(hourly), "baseSalary", money(base), "basicProject", basic.toString(),
                "overtimeRateNormally", s(rates.get(0)), "overtimeRateWeekends", s(rates.get(1)), "overtimeRateHoliday", s(rates.get(2)),
                "overtimeNormallyHours", s(hours[0]), "overtimeWeekendsHours", s(hours[1]), "overtimeHolidayHours", s(hours[2]),
                "overtimeNormallyWage", money(wage[0]), "overtimeWeekendsWage", money(wage[1]), "overtimeHolidayWage", money(wage[2]),
                "overtimeNormallyAmount", money(amount[0]), "overtimeWeekendsAmount", money(amount[1]), "overtimeHolidayAmount", money(amount[2]),
                "compensatoryLeaveHours", s(hours[3]), "compensatoryLeaveAmount", money(lieu),
                "personalLeaveHours", s(hours[4]), "personalLeaveRate", s(set.get("personalLeaveRate")), "personalLeaveAmount", money(personal),
                "sickLeaveHours", s(hours[5]), "sickLeaveRate", s(set.get("sickLeaveRate")), "sickLeaveAmount", money(sick),
                "deductingProject", "事假" + s(hours[4]) + "小时扣" + money(personal) + "元、病假" + s(hours[5]) + "小时扣" + money(sick) + "元",
                "overtimeAmountSalary", money(all), "expectedIncome", money(base + all - personal - sick));
    }

    /** A community article as the article lists read it (CircleArticleListItem, CommunityHomeSaysData). */
    Map<String, Object> articleRow(Map<String, Object> a) {
        List<Map<String, Object>> comments = new ArrayList<>();
        for (Map<String, Object> c : where("articleComments", x -> a.get("articleId").equals(x.get("articleId"))))
            comments.add(map("content", c.get("content"), "userName", c.get("name"), "userAvatar", c.get("icon")));
        Map<String, Object> row = map("id", a.get("articleId"), "articleType", "1", "action", "0", "content", a.get("content"), "publishTime", a.get("publishTime"),
                "praiseCount", s(a.get("praiseCount")), "isPraise", false, "commentCount", s(comments.size()), "comments", comments,
                "circleName", a.get("circleName"), "createUser", map("id", a.get("userId"), "name", a.get("userName"), "icon", a.get("userIcon")),
                "circle", map("id", a.get("circleId"), "name", a.get("circleName")), "createTime", a.get("publishTime"),
                "title", a.get("circleName"), "weburl", "https://m.jobs.example/app/article/" + a.get("articleId")); // what its 分享 hands on: its page's title and address
        row.putAll((Map<String, Object>) a.getOrDefault("card", map())); // an article on file as a card: its own articleType, action, linkEntityId…
        return row;
    }

    List<Map<String, Object>> circleArticles(Predicate<Map<String, Object>> which) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> a : list("articles")) {
            Map<String, Object> c = find("circles", "circleId", s(a.get("circleId")));
            if (c != null && which.test(c)) rows.add(articleRow(a));
        }
        rows.sort(Comparator.comparingDouble(a -> -d(a.get("publishTime"))));
        return rows;
    }

    /**
     * A circle in the circle lists' fields: its talks (articles), members (their writers), the newest talk, whether the
     * request's user joined it, and how far (metres) its company is from the request's place.
     */
    Map<String, Object> circleRow(Map<String, Object> c, StandInServer.Req q) {
        Map<String, Object> u = me(q), co = company(c.get("companyId"));
        String[] at = place(q);
        List<Map<String, Object>> talks = circleArticles(x -> x == c);
        List<Object> members = new ArrayList<>();
        for (Map<String, Object> t : talks) {
            Object icon = ((Map<String, Object>) t.get("createUser")).get("icon");
            if (!members.contains(icon)) members.add(icon);
        }
        for (Object icon : new Community(this).joinedIcons(c)) if (!members.contains(icon)) members.add(icon);
        List<Map<String, Object>> users = new ArrayList<>();
        for (Object icon : members) users.add(map("createUser", map("icon", icon)));
        return map("circleId", c.get("circleId"), "circleName", c.get("name"), "icon", c.get("icon"), "talkCount", s(talks.size()),
                "memberCount", s(members.size()), "articleId", talks.isEmpty() ? "" : talks.get(0).get("id"),
                "articleContent", talks.isEmpty() ? s(c.get("intro")) : talks.get(0).get("content"),
                "cityName", co.getOrDefault("workCityText", ""), "join", new Community(this).joined(c, u),
                "circle", map("name", c.get("name"), "description", s(c.get("intro"))), "userList", users,
                "distance", at == null || co.get("workLatitudes") == null ? 0 : Math.round(km(at[0], at[1], co.get("workLatitudes"), co.get("workLongitude")) * 1000));
    }

    /** The districts (divisionsNo, divisionsName) of a city branch, and the one a company's address lies in. */
    List<Map<String, Object>> districts(String branch) {
        Object ds = table("districts").get(s(branch));
        return ds == null ? new ArrayList<>() : (List<Map<String, Object>>) ds;
    }

    void routes4(Map<String, StandInServer.Route> r) {
        // overtime statistics and pay of a month (monthly = yyyy-MM): the settings and records on file
        StandInServer.Route overtime = q -> {
            Map<String, Object> u = me(q);
            if (u == null) return expired();
            if (!s(q.get("monthly")).matches("\\d{4}-\\d{2}")) return fail("10001", "月份格式不正确");
            Map<String, Object> m = overtime(u, q.get("monthly"));
            if (m == null) return fail("10004", "请先设置工资");
            Map<String, Object> out = ok(m);
            out.put("date", q.get("monthly"));
            return out;
        };
        r.put("platform/v1/calc/overtimeStatistics/overtimeStatistics", overtime);
        r.put("platform/v1/calc/overtimeStatistics/getOvertimePay", overtime);
        // skill school: course types (with the labels) and a type's courses, each with the time left to join (ms)
        r.put("v1/edu/courseTypeList", q -> {
            List<Map<String, Object>> types = new ArrayList<>(List.of(map("type", "全部", "select", true)));
            List<Object> labels = new ArrayList<>();
            for (Map<String, Object> c : list("trainingCourses")) {
                if (types.stream().noneMatch(t -> t.get("type").equals(c.get("type")))) types.add(map("type", c.get("type"), "select", false));
                for (String l : s(c.get("labels")).split(",")) if (!l.isEmpty() && !labels.contains(l)) labels.add(l);
            }
            Map<String, Object> m = ok(types);
            m.put("labels", labels);
            return m;
        });
        r.put("v1/edu/courseList", q -> {
            String type = s(q.get("type"));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> c : list("trainingCourses")) {
                if (!type.isEmpty() && !type.equals("全部") && !type.equals(c.get("type"))) continue;
                Map<String, Object> v = new LinkedHashMap<>(c);
                v.put("intervalTime", Math.max(0, Long.parseLong(ms(s(c.get("groupEndTime")))) - System.currentTimeMillis()));
                rows.add(v);
            }
            return ok(slice(rows, q));
        });
        // community: banners, the recommend home, article lists (company circles, work circles, all), circle lists
        r.put("plat/v2/community/topBanner", q -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> b : list("communityBanners"))
                rows.add(map("id", b.get("id"), "resource", map("thumbImageUrl", b.get("thumbImageUrl")), "publishTime", Long.parseLong(ms(s(b.get("publishTime")))),
                        "positionPlatform", "community", "isNational", true));
            return ok(rows);
        });
        r.put("plat/v2/community/recommendHome", q -> {
            List<Map<String, Object>> circles = new ArrayList<>(), work = new ArrayList<>(), comments = new ArrayList<>(), courses = new ArrayList<>();
            for (Map<String, Object> c : list("circles")) {
                Map<String, Object> row = circleRow(c, q);
                if (c.get("companyId") != null) circles.add(row);
                else work.add(map("circleName", row.get("circleName"), "talkCount", row.get("talkCount")));
            }
            for (Map<String, Object> c : list("companies")) {
                List<Map<String, Object>> said = where("comments", x -> s(x.get("companyId")).equals(s(c.get("companyId")))); // newest first
                if (!said.isEmpty()) comments.add(map("icon", c.get("logoImgPath"), "companyName", c.get("name"), "talkCount", s(said.size()),
                        "grade", s(said.get(0).get("comixEvaluation")), "content", said.get(0).get("content")));
            }
            for (Map<String, Object> c : list("trainingCourses"))
                courses.add(map("headUrl", c.get("titleImg"), "title_img", c.get("titleImg"), "name", c.get("name"), "average_salary_str", c.get("averageSalaryStr"), "labels", c.get("labels")));
            return map("status", "success", "msg", "操作成功", "circle", circles, "workCircle", work, "comment", comments, "course", courses,
                    "edu", new Community(this).trainees(), "bot", new Community(this).bots());
        });
        StandInServer.Route says = q -> ok(slice(circleArticles(c -> true), q));
        r.put("plat/v2/community/recommendList", says);
        r.put("platform/v1/community/sayList", says);
        // the company circles (circles of a company) and the work circles (the others, a new one too): as articles when sorted, else as circles
        for (String kind : new String[] {"companyCircleList", "workCircleList"}) {
            boolean ofCompany = kind.startsWith("company");
            r.put("plat/v2/community/" + kind, q -> {
                Predicate<Map<String, Object>> which = c -> (c.get("companyId") != null) == ofCompany;
                if (q.get("sort") != null) {
                    List<Map<String, Object>> rows = circleArticles(which);
                    if (q.get("sort").equals("1")) rows.sort(Comparator.comparingDouble(a -> -d(a.get("praiseCount"))));
                    return ok(slice(rows, q));
                }
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Map<String, Object> c : where("circles", which)) rows.add(circleRow(c, q));
                return ok(ofCompany ? map("circle", slice(rows, q)) : slice(rows, q));
            });
        }
        r.put("platform/v1/queryCircleList", q -> {
            String type = s(q.get("circle_type"));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> c : where("circles", c -> type.isEmpty() || type.equals(s(c.get("circleType"))))) {
                Map<String, Object> row = circleRow(c, q);
                rows.add(map("circle", row.get("circle"), "talkCount", (long) d(row.get("talkCount")), "userList", row.get("userList")));
            }
            return ok(slice(rows, q));
        });
        // the search page's first view: hot words of the branch's city, the user's intention, busy companies, welfare tags
        r.put("platform/v4/job/clickSearchBox", q -> {
            Map<String, Object> u = me(q);
            Map<String, Object> hot = table("hotSearch");
            String city = cityName(q.get("branch_id"));
            List<Object> welfare = new ArrayList<>();
            for (Map<String, Object> j : list("jobs")) for (String l : s(j.get("jobLabel")).split(",")) if (!l.isEmpty() && !welfare.contains(l)) welfare.add(l);
            List<Map<String, Object>> companies = new ArrayList<>();
            for (Map<String, Object> c : list("companies")) {
                long applies = 0;
                String updated = "";
                for (Map<String, Object> j : where("jobs", j -> c.get("companyId").equals(j.get("companyId")))) {
                    applies += (long) d(j.get("applyCount"));
                    if (s(j.get("updateTime")).compareTo(updated) > 0) updated = s(j.get("updateTime"));
                }
                companies.add(map("companyId", (long) d(c.get("companyId")), "companyName", c.get("name"), "companyCode", c.get("companyId"),
                        "updateTime", updated.isEmpty() ? 0L : Long.parseLong(ms(updated)), "applies", applies));
            }
            companies.sort(Comparator.comparingDouble(c -> -d(c.get("applies"))));
            Map<String, Object> m = map("status", "success", "msg", "操作成功", "jobLable", hot.getOrDefault(city.isEmpty() ? "全国" : city, hot.get("全国")),
                    "welfareLable", welfare, "hotCompany", companies);
            if (u != null) m.put("intentonJob", map("intentionPosition", s(u.get("expectJob")).isEmpty() ? List.of() : List.of(s(u.get("expectJob")).split("[,，]")),
                    "intentionCityName", cityName(u.get("expectCityCode")), "intentionProvinceName", where("jobs", j -> s(j.get("cityId")).equals(s(u.get("expectCityCode"))))
                            .stream().map(j -> j.get("workProvinceText")).findFirst().orElse(""),
                    "salaryFrom", s(u.get("expectSalaryMin")), "salaryTo", s(u.get("expectSalaryMax")),
                    "isInfoFull", !s(u.get("expectJob")).isEmpty() && !s(u.get("expectCityCode")).isEmpty()));
            return m;
        });
        // the user's notices (as v1/notice/list); the enterprises of a city branch (district, nature), its districts
        r.put("v1/notice/myList", r.get("v1/notice/list"));
        r.put("v1/city/findCityByBranchId", q -> ok(districts(q.get("branchId"))));
        r.put("v2/enterprise/list", q -> {
            String branch = s(q.get("branch_id")), district = s(q.get("district_no")), nature = s(q.get("nature"));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> c : list("companies")) {
                Map<String, Object> city = find("cities", "cityName", s(c.get("workCityText")));
                String cityId = city == null ? "" : s(city.get("cityId"));
                if (!branch.isEmpty() && !branch.equals(cityId)) continue;
                Map<String, Object> dist = districts(cityId).stream().filter(x -> s(c.get("workAddress")).contains(s(x.get("divisionsName")))).findFirst().orElse(map());
                if (!district.isEmpty() && !district.equals(s(dist.get("divisionsNo")))) continue;
                if (!nature.equals(s(c.get("nature"))) && list("companies").stream().anyMatch(x -> nature.equals(x.get("nature")))) continue; // a nature picked in the filter
                rows.add(map("id", c.get("companyId"), "enterpriseId", c.get("companyId"), "ylCompanyId", c.get("companyId"), "enterpriseName", c.get("name"),
                        "abbreviation", c.get("abbreviation"), "logo", c.get("logoImgPath"), "enterpriseNature", c.get("nature"), "enterpriseScale", c.get("staffscale"),
                        "enterpriseIndustry", c.get("industry"), "cityId", cityId, "cityName", c.get("workCityText"), "districtId", dist.get("divisionsNo"),
                        "districtName", dist.get("divisionsName"), "address", c.get("workAddress"), "description", c.get("introduction"),
                        "longitude", c.get("workLongitude"), "latitude", c.get("workLatitudes")));
            }
            return ok(slice(rows, q));
        });
    }
}
