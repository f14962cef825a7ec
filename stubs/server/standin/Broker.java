/*
 * Stand-in for the broker pages' routes (agent/v1/..., mvp/view/professionalbroker): the jobs a broker can recommend
 * (the store's jobs named in data.json "broker.jobs", with their commission rules and interview times), the people a
 * broker signs up (records kept in "broker.records", by the broker's user), the monthly income and rewards those
 * records earn, the broker's bank account, bank names by card prefix, the helper articles and the promotion adverts.
 * A broker is the signed-in user (token), or the user whose agent account has the agent_id sent. Refusals the pages
 * show as their message carry status "error" (a "failure" status the app's Volley client takes as a network error).
 */
package standin;

import static standin.Backend.d;
import static standin.Backend.map;
import static standin.Backend.money;
import static standin.Backend.ok;
import static standin.Backend.s;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Serves the broker routes from the shared Backend's in-memory db, where a "broker" map holds the
 * seeded lists (jobs, records, rewards, bankBins, articles, adv), each created empty on first use
 * by seed and seeded. Each route finds the broker with broker(q), reads or changes that user's
 * records or agent account, and shapes rows through jobRow, recordRow and recordTime, which join a
 * broker job with the store job of the same jobId and its company. Money comes from records:
 * commissions keeps records with a commission, rewards marks each seeded reward done by how many
 * records the broker has, and monthSum adds the two, counting rewards only in the current month.
 * routes must run after "v1/user/getUserInfo" is registered, because it wraps that handler and
 * calls it on each request.
 */
@SuppressWarnings("unchecked")
final class Broker {

    /**
     * Every epoch-millisecond value here is turned into dates, months and hours through the JVM's
     * default zone, so month keys and interview slots follow the host's zone.
     */
    static final ZoneId ZONE = ZoneId.systemDefault();
    /** Tabs of the records page (applyStatus): 0 待确认, 1 待面试, 2 待入职, 3 已结束. */
    static final String[] FLOW_NODE = {"", "21", "33", "27"};

    /**
     * The shared store and helpers; no state is kept in this class, so each call reads the current
     * db.
     */
    final Backend backend;

    Broker(Backend backend) {
        this.backend = backend;
    }

    /**
     * Creates and stores an empty "broker" map when the db has none, so the lookups below get
     * empty lists rather than null.
     */
    Map<String, Object> seed() {
        return (Map<String, Object>) backend.db.computeIfAbsent("broker", k -> new LinkedHashMap<>());
    }

    /**
     * The named list is created empty and put into the broker map on first use, so records added
     * to it stay in the db map.
     */
    List<Map<String, Object>> seeded(String name) {
        return (List<Map<String, Object>>) seed().computeIfAbsent(name, k -> new ArrayList<>());
    }

    /**
     * The message is set under msg, message and dataTime.msg, with dataTime.status false.
     */
    static Map<String, Object> refused(String msg) {
        return map("status", "error", "msg", msg, "message", msg, "dataTime", map("status", false, "msg", msg));
    }

    static long ms(LocalDateTime t) {
        return t.atZone(ZONE).toInstant().toEpochMilli();
    }

    /**
     * Inverse of ms: formats epoch ms in ZONE by the pattern; "yyyy-MM" gives the month keys the
     * income routes compare.
     */
    static String fmt(long ms, String pattern) {
        return Instant.ofEpochMilli(ms).atZone(ZONE).format(DateTimeFormatter.ofPattern(pattern));
    }

    /** The broker: by token, else by the agent account id sent; null when neither names one with an agent account. */
    Map<String, Object> broker(StandInServer.Req q) {
        // The token is tried first; agent_id is consulted only when no token is sent or it names
        // no user.
        Map<String, Object> u = q.get("token") != null ? backend.me(q) : null;
        // The loop does not stop at a match, so if several agent accounts share the id the last
        // user listed wins; ids are compared as strings.
        if (u == null && q.get("agent_id") != null)
            for (Map<String, Object> x : backend.list("users"))
                if (x.get("agentAccount") != null && s(((Map<String, Object>) x.get("agentAccount")).get("id")).equals(q.get("agent_id"))) u = x;
        // A user without an agentAccount counts as no broker, so the routes refuse or answer with
        // Backend.expired().
        return u == null || u.get("agentAccount") == null ? null : u;
    }

    Map<String, Object> account(Map<String, Object> u) {
        return (Map<String, Object>) u.get("agentAccount");
    }

    /**
     * Keeps records whose ylUserId equals the broker's, comparing both as strings.
     */
    List<Map<String, Object>> records(Map<String, Object> u) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : seeded("records")) if (s(r.get("ylUserId")).equals(s(u.get("ylUserId")))) out.add(r);
        // Sorted by createTime, newest first; the double from d is cast to long.
        out.sort(Comparator.comparingLong((Map<String, Object> r) -> (long) d(r.get("createTime"))).reversed());
        return out;
    }

    /**
     * Gives the first seeded broker job whose jobId matches as a string, or null when none does.
     */
    Map<String, Object> brokerJob(Object jobId) {
        for (Map<String, Object> j : seeded("jobs")) if (s(j.get("jobId")).equals(s(jobId))) return j;
        return null;
    }

    /**
     * Starts at 0, so an empty rule list, or only negative amounts, gives 0; rules of 300 and 500
     * give 500.
     */
    double maxCommission(Map<String, Object> bj) {
        double max = 0;
        for (Map<String, Object> rule : (List<Map<String, Object>>) bj.get("commissionRule")) max = Math.max(max, d(rule.get("money")));
        return max;
    }

    /** The next three days' interview times of a broker job (its "interviewHours"), each with its data code. */
    List<Map<String, Object>> schedule(Map<String, Object> bj) {
        // Builds slots for each of the next three days after today, at each hour listed, minute 0,
        // with ids counting from 1 in that order; hours [9, 14] give six slots, ids 1 to 6.
        List<Map<String, Object>> out = new ArrayList<>();
        for (int day = 1; day <= 3; day++)
            for (Object h : (List<Object>) bj.get("interviewHours")) {
                // The hour is truncated to int; LocalTime.of throws for a value outside 0 to 23.
                LocalDateTime t = LocalDate.now().plusDays(day).atTime(LocalTime.of((int) d(h), 0));
                // dataCode is the jobId, a dash and the slot's yyyyMMddHH, so job 7's first slot
                // is "7-" then tomorrow's date and "09".
                out.add(map("id", out.size() + 1, "startTime", ms(t), "dataCode", s(bj.get("jobId")) + "-" + t.format(DateTimeFormatter.ofPattern("yyyyMMddHH")),
                        "startTimeString", t.format(DateTimeFormatter.ofPattern("MM月dd日 HH:mm"))));
            }
        return out;
    }

    /**
     * Searches the schedule as computed now, so only codes for tomorrow through three days ahead
     * match; a code made on an earlier day whose date is now today or past gives null, which the
     * routes report as a passed interview time.
     */
    Map<String, Object> slot(Map<String, Object> bj, String dataCode) {
        for (Map<String, Object> t : schedule(bj)) if (t.get("dataCode").equals(dataCode)) return t;
        return null;
    }

    /** A broker job in BrokerJobData's fields. */
    Map<String, Object> jobRow(Map<String, Object> bj) {
        // Store fields come from the job with this jobId and that job's company; baseId, configId
        // and detailId all carry that jobId.
        Map<String, Object> j = backend.find("jobs", "jobId", s(bj.get("jobId"))), c = backend.company(j.get("companyId"));
        double max = maxCommission(bj);
        // totalAmount is the largest commission plus rewardPrice, e.g. 500 and 200 give 700; the
        // deadline date is sent as epoch ms of its midnight in ZONE.
        return map("baseId", j.get("jobId"), "configId", j.get("jobId"), "detailId", j.get("jobId"), "branchId", bj.get("branchId"),
                "postCode", j.get("jobType"), "companyId", j.get("companyId"), "companyName", c.get("name"), "jobName", j.get("title"),
                "totalSalary", j.get("totalsalaryStr"), "maxCommissionMoney", s(max), "rewardPrice", s(bj.get("rewardPrice")),
                "totalAmount", s(max + d(bj.get("rewardPrice"))), "recruitCount", s(j.get("recruitCount")), "isUrgency", "0",
                "deadline", s(ms(LocalDate.parse(s(bj.get("deadline"))).atStartOfDay())));
    }

    /** A record in UserInterViewData's fields. */
    Map<String, Object> recordRow(Map<String, Object> r) {
        // Joins the record's broker job, its jobRow and the company, whose workAddress becomes the
        // interview address.
        Map<String, Object> bj = brokerJob(r.get("jobId")), row = jobRow(bj), c = backend.company(row.get("companyId"));
        long start = (long) d(r.get("schStart")), created = (long) d(r.get("createTime"));
        int status = (int) d(r.get("applyStatus"));
        // isValid is "1" only for status 0, isTimeout is "1" only while unconfirmed and past its
        // interview start, and the flow node is read from FLOW_NODE with any status above 3
        // clamped to 3.
        return map("recordId", r.get("recordId"), "createTime", fmt(created, "yyyy-MM-dd HH:mm"), "updateTime", fmt((long) d(r.get("updateTime")), "yyyy-MM-dd HH:mm"),
                "isValid", status == 0 ? "1" : "2", "beRecName", r.get("beRecName"), "beRecIdcard", r.get("beRecIdcard"), "beRecMobile", r.get("beRecMobile"),
                "jobBaseId", r.get("jobId"), "jobName", row.get("jobName"), "companyId", row.get("companyId"), "companyName", row.get("companyName"),
                "schStartTime", s(start), "schAddress", c.get("workAddress"), "maxCommissionMoney", row.get("maxCommissionMoney"),
                "rewardPrice", row.get("rewardPrice"), "totalAmount", row.get("totalAmount"), "endTime", s(start),
                "isTimeout", status == 0 && start < System.currentTimeMillis() ? "1" : "0", "jobApplyId", r.get("recordId"),
                "applyFlowNode", FLOW_NODE[Math.min(3, status)], "startTime", start, "time", created);
    }

    /** The sign-up's record time as BrokerJobDetail carries it (dataTime, interviewSchedule). */
    Map<String, Object> recordTime(Map<String, Object> r) {
        Map<String, Object> bj = brokerJob(r.get("jobId"));
        long start = (long) d(r.get("schStart"));
        List<Map<String, Object>> times = schedule(bj);
        // recordId is parsed with Long.parseLong, so it must be a numeric string.
        Map<String, Object> m = ok(null);
        m.put("id", Long.parseLong(s(r.get("recordId"))));
        // dataTime.status stays true while the interview start is still ahead; its updateTime
        // carries that start time, not the record's update time.
        m.put("dataTime", map("status", start >= System.currentTimeMillis(), "jobname", backend.find("jobs", "jobId", s(r.get("jobId"))).get("title"),
                "updateTime", start, "interviewSchedule", times));
        // The same schedule is sent both inside dataTime and at the top level.
        m.put("interviewSchedule", times);
        return m;
    }

    Map<String, Object> record(Map<String, Object> u, String id) {
        // Looks only among this broker's records, so an id belonging to another broker gives null.
        for (Map<String, Object> r : records(u)) if (s(r.get("recordId")).equals(id)) return r;
        return null;
    }

    /** The rewards (RewardDetail), each done (2) once the broker's sign-ups reach its count, else to do (3). */
    List<Map<String, Object>> rewards(Map<String, Object> u) {
        // Counts all of the broker's records whatever their status; with no broker the count is 0,
        // so every reward with a positive count shows as to do.
        int made = u == null ? 0 : records(u).size();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> w : seeded("rewards")) {
            // Each reward is copied before the status is set, so the seeded entries keep no
            // per-broker status.
            Map<String, Object> x = new LinkedHashMap<>(w);
            x.put("agentType", 1);
            x.put("isDelete", 0);
            // With rewardCount 3, a broker with 3 or more records gets 2, and with 2 records gets
            // 3.
            x.put("status", made >= d(w.get("rewardCount")) ? 2 : 3);
            out.add(x);
        }
        return out;
    }

    double rewardDone(Map<String, Object> u) {
        double sum = 0;
        // Sums rewardQuota of done rewards only: quotas 50 and 100 needing 1 and 5 records give 50
        // to a broker with 2 records.
        for (Map<String, Object> w : rewards(u)) if ((int) w.get("status") == 2) sum += d(w.get("rewardQuota"));
        return sum;
    }

    /** Commissions earned (records with a commission), newest first, in AgentCommissionsBean's fields with their month. */
    List<Map<String, Object>> commissions(Map<String, Object> u, String month) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : records(u)) {
            // Records added by addRecommendRecord start with commission 0 and are skipped here.
            if (d(r.get("commission")) <= 0) continue;
            // The month is taken from updateTime, so changing a record's interview time moves its
            // commission to the month of that change.
            long at = (long) d(r.get("updateTime"));
            if (month != null && !fmt(at, "yyyy-MM").equals(month)) continue;
            Map<String, Object> bj = brokerJob(r.get("jobId"));
            // Unit and unit value come from the first commission rule only, so the rule list must
            // not be empty.
            Map<String, Object> rule = ((List<Map<String, Object>>) bj.get("commissionRule")).get(0);
            out.add(map("beRecName", r.get("beRecName"), "companyName", jobRow(bj).get("companyName"), "confirmMoney", d(r.get("commission")),
                    "jobApplyId", (int) d(r.get("recordId")), "money", d(r.get("commission")), "totalMoney", d(r.get("commission")),
                    "unit", rule.get("setUnit"), "unitValue", d(rule.get("setUnitValue")), "updateTime", at, "month", fmt(at, "yyyy-MM")));
        }
        return out;
    }

    /** A month's sums (AgentSummaryRewardMonthBean / BrokerIncomeListData.DataBean); the rewards count in this month. */
    Map<String, Object> monthSum(Map<String, Object> u, String month) {
        // Reward counts only for the current month and is the whole done total, not what was
        // earned in that month; any other month gets reward 0.
        double commission = 0, reward = month.equals(fmt(System.currentTimeMillis(), "yyyy-MM")) ? rewardDone(u) : 0;
        for (Map<String, Object> c : commissions(u, month)) commission += d(c.get("money"));
        // Totals are commission plus reward, with actually paid equal to total and job reward
        // fixed at 0.0.
        return map("month", month, "agentAccountId", (int) d(account(u).get("id")), "commissionAmountMonth", commission, "rewardAmountMonth", reward,
                "jobRewardAmountMonth", 0.0, "totalAmountMonth", commission + reward, "actuallyTotalAmountMonth", commission + reward);
    }

    Map<String, Object> bank(Map<String, Object> u) {
        // Null until saveagentAccountBank stores an account.
        return (Map<String, Object>) account(u).get("bank");
    }

    String bankName(String card) {
        // The first bankBins entry whose bin prefixes the card wins, so a shorter bin listed
        // before a longer one hides it; a null card or no match gives null.
        for (Map<String, Object> x : seeded("bankBins")) if (card != null && card.startsWith(s(x.get("bin")))) return s(x.get("name"));
        return null;
    }

    void routes(Map<String, StandInServer.Route> r) {
        r.put("agent/v1/job/findCorrelationAgentcity", q -> {
            // One city per branchId: putIfAbsent keeps the first broker job's city name, and the
            // LinkedHashMap keeps seeded order.
            Map<String, Map<String, Object>> out = new LinkedHashMap<>();
            for (Map<String, Object> bj : seeded("jobs"))
                out.putIfAbsent(s(bj.get("branchId")), map("abbr", backend.find("cities", "cityId", s(backend.find("jobs", "jobId", s(bj.get("jobId"))).get("cityId"))).get("cityName"),
                        "branchId", bj.get("branchId")));
            return ok(Backend.slice(new ArrayList<>(out.values()), q));
        });
        r.put("agent/v1/job/findHomePageJobs", q -> {
            // Removing "不限" leaves an empty name, and contains("") matches every job title.
            String city = q.get("branch_id"), name = s(q.get("job_name")).replace("不限", ""); // the post filter's "any"
            if ("1".equals(city)) city = null; // "1": every city, as the job lists read it
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> bj : seeded("jobs")) {
                Map<String, Object> row = jobRow(bj);
                // A job passes when its branch matches (or no branch is set) and its title
                // contains the name.
                if ((city == null || city.equals(s(row.get("branchId")))) && s(row.get("jobName")).contains(name)) out.add(row);
            }
            return ok(Backend.slice(out, q));
        });
        r.put("agent/v3/job/findJobDetail", q -> {
            Map<String, Object> bj = brokerJob(q.get("job_id"));
            if (bj == null) return refused("职位不存在或已下架");
            Map<String, Object> j = backend.find("jobs", "jobId", s(bj.get("jobId"))), c = backend.company(j.get("companyId")), m = ok(null);
            // The detail's id is the jobId parsed as a long.
            m.put("id", Long.parseLong(s(j.get("jobId"))));
            m.put("commissionRule", bj.get("commissionRule"));
            // The store's updateTime text has its space replaced by 'T' for LocalDateTime.parse,
            // so it must read like "yyyy-MM-dd HH:mm[:ss]" or the parse throws.
            m.put("jobBase", map("createtime", ms(LocalDateTime.parse(s(j.get("updateTime")).replace(' ', 'T'))),
                    "deadline", ms(LocalDate.parse(s(bj.get("deadline"))).atStartOfDay()), "rewardPrice", s(bj.get("rewardPrice"))));
            // education is its index in Backend.EDUCATION plus one, so a value not in that list
            // gives 0.
            m.put("jobDetail", map("id", (int) d(j.get("jobId")), "jobname", j.get("title"), "recruitcount", (int) d(j.get("recruitCount")),
                    "totalsalary", j.get("totalsalaryStr"), "agefrom", (int) d(j.get("agefrom")), "ageto", (int) d(j.get("ageto")),
                    "education", Backend.EDUCATION.indexOf(s(j.get("education"))) + 1, "address", s(c.get("workAddress")),
                    "interviewAddress", s(c.get("workAddress")), "jobLabel", j.get("jobLabel"), "provinceName", "", "cityName", "", "countyName", "",
                    "name", c.get("name"), "companyId", j.get("companyId"), "gender", (int) d(j.get("gender"))));
            m.put("interviewSchedule", schedule(bj));
            m.put("sumMoney", jobRow(bj).get("totalAmount"));
            return m;
        });
        // the broker signs someone up for a job at one of its interview times: a record under 待确认
        r.put("agent/v1/addRecommendRecord", q -> {
            Map<String, Object> u = broker(q), bj = brokerJob(q.get("job_id"));
            if (u == null) return refused("请先开通经纪人");
            if (bj == null) return refused("职位不存在或已下架");
            // The dataCode must name one of the slots from tomorrow through three days ahead.
            Map<String, Object> slot = slot(bj, q.get("dataCode"));
            if (slot == null) return refused("面试时间已过，请重新选择");
            // Checks every broker's records, so a person already signed up for this job by anyone
            // is refused; ID cards are compared ignoring case.
            for (Map<String, Object> x : seeded("records"))
                if (s(x.get("jobId")).equals(s(bj.get("jobId"))) && s(x.get("beRecIdcard")).equalsIgnoreCase(s(q.get("beRecIdcard"))))
                    return refused(x.get("beRecName") + "已报名该职位");
            long now = System.currentTimeMillis();
            // The record starts unconfirmed (applyStatus 0) with no commission; recordId must be
            // numeric, as it is parsed to a long below and in recordTime.
            Map<String, Object> rec = map("recordId", backend.id(), "ylUserId", u.get("ylUserId"), "jobId", bj.get("jobId"), "beRecName", q.get("beRecName"),
                    "beRecIdcard", q.get("beRecIdcard"), "beRecMobile", q.get("beRecMobile"), "dataCode", slot.get("dataCode"),
                    "schStart", slot.get("startTime"), "createTime", now, "updateTime", now, "applyStatus", 0, "commission", 0);
            seeded("records").add(rec);
            Map<String, Object> m = ok(null);
            m.put("id", Long.parseLong(s(rec.get("recordId"))));
            return m;
        });
        r.put("agent/v1/findRecommendRecordTime", q -> {
            Map<String, Object> u = broker(q), rec = u == null ? null : record(u, q.get("id"));
            // Only the broker's own record is found; a missing broker or id gives the same
            // refusal.
            return rec == null ? refused("报名记录不存在") : recordTime(rec);
        });
        r.put("agent/v1/updateRecommendRecordTime", q -> {
            Map<String, Object> u = broker(q), rec = u == null ? null : record(u, q.get("id"));
            if (rec == null) return refused("报名记录不存在");
            // This route reads the slot from "data_code", where the sign-up route reads
            // "dataCode".
            Map<String, Object> slot = slot(brokerJob(rec.get("jobId")), q.get("data_code"));
            if (slot == null) return refused("面试时间已过，请重新选择");
            // Moves the interview and sets updateTime to now, which also moves any commission of
            // this record to the current month.
            rec.put("dataCode", slot.get("dataCode"));
            rec.put("schStart", slot.get("startTime"));
            rec.put("updateTime", System.currentTimeMillis());
            return recordTime(rec);
        });
        r.put("agent/v1/job/findAgentRecommendRecords", q -> {
            Map<String, Object> u = broker(q);
            if (u == null) return Backend.expired();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> x : records(u))
                if (q.get("applyStatus") == null || q.get("applyStatus").equals(s(x.get("applyStatus")))) out.add(recordRow(x));
            return ok(Backend.slice(out, q));
        });
        r.put("agent/v1/job/findAgentRecommendRecordCount", q -> {
            Map<String, Object> u = broker(q);
            if (u == null) return Backend.expired();
            int[] n = new int[4];
            // Counts records per tab; every status above 3 is clamped into the last count.
            for (Map<String, Object> x : records(u)) n[Math.min(3, (int) d(x.get("applyStatus")))]++;
            return ok(map("unconfirmedCount", s(n[0]), "unInterviewCount", s(n[1]), "canCashCount", s(n[2]), "failureCount", s(n[3])));
        });
        r.put("agent/v1/reward/findRewardQuotaAmount", q -> {
            Map<String, Object> u = broker(q), m = ok(rewards(u));
            double all = 0;
            for (Map<String, Object> w : seeded("rewards")) all += d(w.get("rewardQuota"));
            // Without a broker the amount is the sum of all seeded quotas and orderStatus is
            // false; with one it is the done total and whether the broker has any record.
            m.put("rewardQuotaAmount", u == null ? all : rewardDone(u));
            m.put("orderStatus", u != null && !records(u).isEmpty());
            return m;
        });
        r.put("agent/v1/reward/findAgentSummaryRewardInfo", q -> {
            Map<String, Object> u = broker(q);
            if (u == null) return Backend.expired();
            // The month sent, else the current month as yyyy-MM.
            String month = q.get("month") != null ? q.get("month") : fmt(System.currentTimeMillis(), "yyyy-MM");
            // Overall totals use commissions of every month; the paged list below uses only the
            // chosen month's.
            List<Map<String, Object>> all = commissions(u, null), done = new ArrayList<>();
            double commission = 0;
            for (Map<String, Object> c : all) commission += d(c.get("money"));
            for (Map<String, Object> w : rewards(u))
                if ((int) w.get("status") == 2) done.add(map("rewardQuota", money(d(w.get("rewardQuota"))), "rewardDescription", w.get("rewardTitle")));
            Map<String, Object> m = ok(null);
            m.put("agentSummaryReward", map("agentAccountId", (int) d(account(u).get("id")), "commissionAmount", commission, "rewardAmount", rewardDone(u),
                    "jobRewardAmount", 0.0, "totalAmount", commission + rewardDone(u), "actuallyTotalAmount", commission + rewardDone(u)));
            m.put("agentSummaryRewardMonth", monthSum(u, month));
            m.put("agentCommissions", Backend.slice(commissions(u, month), q)); // no month sent: this month's
            // Done rewards are listed only for the current month, matching monthSum, which counts
            // rewards only there.
            m.put("agentRewardRecordVOs", month.equals(fmt(System.currentTimeMillis(), "yyyy-MM")) ? done : new ArrayList<>());
            return m;
        });
        r.put("agent/v1/reward/findAgentRemitRecordsMonth", q -> {
            Map<String, Object> u = broker(q);
            if (u == null) return Backend.expired();
            // yyyy-MM keys sort as text in date order, so the reversed TreeMap lists newest months
            // first and collapses repeats.
            TreeMap<String, Object> months = new TreeMap<>(Comparator.reverseOrder());
            for (Map<String, Object> c : commissions(u, null)) months.put(s(c.get("month")), null);
            // The current month is listed when any reward is done, even with no commission in it.
            if (rewardDone(u) > 0) months.put(fmt(System.currentTimeMillis(), "yyyy-MM"), null);
            List<Map<String, Object>> out = new ArrayList<>();
            for (String month : months.keySet()) out.add(monthSum(u, month));
            return ok(Backend.slice(out, q));
        });
        r.put("agent/v1/account/findAccountBank", q -> {
            Map<String, Object> u = broker(q), m = ok(null);
            if (u == null) return Backend.expired();
            // agentBankData is sent only once an account has been saved.
            if (bank(u) != null) m.put("agentBankData", bank(u));
            return m;
        });
        r.put("agent/v1/account/findbankCardName", q -> {
            // Needs no broker; an unknown card still gets status "success", with type false and a
            // null bankCardName.
            String name = bankName(q.get("bank_card_num")), msg = name == null ? "未识别的银行卡" : "操作成功";
            return map("status", "success", "msg", msg, "type", name != null, "name", map("bankCardName", name));
        });
        r.put("agent/v1/account/saveagentAccountBank", q -> {
            Map<String, Object> u = broker(q);
            if (u == null) return Backend.expired();
            // Spaces are removed from the card number before it is checked and stored.
            String card = s(q.get("card_num")).replace(" ", ""), mobile = s(q.get("reserve_mobile"));
            // Card: 16 to 19 digits; mobile: 11 digits beginning with 1; the payee name must be
            // non-empty; bank_name is not checked.
            if (!card.matches("\\d{16,19}")) return refused("银行卡号应为16-19位数字");
            if (!mobile.matches("1\\d{10}")) return refused("预留手机号格式不正确");
            if (s(q.get("payee_name")).isEmpty()) return refused("请填写持卡人姓名");
            // Replaces any earlier account; the new id is backend.id() truncated to int, and
            // bankCardName comes from the card prefix and may be null.
            account(u).put("bank", map("id", (int) d(backend.id()), "accountId", (int) d(account(u).get("id")), "ylUserId", u.get("ylUserId"),
                    "payeeName", q.get("payee_name"), "reserveMobile", mobile, "payeeBankCardNum", card, "payeeBankName", q.get("bank_name"),
                    "payeeSubbranchName", q.get("payee_subbranch_name"), "bankCardName", bankName(card)));
            return ok(null);
        });
        r.put("agent/v1/article/findArticleList", q -> ok(Backend.slice(seeded("articles"), q)));
        r.put("agent/v1/adv/findAgentPromotionAdv", q -> ok(seeded("adv")));
        // the user's agent info as the broker home and me pages read it (getUserAgentInfo): the user (role "agent" once it
        // opened a broker account), resume, its article count and the broker's sums; another user's id sent (a user's home
        // page) gives that user's profile
        StandInServer.Route user = r.get("v1/user/getUserInfo");
        r.put("v1/user/getUserInfo", q -> {
            // The earlier handler's answer is the base, and fields are added to it below.
            Map<String, Object> m = (Map<String, Object>) user.handle(q), u = backend.me(q);
            // For another user's id the answer is rebuilt: ok(null) for that user, or fail "10004"
            // when no user has that id, dropping the earlier handler's fields.
            if (u != null && q.get("userId") != null && !q.get("userId").equals(s(u.get("ylUserId")))) {
                u = backend.find("users", "ylUserId", q.get("userId"));
                m = u == null ? Backend.fail("10004", "该用户不存在") : ok(null);
            }
            // Unsigned requests and failed answers are returned as they stand.
            if (u == null || !"success".equals(m.get("status"))) return m;
            String id = s(u.get("ylUserId")), gender = s(u.get("gender"));
            // Gender "1" reads 男, "2" reads 女, and any other stored value is passed through.
            m.put("entity", map("id", u.get("ylUserId"), "name", u.get("fullName"), "nickName", u.get("nickName"), "icon", u.get("avatar"),
                    "avatar", u.get("avatar"), "gender", gender.equals("1") ? "男" : gender.equals("2") ? "女" : gender,
                    "role", u.get("agentAccount") != null ? "agent" : "user", "userSecurity", map("securityMobile", u.get("mobile")),
                    "easemobName", "yl" + id, // the chat name, as the sign-in's easemob gives it
                    "location", u.get("location"))); // 所在地: province and city ids of the app's province/city lists
            // The user's article count, sent as text.
            m.put("articleCount", s(backend.where("articles", a -> s(a.get("userId")).equals(id)).size()));
            m.put("resume", map("fullName", u.get("fullName"), "avatar", u.get("avatar")));
            m.put("profile", map("userId", u.get("ylUserId"), "integral", s(u.get("integral"))));
            // Broker sums are added only for users with an agent account: this month's total,
            // commissions of all months, and the done rewards, each passed through money.
            if (u.get("agentAccount") != null) {
                Map<String, Object> month = monthSum(u, fmt(System.currentTimeMillis(), "yyyy-MM"));
                double commission = 0;
                for (Map<String, Object> c : commissions(u, null)) commission += d(c.get("money"));
                m.put("agentSummaryRewardMonth", map("totalAmountMonth", money(d(month.get("totalAmountMonth")))));
                m.put("agentSummaryReward", map("commissionAmount", money(commission), "rewardAmount", money(rewardDone(u))));
                m.put("sign", map("status", account(u).get("bank") != null)); // a bank account on file to be paid to
            }
            return m;
        });
    }
}
