package backend;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static backend.Backend.*;

/**
 * The home tabs: news sections, hot and section article lists, search, article detail and its page,
 * the quick entries, the activity pages of the find tab, the services tab's reimbursement link, the
 * station's donors and blood stock for the older home;
 * article comments and favourites, and the badges (medals) a user earns by them, kept in memory.
 */
class HomeHandler implements Backend.Area {
    private static final Pattern NEWS = Pattern.compile("/v2/officeNews/news/(\\d+)");
    private static final Pattern NEWS_PAGE = Pattern.compile("/content/news/(\\d+)\\.html");
    private static final Pattern GUIDE_PAGE = Pattern.compile("/content/guide/reimburse/(\\d+)\\.html");
    private final Backend b;
    private final Map<Long, Long> hints = new ConcurrentHashMap<>();   // article -> reads
    private final Map<Long, List<String>> favorites = new ConcurrentHashMap<>();   // user -> "TYPE:id", newest first
    private final List<Map<String, Object>> comments = new CopyOnWriteArrayList<>();   // article comments
    private final Map<Long, Map<Long, Long>> earned = new ConcurrentHashMap<>();   // user -> badge -> time earned
    private final Map<Long, Set<Long>> badgesRead = new ConcurrentHashMap<>();     // user -> badges seen

    HomeHandler(Backend b) {
        this.b = b;
        for (Map<String, Object> n : b.list("news")) hints.put(num(n, "id"), num(n, "hints"));
    }

    @Override
    public Object answer(Req r) throws Fail {
        long num = r.n("pageNum", 0), size = r.n("pageSize", 10);
        switch (r.path) {
            case "/v2/officeNews/sectionList": {
                List<Map<String, Object>> out = new ArrayList<>();
                for (Map<String, Object> s : b.list("newsSections")) out.add(copy(s));
                out.sort(Comparator.comparingLong(s -> num(s, "sectionOrder")));
                return out;
            }
            case "/v2/officeNews/news": {
                // Each section with its newest articles, pageSize of each.
                List<Map<String, Object>> out = new ArrayList<>();
                for (Map<String, Object> sec : b.list("newsSections")) {
                    Map<String, Object> x = copy(sec);
                    List<Map<String, Object>> list = articles(r, str(sec, "sectionName"), null);
                    x.put("articleList", new ArrayList<>(list.subList(0, (int) Math.min(size, list.size()))));
                    out.add(x);
                }
                return out;
            }
            case "/v2/officeNews/newslist/hot": {
                List<Map<String, Object>> all = articles(r, null, null);
                all.sort(Comparator.comparingLong(a -> -num(a, "hints")));
                return page(all, num, size);
            }
            case "/v2/officeNews/newslist/section":
                return page(articles(r, r.q.get("sectionName"), null), num, size);
            case "/v2/officeNews/newslist/search":
                return page(articles(r, null, r.q.get("search")), num, size);
            case "/v2/officeNews/dynamics":
            case "/v2/officeNews/dynamics/search":
                return dynamics(r);
            case "/v2/stations/bloodSetting": {
                // the station of the caller's city (Shanghai's without one): its donors and its blood stock
                Map<String, Object> station = null;
                for (Map<String, Object> c : b.list("cities"))
                    if (station == null || c.get("city").equals(r.city())) station = c;
                long stationId = num(station, "stationId"), donors = 0;
                for (Map<String, Object> d : b.list("donors"))
                    for (Object x : (List<?>) d.get("donations"))
                        if (num(Backend.<Map<String, Object>>norm(x), "pointId") / 10 == stationId) { donors++; break; }
                // BloodInventory: the stock of each blood type, as a JSON text (BloodAmountViewPager)
                return m("PK_ID", stationId, "StationID", stationId, "DonatedPeopleSum", donors, "UpdateTime", System.currentTimeMillis() / 1000,
                        "BloodInventory", GSON.toJson(station.get("bloodInventory")));
            }
            case "/v2/stations/donors/bloodStock":
            case "/v2/stations/donors/stock/week": {
                // the stock of the station of the caller's city (Shanghai's without one), as data.json's bloodStock holds it:
                // each blood type's level (0 short, 1 low, 2 normal, 3 plenty) on each of the last six days, oldest first;
                // today's is the last day's whole blood. A station that reports no stock answers nothing.
                String station = null;
                for (Map<String, Object> c : b.list("cities"))
                    if (station == null || c.get("city").equals(r.city())) station = String.valueOf(num(c, "stationId"));
                @SuppressWarnings("unchecked")
                Map<String, Object> week = ((Map<String, Map<String, Object>>) b.data.get("bloodStock")).get(station);
                if (week == null || r.path.endsWith("/week")) return week;
                List<?> whole = (List<?>) week.get("WHOLEREDBLOODCELL");
                return whole.get(whole.size() - 1);
            }
            case "/v2/stations/jumpList": {
                List<Map<String, Object>> out = new ArrayList<>();
                for (Map<String, Object> q : b.list("quickEntries")) {
                    Map<String, Object> x = copy(q);
                    x.put("url", abs(r, q.get("url")));
                    out.add(x);
                }
                return out;
            }
            case "/v2/stations/getActivityPageLinks": {
                List<Map<String, Object>> out = new ArrayList<>();
                String city = base64(r.q.get("city"));   // DoingListFragment sends the city in Base64
                for (Map<String, Object> a : b.list("activities")) {
                    Object c = a.get("city");
                    if (c != null && city != null && !city.isEmpty() && !"null".equals(city) && !c.equals(city)) continue;
                    Map<String, Object> x = copy(a);
                    long start = ms(str(a, "start")), end = ms(str(a, "end"));
                    x.remove("start");
                    x.remove("end");
                    x.put("startTime", start);
                    x.put("startTimeStr", time(start));
                    x.put("endTime", end);
                    x.put("endTimeStr", time(end));
                    x.put("url", abs(r, a.get("url")));
                    x.put("show", true);
                    out.add(x);
                }
                out.sort(Comparator.comparingLong(a -> -num(a, "startTime")));
                return page(out, num, size);
            }
            case "/v2/stations/getReimbursement": {
                String city = r.q.get("city");
                for (Map<String, Object> c : b.list("cities"))
                    if (c.get("city").equals(city) && c.get("reimbursement") != null)
                        return m("city", city, "type", "link", "description", c.get("city") + "献血者用血报销指引",
                                "link", abs(r, "/content/guide/reimburse/" + num(c, "stationId") + ".html"));
                throw new Fail(400, 4004, "没有找到当前城市的数据");
            }
            case "/v2/officeNews/comment": {
                Person p = r.needUser();
                long id = article(r.n("objectId", 0));
                String text = r.s("commentText");
                if (text == null || text.trim().isEmpty()) throw new Fail("评论内容不能为空");
                comments.add(m("articleId", id, "userId", p.id, "nickname", p.nickname, "commentText", text.trim(),
                        "createTime", System.currentTimeMillis()));
                b.account.reward(r, 1, 2);
                return "success";
            }
            case "/v2/persons/favorite/add": {
                String key = r.s("type") + ":" + article(r.n("id", 0));
                List<String> mine = favorites.computeIfAbsent(r.needUser().id, k -> new CopyOnWriteArrayList<>());
                if (mine.contains(key)) return m("result", false);
                mine.add(0, key);
                b.account.reward(r, 1, 2);
                return m("result", true);
            }
            case "/v2/persons/favorite/isFavorite":
                return m("favorite", favorites.getOrDefault(r.needUser().id, new ArrayList<>()).contains(r.s("type") + ":" + r.n("id", 0)));
            case "/v2/persons/favorite/list": {
                List<Map<String, Object>> all = articles(r, null, null), out = new ArrayList<>();
                for (String key : favorites.getOrDefault(r.needUser().id, new ArrayList<>()))
                    for (Map<String, Object> a : all) if (key.equals(r.s("type") + ":" + num(a, "id"))) out.add(a);
                return page(out, num, size);
            }
            case "/v2/persons/favorite/remove": {
                // the ids come as repeated "id" parameters
                List<String> mine = favorites.getOrDefault(r.needUser().id, new ArrayList<>());
                boolean removed = false;
                for (String kv : r.x.getRequestURI().getRawQuery().split("&"))
                    if (kv.startsWith("id=")) removed |= mine.remove(r.s("type") + ":" + dec(kv.substring(3)));
                return m("result", removed);
            }
            case "/v2/persons/badge/filterAll":
                return badges(r, r.needUser(), false);
            // the avatar frames of the badges the user has earned (account: the frame picker of "my data")
            case "/v2/persons/badge/user": {
                List<Object> frames = new ArrayList<>();
                for (Map<String, Object> s : badges(r, r.needUser(), false))
                    for (Object x : (List<?>) s.get("badgeModels")) {
                        Map<String, Object> badge = Backend.norm(x);
                        if (Boolean.TRUE.equals(badge.get("get"))) {
                            badge.put("avatarBox", abs(r, "/content/badge/" + badge.get("id") + "-box.png"));
                            frames.add(badge);
                        }
                    }
                return frames;
            }
            case "/v2/persons/badge/Details":
                for (Map<String, Object> s : badges(r, r.needUser(), false))
                    for (Object x : (List<?>) s.get("badgeModels"))
                        if (num(Backend.<Map<String, Object>>norm(x), "id") == r.n("badgeId", 0)) return x;
                throw new Fail(400, 4004, "勋章不存在");
            case "/v2/persons/badge/read": {
                long id = r.n("badgeId", 0);
                boolean got = earned.getOrDefault(r.needUser().id, new ConcurrentHashMap<>()).containsKey(id);
                if (got) badgesRead.computeIfAbsent(r.user.id, k -> ConcurrentHashMap.newKeySet()).add(id);
                return m("result", got);
            }
        }
        if (r.path.startsWith("/v2/persons/badge/others/")) {
            Person other = null;
            for (Person p : b.people.values()) if (String.valueOf(p.id).equals(r.path.substring(r.path.lastIndexOf('/') + 1))) other = p;
            return badges(r, other, true);
        }
        Matcher m = NEWS.matcher(r.path);
        if (m.matches()) {
            long id = Long.parseLong(m.group(1));
            hints.merge(id, 1L, Long::sum);
            for (Map<String, Object> a : articles(r, null, null)) if (num(a, "id") == id) return a;
            throw new Fail(400, 4004, "文章不存在");
        }
        m = NEWS_PAGE.matcher(r.path);
        if (m.matches()) {
            for (Map<String, Object> a : b.list("news"))
                if (num(a, "id") == Long.parseLong(m.group(1)))
                    return new Raw("text/html;charset=UTF-8", String.format(
                            "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>%s</title></head><body><h3>%s</h3><p>%s</p>%s%s</body></html>",
                            a.get("name"), a.get("name"), a.get("author"), a.get("detail"), commentsHtml(num(a, "id"))).getBytes(StandardCharsets.UTF_8));
        }
        m = GUIDE_PAGE.matcher(r.path);
        if (m.matches()) {
            for (Map<String, Object> c : b.list("cities"))
                if (num(c, "stationId") == Long.parseLong(m.group(1)) && c.get("reimbursement") != null)
                    return new Raw("text/html;charset=UTF-8", String.format(
                            "<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body><h3>%s用血报销指引</h3><p>%s</p></body></html>",
                            c.get("city"), c.get("reimbursement")).getBytes(StandardCharsets.UTF_8));
        }
        return NEXT;
    }

    /** Articles in the shape of NewsModel, newest first, of a section or matching a search. */
    private List<Map<String, Object>> articles(Req r, String section, String search) {
        Map<Long, String> names = new ConcurrentHashMap<>();
        for (Map<String, Object> s : b.list("newsSections")) names.put(num(s, "sectionId"), str(s, "sectionName"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> n : b.list("news")) {
            String sectionName = names.get(num(n, "sectionId"));
            if (section != null && !section.equals(sectionName)) continue;
            if (search != null && !(str(n, "name") + str(n, "description")).contains(search)) continue;
            Map<String, Object> x = copy(n);
            long t = ms(str(n, "date")) / 1000;
            x.remove("date");
            x.put("sectionName", sectionName);
            x.put("createTime", t);
            x.put("updateTime", t);
            x.put("hints", hints.get(num(n, "id")));
            x.put("shareLink", "http://" + r.header("Host") + "/content/news/" + num(n, "id") + ".html");
            List<Object> album = new ArrayList<>();
            Object photos = n.get("album");
            if (photos instanceof List) for (Object p : (List<?>) photos)
                album.add(m("id", album.size() + 1, "name", x.get("name"), "description", "", "filePath", p,
                        "thumbFilePath", p, "createTime", time(t * 1000)));
            x.remove("album");
            x.put("albumPhotoList", album);
            out.add(x);
        }
        out.sort(Comparator.comparingLong(a -> -num(a, "createTime")));
        return out;
    }

    /**
     * The older feed of dynamics (NewsDynamicModel), newest first: of a type (0 all, 1 hot, 2..4 the sections
     * in their order), newer ("newest") or older ("oldest") than a time in seconds, ten at a time; or those
     * whose title or description holds the search.
     */
    private Map<String, Object> dynamics(Req r) {
        long type = r.n("type", 0), time = r.n("time", 0);
        String search = r.q.get("search"), direction = r.q.get("direction");
        List<Map<String, Object>> sections = new ArrayList<>(b.list("newsSections")), rows = new ArrayList<>();
        sections.sort(Comparator.comparingLong(s -> num(s, "sectionOrder")));
        String section = type >= 2 && type - 2 < sections.size() ? str(sections.get((int) type - 2), "sectionName") : null;
        List<Map<String, Object>> all = type >= 2 && section == null ? new ArrayList<>() : articles(r, section, search);
        for (Map<String, Object> a : all) {
            long t = num(a, "createTime");
            if ("newest".equals(direction) && time > 0 && t <= time || "oldest".equals(direction) && t >= time) continue;
            List<?> album = (List<?>) a.get("albumPhotoList");
            rows.add(m("id", a.get("id"), "title", a.get("name"), "description", a.get("description"), "imgUrl", a.get("photo"),
                    "create_time", t, "articletype", album.isEmpty() ? 0 : 1, "url", a.get("shareLink")));
        }
        return m("rows", new ArrayList<>(rows.subList(0, Math.min(10, rows.size()))), "count", rows.size());
    }

    /** The text that s encodes in Base64, or s itself when it is no Base64. */
    private static String base64(String s) {
        try {
            return s == null ? null : new String(java.util.Base64.getDecoder().decode(s), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException notBase64) {
            return s;
        }
    }

    /** The id of an article that exists. */
    private long article(long id) throws Fail {
        for (Map<String, Object> n : b.list("news")) if (num(n, "id") == id) return id;
        throw new Fail(400, 4004, "文章不存在");
    }

    /** The comments under an article's page, newest first. */
    private String commentsHtml(long article) {
        StringBuilder out = new StringBuilder();
        for (Map<String, Object> c : comments)
            if (num(c, "articleId") == article)
                out.insert(0, "<p><b>" + c.get("nickname") + "</b>：" + String.valueOf(c.get("commentText")).replace("<", "&lt;") + "</p>");
        return out.length() == 0 ? "" : "<h4>评论</h4>" + out;
    }

    /** Whether the user has earned a badge of data.json: by login, a favourite, an article comment or powers. */
    private boolean earns(Person p, Map<String, Object> badge) {
        switch (str(badge, "earn")) {
            case "login":
                return true;
            case "favorite":
                return !favorites.getOrDefault(p.id, new ArrayList<>()).isEmpty();
            case "newsComment":
                for (Map<String, Object> c : comments) if (num(c, "userId") == p.id) return true;
                return false;
            default:   // powers
                return p.powers >= num(badge, "need");
        }
    }

    /** The badge series (MedalSeriesModel) with the badges (MedalModel) as this user holds them; other: another user's wall. */
    private List<Map<String, Object>> badges(Req r, Person p, boolean other) {
        Map<String, List<Object>> series = new LinkedHashMap<>();
        for (Map<String, Object> d : b.list("badges")) {
            long id = num(d, "id");
            boolean get = p != null && earns(p, d);
            long t = get ? earned.computeIfAbsent(p.id, k -> new ConcurrentHashMap<>()).computeIfAbsent(id, k -> System.currentTimeMillis()) : 0;
            boolean read = !get || badgesRead.getOrDefault(p.id, ConcurrentHashMap.newKeySet()).contains(id);
            series.computeIfAbsent(str(d, "series"), k -> new ArrayList<>()).add(m("id", id, "badgeName", d.get("badgeName"),
                    "badgeDescription", d.get("badgeDescription"), "badgeActionRule", d.get("badgeActionRule"),
                    "badgeHasIcon", "/content/badge/" + id + ".png", "badgeNotIcon", "/content/badge/" + id + "-gray.png",
                    "get", get, "read", read, "isOther", other, "createTime", get ? time(t) : null,
                    "explain", d.get("badgeDescription") + "\n" + d.get("badgeActionRule"),
                    "explainLeft", get ? "获得时间\n" + day(t) : null, "explainRight", get ? "所属系列\n" + d.get("series") : null,
                    "shareTitle", "我获得了「" + d.get("badgeName") + "」勋章", "shareDescription", d.get("badgeDescription"),
                    "shareUrl", abs(r, "/content/badge/" + id + ".png")));
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map.Entry<String, List<Object>> e : series.entrySet()) out.add(m("title", e.getKey(), "badgeModels", e.getValue()));
        return out;
    }
}
