package backend;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static backend.Backend.*;

/**
 * Maps and stations: donation points (stations/maps, appointment/map/pointList, a point's detail and
 * the danmaku comments written on it, a station's modules, the photo wall's cities) and the stand-in
 * for Baidu's place, suggestion and geocode search, forward and reverse (/baidu/poi,
 * /baidu/suggestion, /baidu/geocode), answered from data.json's
 * "stations", "cities", "facilities" and "stationNotes". The SDK's answers are Baidu's own JSON
 * (status 0 when found), not the app's envelope; the web API's reverse geocoding and weather
 * (/baidu/geocoder, /baidu/weather), which the app reads through ApiHttpResponseHandler, come in it.
 */
class MapHandler implements Backend.Area {
    private static final Pattern JURISDICTION = Pattern.compile("/v2/stations/(\\d+)/jurisdiction");
    private static final Pattern AREA = Pattern.compile("^(.+?[区县])");
    /** Point type codes by the word a point's name ends in (StationPointType). */
    private static final String[] TYPE_WORDS = {"血液中心", "献血屋", "献血车", "中心血站", "分站"};
    private static final String POI_TAG = "医疗;血站";
    private final Backend b;
    private final Map<Long, List<Map<String, Object>>> comments = new ConcurrentHashMap<>();   // point -> comments, oldest first

    MapHandler(Backend b) {
        this.b = b;
    }

    @Override
    public Object answer(Req r) throws Fail {
        switch (r.path) {
            case "/v2/stations/maps/getPointsWithRadius": {
                double lng = real(r.s("longitude")), lat = real(r.s("latitude"));
                double radius = r.n("radius", 20) * 1000.0;
                List<Map<String, Object>> out = new ArrayList<>();
                for (Map<String, Object> s : b.list("stations"))
                    if (metres(lat, lng, dnum(s, "latitude"), dnum(s, "longitude")) <= radius) out.add(mapPoint(r, s));
                return out;
            }
            case "/v2/stations/maps": {   // every point, as StationPlace
                List<Map<String, Object>> out = new ArrayList<>();
                for (Map<String, Object> s : b.list("stations"))
                    out.add(m("pointId", String.valueOf(num(s, "id")), "stationId", String.valueOf(num(s, "stationId")), "areaId", String.valueOf(num(s, "stationId")), "areaName", area(s),
                            "pointName", s.get("name"), "pointAddress", s.get("address"), "poinDescription", s.get("openTime"),
                            "pointTele", s.get("tel"), "pointLocation", location(s), "pointCreateTime", ""));
                return out;
            }
            case "/v2/appointment/map/pointList": {
                String city = cityName(r.q.get("city"));
                long type = r.n("donationTypes", 0);
                List<Map<String, Object>> out = new ArrayList<>();
                for (Map<String, Object> s : b.list("stations")) {
                    if (city != null && !city.equals(s.get("city"))) continue;
                    if (type != 0 && !((List<?>) s.get("donationTypes")).contains(type)) continue;
                    out.add(listPoint(r, s));
                }
                return page(out, r.n("pageNum", 0), r.n("pageSize", 10));
            }
            case "/v2/appointment/bloodStationDetail":
                return detail(r, station(r.n("pointId", -1)));
            case "/v2/appointment/getCommentList":   // BarrageModel: the writer's avatar and the words
                return comments.getOrDefault(num(station(r.n("pointId", -1)), "id"), new ArrayList<>());
            case "/v2/appointment/addComment": {
                Person p = r.needUser();
                // a user without a photo of their own shows the default avatar of their id
                comments.computeIfAbsent(num(station(r.n("pointId", -1)), "id"), k -> new CopyOnWriteArrayList<>())
                        .add(m("url", p.photo.isEmpty() ? "/content/avatar/" + p.id + ".png" : p.photo, "comment", r.s("comment")));
                return "success";
            }
            case "/v2/iphoto/cities": {
                List<Object> out = new ArrayList<>();
                for (Map<String, Object> c : b.list("cities")) out.add(m("city", c.get("city"), "stationId", c.get("stationId")));
                return out;
            }
            case "/baidu/poi":
                return json(poi(r));
            case "/baidu/suggestion":
                return json(suggestion(r));
            case "/baidu/geocode":
                return json(geocode(r));
            case "/baidu/geocoder": {   // the web API's reverse geocoding, which the app reads through its API envelope
                double[] at = latLng(r.q.get("location"));
                return at == null ? m("status", 2, "msg", "location参数错误") : address(at);
            }
            case "/baidu/weather":      // the web API's weather, likewise
                return weather(cityName(r.q.get("location")));
        }
        Matcher m = JURISDICTION.matcher(r.path);
        if (m.matches()) {
            for (Map<String, Object> c : b.list("cities"))
                if (num(c, "stationId") == Long.parseLong(m.group(1))) return c.get("modules");
            throw new Fail(400, 4004, "血站不存在");
        }
        return NEXT;
    }

    // ---- donation points in the app's shapes ----

    /** StationPointModel, with the point it stands for (BloodStationPointModel). */
    private Map<String, Object> mapPoint(Req r, Map<String, Object> s) {
        int type = typeCode(s);
        Map<String, Object> point = m("id", s.get("id"), "stationId", s.get("stationId"), "pointName", s.get("name"),
                "pointAddress", s.get("address"), "pointLocation", location(s), "pointImgUrls", photos(r, s),
                "pointType", type, "serviceTimeOfweek", service(s), "status", 0, "appointmentStatus", true,
                "photoMachine", facilities(s).contains(6L), "recommend", false, "pointTele", s.get("tel"),
                "donationTypes", types(s), "announcements", notes("announcements"), "introduce", introduce(s),
                "watchCount", 0);
        return m("id", s.get("id"), "city", s.get("city"), "area", area(s), "pointName", s.get("name"),
                "pointType", TYPE_WORDS[type - 1], "pointTypeInt", type, "contact", s.get("tel"),
                "address", s.get("address"), "coordinate", location(s), "service", service(s),
                "imageUrl", photos(r, s), "bloodStationPointModel", point);
    }

    /** BloodPointNoSeviceModel, one row of a city's point list. */
    private Map<String, Object> listPoint(Req r, Map<String, Object> s) {
        String[] open = str(s, "openTime").split("-");
        return m("id", s.get("id"), "stationId", s.get("stationId"), "stationAreaId", areaId(s),
                "stationAreaName", area(s), "pointName", s.get("name"), "address", s.get("address"),
                "coordinate", location(s), "runTimeStart", open[0], "runTimeEnd", open.length > 1 ? open[1] : open[0],
                "service", service(s), "pointImgUrls", photos(r, s), "pointType", typeCode(s),
                "donationTypes", types(s), "appointmentNum", 0, "distance", 0, "status", 0, "pointTele", s.get("tel"));
    }

    /** BloodPointDetailModel: the list row under its detail names, with notes and facilities. */
    private Map<String, Object> detail(Req r, Map<String, Object> s) {
        Map<String, Object> row = listPoint(r, s);
        List<Object> facilities = new ArrayList<>();
        for (Map<String, Object> f : b.list("facilities"))
            if (facilities(s).contains(num(f, "type")))
                facilities.add(m("facilitieName", f.get("name"), "facilitiesType", f.get("type"),
                        "imgUrl", abs(r, "/content/facility/" + f.get("type") + ".png")));
        Map<String, Object> out = m("id", row.get("id"), "stationId", row.get("stationId"),
                "stationAreaId", row.get("stationAreaId"), "stationAreaName", row.get("stationAreaName"),
                "pointName", row.get("pointName"), "pointAddress", row.get("address"), "pointLocation", row.get("coordinate"),
                "serviceTimeOfweek", row.get("service"), "pointTele", row.get("pointTele"));
        for (String k : new String[]{"runTimeStart", "runTimeEnd", "pointImgUrls", "pointType", "donationTypes",
                "appointmentNum", "distance", "status"}) out.put(k, row.get(k));
        out.put("announcements", notes("announcements"));
        out.put("steps", notes("steps"));
        out.put("introduce", introduce(s));
        out.put("recommend", false);
        out.put("appointmentStatus", true);
        out.put("photoMachine", facilities(s).contains(6L));
        out.put("playLimit", facilities(s).contains(6L) ? 1 : 0);
        out.put("latelyAppointmentTime", nextOpening(s));
        out.put("bloodStationPointFacilitieModels", facilities);
        return out;
    }

    /** A donation point that data.json holds. */
    private Map<String, Object> station(long id) throws Fail {
        for (Map<String, Object> s : b.list("stations")) if (num(s, "id") == id) return s;
        throw new Fail(400, 4004, "献血点不存在");
    }

    private static int typeCode(Map<String, Object> s) {
        String name = str(s, "name");
        for (int i = 0; i < TYPE_WORDS.length; i++) if (name.endsWith(TYPE_WORDS[i])) return i + 1;
        return 2;
    }

    private static String location(Map<String, Object> s) {
        return s.get("longitude") + "," + s.get("latitude");
    }

    private static String area(Map<String, Object> s) {
        Matcher m = AREA.matcher(str(s, "address"));
        return m.find() ? m.group(1) : "";
    }

    /** Areas are numbered within their station, in the order the points list them. */
    private long areaId(Map<String, Object> s) {
        List<String> areas = new ArrayList<>();
        for (Map<String, Object> x : b.list("stations"))
            if (num(x, "stationId") == num(s, "stationId") && !areas.contains(area(x))) areas.add(area(x));
        return num(s, "stationId") * 100 + areas.indexOf(area(s)) + 1;
    }

    private static String service(Map<String, Object> s) {
        return "周一至周日 " + s.get("openTime");
    }

    private static String photos(Req r, Map<String, Object> s) {
        return abs(r, "/content/station/" + s.get("id") + "-1.png") + "," + abs(r, "/content/station/" + s.get("id") + "-2.png");
    }

    private static String types(Map<String, Object> s) {
        StringBuilder out = new StringBuilder();
        for (Object t : (List<?>) s.get("donationTypes")) out.append(out.length() > 0 ? "," : "").append(t);
        return out.toString();
    }

    private String introduce(Map<String, Object> s) {
        String station = "";
        for (Map<String, Object> c : b.list("cities")) if (num(c, "stationId") == num(s, "stationId")) station = str(c, "stationName");
        List<?> t = (List<?>) s.get("donationTypes");
        return s.get("name") + "隶属" + station + "，位于" + s.get("city") + s.get("address") + "，开放时间"
                + s.get("openTime") + "，可献" + (t.contains(2L) ? "全血和成分血" : "全血") + "。";
    }

    private List<?> facilities(Map<String, Object> s) {
        @SuppressWarnings("unchecked")
        Map<String, Object> all = (Map<String, Object>) b.data.get("stationFacilities");
        Object f = all == null ? null : all.get(String.valueOf(s.get("id")));
        return f instanceof List ? (List<?>) f : new ArrayList<>();
    }

    private String notes(String key) {
        @SuppressWarnings("unchecked")
        Map<String, Object> notes = (Map<String, Object>) b.data.get("stationNotes");
        return notes == null ? "" : str(notes, key);
    }

    /** The next opening of the point from now, in epoch milliseconds. */
    private static long nextOpening(Map<String, Object> s) {
        long now = System.currentTimeMillis();
        String today = day(now);
        long open = ms(today + " " + str(s, "openTime").split("-")[0]);
        return open > now ? open : open + 24L * 3600 * 1000;
    }

    // ---- Baidu's searches ----

    /** Nearby places: stations whose name, address or category holds every word of the query. */
    private Map<String, Object> poi(Req r) {
        String query = r.q.get("query");
        double[] at = latLng(r.q.get("location"));
        long radius = r.n("radius", 1000), pageNum = r.n("page_num", 0), pageSize = Math.max(1, r.n("page_size", 10));
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> s : b.list("stations")) {
            // Only data.json's stations can be found, each matched by plain substring against its
            // name, address and one fixed category, unlike Baidu's place search, which searches
            // its own map data.
            if (!matches(query, s.get("name") + " " + s.get("address") + " " + POI_TAG)) continue;
            if (at != null && metres(at[0], at[1], dnum(s, "latitude"), dnum(s, "longitude")) > radius) continue;
            found.add(m("name", s.get("name"), "uid", "station-" + s.get("id"), "address", s.get("address"),
                    "city", s.get("city"), "telephone", s.get("tel"), "location", latLngOf(s)));
        }
        if (found.isEmpty()) return m("status", 1, "message", "no result", "total", 0, "results", found);
        int from = (int) Math.min(found.size(), pageNum * pageSize), to = (int) Math.min(found.size(), from + pageSize);
        return m("status", 0, "message", "ok", "total", found.size(), "results", new ArrayList<>(found.subList(from, to)));
    }

    /** Places whose names hold what was typed: stations and cities; those of the region first. */
    private Map<String, Object> suggestion(Req r) {
        String query = r.q.get("query"), region = cityName(r.q.get("region"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : b.list("cities")) {
            double[] centre = centre(str(c, "city"));
            if (centre != null && (matches(query, str(c, "city")) || matches(query, str(c, "stationName"))))
                out.add(m("name", c.get("city"), "city", c.get("city"), "district", "", "uid", "city-" + c.get("stationId"),
                        "location", m("lat", centre[0], "lng", centre[1])));
        }
        for (Map<String, Object> s : b.list("stations"))
            if (matches(query, s.get("name") + " " + s.get("address")))
                out.add(m("name", s.get("name"), "city", s.get("city"), "district", area(s), "uid", "station-" + s.get("id"),
                        "location", latLngOf(s)));
        if (region != null) out.sort(Comparator.comparingInt(x -> region.equals(x.get("city")) ? 0 : 1));
        return m("status", 0, "message", "ok", "result", out);
    }

    /** An address in a city: a point whose name or address holds it, or the city's centre. */
    private Map<String, Object> geocode(Req r) {
        double[] at = latLng(r.q.get("location"));
        if (at != null) return address(at);
        String city = cityName(r.q.get("city")), address = r.q.get("address") == null ? "" : r.q.get("address").trim();
        if (!address.isEmpty()) {
            for (Map<String, Object> s : b.list("stations"))
                if ((city == null || city.equals(s.get("city")))
                        && (str(s, "address").contains(address) || str(s, "name").contains(address) || address.contains(str(s, "address"))))
                    return m("status", 0, "result", m("location", latLngOf(s), "precise", 1, "confidence", 80, "level", "门址"));
        }
        double[] centre = city == null ? null : centre(city);
        if (centre == null || !address.isEmpty() && !address.equals(city))
            return m("status", 1, "msg", "没有找到该地址");
        return m("status", 0, "result", m("location", m("lat", centre[0], "lng", centre[1]), "precise", 0, "confidence", 20, "level", "城市"));
    }

    /** Today's weather of a city, from its "weather" in data.json, in the weather service's shape. */
    private Map<String, Object> weather(String city) throws Fail {
        for (Map<String, Object> c : b.list("cities"))
            if (c.get("city").equals(city) && c.get("weather") != null) {
                Map<String, Object> w = norm(c.get("weather"));
                long now = System.currentTimeMillis();
                String date = new java.text.SimpleDateFormat("EEE MM月dd日", java.util.Locale.CHINA).format(now)
                        .replace("星期", "周");
                List<Object> days = new ArrayList<>();
                // Only today's entry is given, with empty picture URLs and an empty index list,
                // whereas Baidu's weather service fills in these fields and gives several days.
                days.add(m("date", date, "weather", w.get("weather"), "wind", w.get("wind"), "temperature", w.get("temperature"),
                        "dayPictureUrl", "", "nightPictureUrl", ""));
                List<Object> results = new ArrayList<>();
                results.add(m("currentCity", city, "pm25", w.get("pm25"), "index", new ArrayList<>(), "weather_data", days));
                return m("error", 0, "status", "success", "date", day(now), "results", results);
            }
        throw new Fail(400, 4004, "没有该城市的天气");
    }

    /** Reverse geocoding of a position: the city and district of the nearest point within 100 km. */
    private Map<String, Object> address(double[] at) {
        Map<String, Object> near = null;
        double best = 100_000;
        for (Map<String, Object> s : b.list("stations")) {
            double d = metres(at[0], at[1], dnum(s, "latitude"), dnum(s, "longitude"));
            if (d <= best) {
                best = d;
                near = s;
            }
        }
        // A position with no point within 100 km gets status 1 here, whereas Baidu's reverse
        // geocoding answers for any position with the place it lies in.
        if (near == null) return m("status", 1, "msg", "没有找到该位置");
        String city = str(near, "city") + "市";
        // Province, street and street number are always empty here, whereas Baidu's reverse
        // geocoding fills them in for an address in China.
        return m("status", 0, "result", m("formatted_address", city + near.get("address"),
                "addressComponent", m("country", "中国", "province", "", "city", city, "district", area(near), "street", "", "street_number", ""),
                "cityCode", near.get("stationId"), "sematic_description", near.get("name") + "附近"));
    }

    /** The mean position of a city's points, or null for a city without points. */
    private double[] centre(String city) {
        double lat = 0, lng = 0;
        int n = 0;
        for (Map<String, Object> s : b.list("stations"))
            if (s.get("city").equals(city)) {
                lat += dnum(s, "latitude");
                lng += dnum(s, "longitude");
                n++;
            }
        return n == 0 ? null : new double[]{lat / n, lng / n};
    }

    /** Every word of the query (split on blanks) is found in the text; an empty query finds all. */
    private static boolean matches(String query, String text) {
        if (query == null || query.trim().isEmpty()) return true;
        for (String word : query.trim().split("\\s+")) if (!text.contains(word)) return false;
        return true;
    }

    /** "上海市" as the data names it, "上海"; null for none. */
    private static String cityName(String city) {
        if (city == null || city.isEmpty() || "null".equals(city)) return null;
        return city.endsWith("市") ? city.substring(0, city.length() - 1) : city;
    }

    private static Map<String, Object> latLngOf(Map<String, Object> s) {
        return m("lat", s.get("latitude"), "lng", s.get("longitude"));
    }

    /** "lat,lng" as two numbers, or null. */
    private static double[] latLng(String text) {
        if (text == null) return null;
        String[] p = text.split(",");
        if (p.length != 2) return null;
        try {
            return new double[]{Double.parseDouble(p[0]), Double.parseDouble(p[1])};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static double real(String v) {
        try {
            return v == null ? 0 : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double dnum(Map<String, Object> m, String k) {
        return ((Number) m.get(k)).doubleValue();
    }

    /** Great-circle distance in metres. */
    static double metres(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static Raw json(Map<String, Object> answer) {
        return new Raw("application/json;charset=UTF-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }
}
