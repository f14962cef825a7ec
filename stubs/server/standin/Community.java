/*
 * Stand-in for the community routes the other files leave out: joining or leaving a circle (platform/v1/joinCircle,
 * the members kept in data.json "community2.members"), a user's own articles (v1/article/userArticleList: the community
 * articles whose "userId" is the uid sent, newest first), a like of an article (platform/v1/praiseArticle: once per user,
 * kept in "community2.likes", each raising its praiseCount), the community search box's jobs and companies
 * (rest/job/v4/inputSearchHomePage, the seeded jobs and companies matching the typed word), the skill school's
 * institutions (v1/edu/trainingSchoolList: the schools in "community2.schools", with the training courses they give)
 * and the community home's 高薪学员 and 交友 blocks (the rows of "community2.trainees" and "community2.bots").
 */
package standin;

import static standin.Backend.d;
import static standin.Backend.map;
import static standin.Backend.ok;
import static standin.Backend.s;
import static standin.Backend.slice;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("unchecked")
final class Community {

    final Backend backend;

    Community(Backend backend) {
        this.backend = backend;
    }

    Map<String, Object> seed() {
        return (Map<String, Object>) backend.db.computeIfAbsent("community2", k -> new LinkedHashMap<>());
    }

    List<Map<String, Object>> seeded(String name) {
        return (List<Map<String, Object>>) seed().computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** The avatars of the users who joined this circle (the circle lists count them among its members). */
    List<Object> joinedIcons(Map<String, Object> c) {
        List<Object> icons = new ArrayList<>();
        for (Map<String, Object> m : seeded("members"))
            if (s(m.get("circleId")).equals(s(c.get("circleId")))) icons.add(backend.find("users", "ylUserId", s(m.get("ylUserId"))).get("avatar"));
        return icons;
    }

    /** Whether user u (null: nobody signed in) is among the circle's members. */
    boolean joined(Map<String, Object> c, Map<String, Object> u) {
        return u != null && seeded("members").stream().anyMatch(m -> s(m.get("circleId")).equals(s(c.get("circleId")))
                && s(m.get("ylUserId")).equals(s(u.get("ylUserId"))));
    }

    void routes(Map<String, StandInServer.Route> r) {
        // the articles a user wrote (a user's home page, TA的话题): by the uid sent, not the token's user
        r.put("v1/article/userArticleList", q -> {
            List<Map<String, Object>> rows = backend.circleArticles(c -> true);
            rows.removeIf(a -> !s(((Map<String, Object>) a.get("createUser")).get("id")).equals(s(q.get("uid"))));
            return ok(slice(rows, q));
        });
        // join (status "true") or leave ("false") a circle; data is the user's joined state afterwards
        r.put("platform/v1/joinCircle", q -> {
            Map<String, Object> u = backend.me(q);
            if (u == null) return Backend.fail("10002", "请先登录");
            Map<String, Object> c = backend.find("circles", "circleId", q.get("circle_id"));
            if (c == null) return Backend.fail("10001", "圈子不存在");
            List<Map<String, Object>> members = seeded("members");
            members.removeIf(m -> s(m.get("circleId")).equals(s(c.get("circleId"))) && s(m.get("ylUserId")).equals(s(u.get("ylUserId"))));
            boolean join = "true".equals(q.get("status"));
            if (join) members.add(map("circleId", c.get("circleId"), "ylUserId", u.get("ylUserId")));
            return ok(join);
        });
        // a like: counted once per user; a second one is answered 重复点赞, which the article lists read as no new like
        r.put("platform/v1/praiseArticle", q -> {
            Map<String, Object> u = backend.me(q), a = backend.find("articles", "articleId", q.get("article_id"));
            if (u == null) return Backend.expired();
            if (a == null) return Backend.fail("10004", "文章不存在");
            Map<String, Object> like = map("articleId", a.get("articleId"), "ylUserId", u.get("ylUserId"));
            if (seeded("likes").contains(like)) return map("status", "success", "msg", "已点赞，请勿重复点赞");
            seeded("likes").add(like);
            a.put("praiseCount", s((long) d(a.get("praiseCount")) + 1));
            return ok(null);
        });
        // the search box: jobs (search_type 1) or companies (2) whose names hold the typed word
        r.put("rest/job/v4/inputSearchHomePage", q -> {
            String word = s(q.get("search_param")).trim();
            List<Map<String, Object>> rows = new ArrayList<>();
            if ("1".equals(q.get("search_type"))) {
                for (Map<String, Object> j : backend.list("jobs")) {
                    Map<String, Object> c = backend.find("companies", "companyId", s(j.get("companyId")));
                    String name = c == null ? "" : s(c.get("name"));
                    if (!s(j.get("title")).contains(word) && !name.contains(word)) continue;
                    rows.add(map("jobId", j.get("jobId"), "title", j.get("title"), "companyId", j.get("companyId"), "companyName", name,
                            "companyLogo", c == null ? "" : c.get("logoImgPath"), "cityText", j.get("workCityText"), "countyText", j.get("workDistText"),
                            "ageStr", s(j.get("agefrom")) + "-" + s(j.get("ageto")) + "岁", "rewardPrice", j.get("rewardPrice"), "jobLabel", j.get("jobLabel")));
                }
            } else {
                for (Map<String, Object> c : backend.list("companies")) {
                    if (!s(c.get("name")).contains(word) && !s(c.get("abbreviation")).contains(word)) continue;
                    List<Map<String, Object>> jobs = backend.where("jobs", j -> s(j.get("companyId")).equals(s(c.get("companyId"))));
                    rows.add(map("companyId", c.get("companyId"), "companyName", c.get("name"), "nature", c.get("nature"), "industry", c.get("industry"),
                            "staffscaleString", c.get("staffscale"), "totalJob", jobs.size(), "cityName", c.get("workCityText"),
                            "distName", jobs.isEmpty() ? "" : jobs.get(0).get("workDistText"), "realLogoPath", c.get("logoImgPath")));
                }
            }
            return ok(slice(rows, q));
        });
        // the skill school's institutions: each school's courses give its specialties and the number now enrolled
        r.put("v1/edu/trainingSchoolList", q -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> sc : seeded("schools")) {
                List<Map<String, Object>> specialties = new ArrayList<>();
                long enrolled = 0, recommended = 0;
                for (Map<String, Object> c : backend.where("trainingCourses", c -> s(c.get("schoolName")).equals(s(sc.get("name"))))) {
                    if (specialties.stream().noneMatch(x -> x.get("name").equals(c.get("type")))) specialties.add(map("name", c.get("type")));
                    enrolled += (long) d(c.get("enrollmentNumber"));
                    recommended += (long) d(c.get("showEntryCount"));
                }
                rows.add(map("averagePrice", sc.get("averagePrice"), "enrollmentNumber", enrolled, "recommendEnrollment", recommended,
                        "eduTrainingSchool", map("name", sc.get("name"), "schoolLogo", sc.get("schoolLogo"), "lables", sc.get("lables")),
                        "eduSchoolSpecialtyList", specialties));
            }
            return ok(slice(rows, q));
        });
    }

    /** The community home's 高薪学员 block: the trainees on file. */
    List<Map<String, Object>> trainees() {
        return seeded("trainees");
    }

    /** The community home's 交友 block: the vote's entrants, most votes first. */
    List<Map<String, Object>> bots() {
        List<Map<String, Object>> rows = new ArrayList<>(seeded("bots"));
        rows.sort((x, y) -> Double.compare(d(y.get("vote_count")), d(x.get("vote_count"))));
        return rows;
    }
}
