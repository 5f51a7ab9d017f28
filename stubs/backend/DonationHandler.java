package backend;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static backend.Backend.*;

/**
 * Donation and appointments: the appointment flow (areas, tips, points, dates, time slots, create,
 * my appointments, cancel), donor certification and blood query (from data.json's "donors"), the
 * donation interval, coupons (tickets), donation notes (prepackInfo) and their print codes. What the
 * app sends (appointments, certifications, notes, comments, used coupons) is kept in memory. A print
 * code is shown on the console, as the station's kiosk would show it.
 */
class DonationHandler implements Backend.Area {
    private static final Pattern COUPON_IMG = Pattern.compile("/content/donation/coupon/(\\d+)\\.png");
    private static final Pattern HEALTH_PAGE = Pattern.compile("/content/donation/health/(\\w+)\\.html");
    private static final Pattern SHARE_PAGE = Pattern.compile("/content/donation/share/([\\w-]+)\\.html");
    private static final long DAY_MS = 86400000L;
    private final Backend b;
    private final Random random = new Random();
    private final List<Map<String, Object>> appointments = new CopyOnWriteArrayList<>();
    final Map<Long, Set<String>> certified = new ConcurrentHashMap<>();          // user -> donor identities
    private final Map<Long, List<Map<String, Object>>> wallets = new ConcurrentHashMap<>(); // user -> coupons
    private final List<Map<String, Object>> notes = new CopyOnWriteArrayList<>();
    private final Map<String, Map<String, Object>> comments = new ConcurrentHashMap<>(); // serial -> comment

    DonationHandler(Backend b) {
        this.b = b;
    }

    @Override
    public Object answer(Req r) throws Fail {
        Matcher m = COUPON_IMG.matcher(r.path);
        if (m.matches()) {
            for (Map<String, Object> c : b.list("coupons"))
                if (num(c, "id") == Long.parseLong(m.group(1)))
                    return new Raw("image/png", png(120, 120, Integer.parseInt(str(c, "color"), 16)));
        }
        // The older notes screens fetch the notice through the app's API client (which always sends a
        // station header) and take it from the envelope; a web view gets the page itself.
        if (r.path.equals("/content/donation/notes/readme.html") && r.header("station") != null) return str(b.data, "notesReadme");
        if (r.path.equals("/content/donation/notes/readme.html")) return html(str(b.data, "notesReadme"));
        m = HEALTH_PAGE.matcher(r.path);
        if (m.matches()) {
            for (Map<String, Object> d : b.list("donors"))
                for (Map<String, Object> x : donations(d))
                    if (x.get("serial").equals(m.group(1)))
                        return html("<h3>" + d.get("name") + "的健康报告</h3><p>献血日期：" + x.get("date") + "</p><p>"
                                + x.get("type") + " " + x.get("amount") + ("全血".equals(x.get("type")) ? "毫升" : "个治疗量")
                                + "</p><p>谷丙转氨酶：" + x.get("alt") + "　乙肝：" + x.get("hepatitisB") + "　丙肝：" + x.get("hcv")
                                + "</p><p>健康指数：" + health(donations(d).size()) + "</p>");
        }
        m = SHARE_PAGE.matcher(r.path);
        if (m.matches()) {
            for (Person p : b.people.values())
                if (p.uuid.equals(m.group(1))) {
                    Map<String, Object> h = historyModel(history(p, 0));
                    return html("<h3>" + p.nickname + "的献血足迹</h3><p>累计献血" + h.get("donationCount") + "次，全血"
                            + h.get("wholeBloodAmount") + "毫升，血小板" + h.get("plasmapheresisAmount") + "个治疗量。</p>");
                }
        }
        if (r.path.startsWith("/v2/appointment/")) return appointment(r);
        if (r.path.startsWith("/v2/stations/donors/") || r.path.matches("/v2/functions/(create)?[cC]ommentsAndEvaluates.*")
                || r.path.equals("/v2/stations/getStation") || r.path.equals("/v2/stations/bloodplaces"))
            return donor(r);
        if (r.path.startsWith("/v2/coupons/")) return coupon(r);
        if (r.path.startsWith("/v2/prepackInfo/") || r.path.equals("/v2/stations/prepackInfoStep2")
                || r.path.equals("/v2/stations/questions"))
            return note(r);
        return NEXT;
    }

    private static Raw html(String body) {
        return new Raw("text/html;charset=UTF-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body>"
                + body + "</body></html>").getBytes(StandardCharsets.UTF_8));
    }

    // ---- appointments ----

    private Object appointment(Req r) throws Fail {
        String city = r.city();
        switch (r.path) {
            case "/v2/appointment/arealist": {
                List<Map<String, Object>> out = new ArrayList<>();
                for (String area : areas(city)) out.add(m("id", areaId(area), "areaName", area, "createTime", "2024-01-01 00:00:00"));
                return out;
            }
            case "/v2/appointment/promptwords": {
                String c = r.q.get("city");
                Map<String, Object> tips = null;
                for (Map<String, Object> t : b.list("donationTips"))
                    if (t.get("city") == null ? tips == null : t.get("city").equals(c)) tips = t;
                if (tips == null) throw new Fail(400, 4004, "没有找到当前城市的数据");
                return m("title", tips.get("title"), "bloodWords", tips.get("bloodWords"),
                        "componentBloodWords", tips.get("componentBloodWords"), "default", tips.get("city") == null);
            }
            case "/v2/appointment/list": {
                long type = r.n("donationTypes", 0), areaId = r.n("stationAreaId", 0);
                double lng = Double.parseDouble(r.s("longitude") == null ? "0" : r.s("longitude"));
                double lat = Double.parseDouble(r.s("latitude") == null ? "0" : r.s("latitude"));
                List<Map<String, Object>> out = new ArrayList<>();
                for (Map<String, Object> s : b.list("stations")) {
                    if (city != null && !city.equals(s.get("city"))) continue;
                    if (type > 0 && !((List<?>) s.get("donationTypes")).contains(type)) continue;
                    if (areaId > 0 && areaId(area(s)) != areaId) continue;
                    Map<String, Object> p = point(s);
                    p.put("appointmentNum", left(s, r.s("appointmentTime"), r.s("selectappointTime")));
                    p.put("distance", lat == 0 && lng == 0 ? 0 : Math.round(meters(lat, lng, s)));
                    out.add(p);
                }
                out.sort(Comparator.comparingDouble(p -> ((Number) p.get("distance")).doubleValue()));
                return page(out, r.n("pageNum", 0), r.n("pageSize", 100));
            }
            case "/v2/appointment/duration": {
                Map<String, Object> rules = rules();
                long now = System.currentTimeMillis();
                return m("startDate", day(now), "endDate", day(now + (num(rules, "days") - 1) * DAY_MS));
            }
            case "/v2/appointment/appointDateList": {
                Map<String, Object> s = station(r.n("pointId", 0));
                long type = r.n("donationType", 1);
                if (!((List<?>) s.get("donationTypes")).contains(type))
                    throw new Fail(400, 4041, s.get("name") + "不支持该献血类型的预约");
                List<Map<String, Object>> out = new ArrayList<>();
                Calendar c = Calendar.getInstance();
                for (int i = 0; i < num(rules(), "days"); i++, c.add(Calendar.DAY_OF_MONTH, 1)) {
                    String date = day(c.getTimeInMillis());
                    boolean rest = restDay(s, c);
                    int enable = 0, available = 0;
                    if (!rest) for (Map<String, Object> slot : slots(s, date)) {
                        enable += num(rules(), "slotCapacity");
                        available += num(slot, "availableAppointCount");
                    }
                    out.add(m("appointDate", date, "enableAppointCount", enable, "availableAppointCount", available,
                            "week", c.get(Calendar.DAY_OF_WEEK), "holiday", rest, "stop", false, "pointId", num(s, "id")));
                }
                return out;
            }
            case "/v2/appointment/getTimeInterval": {
                Map<String, Object> s = station(r.n("pointId", 0));
                String date = r.s("appointTime");
                if (!isDay(date)) throw new Fail(400, 4001, "请选择预约日期");
                Calendar c = Calendar.getInstance();
                c.setTimeInMillis(ms(date));
                if (restDay(s, c)) {
                    List<Map<String, Object>> out = slots(s, date);
                    for (Map<String, Object> slot : out) slot.put("holiday", true);
                    return out;
                }
                List<Map<String, Object>> out = slots(s, date);
                if (out.isEmpty()) throw new Fail(400, 4041, "该日期暂无可预约的时间段");
                return out;
            }
            case "/v2/appointment/createAppointment": {
                Person u = r.needUser();
                Map<String, Object> s = station(r.n("pointId", 0));
                String date = r.s("appointTime");
                long slotId = r.n("appointmentTimeIntervalId", 0);
                Map<String, Object> slot = null;
                for (Map<String, Object> x : slots(s, date)) if (num(x, "id") == slotId) slot = x;
                if (slot == null) throw new Fail(400, 4001, "请选择预约时间段");
                if (num(slot, "availableAppointCount") <= 0) throw new Fail(400, 4002, "该时间段预约已满");
                for (Map<String, Object> a : mine(u))
                    if (status(a) == 0) throw new Fail(400, 4009, "您已有一个未完成的预约，请先取消");
                if (r.s("name") == null || r.s("phoneNumber") == null) throw new Fail(400, 4003, "请填写姓名和手机号");
                Map<String, Object> a = m("id", b.ids.incrementAndGet(), "userId", u.id, "pointId", num(s, "id"),
                        "pointType", 1, "city", s.get("city"), "pointName", s.get("name"), "pointAddress", s.get("address"),
                        "pointTele", s.get("tel"), "pointLocation", s.get("longitude") + "," + s.get("latitude"),
                        "name", r.s("name"), "phoneNumber", r.s("phoneNumber"), "identityCard", r.s("identityCard"),
                        "donationType", r.n("donationType", 1), "appointTime", date, "slotId", slotId,
                        "startTime", slot.get("startTime"), "endTime", slot.get("endTime"),
                        "modifyTime", time(System.currentTimeMillis()), "status", 0);
                appointments.add(a);
                return m("appointmentId", a.get("id"));
            }
            case "/v2/appointment/replace/myAppointments":
            case "/v2/appointment/myAppointments": {
                Person u = r.needUser();
                long status = r.n("status", -1);
                List<Map<String, Object>> out = new ArrayList<>();
                for (Map<String, Object> a : mine(u)) if (status < 0 || status(a) == status) out.add(shown(a));
                if (out.isEmpty()) throw new Fail(400, 4041, "暂无预约记录");
                out.sort(Comparator.comparing((Map<String, Object> a) -> str(a, "appointTime")).reversed());
                return page(out, r.n("pageNum", 0), r.n("pageSize", 10));
            }
            case "/v2/appointment/replace/appointmentDetail":
                return shown(appointmentOf(r.needUser(), r.n("appointmentId", 0)));
            case "/v2/appointment/selectAreaPoint": {
                Map<String, List<Object>> byArea = new LinkedHashMap<>();
                for (Map<String, Object> s : b.list("stations"))
                    if (city == null || city.equals(s.get("city")))
                        byArea.computeIfAbsent(area(s), k -> new ArrayList<>()).add(m("text", s.get("name"), "value", num(s, "id")));
                List<Map<String, Object>> out = new ArrayList<>();
                for (Map.Entry<String, List<Object>> e : byArea.entrySet())
                    out.add(m("text", e.getKey(), "value", areaId(e.getKey()), "children", e.getValue()));
                return out;
            }
            case "/v2/appointment/cancelAppointment": {
                Map<String, Object> a = appointmentOf(r.needUser(), r.n("appointmentId", 0));
                if (status(a) != 0) throw new Fail(400, 4005, "该预约不能取消");
                a.put("status", 1);
                a.put("modifyTime", time(System.currentTimeMillis()));
                return "success";
            }
        }
        return NEXT;
    }

    /**
     * The places left at a station: on the day asked for, else over the booking window; in the
     * slot asked for ("09:00-11:00"), else in all.
     */
    private long left(Map<String, Object> s, String date, String slot) {
        List<String> days = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        if (isDay(date)) days.add(date);
        else for (int i = 0; i < num(rules(), "days"); i++, c.add(Calendar.DAY_OF_MONTH, 1)) days.add(day(c.getTimeInMillis()));
        long left = 0;
        for (String d : days) {
            c.setTimeInMillis(ms(d));
            if (restDay(s, c)) continue;
            for (Map<String, Object> x : slots(s, d))
                if (slot == null || slot.isEmpty() || slot.equals(x.get("startTime") + "-" + x.get("endTime")))
                    left += num(x, "availableAppointCount");
        }
        return left;
    }

    private static boolean isDay(String date) {
        return date != null && date.matches("\\d{4}-\\d{2}-\\d{2}");
    }

    private Map<String, Object> rules() {
        @SuppressWarnings("unchecked")
        Map<String, Object> rules = (Map<String, Object>) b.data.get("appointmentRules");
        return rules;
    }

    private boolean restDay(Map<String, Object> s, Calendar c) {
        Object rest = ((Map<?, ?>) rules().get("restWeekdays")).get(String.valueOf(num(s, "id")));
        return rest instanceof List && ((List<?>) rest).contains((long) c.get(Calendar.DAY_OF_WEEK));
    }

    /** The station's time slots of a day, from its opening hours; today's past slots are left out. */
    private List<Map<String, Object>> slots(Map<String, Object> s, String date) {
        String[] open = str(s, "openTime").split("-");
        int from = minutes(open[0]), to = minutes(open[1]), step = (int) num(rules(), "slotHours") * 60;
        long now = System.currentTimeMillis();
        List<Map<String, Object>> out = new ArrayList<>();
        for (int t = from, i = 1; t < to; t += step, i++) {
            int end = Math.min(to, t + step);
            if (ms(date) + end * 60000L <= now) continue;
            long id = num(s, "id") * 100 + i, taken = 0;
            for (Map<String, Object> a : appointments)
                if (num(a, "slotId") == id && date.equals(a.get("appointTime")) && status(a) != 1) taken++;
            out.add(m("id", id, "startTime", hhmm(t), "endTime", hhmm(end),
                    "availableAppointCount", Math.max(0, num(rules(), "slotCapacity") - taken), "holiday", false));
        }
        return out;
    }

    private List<Map<String, Object>> mine(Person u) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> a : appointments) if (num(a, "userId") == u.id) out.add(a);
        return out;
    }

    private Map<String, Object> appointmentOf(Person u, long id) throws Fail {
        for (Map<String, Object> a : mine(u)) if (num(a, "id") == id) return a;
        throw new Fail(400, 4004, "预约不存在");
    }

    /** 0 booked, 1 cancelled, 2 out of date (its slot has ended). */
    private int status(Map<String, Object> a) {
        int s = (int) num(a, "status");
        if (s == 0 && ms(str(a, "appointTime")) + minutes(str(a, "endTime")) * 60000L < System.currentTimeMillis()) return 2;
        return s;
    }

    private Map<String, Object> shown(Map<String, Object> a) {
        Map<String, Object> x = copy(a);
        x.put("status", status(a));
        x.remove("slotId");
        return x;
    }

    /** A station of data.json in the shape of BloodPointDetailModel. */
    private Map<String, Object> point(Map<String, Object> s) {
        String[] open = str(s, "openTime").split("-");
        StringBuilder types = new StringBuilder();
        for (Object t : (List<?>) s.get("donationTypes")) types.append(types.length() > 0 ? "," : "").append(t);
        return m("id", num(s, "id"), "stationId", num(s, "stationId"), "stationAreaId", areaId(area(s)),
                "stationAreaName", area(s), "pointName", s.get("name"), "pointAddress", s.get("address"),
                "pointLocation", s.get("latitude") + "," + s.get("longitude"), "runTimeStart", open[0], "runTimeEnd", open[1],
                "serviceTimeOfweek", "周一至周日", "pointImgUrls", "", "pointType", 1, "donationTypes", types.toString(),
                "appointmentNum", 0, "distance", 0, "announcements", "<p>请携带本人有效身份证件，献血前清淡饮食。</p>",
                "steps", "<p>填表登记 → 健康检查 → 血液初筛 → 采血 → 休息</p>", "introduce", s.get("name"),
                "status", 0, "pointTele", s.get("tel"), "recommend", false, "appointmentStatus", true, "photoMachine", false,
                "bloodStationPointFacilitieModels", new ArrayList<>());
    }

    private Map<String, Object> station(long id) throws Fail {
        for (Map<String, Object> s : b.list("stations")) if (num(s, "id") == id) return s;
        throw new Fail(400, 4004, "献血点不存在");
    }

    /** The district of a station: its address up to the first 区 or 县. */
    private static String area(Map<String, Object> s) {
        String a = str(s, "address");
        Matcher m = Pattern.compile("^[^区县]{1,4}[区县]").matcher(a);
        return m.find() ? m.group() : str(s, "city");
    }

    private static long areaId(String area) {
        return (area.hashCode() & 0x7fffffffL) % 100000 + 1;
    }

    private Set<String> areas(String city) {
        Set<String> out = new LinkedHashSet<>();
        for (Map<String, Object> s : b.list("stations")) if (city == null || city.equals(s.get("city"))) out.add(area(s));
        return out;
    }

    private static double meters(double lat, double lng, Map<String, Object> s) {
        double la = Math.toRadians(((Number) s.get("latitude")).doubleValue()), lb = Math.toRadians(lat);
        double dl = Math.toRadians(((Number) s.get("longitude")).doubleValue() - lng);
        double h = Math.pow(Math.sin((la - lb) / 2), 2) + Math.cos(la) * Math.cos(lb) * Math.pow(Math.sin(dl / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    private static int minutes(String hhmm) {
        String[] p = hhmm.trim().split(":");
        return Integer.parseInt(p[0]) * 60 + (p.length > 1 ? Integer.parseInt(p[1]) : 0);
    }

    private static String hhmm(int minutes) {
        return String.format("%02d:%02d", minutes / 60, minutes % 60);
    }

    // ---- donors: certification, blood query, interval ----

    private Object donor(Req r) throws Fail {
        switch (r.path) {
            case "/v2/stations/donors/isBloodDonor":
                if (r.method.equals("POST")) {   // BloodApproveFormActivity: name, identity card, phone and its code
                    String phone = r.s("userPhone");
                    if (!codeMatches(phone, r.s("phoneCode"))) throw new Fail(400, 4002, "验证码错误");
                    return certify(r, r.needUser(), d -> d.get("phone").equals(phone));
                }
                return !mineDonors(r.needUser()).isEmpty();
            case "/v2/stations/donors/isAllBloodDonor":
                return !mineDonors(r.needUser()).isEmpty();
            case "/v2/stations/donors/donationRegister":
            case "/v2/stations/donors/donationRegisterLiberty":
            case "/v2/stations/donors/replace/donationRegisterLiberty": {
                Person u = r.needUser();
                String phone = r.s("userPhone");
                if (!codeMatches(phone, r.s("phoneCode"))) throw new Fail(400, 4002, "验证码错误");
                return certify(r, u, d -> d.get("phone").equals(phone));
            }
            case "/v2/stations/donors/donationRegisterSerialId": {
                String serial = r.s("serialId");
                return certify(r, r.needUser(), d -> {
                    for (Map<String, Object> x : donations(d)) if (x.get("serial").equals(serial)) return true;
                    return false;
                });
            }
            case "/v2/stations/donors/certificationCity": {
                Person u = r.needUser();
                Map<String, Map<String, Object>> byStation = new LinkedHashMap<>();
                List<Object> cities = new ArrayList<>();
                for (Map<String, Object> x : history(u, 0)) {
                    Map<String, Object> s = station(num(x, "pointId"));
                    Map<String, Object> c = byStation.get(String.valueOf(num(s, "stationId")));
                    if (c == null) {
                        Map<String, Object> city = cityOf(num(s, "stationId"));
                        c = m("stationId", num(s, "stationId"), "stationName", city.get("stationName"), "stationLogo", "",
                                "shipmentAmount", 0, "shipmentVolume", 0, "wholeAmount", 0, "wholeVolume", 0);
                        byStation.put(String.valueOf(num(s, "stationId")), c);
                        cities.add(city.get("city"));
                    }
                    String k = "全血".equals(x.get("type")) ? "whole" : "shipment";
                    c.put(k + "Amount", num(c, k + "Amount") + 1);
                    c.put(k + "Volume", num(c, k + "Volume") + num(x, "amount"));
                }
                return m("certificationCities", new ArrayList<>(byStation.values()), "city", cities);
            }
            case "/v2/stations/donors/openCity": {
                Person u = r.user;
                List<Object> out = new ArrayList<>();
                for (Map<String, Object> c : b.list("cities")) {
                    if (!Boolean.TRUE.equals(c.get("certified"))) continue;
                    boolean mine = false;
                    if (u != null) for (Map<String, Object> x : history(u, 0))
                        mine |= num(station(num(x, "pointId")), "stationId") == num(c, "stationId");
                    out.add(m("isDonor", mine, "city", c.get("city"), "stationId", num(c, "stationId")));
                }
                return out;
            }
            case "/v2/stations/donors/donationHistory":
            case "/v2/stations/donors/2.0/allDonationHistory":
            case "/v2/stations/donors/2.0/donationHistory": {
                List<Map<String, Object>> list = history(r.needUser(), r.n("stationId", 0));
                String split = r.s("splitTime");
                if (split != null && !split.isEmpty()) list.removeIf(x -> str(x, "date").compareTo(split.substring(0, Math.min(10, split.length()))) <= 0);
                return historyModel(list);
            }
            case "/v2/stations/donors/donationResult":
            case "/v2/stations/donors/replace/donationResult": {
                String serial = r.s("bloodseries");
                List<Map<String, Object>> newest = history(r.needUser(), r.n("stationId", 0));
                if ("0".equals(serial) && !newest.isEmpty()) serial = str(newest.get(0), "serial");   // "0": the latest
                String credential = r.q.get("credentialNumber");   // by identity card: any donor's, not only the certified
                List<Map<String, Object>> donors = mineDonors(r.needUser());
                if (credential != null) {
                    donors = new ArrayList<>();
                    for (Map<String, Object> d : b.list("donors")) if (credential.equals(d.get("identity"))) donors.add(d);
                }
                for (Map<String, Object> d : donors)
                    for (Map<String, Object> x : donations(d))
                        if (x.get("serial").equals(serial)) {
                            String c = str(x, "conclusion");
                            return m("donorName", d.get("name"), "donationPlace", station(num(x, "pointId")).get("name"),
                                    "donationDate", x.get("date"), "donationType", x.get("type"), "bloodSerial", serial,
                                    "donationResult", "1".equals(c) ? "合格" : "2".equals(c) ? "不合格" : "4".equals(c) ? "检测中" : "请联系血站",
                                    "rhBloodGroup", d.get("rh"), "aboBloodGroup", d.get("bloodType"), "amount", x.get("amount"),
                                    "conclusion", Integer.parseInt(c), "openInformation", "1".equals(c) ? "" : "详细结果请在工作日致电血站咨询",
                                    "hepatitisB", x.get("hepatitisB"), "hcv", x.get("hcv"), "alt", x.get("alt"));
                        }
                throw new Fail(400, 404, "没有找到该献血记录");
            }
            case "/v2/stations/donors/userInfo": {
                Person u = r.needUser();
                List<Map<String, Object>> ds = mineDonors(u);
                if (ds.isEmpty()) throw new Fail(400, 4004, "您还没有献血者认证");
                Map<String, Object> d = ds.get(0);
                return m("bloodType", d.get("bloodType"), "displayPicture", u.photo, "userName", d.get("name"), "rhBloodGroup", d.get("rh"));
            }
            case "/v2/stations/donors/showHealth": {
                Person u = r.needUser();
                List<Map<String, Object>> list = history(u, 0);
                long mineIndex = health(list.size()), lower = 0, all = 0;
                for (Map<String, Object> d : b.list("donors")) {
                    all++;
                    if (health(donations(d).size()) < mineIndex) lower++;
                }
                return m("url", abs(r, "/content/donation/health/" + r.s("bloodseries") + ".html"), "healthIndex", mineIndex,
                        "scoresPercent", (all == 0 ? 0 : lower * 100 / all) + "%");
            }
            case "/v2/stations/donors/countIntervalPeriod": {
                String type = r.s("type"), date = r.s("dateTime");
                Map<String, Object> out = new LinkedHashMap<>();
                if (type == null || type.isEmpty() || date == null || date.isEmpty()) {
                    List<Map<String, Object>> list = history(r.needUser(), 0);
                    if (list.isEmpty()) throw new Fail(400, 4004, "没有献血记录");
                    type = "全血".equals(list.get(0).get("type")) ? "1" : "2";
                    date = str(list.get(0), "date");
                    out.put("donorType", Integer.parseInt(type));
                    out.put("donorTime", date);
                }
                // Intervals after whole blood: 180 days to whole blood, 90 to platelets; after
                // platelets: 28 and 14.
                boolean whole = type.contains("1") || type.contains("全血");
                out.put("wholeDaysTotal", whole ? 180 : 28);
                out.put("singleDaysTotal", whole ? 90 : 14);
                return out;
            }
            case "/v2/stations/donors/getIntervalRemind": {
                long days = r.n("intervalDays", 0);
                for (Map<String, Object> t : b.list("intervalTips"))
                    if (days >= num(t, "fromDays"))
                        return m("suggest", String.format(str(t, "suggest"), days), "link", abs(r, t.get("link")));
                throw new Fail(400, 4004, "没有提示");
            }
            case "/v2/stations/donors/getSupportCount":
                return supporters(r.needUser()).size();
            case "/v2/stations/donors/getSupporterPage":
                return page(supporters(r.needUser()), r.n("pageNum", 0), r.n("pageSize", 10));
            case "/v2/stations/donors/getShareLink":
                return abs(r, "/content/donation/share/" + r.needUser().uuid + ".html");
            case "/v2/stations/getStation": {
                String city = r.q.get("city");
                for (Map<String, Object> c : b.list("cities"))
                    if (c.get("city").equals(city)) {
                        String address = "";
                        for (Map<String, Object> s : b.list("stations"))
                            if (num(s, "stationId") == num(c, "stationId") && address.isEmpty()) address = str(s, "address");
                        return m("address", address, "tel", c.get("stationTel"), "stationName", c.get("stationName"), "website", "");
                    }
                throw new Fail(400, 4004, "没有找到当前城市的血站");
            }
            case "/v2/stations/bloodplaces": {
                String city = r.city();
                List<Object> out = new ArrayList<>();
                for (Map<String, Object> s : b.list("stations"))
                    if (city == null || city.equals(s.get("city"))) out.add(m("id", num(s, "id"), "pointName", s.get("name")));
                return out;
            }
            case "/v2/functions/commentsAndEvaluates": {
                Person u = r.needUser();
                String serial = r.q.get("distinguish");
                Map<String, Object> c = comments.get(serialKey(serial));
                if (c != null) return c;
                for (Map<String, Object> x : history(u, 0))   // a donation not scored yet: no comment, the app offers the scoring
                    if (serialKey(str(x, "serial")).equals(serialKey(serial))) throw new Fail(404, 4004, "还没有评价");
                throw new Fail(400, 4004, "没有找到该献血记录");
            }
            case "/v2/functions/createCommentsAndEvaluates": {
                r.needUser();
                String serial = r.s("serialNumber");
                if (serial == null) throw new Fail("serialNumber is required");
                Map<String, Object> c = m("pointId", r.n("pointId", 0), "pointName", r.s("pointName"), "serialNumber", serial,
                        "donationDate", r.s("donationDate"), "score1", r.n("score1", 0), "score2", r.n("score2", 0),
                        "score3", r.n("score3", 0), "comment", r.s("comment") == null ? "" : r.s("comment"));
                comments.put(serialKey(serial), c);
                return "success";
            }
            case "/v2/functions/commentsAndEvaluates/recentPoint": {
                String date = r.q.get("donationDate");
                for (Map<String, Object> a : mine(r.needUser()))
                    if (status(a) != 1 && date != null && date.startsWith(str(a, "appointTime")))
                        return m("id", num(a, "pointId"), "pointName", a.get("pointName"));
                throw new Fail(400, 4004, "没有该日期的预约");
            }
        }
        return NEXT;
    }

    private interface DonorTest {
        boolean test(Map<String, Object> donor);
    }

    /**
     * Links the user to the donor records of data.json that the form's name and identity and the
     * test match, at the form's blood station when it names one; the name and identity card become
     * the user's own details.
     */
    private Object certify(Req r, Person u, DonorTest test) throws Fail {
        boolean found = false;
        long stationId = r.n("stationId", 0);
        for (Map<String, Object> d : b.list("donors")) {
            if (!d.get("name").equals(r.s("userName")) || !d.get("identity").equals(r.s("userIdentity"))) continue;
            if (!test.test(d)) continue;
            boolean atStation = stationId <= 0;
            for (Map<String, Object> x : donations(d))
                atStation |= num(stationOrNull(num(x, "pointId")), "stationId") == stationId;
            if (!atStation) continue;
            certified.computeIfAbsent(u.id, k -> ConcurrentHashMap.newKeySet()).add(str(d, "identity"));
            b.account.details.computeIfAbsent(u.id, k -> new ConcurrentHashMap<>())
                    .putAll(m("userName", d.get("name"), "userIdentityCard", d.get("identity")));   // the donor's real name
            found = true;
        }
        if (!found) throw new Fail(400, 404, "没有找到您的献血记录，请核实输入信息");
        return "success";
    }

    /** A donation serial as a number: the older screens send it without its leading zeros. */
    private static String serialKey(String serial) {
        return serial == null ? "" : serial.replaceFirst("^0+", "");
    }

    private Map<String, Object> stationOrNull(long id) {
        for (Map<String, Object> s : b.list("stations")) if (num(s, "id") == id) return s;
        return new LinkedHashMap<>();
    }

    private Map<String, Object> cityOf(long stationId) {
        for (Map<String, Object> c : b.list("cities")) if (num(c, "stationId") == stationId) return c;
        return m("city", "", "stationName", "");
    }

    private List<Map<String, Object>> mineDonors(Person u) {
        Set<String> ids = certified.getOrDefault(u.id, ConcurrentHashMap.newKeySet());
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> d : b.list("donors")) if (ids.contains(str(d, "identity"))) out.add(d);
        return out;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> donations(Map<String, Object> donor) {
        return (List<Map<String, Object>>) donor.get("donations");
    }

    /** The user's donations, newest first, of one blood station (0: all). */
    private List<Map<String, Object>> history(Person u, long stationId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> d : mineDonors(u))
            for (Map<String, Object> x : donations(d))
                if (stationId <= 0 || num(stationOrNull(num(x, "pointId")), "stationId") == stationId) out.add(x);
        out.sort(Comparator.comparing((Map<String, Object> x) -> str(x, "date")).reversed());
        return out;
    }

    /** Who supported the user's donor records (on their shared footprint), as SupportModel. */
    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> supporters(Person u) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> d : mineDonors(u))
            if (d.get("supporters") != null) out.addAll((List<Map<String, Object>>) d.get("supporters"));
        return out;
    }

    /** Donations in the shape of BloodHistoryModel. */
    private Map<String, Object> historyModel(List<Map<String, Object>> list) {
        long wholeAmount = 0, wholeCount = 0, plateletCount = 0;
        double plateletAmount = 0;
        List<Object> donations = new ArrayList<>();
        for (Map<String, Object> x : list) {
            boolean whole = "全血".equals(x.get("type"));
            if (whole) {
                wholeAmount += num(x, "amount");
                wholeCount++;
            } else {
                plateletAmount += num(x, "amount");
                plateletCount++;
            }
            Map<String, Object> s = stationOrNull(num(x, "pointId"));
            donations.add(m("donationDate", x.get("date"), "conclusion", x.get("conclusion"), "donationPlace", s.get("name"),
                    "donationSerial", x.get("serial"), "stationName", cityOf(num(s, "stationId")).get("stationName"),
                    "collections", java.util.Collections.singletonList(m("donationType", x.get("type"), "amount", x.get("amount")))));
        }
        return m("wholeBloodAmount", wholeAmount, "plasmapheresisAmount", plateletAmount, "donationCount", list.size(),
                "wholeBloodCount", wholeCount, "plasmapheresisCount", plateletCount, "donations", donations);
    }

    private static long health(int donations) {
        return Math.min(100, 60 + 8L * donations);
    }

    /** Whether code is the last phone code sent to phone (AccountHandler keeps them). */
    @SuppressWarnings("unchecked")
    private boolean codeMatches(String phone, String code) {
        try {
            Field f = AccountHandler.class.getDeclaredField("codes");
            f.setAccessible(true);
            Map<String, String> codes = (Map<String, String>) f.get(b.account);
            return phone != null && code != null && code.equals(codes.get(phone));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("AccountHandler keeps no phone codes", e);
        }
    }

    // ---- coupons ----

    private Object coupon(Req r) throws Fail {
        switch (r.path) {
            case "/v2/coupons/userCouponCount": {
                long n = 0;
                for (Map<String, Object> c : wallet(r.needUser())) if (couponState(c) == 1) n++;
                return m("couponNum", n);
            }
            case "/v2/coupons/list": {
                long state = r.n("status", 1);
                List<Map<String, Object>> out = new ArrayList<>();
                for (Map<String, Object> c : wallet(r.needUser())) if (couponState(c) == state) out.add(shownCoupon(c, null));
                if (r.s("pageNum") == null) {
                    StringBuilder list = new StringBuilder();
                    for (Map<String, Object> c : out)
                        list.append("<p><b>").append(c.get("productName")).append("</b> 有效期至 ").append(c.get("useEndTimeStr")).append("</p>");
                    return html(out.isEmpty() ? "<p>暂无纪念券</p>" : list.toString());
                }
                return page(out, r.n("pageNum", 0), r.n("pageSize", 10));
            }
            case "/v2/coupons/userCoupon":
                return shownCoupon(couponOf(r.needUser(), r.n("id", 0)), r);
            case "/v2/coupons/useCoupon": {
                Person u = r.needUser();
                Map<String, Object> c = couponOf(u, r.n("id", 0));
                if (couponState(c) != 1) throw new Fail(400, 4005, "该纪念券已使用或已过期");
                c.put("used", System.currentTimeMillis());
                if (num(c, "type") == 1) u.credits += num(c, "par");
                return "success";
            }
        }
        return NEXT;
    }

    /** The user's coupons: each one of data.json's coupons, given on the first look. */
    private List<Map<String, Object>> wallet(Person u) {
        return wallets.computeIfAbsent(u.id, k -> {
            List<Map<String, Object>> out = new CopyOnWriteArrayList<>();
            long now = System.currentTimeMillis();
            for (Map<String, Object> c : b.list("coupons")) {
                Map<String, Object> x = copy(c);
                x.put("productId", c.get("id"));
                x.put("id", b.ids.incrementAndGet());
                x.put("useEnd", now + num(c, "validDays") * DAY_MS);
                out.add(x);
            }
            return out;
        });
    }

    /** 1 not used, 2 used or out of date. */
    private static int couponState(Map<String, Object> c) {
        return c.get("used") == null && num(c, "useEnd") > System.currentTimeMillis() ? 1 : 2;
    }

    private Map<String, Object> couponOf(Person u, long id) throws Fail {
        for (Map<String, Object> c : wallet(u)) if (num(c, "id") == id) return c;
        throw new Fail(400, 4004, "纪念券不存在");
    }

    private static Map<String, Object> shownCoupon(Map<String, Object> c, Req detail) {
        return m("id", num(c, "id"), "type", num(c, "type"), "par", num(c, "par"), "productName", c.get("productName"),
                "productImg", c.get("productImg"), "qrcode", detail == null ? null : abs(detail, "/content/donation/qrcode/" + num(c, "id") + ".png"),
                "useEndTimeStr", day(num(c, "useEnd")));
    }

    // ---- donation notes (prepackInfo) ----

    private Object note(Req r) throws Fail {
        Object card = card(r);
        if (card != NEXT) return card;
        switch (r.path) {
            case "/v2/stations/prepackInfoStep2":
                return "/content/donation/notes/readme.html";
            case "/v2/stations/questions": {
                List<Map<String, Object>> groups = new ArrayList<>(b.list("noteQuestions"));
                groups.sort(Comparator.comparingLong(g -> num(g, "questionGroupSort")));
                return page(groups, r.n("pageNum", 0), r.n("pageSize", 20));
            }
            case "/v2/prepackInfo/eqPrepackInfo": {
                String id = r.q.getOrDefault("identityCard", "");
                for (Map<String, Object> n : notes) if (id.equals(n.get("identityCard")) && noteStatus(n) == 1) return false;
                return true;
            }
            case "/v2/prepackInfo/createPersonInfo":
            case "/v2/prepackInfo/replace/createPersonInfo": {
                Person u = r.needUser();
                String id = r.s("identityCard");
                if (id == null || id.isEmpty() || r.s("name") == null) throw new Fail(400, 4001, "请填写姓名和身份证号");
                boolean reactivate = r.n("status", 0) == 1;
                for (Map<String, Object> n : notes)
                    if (id.equals(n.get("identityCard")) && noteStatus(n) == 1 && !reactivate)
                        throw new Fail(400, 40911, "已有可打印的预填表");
                Map<String, Object> n = new LinkedHashMap<>(r.body);
                long now = System.currentTimeMillis();
                n.put("id", b.ids.incrementAndGet());
                n.put("userId", u.id);
                n.put("status", 1);
                n.put("creatTime", now);
                n.put("lastModifiedTime", now);
                n.put("creatTimeString", time(now));
                n.put("lastModifiedTimeString", time(now));
                n.put("printCode", String.format("%04d", random.nextInt(10000)));
                notes.add(n);
                b.kiosk("预填表 " + n.get("id") + "（" + n.get("name") + "）的打印码是 " + n.get("printCode"));
                return r.path.contains("/replace/") ? shownNote(n) : "success";
            }
            case "/v2/prepackInfo/prepackInfoList": {
                List<Object> out = new ArrayList<>();
                for (Map<String, Object> n : mineNotes(r.needUser())) out.add(shownNote(n));
                return out;
            }
            case "/v2/prepackInfo/recentPrepackInfo": {
                List<Map<String, Object>> mine = mineNotes(r.needUser());
                if (mine.isEmpty()) throw new Fail(400, 4004, "没有预填表");
                return shownNote(mine.get(0));
            }
            case "/v2/prepackInfo/toDayPrepackInfo": {
                String today = day(System.currentTimeMillis());
                for (Map<String, Object> n : mineNotes(r.needUser()))
                    if (noteStatus(n) == 1 && today.equals(day(num(n, "creatTime")))) return shownNote(n);
                throw new Fail(400, 4004, "今天没有可打印的预填表");
            }
            case "/v2/prepackInfo/info":
                return shownNote(noteOf(r.needUser(), r.n("id", 0)));
            case "/v2/prepackInfo/print": {
                Map<String, Object> n = noteOf(r.needUser(), r.n("id", 0));
                if (noteStatus(n) != 1) throw new Fail(400, 4005, "该预填表不能打印");
                if (Integer.parseInt(str(n, "printCode")) != r.n("printCode", -1)) throw new Fail(400, 4003, "打印码错误");
                n.put("status", 2);
                n.put("lastModifiedTime", System.currentTimeMillis());
                n.put("lastModifiedTimeString", time(System.currentTimeMillis()));
                return "success";
            }
        }
        return NEXT;
    }

    // ---- the older notes screens (SSNotes): the same notes, in the card form ----

    private static final String[][] DONOR_FORM = {{"donorName", "name"}, {"donorIdentity", "identityCard"},
            {"donorPhone", "phone"}, {"donorTel", "telePhone"}, {"donorEmail", "mail"}, {"donorWrokUnit", "workUnit"},
            {"donorAddress", "address"}, {"donorEthnicity", "nationality"}, {"donorJob", "professional"},
            {"donorEducation", "education"}, {"donorResidence", "livingCondition"}, {"donorZipCode", "postcode"}};

    /**
     * The older screens ask for the whole question list unpaged, make a note from the donor form
     * (donorName, donorIdentity, ...), and ask for a user's notes by user id as cards: status 0 not
     * yet printed, 1 printed; addDate the day it was made, printDate when it was printed.
     */
    private Object card(Req r) throws Fail {
        switch (r.path) {
            case "/v2/stations/questions": {
                if (r.q.containsKey("pageNum")) return NEXT;
                List<Map<String, Object>> groups = new ArrayList<>(b.list("noteQuestions"));
                groups.sort(Comparator.comparingLong(g -> num(g, "questionGroupSort")));
                List<Object> out = new ArrayList<>();   // SSNotesHealthQuestionModel: a group's name and content
                for (Map<String, Object> g : groups)
                    out.add(m("id", num(g, "id"), "name", g.get("groupName"), "content", g.get("groupContent"), "questions", g.get("questions")));
                return out;
            }
            case "/v2/prepackInfo/createPersonInfo":
                if (r.body.containsKey("donorIdentity"))
                    for (String[] f : DONOR_FORM) if (r.body.get(f[0]) != null) r.body.put(f[1], r.body.get(f[0]));
                return NEXT;
            case "/v2/prepackInfo/prepackInfoList": {
                if (!r.q.containsKey("userId")) return NEXT;
                Person u = r.needUser();
                if (r.n("userId", 0) != u.id) throw new Fail(403, 4030, "只能查看本人的献血登记卡");
                List<Object> out = new ArrayList<>();
                for (Map<String, Object> n : mineNotes(u)) {
                    boolean printed = noteStatus(n) == 2;
                    out.add(m("id", num(n, "id"), "status", printed ? 1 : 0, "donationType", n.get("donationType"),
                            "donorName", n.get("name"), "donorIdentitId", n.get("identityCard"),
                            "addDate", day(num(n, "creatTime")), "printDate", printed ? n.get("lastModifiedTimeString") : null));
                }
                return out;
            }
        }
        return NEXT;
    }

    private List<Map<String, Object>> mineNotes(Person u) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> n : notes) if (num(n, "userId") == u.id) out.add(n);
        out.sort(Comparator.comparingLong(n -> -num(n, "creatTime")));
        return out;
    }

    private Map<String, Object> noteOf(Person u, long id) throws Fail {
        for (Map<String, Object> n : mineNotes(u)) if (num(n, "id") == id) return n;
        throw new Fail(400, 4004, "预填表不存在");
    }

    /** 1 printable, 2 printed, 3 out of date (a printable note lasts 7 days). */
    private static int noteStatus(Map<String, Object> n) {
        int s = (int) num(n, "status");
        return s == 1 && num(n, "creatTime") + 7 * DAY_MS < System.currentTimeMillis() ? 3 : s;
    }

    private static Map<String, Object> shownNote(Map<String, Object> n) {
        Map<String, Object> x = copy(n);
        x.remove("printCode");
        x.put("status", noteStatus(n));
        return x;
    }
}
