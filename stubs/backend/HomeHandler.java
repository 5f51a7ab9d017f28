package backend;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static backend.Backend.*;

/**
 * The home tabs: news sections, hot and section article lists, search, article detail and its page,
 * the quick entries, the activity pages of the find tab, and the services tab's reimbursement link.
 */
class HomeHandler implements Backend.Area {
    private static final Pattern NEWS = Pattern.compile("/v2/officeNews/news/(\\d+)");
    private static final Pattern NEWS_PAGE = Pattern.compile("/content/news/(\\d+)\\.html");
    private static final Pattern GUIDE_PAGE = Pattern.compile("/content/guide/reimburse/(\\d+)\\.html");
    private final Backend b;
    private final Map<Long, Long> hints = new ConcurrentHashMap<>();   // article -> reads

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
                String city = r.q.get("city");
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
                            "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>%s</title></head><body><h3>%s</h3><p>%s</p>%s</body></html>",
                            a.get("name"), a.get("name"), a.get("author"), a.get("detail")).getBytes(StandardCharsets.UTF_8));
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
}
