package backend;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static backend.Backend.*;

/**
 * Start of the app: the access token and modules of a city, the city list, the dictionaries, the
 * image links (splash ad, banners), the update check (versions can be published at POST /admin/versions),
 * the app packages, and the content host's files and images.
 */
class StartHandler implements Backend.Area {
    private final Backend b;

    StartHandler(Backend b) {
        this.b = b;
    }

    @Override
    public Object answer(Req r) throws Fail {
        switch (r.path) {
            case "/v2/persons/getAccessToken":
            case "/v2/persons/switchCity":
                return cityModel(r, r.q.get("city"));
            case "/v2/persons/getModules":
                return cityModel(r, r.city());
            case "/v2/stations/citys": {
                List<Object> out = new ArrayList<>();
                for (Map<String, Object> c : b.list("cities"))
                    out.add(m("city", c.get("city"), "stationId", c.get("stationId")));   // ChooseCityModel's certified is the user's own
                return out;
            }
            case "/v2/stations/dictionary":
                return b.list("dictionary");
            case "/v2/stations/getLinks":
                return links(r, r.q.get("linkType"));
            case "/v2/stations/getAndroidVersion": {
                Map<String, Object> app = copy(b.list("versions").get(0));
                for (Map<String, Object> v : b.list("versions"))
                    if (num(v, "versionCode") > num(app, "versionCode")) app = copy(v);
                // Forced when any version newer than the caller's says so.
                boolean forced = false;
                for (Map<String, Object> v : b.list("versions"))
                    forced |= num(v, "versionCode") > r.n("versionCode", 0) && Boolean.TRUE.equals(v.get("isForcedUpdate"));
                app.put("isForcedUpdate", forced);
                return app;
            }
            case "/admin/versions":
                if (r.method.equals("POST")) return publish(r);
                break;
        }
        // the download of a version's package, by its downloadPath
        for (Map<String, Object> v : b.list("versions"))
            if (r.method.equals("GET") && r.path.equals(v.get("downloadPath"))) return apk(r, v);
        return NEXT;
    }

    /**
     * Admin: publishes a version ({"versionCode":76, "versionName", "description", "isForcedUpdate"});
     * getAndroidVersion then offers it to an app whose versionCode is lower.
     */
    private Map<String, Object> publish(Req r) throws Fail {
        long code = r.n("versionCode", 0);
        if (code <= 0) throw new Fail("versionCode is required");
        String name = r.s("versionName") != null ? r.s("versionName") : "v" + code;
        Map<String, Object> v = m("versionCode", code, "versionName", name,
                "description", r.s("description") != null ? r.s("description") : "新版本 " + name,
                "downloadPath", "/content/app/blood-" + name + ".apk", "qrcode", "/content/app/qrcode.png",
                "isForcedUpdate", "true".equals(r.s("isForcedUpdate")));
        b.list("versions").removeIf(x -> num(x, "versionCode") == code);
        b.list("versions").add(v);
        return v;
    }

    /** A generated package for a version: a zip naming the version and 48 KB of seeded bytes. Honours "Range: bytes=N-". */
    private Raw apk(Req r, Map<String, Object> v) throws Fail {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(out)) {
            z.putNextEntry(new ZipEntry("version.txt"));
            z.write(("versionCode=" + v.get("versionCode") + "\nversionName=" + v.get("versionName") + "\n")
                    .getBytes(StandardCharsets.UTF_8));
            z.putNextEntry(new ZipEntry("classes.dex"));
            byte[] body = new byte[48 * 1024];
            new Random(num(v, "versionCode")).nextBytes(body);
            z.write(body);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        byte[] all = out.toByteArray();
        String range = r.header("Range");
        int from = 0;
        if (range != null && range.matches("bytes=\\d+-")) {
            from = Integer.parseInt(range.substring(6, range.length() - 1));
            if (from > all.length) throw new Fail(416, 416, "range past the end");
            r.answerHeaders.put("Content-Range", "bytes " + from + "-" + (all.length - 1) + "/" + all.length);
        }
        return new Raw("application/vnd.android.package-archive", Arrays.copyOfRange(all, from, all.length));
    }

    /** AccessTokenModel for a city (the first city when none or an unknown one is named). */
    private Map<String, Object> cityModel(Req r, String city) {
        Map<String, Object> c = b.list("cities").get(0);
        for (Map<String, Object> x : b.list("cities")) if (x.get("city").equals(city)) c = x;
        Map<String, Object> out = m("city", c.get("city"), "stationId", c.get("stationId"),
                "stationName", c.get("stationName"), "stationTel", c.get("stationTel"), "modules", c.get("modules"),
                "accessToken", b.newToken(), "isNew", false);
        // signed in, the app names its user in the subject header (AppNetworkSetting): the token names that user
        Person holder = r.user != null ? r.user : b.people.get(String.valueOf(r.header("subject")));
        if (holder != null) b.cityTokens.put(str(out, "accessToken"), holder);
        Person p = r.user;
        if (p != null) {
            out.put("userId", p.id);
            out.put("userName", p.nickname);
            out.put("userPhone", p.phone);
            out.put("userPhoto", p.photo);
            out.put("userSex", String.valueOf(p.sex));
        }
        return out;
    }

    /**
     * The links of one type that are shown now, by sortNum. HOMEPAGE_BANNER is read as one object,
     * the others as a list.
     */
    private Object links(Req r, String type) throws Fail {
        long now = System.currentTimeMillis();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> l : b.list("imageLinks")) {
            long start = ms(str(l, "start")), end = ms(str(l, "end"));
            if (!l.get("linkType").equals(type) || start > now || end < now) continue;
            Map<String, Object> x = copy(l);
            x.remove("start");
            x.remove("end");
            x.put("startTime", start);
            x.put("startTimeStr", time(start));
            x.put("endTime", end);
            x.put("endTimeStr", time(end));
            x.put("url", abs(r, l.get("url")));
            x.put("show", true);
            x.put("del", false);
            out.add(x);
        }
        out.sort(Comparator.comparingLong(x -> num(x, "sortNum")));
        if ("HOMEPAGE_BANNER".equals(type)) {
            if (out.isEmpty()) throw new Fail(400, 4004, "暂无横幅");
            return out.get(0);
        }
        return out;
    }

    /** An uploaded file, else a solid image (colour and size from data.json, or from the path). */
    Object file(String path) throws Fail {
        byte[] f = b.files.get(path);
        if (f != null) return new Raw(path.endsWith(".png") ? "image/png" : "image/jpeg", f);
        String clean = path.replaceAll("@!\\d+$", "");
        if (!clean.matches("(?i).*\\.(png|jpe?g|gif)$")) throw new Fail(404, 404, "no such file: " + path);
        @SuppressWarnings("unchecked")
        Map<String, Object> img = (Map<String, Object>) ((Map<String, Object>) b.data.get("images")).get(clean);
        int rgb = img != null ? Integer.parseInt(str(img, "color"), 16) : (clean.hashCode() & 0x7f7f7f) | 0x404040;
        int w = img != null ? (int) num(img, "w") : 240, h = img != null ? (int) num(img, "h") : 240;
        return new Raw("image/png", png(w, h, rgb));
    }
}
