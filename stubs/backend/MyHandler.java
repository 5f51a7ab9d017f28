package backend;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static backend.Backend.*;

/**
 * The my tab's older pages: the station's three honours (certified user, volunteer and donor) and
 * which of them a user holds, with their share page; the station's notices; the donors' ranking;
 * the user's points with their history, and the points a share earns. A user holds an honour by what the other areas keep: an
 * identity card in the user's details, a bound volunteer, a certified donor.
 */
class MyHandler implements Backend.Area {
    private static final Pattern HONOR_SHARE = Pattern.compile("/v2/persons/badges/share/(\\d+)");
    /** The honours: id, name, description, action; a user's honour has the id userId * 10 + honour id. */
    private static final String[][] HONORS = {
            {"1", "认证用户", "完善个人信息即可认领", "verifyuser"},
            {"2", "认证志愿者", "认证志愿者身份即可认领", "verifyvolunteer"},
            {"3", "认证献血者", "认证献血者身份即可认领", "verifyblooduser"}};
    private final Backend b;

    MyHandler(Backend b) {
        this.b = b;
    }

    @Override
    public Object answer(Req r) throws Fail {
        switch (r.path) {
            case "/v2/stations/badges": {
                List<Map<String, Object>> out = new ArrayList<>();
                for (String[] h : HONORS) out.add(m("badgeLab", honor(h)));
                return out;
            }
            case "/v2/persons/badges": {
                Person p = r.needUser();
                List<Map<String, Object>> out = new ArrayList<>();
                for (String[] h : HONORS) {
                    if (!holds(p, h[0])) continue;
                    Map<String, Object> x = honor(h);
                    x.remove("id");
                    x.putAll(m("pK_ID", p.id, "stationID", 1, "badgeID", Long.parseLong(h[0]), "getTime", day(System.currentTimeMillis()),
                            "badgeStatus", 1, "badgeUsersID", p.id * 10 + Long.parseLong(h[0])));
                    out.add(x);
                }
                return out;
            }
            case "/v2/stations/messages": {
                // pageNum counts from 1
                List<Map<String, Object>> all = new ArrayList<>();
                for (Map<String, Object> n : b.list("notices"))
                    all.add(m("MessageTitle", n.get("title"), "MessageContent", n.get("content"), "MessageLink", null,
                            "MessageType", n.get("type"), "MessageCreateTime", ms(str(n, "date")), "MessageReadTime", 0,
                            "MessageStatus", 0, "PK_ID", n.get("id"), "StationID", 1, "UserID", 0));
                all.sort((x, y) -> Long.compare(num(y, "MessageCreateTime"), num(x, "MessageCreateTime")));
                return page(all, r.n("pageNum", 1) - 1, r.n("pageSize", 10));
            }
            case "/v2/stations/donors/charts":
                return page(donors(), r.n("pageNum", 1) - 1, r.n("pageSize", 10));
            case "/v2/coupons/userIntegral": {
                Person p = r.needUser();
                return m("credits", p.credits, "description", "<h3>我的积分：" + p.credits + "</h3>"
                        + "<p>签到、点赞、评论、分享都可获得积分，积分可在积分商城兑换礼品。</p>");
            }
            case "/v2/coupons/integralList": {
                Person p = r.needUser();
                List<Map<String, Object>> all = new ArrayList<>();
                for (Map<String, Object> c : p.creditLog)
                    all.add(m("id", all.size() + 1, "credits", "+" + c.get("credits"), "stationName", "今日献血",
                            "userActions", "行为奖励", "type", "1", "source", "app", "creditsStatus", 1,
                            "createTimeStr", time(num(c, "time"))));
                return page(all, r.n("pageNum", 0), r.n("pageSize", 10));
            }
            case "/v2/persons/users/sharePlusUserCredits": {
                // a share of the app's pages earns 2 points and 5 powers
                Person p = r.needUser();
                if (r.s("type") == null || r.s("type").isEmpty()) throw new Fail("type is required");
                p.credits += 2;
                p.powers += 5;
                p.creditLog.add(0, m("credits", 2L, "time", System.currentTimeMillis()));
                return m("result", true, "points", 2, "experiences", 5);
            }
            case "/v2/sMall/integral/login":
                r.needUser();
                return m("shopUrl", abs(r, "/content/mall/index.html"));
        }
        Matcher m = HONOR_SHARE.matcher(r.path);
        if (m.matches()) {
            long id = Long.parseLong(m.group(1));
            Person p = null;
            for (Person x : b.people.values()) if (x.id == id / 10) p = x;
            int h = (int) (id % 10) - 1;
            if (p == null || h < 0 || h >= HONORS.length || !holds(p, HONORS[h][0]))
                throw new Fail(404, 404, "no such honour: " + id);
            return new Raw("text/html;charset=UTF-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body><h3>"
                    + p.nickname + "获得了" + HONORS[h][1] + "勋章</h3></body></html>").getBytes(StandardCharsets.UTF_8));
        }
        return NEXT;
    }

    private static Map<String, Object> honor(String[] h) {
        return m("id", Long.parseLong(h[0]), "stationId", 1, "badgeName", h[1], "badgeDescription", h[2],
                "badgeHasIcon", "/content/badge/honor-" + h[0] + ".png", "badgeNotIcon", "/content/badge/honor-" + h[0] + "-gray.png",
                "badgeActionRule", GSON.toJson(m("has", m("description", h[1] + "勋章", "tourl", "", "toactivity", ""),
                        "not", m("description", h[2], "tourl", "", "toactivity", ""))),
                "actionName", h[3]);
    }

    /** Whether the user holds the honour, by what the account, square and donation areas keep. */
    private boolean holds(Person p, String honor) {
        for (Area a : b.areas) {
            if (honor.equals("1") && a instanceof AccountHandler) {
                Object card = ((AccountHandler) a).details.getOrDefault(p.id, new LinkedHashMap<>()).get("userIdentityCard");
                return card != null && !card.toString().isEmpty();
            }
            if (honor.equals("2") && a instanceof SquareHandler) return ((SquareHandler) a).boundVolunteer.containsKey(p.id);
            if (honor.equals("3") && a instanceof DonationHandler) {
                return !((DonationHandler) a).certified.getOrDefault(p.id, new java.util.HashSet<>()).isEmpty();
            }
        }
        return false;
    }

    /** The donors of data.json by the blood they gave: whole blood in ml, platelets in therapeutic doses. */
    private List<Map<String, Object>> donors() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> d : b.list("donors")) {
            long whole = 0, platelets = 0;
            List<?> donations = (List<?>) d.get("donations");
            for (Object o : donations) {
                Map<String, Object> x = Backend.norm(o);
                if ("全血".equals(x.get("type"))) whole += num(x, "amount");
                else platelets += num(x, "amount");
            }
            String name = str(d, "name");
            out.add(m("userName", name.charAt(0) + "**", "userAvatar", "", "bloodAmount", whole, "wholeBloodAmount", whole,
                    "plasmapheresisAmount", platelets, "donationCount", donations.size()));
        }
        out.sort((x, y) -> Long.compare(num(y, "bloodAmount") + 200 * num(y, "plasmapheresisAmount"),
                num(x, "bloodAmount") + 200 * num(x, "plasmapheresisAmount")));
        return out;
    }
}
