/*
 * Stand-in for the web pages the program opens in its web views, beside the job page (app/zhaopin_<id>.html, Backend).
 * Built from the store: a broker job's page app/job/agent/detailv2/<jobId>.html (the job of data.json "broker.jobs",
 * its next interview times, and the broker who shares it when agentId names one), a broker's sign-up shared as
 * app/agent/recoommend/recordDetailv2/<recordId>.html (the page of its job, shared by the broker who made it), a company's page
 * enterprise/companySourseDetail/<companyId>.html (the company and its open jobs), the broker help articles
 * app/agent/help/<id>.html ("broker.articles"), the feedback page app/feedback.html and the invite record
 * app/account/todayInviteRecord (today's sign-ups with the user as inviter), a pushed interview's page
 * app/interview/interviewDetail.html?<applyId>.html (its letter: company, job, time, address), the share links of a job
 * job/detail.html?id=<jobId> (the job's page), a circle circle/detail.html?id=<circleId> (its name and description) and
 * an article app/article/<articleId> (its writer and words), and the invite link's download page downs.html on
 * ompsaas.hireportal.example (its link the package the update answer offers, config "appDownloadUrl"). Fixed pages
 * are the files under stubs/server/webpages/<host>/<path> (agreements, licences, the commission notice, the check-in
 * pages), each answered on its own host; a file named <name>-type<N>.html is the page <name>.html?type=N.
 */
package standin;

import static standin.Backend.s;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@SuppressWarnings("unchecked")
final class Pages {

    final Backend backend;

    Pages(Backend backend) {
        this.backend = backend;
    }

    static String esc(Object o) {
        return s(o).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** A plain page: its title as heading, then labelled lines (label, value; a null label for a plain paragraph). */
    static String page(StandInServer.Req q, String title, List<String[]> lines) {
        q.reply.put("Content-Type", "text/html; charset=utf-8");
        StringBuilder h = new StringBuilder("<!DOCTYPE html><html lang=\"zh-CN\"><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"><title>" + esc(title) + "</title>"
                + "<style>body { font-family: sans-serif; font-size: 16px; color: #333; margin: 16px; line-height: 1.6; }"
                + " h2 { font-size: 17px; margin: 18px 0 4px; }</style></head><body><h1>" + esc(title) + "</h1>");
        for (String[] l : lines) {
            if (l[0] == null) h.append("<p>").append(l[1]).append("</p>");
            else if (l[1] == null) h.append("<h2>").append(esc(l[0])).append("</h2>");
            else h.append("<p>").append(esc(l[0])).append("：").append(l[1]).append("</p>");
        }
        return h.append("</body></html>").toString();
    }

    static String[] line(String label, Object value) {
        return new String[] {label, value == null ? null : esc(value)};
    }

    /** The number in a page path such as app/agent/help/2.html. */
    static String id(StandInServer.Req q) {
        return q.key.replaceFirst("^.*/(\\d+)\\.html$", "$1");
    }

    Object brokerJob(StandInServer.Req q, Object jobId, Object agentId) {
        Broker broker = new Broker(backend);
        Map<String, Object> bj = broker.brokerJob(jobId);
        if (bj == null) return null;
        Map<String, Object> j = backend.find("jobs", "jobId", s(bj.get("jobId"))), c = backend.company(j.get("companyId"));
        List<String[]> lines = new ArrayList<>();
        for (Map<String, Object> u : backend.list("users")) {
            Map<String, Object> a = (Map<String, Object>) u.get("agentAccount");
            if (a != null && s(a.get("id")).equals(s(agentId)))
                lines.add(line("推荐经纪人", s(a.get("name")).isEmpty() ? u.get("fullName") : a.get("name")));
        }
        StringBuilder w = new StringBuilder(), times = new StringBuilder();
        for (Map<String, Object> x : Backend.welfare(j)) w.append(w.length() == 0 ? "" : "、").append(x.get("title"));
        for (Map<String, Object> t : broker.schedule(bj)) times.append(times.length() == 0 ? "" : "、").append(t.get("startTimeString"));
        lines.add(line("薪资", j.get("totalsalaryStr")));
        lines.add(line("公司", c.get("name")));
        lines.add(line("面试地址", c.get("workAddress")));
        lines.add(line("年龄", s(j.get("agefrom")) + "-" + s(j.get("ageto")) + "岁"));
        lines.add(line("福利", w));
        lines.add(line("面试时间", times));
        lines.add(line("岗位内容", j.get("jobContent")));
        return page(q, s(j.get("title")), lines);
    }

    /**
     * A sign-up's shared page: its job's page, with the broker who signed the person up as the one who shares it (none once
     * that user or its agent account is gone).
     */
    Object brokerRecord(StandInServer.Req q) {
        for (Map<String, Object> r : new Broker(backend).seeded("records"))
            if (s(r.get("recordId")).equals(id(q))) {
                Map<String, Object> u = backend.find("users", "ylUserId", s(r.get("ylUserId"))), a = u == null ? null : (Map<String, Object>) u.get("agentAccount");
                return brokerJob(q, r.get("jobId"), a == null ? null : a.get("id")); // a broker no more (注销账号): no 推荐经纪人 line
            }
        return null;
    }

    Object company(StandInServer.Req q) {
        Map<String, Object> c = backend.find("companies", "companyId", id(q));
        if (c == null) return null;
        List<String[]> lines = new ArrayList<>(List.of(line("性质", c.get("nature")), line("行业", c.get("industry")),
                line("规模", c.get("staffscale")), line("地址", c.get("workAddress")), line("简介", c.get("introduction")), line("在招职位", null)));
        for (Map<String, Object> j : backend.where("jobs", j -> "1".equals(s(j.get("status"))) && s(j.get("companyId")).equals(s(c.get("companyId")))))
            lines.add(new String[] {null, "<a href=\"/app/zhaopin_" + esc(j.get("jobId")) + ".html\">" + esc(j.get("title")) + "</a> "
                    + esc(j.get("totalsalaryStr")) + " · " + esc(j.get("workCityText")) + esc(j.get("workDistText"))});
        if (lines.get(lines.size() - 1)[0] != null) lines.add(new String[] {null, "暂无在招职位"});
        return page(q, s(c.get("name")), lines);
    }

    Object help(StandInServer.Req q) {
        Map<String, Object> a = null;
        for (Map<String, Object> x : new Broker(backend).seeded("articles")) if (s(x.get("id")).equals(id(q))) a = x;
        if (a == null) return null;
        List<String[]> lines = new ArrayList<>();
        for (Object p : (List<Object>) a.get("content")) lines.add(new String[] {null, esc(p)});
        return page(q, s(a.get("title")), lines);
    }

    /**
     * The feedback page (app/feedback.html, the user by the token in its address): a form whose words, sent back to this
     * address, are kept for the user (data.json "feedback"), then the words the user has sent.
     */
    Object feedback(StandInServer.Req q) {
        Map<String, Object> u = backend.me(q);
        List<String[]> lines = new ArrayList<>();
        String words = s(q.get("content")).trim();
        if (u == null) lines.add(new String[] {null, "请先登录后再反馈。"});
        else if ("POST".equals(q.method) && words.isEmpty()) lines.add(new String[] {null, "请填写反馈内容。"});
        else if ("POST".equals(q.method)) {
            backend.list("feedback").add(Backend.map("ylUserId", u.get("ylUserId"), "content", words, "time", Backend.now()));
            lines.add(new String[] {null, "已收到您的反馈，谢谢！"});
        }
        if (u == null) return page(q, "意见反馈", lines);
        lines.add(new String[] {null, "<form method=\"post\"><textarea name=\"content\" rows=\"5\" style=\"width: 100%\" placeholder=\"请写下您的意见或建议\"></textarea>"
                + "<br><button type=\"submit\">提交</button></form>"});
        List<Map<String, Object>> sent = backend.where("feedback", f -> s(f.get("ylUserId")).equals(s(u.get("ylUserId"))) && f.get("content") != null);
        if (!sent.isEmpty()) lines.add(line("我的反馈", null));
        for (Map<String, Object> f : sent) lines.add(line(s(f.get("time")), f.get("content")));
        return page(q, "意见反馈", lines);
    }

    /**
     * The invite record (app/account/todayInviteRecord?ic=<user>): the users who signed up today with this user as their
     * inviter (inviterId, which the invite page's count counts), or a line saying there are none.
     */
    Object inviteRecord(StandInServer.Req q) {
        String today = Backend.now().substring(0, 10);
        List<String[]> lines = new ArrayList<>();
        for (Map<String, Object> u : backend.where("users", x -> s(x.get("inviterId")).equals(q.get("ic")) && s(x.get("registerTime")).startsWith(today)))
            lines.add(line(s(u.get("nickName")), "注册于 " + s(u.get("registerTime")).substring(11)));
        if (lines.isEmpty()) lines.add(new String[] {null, "今天还没有好友通过你的邀请注册。"});
        return page(q, "今日邀请记录", lines);
    }

    /** A pushed interview's page: its id is the query's first name (interviewDetail.html?<applyId>.html?appSource=android). */
    Object interview(StandInServer.Req q) {
        Map<String, Object> l = q.params.isEmpty() ? null : backend.interviewLetter(q.params.keySet().iterator().next().replaceFirst("\\.html.*$", ""));
        if (l == null) return null;
        return page(q, "面试通知", List.of(line("公司", l.get("companyName")), line("职位", l.get("jobName")),
                line("面试时间", l.get("interviewTime")), line("面试地址", l.get("interviewAddress"))));
    }

    Object circle(StandInServer.Req q) {
        Map<String, Object> c = backend.find("circles", "circleId", q.get("id"));
        return c == null ? null : page(q, s(c.get("name")), List.<String[]>of(line("简介", s(c.get("intro")))));
    }

    Object article(StandInServer.Req q) {
        Map<String, Object> a = backend.find("articles", "articleId", q.key.replaceFirst("^app/article/", ""));
        return a == null ? null : page(q, s(a.get("circleName")), List.of(line("作者", a.get("userName")), new String[] {null, esc(a.get("content"))}));
    }

    /** The invite link's page: the app's name and the package the update answer offers (config "appDownloadUrl"). */
    Object download(StandInServer.Req q) {
        String apk = s(backend.table("config").get("appDownloadUrl"));
        return page(q, "下载优蓝招聘", List.<String[]>of(new String[] {null, "<a href=\"" + esc(apk) + "\">下载优蓝招聘安卓版</a>"}));
    }

    void routes(Map<String, StandInServer.Route> r) {
        StandInServer.Route app = r.get("app/*");
        r.put("app/*", q -> q.key.matches("app/job/agent/detailv2/\\d+\\.html") ? brokerJob(q, id(q), q.get("agentId"))
                : q.key.matches("app/agent/recoommend/recordDetailv2/\\d+\\.html") ? brokerRecord(q)
                : q.key.matches("app/agent/help/\\d+\\.html") ? help(q) : q.key.matches("app/article/\\d+") ? article(q) : app.handle(q));
        r.put("app/interview/interviewDetail.html", this::interview);
        r.put("job/detail.html", q -> backend.jobPage(q, q.get("id")));
        r.put("circle/detail.html", this::circle);
        r.put("downs.html", q -> "ompsaas.hireportal.example".equals(q.host) ? download(q) : null);
        r.put("app/feedback.html", this::feedback);
        r.put("app/account/todayInviteRecord", this::inviteRecord);
        r.put("enterprise/*", q -> q.key.matches("enterprise/companySourseDetail/\\d+\\.html") ? company(q) : null);
        File dir = new File(System.getProperty("standin.dir", "stubs/server"), "webpages");
        try (java.util.stream.Stream<Path> files = Files.walk(dir.toPath())) {
            for (Path f : files.filter(Files::isRegularFile).toArray(Path[]::new)) {
                Path rel = dir.toPath().relativize(f);
                String key = rel.subpath(1, rel.getNameCount()).toString().replace('\\', '/').replaceFirst("-type\\d+\\.html$", ".html");
                r.put(key, q -> {
                    String name = q.get("type") == null ? q.key : q.key.replaceFirst("\\.html$", "-type" + q.get("type") + ".html");
                    File page = new File(new File(dir, q.host), name);
                    if (!q.host.matches("[\\w-]+(\\.[\\w-]+)+") || !page.isFile()) return null; // another host's page of this path, or a type it has none of: a 404 page
                    q.reply.put("Content-Type", "text/html; charset=utf-8");
                    return Files.readString(page.toPath());
                });
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
