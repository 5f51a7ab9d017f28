package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import static backend.Backend.*;

/**
 * The aggregator (URLs.AGGREGATORAPI, under /resources): visits, likes and comments of any resource
 * that the app names by its url (an activity of the square, a photo, an article). A reader's visit
 * gives them the access token that likes and comments are sent with. All is kept in memory.
 */
class AggregatorHandler implements Backend.Area {
    private static final int LAST = 10;
    private final Map<String, long[]> counts = new ConcurrentHashMap<>();                       // url -> {visits, likes}
    private final Map<String, List<Map<String, Object>>> comments = new ConcurrentHashMap<>();  // url -> newest first
    private final Map<String, String> readers = new ConcurrentHashMap<>();                      // access token -> BSId

    @Override
    public Object answer(Req r) throws Fail {
        if (!r.path.startsWith("/resources")) return NEXT;
        switch (r.method + " " + r.path) {
            case "GET /resources": {
                if ("multiple".equals(r.q.get("mod"))) {
                    List<Object> out = new ArrayList<>();
                    String raw = r.x.getRequestURI().getRawQuery();
                    for (String kv : raw.split("&"))
                        if (kv.startsWith("url=")) out.add(resource(dec(kv.substring(4))));
                    return out;
                }
                String url = String.valueOf(r.s("url"));
                counts.computeIfAbsent(url, k -> new long[2])[0]++;
                String token = UUID.randomUUID().toString().replace("-", "");
                readers.put(token, String.valueOf(r.s("BSId")));
                Map<String, Object> out = resource(url);
                out.put("accessToken", token);
                List<Map<String, Object>> all = comments.getOrDefault(url, new ArrayList<>());
                out.put("lastComments", new ArrayList<>(all.subList(0, Math.min(LAST, all.size()))));
                return out;
            }
            case "POST /resources/likes": {
                reader(r);
                String url = String.valueOf(r.s("url"));
                long count = r.n("count", 1);
                if (count < 1) throw new Fail("点赞数不正确");
                counts.computeIfAbsent(url, k -> new long[2])[1] += count;
                return resource(url);
            }
            case "GET /resources/comments": {
                // pages of LAST from the newest; the visit already gave page 0
                List<Map<String, Object>> all = comments.getOrDefault(String.valueOf(r.s("url")), new ArrayList<>());
                int size = (int) Math.max(1, r.n("pageSize", LAST)), from = (int) Math.max(0, r.n("pageNum", 0)) * size;
                return new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + size, all.size())));
            }
            case "POST /resources/comments": {
                String bsId = reader(r), text = r.s("comment");
                if (text == null || text.trim().isEmpty()) throw new Fail("请输入评论内容");
                SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                utc.setTimeZone(TimeZone.getTimeZone("UTC"));
                Map<String, Object> c = m("_id", UUID.randomUUID().toString().replace("-", ""), "text", text.trim(),
                        "createTime", utc.format(new Date()), "author", m("name", r.s("name"), "BId", 0, "userId", bsId));
                comments.computeIfAbsent(String.valueOf(r.s("url")), k -> new CopyOnWriteArrayList<>()).add(0, c);
                return c;
            }
        }
        return NEXT;
    }

    /** The BSId of the reader whose access token came in the accesstoken header. */
    private String reader(Req r) throws Fail {
        String bsId = readers.get(String.valueOf(r.header("accesstoken")));
        if (bsId == null) throw new Fail(401, 401, "访问令牌无效");
        return bsId;
    }

    /** A resource in the shape of AggregatorModel: its url (without http://) and its counts. */
    private Map<String, Object> resource(String url) {
        long[] c = counts.getOrDefault(url, new long[2]);
        return m("url", url.replace("http://", ""), "visitCount", c[0], "likeCount", c[1],
                "commentCount", comments.getOrDefault(url, new ArrayList<>()).size());
    }
}
