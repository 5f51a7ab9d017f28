package backend;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import static backend.Backend.*;

/**
 * The blood square (activities that users start at a donation point, joining and leaving them),
 * volunteers (binding a registered volunteer to the user, applications, service records, the
 * ranking, the sign-in QR code) and contacts (which of the user's phone contacts use the app).
 * Seeded from data.json (squareActivities, squarePhotos, volunteers, stations); what users send is
 * kept in memory.
 */
class SquareHandler implements Backend.Area {
    private static final Pattern ACTIVITY = Pattern.compile("/v2/stations/bloodactivities/(\\d+)(/join)?");
    private static final Pattern VOLUNTEER = Pattern.compile("/v2/stations/volunteers/(\\d+)(/record(/page)?)?");
    private static final Pattern APPLY = Pattern.compile("/v2/stations/volunteers/tobevolunteers/(\\d+)");
    private final Backend b;
    private final List<Map<String, Object>> activities = new CopyOnWriteArrayList<>();
    private final Map<Long, Map<Long, Long>> joins = new ConcurrentHashMap<>();       // activity -> user -> join time (s)
    final Map<Long, Long> boundVolunteer = new ConcurrentHashMap<>();         // user -> volunteer
    private final Map<Long, List<Map<String, Object>>> applies = new ConcurrentHashMap<>();   // user -> applications

    SquareHandler(Backend b) {
        this.b = b;
        for (Map<String, Object> a : b.list("squareActivities")) {
            Map<String, Object> x = copy(a);
            long id = num(a, "id");
            Map<Long, Long> joined = new ConcurrentHashMap<>();
            if (a.get("joined") instanceof List)
                for (Object u : (List<?>) a.get("joined")) joined.put(((Number) u).longValue(), ms(str(a, "created")) / 1000);
            joins.put(id, joined);
            x.put("activityTime", ms(str(a, "time")) / 1000);
            x.put("initiatingTime", ms(str(a, "created")) / 1000);
            activities.add(x);
        }
    }

    @Override
    public Object answer(Req r) throws Fail {
        long num = r.n("pageNum", 0), size = r.n("pageSize", 10);
        if (r.is("POST", "/v2/stations/bloodactivities")) return start(r);
        if (r.is("GET", "/v2/stations/bloodactivities")) {
            long before = r.n("time", 0);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> a : activities)
                if (before == 0 || num(a, "initiatingTime") < before) out.add(activity(r, a));
            out.sort(Comparator.comparingLong(a -> -num(a, "initiatingTime")));
            return page(out, num, size);
        }
        if (r.is("GET", "/v2/stations/bloodactivities/photos")) {
            List<Map<String, Object>> android = new ArrayList<>();
            for (Map<String, Object> p : b.list("squarePhotos"))
                android.add(m("value", "true", "action", p.get("action"), "photourl", abs(r, p.get("photo"))));
            return m("ios", new ArrayList<>(), "android", android);
        }
        if (r.is("GET", "/v2/stations/bloodactivities/personal/own") || r.is("GET", "/v2/stations/bloodactivities/personal/join")) {
            long me = r.needUser().id;
            boolean own = r.path.endsWith("own");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> a : activities)
                if (own ? num(a, "userId") == me : joins.get(num(a, "id")).containsKey(me)) out.add(activity(r, a));
            out.sort(Comparator.comparingLong(a -> -num(a, "activityTime")));
            return page(out, num, size);
        }
        Matcher m = ACTIVITY.matcher(r.path);
        if (m.matches()) {
            Map<String, Object> a = activityOf(Long.parseLong(m.group(1)));
            if (m.group(2) == null) return activity(r, a);
            return join(r, a);
        }
        switch (r.path) {
            case "/v2/stations/volunteers/isVolunteer": {
                Long v = boundVolunteer.get(r.needUser().id);
                return v == null ? null : volunteer(volunteerOf(v));
            }
            case "/v2/stations/volunteers/authentications":
                return authenticate(r);
            case "/v2/stations/volunteers/tobevolunteers":
                if (r.method.equals("POST")) return apply(r);
                List<Map<String, Object>> mine = applies.get(r.needUser().id);
                if (mine == null || mine.isEmpty()) throw new Fail(400, 4004, "暂无志愿者申请记录");
                return mine.get(mine.size() - 1);
            case "/v2/stations/volunteers/ranking":
                return page(ranking(r), num, size);
            case "/v2/functions/qrcode":
                return qrcode("volunteer:" + volunteerOf(r.n("id", 0)).get("id"));
            case "/v2/stations/contacts":
                return contacts(r);
        }
        m = APPLY.matcher(r.path);
        if (m.matches()) {
            long id = Long.parseLong(m.group(1));
            List<Map<String, Object>> mine = applies.getOrDefault(r.needUser().id, new ArrayList<>());
            for (Map<String, Object> a : mine)
                if (num(a, "id") == id) {
                    if (!r.method.equals("DELETE")) return a;
                    mine.remove(a);
                    return "success";
                }
            throw new Fail(400, 4004, "申请不存在");
        }
        m = VOLUNTEER.matcher(r.path);
        if (m.matches()) {
            Map<String, Object> v = volunteerOf(Long.parseLong(m.group(1)));
            if (m.group(2) == null) return volunteer(v);
            List<Map<String, Object>> records = records(v);
            return m.group(3) == null ? records : page(records, num, size);
        }
        return NEXT;
    }

    // ---- the square ----

    /** A new activity from SquareMakeActivityModel; the starter is the asking user. */
    private Object start(Req r) throws Fail {
        Person p = r.needUser();
        String theme = r.s("theme");
        if (theme == null || theme.trim().isEmpty()) throw new Fail("请输入活动主题");
        long number = r.n("activityNumber", 0), time = r.n("activityTime", 0);
        if (number < 2 || number > 30) throw new Fail("活动人数需在2到30人之间");
        if (time == 0) throw new Fail("请选择活动时间");
        if (time * 1000 < System.currentTimeMillis()) throw new Fail("活动时间不能早于现在");
        Map<String, Object> s = point(r.n("pointDonateBloodId", 0));
        long now = System.currentTimeMillis() / 1000, id = b.ids.incrementAndGet();
        Map<String, Object> a = m("id", id, "stationId", s.get("stationId"), "pointId", s.get("id"), "userId", p.id, "userName", p.nickname, "userPhoto", p.photo,
                "theme", theme.trim(), "activityType", "献血", "activityNumber", number, "activityTime", time,
                "content", r.s("activityContent"), "pictureUrls", r.s("pictureUrls"), "soundUrl", r.s("soundUrl"),
                "initiatingTime", now);
        activities.add(a);
        joins.put(id, new ConcurrentHashMap<>());
        return activity(r, a);
    }

    /** POST joins, DELETE leaves. */
    private Object join(Req r, Map<String, Object> a) throws Fail {
        long me = r.needUser().id;
        Map<Long, Long> joined = joins.get(num(a, "id"));
        if (r.method.equals("DELETE")) {
            if (joined.remove(me) == null) throw new Fail(400, 4004, "您未参加该活动");
            return "success";
        }
        if (num(a, "userId") == me) throw new Fail("不能参加自己发起的活动");
        if (joined.containsKey(me)) throw new Fail(400, 4001, "您已参加该活动");
        if (num(a, "activityTime") * 1000 < System.currentTimeMillis()) throw new Fail(400, 4002, "活动已结束");
        if (joined.size() >= num(a, "activityNumber")) throw new Fail(400, 4003, "活动人数已满");
        joined.put(me, System.currentTimeMillis() / 1000);
        return "success";
    }

    /** An activity in the shape of BloodSquareActivityModel, as the asking user sees it. */
    private Map<String, Object> activity(Req r, Map<String, Object> a) throws Fail {
        long id = num(a, "id");
        Map<Long, Long> joined = joins.get(id);
        Map<String, Object> joinInfo = null;
        if (r.user != null && joined.containsKey(r.user.id))
            joinInfo = m("activityId", id, "id", id * 1000 + joined.size(), "participateStatus", 1,
                    "participateTime", joined.get(r.user.id), "userId", r.user.id);
        Map<String, Object> s = point(num(a, "pointId"));
        boolean over = num(a, "activityTime") * 1000 < System.currentTimeMillis();
        return m("id", id, "stationId", a.get("stationId"), "userId", a.get("userId"), "userName", a.get("userName"),
                "userPhoto", a.get("userPhoto"), "theme", a.get("theme"), "activityType", a.get("activityType"),
                "activityNumber", a.get("activityNumber"), "activityTime", a.get("activityTime"),
                "activityContent", a.get("content"), "participateSum", joined.size(),
                "initiatingTime", a.get("initiatingTime"), "pictureUrls", a.get("pictureUrls"), "soundUrl", a.get("soundUrl"),
                "activityStatus", over ? 2 : 1, "joinInfo", joinInfo,
                "aggregatorModel", m("url", abs(r, "/v2/stations/bloodactivities/" + id)),
                "pointDonateBlood", m("id", s.get("id"), "areaId", s.get("stationId"), "stationId", s.get("stationId"),
                        "pointName", s.get("name"), "pointAddress", s.get("address"), "pointTele", s.get("tel"),
                        "pointDescription", s.get("openTime"), "pointLocation", s.get("latitude") + "," + s.get("longitude"),
                        "createTime", 0));
    }

    private Map<String, Object> activityOf(long id) throws Fail {
        for (Map<String, Object> a : activities) if (num(a, "id") == id) return a;
        throw new Fail(400, 4004, "活动不存在");
    }

    /** A donation point of data.json's stations. */
    private Map<String, Object> point(long id) throws Fail {
        for (Map<String, Object> s : b.list("stations")) if (num(s, "id") == id) return s;
        throw new Fail("请选择献血地点");
    }

    // ---- volunteers ----

    private Map<String, Object> volunteerOf(long id) throws Fail {
        for (Map<String, Object> v : b.list("volunteers")) if (num(v, "id") == id) return v;
        throw new Fail(400, 4004, "志愿者不存在");
    }

    /** Binds the registered volunteer whose name, ID card and phone match to the asking user. */
    private Object authenticate(Req r) throws Fail {
        long me = r.needUser().id;
        if (boundVolunteer.containsKey(me)) throw new Fail(400, 4094, "您已认证为志愿者");
        for (Map<String, Object> v : b.list("volunteers"))
            if (str(v, "volName").equals(r.s("userName")) && str(v, "volIdentity").equalsIgnoreCase(String.valueOf(r.s("userIdentity")))
                    && str(v, "volTele").equals(r.s("obsUserPhone"))) {
                if (boundVolunteer.containsValue(num(v, "id"))) throw new Fail(400, 4003, "该志愿者已被其他账号认证");
                boundVolunteer.put(me, num(v, "id"));
                return "success";
            }
        throw new Fail(400, 4004, "未找到匹配的志愿者信息，请核对姓名、身份证号和手机号");
    }

    /** Keeps an application (VolApplyInfoModel) as a pending VolApplyResultModel. */
    private Object apply(Req r) throws Fail {
        long me = r.needUser().id;
        if (boundVolunteer.containsKey(me)) throw new Fail(400, 4094, "您已是志愿者");
        for (String k : new String[]{"username", "identityCard", "phone"})
            if (r.s(k) == null || r.s(k).trim().isEmpty()) throw new Fail("申请信息不完整");
        List<Map<String, Object>> mine = applies.computeIfAbsent(me, k -> new CopyOnWriteArrayList<>());
        for (Map<String, Object> a : mine) if (num(a, "applyStatus") == 0) throw new Fail(400, 4001, "您的申请正在审核中");
        Map<String, Object> a = copy(r.body);
        a.put("id", b.ids.incrementAndGet());
        a.put("applyStatus", 0);
        a.put("applyTimeStr", time(System.currentTimeMillis()));
        mine.add(a);
        return a;
    }

    /** Service records in the shape of VolWorktimeModel, newest first. */
    private List<Map<String, Object>> records(Map<String, Object> v) throws Fail {
        List<Map<String, Object>> out = new ArrayList<>();
        Object recs = v.get("records");
        if (recs instanceof List) for (Object o : (List<?>) recs) {
            @SuppressWarnings("unchecked") Map<String, Object> rec = (Map<String, Object>) o;
            Map<String, Object> s = point(num(rec, "point"));
            long sign = ms(str(rec, "sign")), leave = ms(str(rec, "leave"));
            out.add(m("id", num(v, "id") * 100 + out.size() + 1, "signTime", sign / 1000, "leaveTime", leave / 1000,
                    "recordStatus", 1, "workingHoursSum", Math.round((leave - sign) / 36000.0) / 100.0,
                    "volunteerInfo", m("id", v.get("id"), "volName", v.get("volName")),
                    "volunteerServicePoint", m("id", s.get("id"), "stationId", s.get("stationId"), "pointName", s.get("name"),
                            "pointAddress", s.get("address"), "pointPhone", s.get("tel"), "pointQrcode", "",
                            "signTotal", 0, "pointMonitor", "", "pointMonitorTele", "")));
        }
        out.sort(Comparator.comparingLong(x -> -num(x, "signTime")));
        return out;
    }

    /** A volunteer in the shape of VolInfoModel, with totals from the service records. */
    private Map<String, Object> volunteer(Map<String, Object> v) throws Fail {
        List<Map<String, Object>> recs = records(v);
        double hours = 0;
        for (Map<String, Object> x : recs) hours += (Double) x.get("workingHoursSum");
        return m("id", v.get("id"), "stationId", v.get("stationId"), "volName", v.get("volName"), "volSex", v.get("volSex"),
                "volIdentity", v.get("volIdentity"), "volTele", v.get("volTele"), "volAddress", v.get("volAddress"),
                "volCreateTime", v.get("created"), "volQrcode", "volunteer:" + v.get("id"),
                "totalWorkingHours", Math.round(hours * 100) / 100.0, "totalWorkingCount", recs.size(),
                "lastSignTime", recs.isEmpty() ? null : recs.get(0).get("signTime"));
    }

    /** Volunteers of the asking city (all when none), most hours first, as RankVolunteerModel. */
    private List<Map<String, Object>> ranking(Req r) throws Fail {
        Long station = null;
        for (Map<String, Object> c : b.list("cities")) if (str(c, "city").equals(r.city())) station = num(c, "stationId");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> v : b.list("volunteers")) {
            if (station != null && num(v, "stationId") != station) continue;
            Map<String, Object> x = volunteer(v);
            String tel = str(v, "volTele");
            out.add(m("VolunteerID", v.get("id"), "VolName", v.get("volName"), "VolSex", v.get("volSex"),
                    "VolTele", tel.length() == 11 ? tel.substring(0, 3) + "****" + tel.substring(7) : tel,
                    "VolQrcode", x.get("volQrcode"), "VolAddress", v.get("volAddress"),
                    "TotalWorkingCount", x.get("totalWorkingCount"), "TotalWorkingHours", x.get("totalWorkingHours")));
        }
        out.sort(Comparator.comparingDouble(x -> -(Double) x.get("TotalWorkingHours")));
        return out;
    }

    /** A black-on-white QR code of text as a PNG. */
    private static Raw qrcode(String text) throws Fail {
        try {
            BitMatrix bits = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
            BufferedImage img = new BufferedImage(bits.getWidth(), bits.getHeight(), BufferedImage.TYPE_BYTE_BINARY);
            for (int y = 0; y < bits.getHeight(); y++)
                for (int x = 0; x < bits.getWidth(); x++) img.setRGB(x, y, bits.get(x, y) ? 0xff000000 : 0xffffffff);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return new Raw("image/png", out.toByteArray());
        } catch (WriterException | IOException e) {
            throw new Fail(500, 500, "二维码生成失败");
        }
    }

    // ---- contacts ----

    /** For each phone sent, whether it belongs to a user of the app, in the shape of MyFriendsModel. */
    private Object contacts(Req r) throws Fail {
        r.needUser();
        List<Object> out = new ArrayList<>();
        Object list = r.body.get("list");
        if (list instanceof List) for (Object o : (List<?>) list) {
            String phone = String.valueOf(o).replaceAll("[\\s-]", "").replaceFirst("^\\+?86", "");
            Person p = b.people.get(phone);
            out.add(p == null ? m("phone", o, "isDonor", null, "isVolunteer", null, "isVerifyUser", null)
                    : m("phone", o, "isDonor", true, "isVolunteer", boundVolunteer.containsKey(p.id), "isVerifyUser", true));
        }
        return out;
    }
}
