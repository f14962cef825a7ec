/*
 * Stand-in for the hot feeds the card pager (CircleChoiceActivity) reads: v1/article/dailyHotHire turns the open jobs
 * (data.json "jobs", hot ones first) into cards of articleType 2 whose button (action 1) opens the job's web page, and
 * v1/article/hotRamble gives the community articles, most praised first, under "ramble"; and the list of one topic
 * circle (CandidateForumActivity): v1/article/list gives the articles of the circle whose id is the category_id sent,
 * newest first, a row without comments carrying none. All paged by page/limit.
 */
package standin;

import static standin.Backend.d;
import static standin.Backend.map;
import static standin.Backend.ok;
import static standin.Backend.s;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class Feeds {

    final Backend backend;

    Feeds(Backend backend) {
        this.backend = backend;
    }

    /** A job as a hot-hiring card in CircleArticleListItem's fields, its company as the writer. */
    Map<String, Object> hireRow(Map<String, Object> j) {
        Map<String, Object> c = backend.company(j.get("companyId"));
        long at = Broker.ms(LocalDateTime.parse(s(j.get("updateTime")), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        return map("id", j.get("jobId"), "articleType", "2", "action", "1", "title", j.get("title"), "thumbImage", c.get("logoImgPath"),
                "content", j.get("title") + " " + j.get("totalsalaryStr") + " · " + j.get("workCityText") + j.get("workDistText") + " · " + j.get("jobLabel"),
                "publishTime", s(at), "praiseCount", "0", "isPraise", false, "commentCount", "0", "comments", new ArrayList<>(),
                "template", map("defaultUrl", "https://app.m.jobs.example/app/zhaopin_" + j.get("jobId") + ".html", "btnName1", "查看职位"),
                "createUser", map("id", j.get("companyId"), "name", c.get("name"), "icon", c.get("logoImgPath")));
    }

    void routes(Map<String, StandInServer.Route> r) {
        r.put("v1/article/dailyHotHire", q -> {
            List<Map<String, Object>> jobs = backend.where("jobs", j -> "1".equals(s(j.get("status"))));
            jobs.sort(Comparator.comparing((Map<String, Object> j) -> !"1".equals(s(j.get("isHot")))));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> j : jobs) rows.add(hireRow(j));
            return ok(Backend.slice(rows, q));
        });
        r.put("v1/article/hotRamble", q -> {
            List<Map<String, Object>> rows = backend.circleArticles(c -> true);
            rows.sort(Comparator.comparingDouble(a -> -d(a.get("praiseCount"))));
            Map<String, Object> out = ok(null);
            out.put("ramble", map("articleList", Backend.slice(rows, q)));
            return out;
        });
        r.put("v1/article/list", q -> {
            List<Map<String, Object>> rows = Backend.slice(backend.circleArticles(c -> s(c.get("circleId")).equals(q.get("category_id"))), q);
            for (Map<String, Object> a : rows) if (((List<?>) a.get("comments")).isEmpty()) a.remove("comments"); // its rows list comments only when there are some
            return ok(rows);
        });
    }
}
