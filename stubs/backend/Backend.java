package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.Headers;

import org.apache.http.Header;
import org.apache.http.HttpEntityEnclosingRequest;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.bootstrap.HttpServer;
import org.apache.http.impl.bootstrap.ServerBootstrap;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Stand-in for the app's two servers (AppConfig.HOST_URL, the content host, and NEW_HOST_API, the API
 * host): one HTTP server on a free loopback port. API answers use the envelope that
 * ApiHttpResponseHandler parses ({"status":200,"data":...} or status >= 400 with errorCode and
 * message). What the app sends is kept in memory; the rest comes from backend/data.json. Each area of
 * the app has its own handler class; the server asks them in turn. The server is httpcore's, which
 * sends a reply header's name as it is given (the app reads BEHAVIOR_SIGNATURE by its exact case).
 */
public class Backend {

    /** An area's answer for a path it does not serve. */
    static final Object NEXT = new Object();

    /** One area of endpoints. */
    interface Area {
        Object answer(Req r) throws Fail;
    }

    /** A refused request: body status, errorCode and message. */
    static class Fail extends Exception {
        final int status, code;

        Fail(int status, int code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }

        Fail(String message) {
            this(400, 400, message);
        }
    }

    /** Bytes answered as they are (images, files). */
    static class Raw {
        final String type;
        final byte[] bytes;

        Raw(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    /** A user of the app, made on the first login by phone code. */
    static class Person {
        long id;
        String phone, nickname, password, photo = "", uuid = UUID.randomUUID().toString();
        int sex = 1;
        long credits, powers;
        boolean isNew = true;
        final List<Map<String, Object>> creditLog = new java.util.concurrent.CopyOnWriteArrayList<>();   // newest first
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    private static volatile Backend running;

    final Map<String, Object> data;
    final Map<String, Person> people = new ConcurrentHashMap<>();   // by phone
    final Map<String, Person> tokens = new ConcurrentHashMap<>();   // by access token
    final Map<String, Person> cityTokens = new ConcurrentHashMap<>();   // a city's access token -> the user it was given to
    final Map<String, Person> refreshTokens = new ConcurrentHashMap<>();
    final Map<String, byte[]> files = new ConcurrentHashMap<>();    // uploaded files by path
    final AtomicLong ids = new AtomicLong(100000);
    final List<String[]> texts = new CopyOnWriteArrayList<>();   // text messages sent: {phone, text}
    final List<String> kioskScreens = new CopyOnWriteArrayList<>();   // what the stations' kiosks showed
    final List<Area> areas;
    final StartHandler start;
    final AccountHandler account;
    private final AtomicInteger inFlight = new AtomicInteger();
    private volatile long lastDone = System.currentTimeMillis();
    private static HttpServer server;

    Backend() {
        data = loadData();
        start = new StartHandler(this);
        account = new AccountHandler(this);
        areas = Arrays.asList(start, account, new HomeHandler(this), new MyHandler(this),
                new DonationHandler(this), new MapHandler(this), new CircleHandler(this), new SquareHandler(this), new AggregatorHandler());
    }

    /**
     * Starts the server on a free loopback port, once a JVM; each later call starts afresh from the
     * data file on the same port, so that tests don't see each other's users and posts.
     */
    public static synchronized Backend start() throws IOException {
        Backend b = new Backend();
        if (server == null) {
            server = ServerBootstrap.bootstrap().setLocalAddress(InetAddress.getByName("127.0.0.1"))
                    .registerHandler("*", (request, response, context) -> running.serve(request, response)).create();
            // started from a daemon thread, so that its threads are daemons too and end with the JVM
            IOException[] failed = new IOException[1];
            Thread starter = new Thread(() -> {
                try {
                    server.start();
                } catch (IOException e) {
                    failed[0] = e;
                }
            }, "backend");
            starter.setDaemon(true);
            starter.start();
            try {
                starter.join();
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            if (failed[0] != null) throw failed[0];
            System.out.println("[backend] listening on " + b.url());
        }
        running = b;
        return b;
    }

    /** The server started last in this JVM, or null. */
    public static Backend running() {
        return running;
    }

    /** The last text message sent to phone (null: to any phone), as the phone shows it, or null. */
    public String lastText(String phone) {
        for (int i = texts.size() - 1; i >= 0; i--)
            if (phone == null || phone.equals(texts.get(i)[0])) return texts.get(i)[1];
        return null;
    }

    /** Shows text on the station's kiosk screen (here: the console), as the kiosk would. */
    void kiosk(String text) {
        kioskScreens.add(text);
        System.out.println("[kiosk] " + text);
    }

    /** What a station's kiosk showed last, as the user reads it there, or null. */
    public String lastKiosk() {
        return kioskScreens.isEmpty() ? null : kioskScreens.get(kioskScreens.size() - 1);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getLocalPort();
    }

    /** True when no request is open and none ended in the last ms milliseconds. */
    public boolean idleFor(long ms) {
        return inFlight.get() == 0 && System.currentTimeMillis() - lastDone >= ms;
    }

    private void serve(HttpRequest request, HttpResponse response) throws IOException {
        inFlight.incrementAndGet();
        try {
            Exchange x = new Exchange(request);
            Req r = new Req(this, x);
            int http = 200;
            Object out;
            Map<String, Object> env = new LinkedHashMap<>();
            try {
                r.resolveUser();
                out = NEXT;
                for (Area a : areas) {
                    out = a.answer(r);
                    if (out != NEXT) break;
                }
                if (out == NEXT && r.method.equals("GET") && !r.path.matches("/(v2|login|baidu)/.*"))
                    out = start.file(r.path);
                if (out == NEXT) throw new Fail(404, 404, "no such endpoint: " + r.method + " " + r.path);
                env.put("status", 200);
                env.put("message", "success");
                env.put("data", out);
            } catch (Fail f) {
                out = null;
                if (f.status == 404) http = 404;
                env.put("status", f.status);
                env.put("errorCode", f.code);
                env.put("message", f.getMessage());
                env.put("description", f.getMessage());
            }
            for (Map.Entry<String, String> h : r.answerHeaders.entrySet())
                response.addHeader(h.getKey(), h.getValue());
            byte[] body;
            String type;
            if (out instanceof Raw) {
                type = ((Raw) out).type;
                body = ((Raw) out).bytes;
            } else {
                type = "application/json;charset=UTF-8";
                body = GSON.toJson(env).getBytes(StandardCharsets.UTF_8);
            }
            log(r.method + " " + x.getRequestURI() + " -> " + (out instanceof Raw ? "bytes " + body.length : env.get("status")));
            send(response, http, type, body);
        } catch (Throwable t) {
            t.printStackTrace();
            send(response, 500, "application/json;charset=UTF-8",
                    ("{\"status\":500,\"message\":\"" + t + "\"}").getBytes(StandardCharsets.UTF_8));
        } finally {
            lastDone = System.currentTimeMillis();
            inFlight.decrementAndGet();
        }
    }

    private static void send(HttpResponse response, int http, String type, byte[] body) {
        response.setStatusCode(http);
        response.addHeader("Content-Type", type);
        if (body.length > 0) response.setEntity(new ByteArrayEntity(body));
    }

    /** A request as it came: method, URI, headers (looked up in any case) and body. */
    static final class Exchange {
        private final HttpRequest request;
        private final Headers headers = new Headers();

        Exchange(HttpRequest request) {
            this.request = request;
            for (Header h : request.getAllHeaders()) headers.add(h.getName(), h.getValue());
        }

        String getRequestMethod() {
            return request.getRequestLine().getMethod();
        }

        URI getRequestURI() {
            return URI.create(request.getRequestLine().getUri());
        }

        Headers getRequestHeaders() {
            return headers;
        }

        InputStream getRequestBody() throws IOException {
            return request instanceof HttpEntityEnclosingRequest && ((HttpEntityEnclosingRequest) request).getEntity() != null
                    ? ((HttpEntityEnclosingRequest) request).getEntity().getContent() : new ByteArrayInputStream(new byte[0]);
        }
    }

    static void log(String s) {
        if (!"false".equals(System.getProperty("backend.log"))) System.out.println("[backend] " + s);
    }

    // ---- the request ----

    /** One request: path, decoded query, JSON body, the user its token names, its city. */
    static class Req {
        final Backend b;
        final String method, path;
        final Map<String, String> q = new LinkedHashMap<>();
        final Map<String, Object> body;
        final Map<String, String> answerHeaders = new LinkedHashMap<>();
        final Exchange x;
        Person user;

        Req(Backend b, Exchange x) throws IOException {
            this.b = b;
            this.x = x;
            method = x.getRequestMethod();
            path = x.getRequestURI().getPath();
            String raw = x.getRequestURI().getRawQuery();
            if (raw != null) for (String kv : raw.split("&")) {
                if (kv.isEmpty()) continue;
                int i = kv.indexOf('=');
                q.put(dec(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : dec(kv.substring(i + 1)));
            }
            String text = new String(readAll(x.getRequestBody()), StandardCharsets.UTF_8).trim();
            Map<String, Object> m = null;
            if (text.startsWith("{")) {
                try {
                    m = norm(GSON.fromJson(text, new TypeToken<Map<String, Object>>() {}.getType()));
                } catch (RuntimeException ignored) {
                }
            }
            body = m != null ? m : new LinkedHashMap<>();
        }

        /**
         * A token that names no one is refused, as an OAuth server would; no token is a guest, or the
         * user whom the city's access token in the accesstoken header names (the app's web pages).
         */
        void resolveUser() throws Fail {
            String auth = x.getRequestHeaders().getFirst("Authorization");
            if (auth == null || auth.trim().isEmpty()) {
                user = b.cityTokens.get(String.valueOf(header("accesstoken")));
                return;
            }
            String t = auth.trim();
            if (t.contains(" ")) t = t.substring(t.lastIndexOf(' ') + 1);
            user = b.tokens.get(t);
            if (user == null) throw new Fail(401, 401, "授权失败");
        }

        Person needUser() throws Fail {
            if (user == null) throw new Fail(401, 401, "请先登录");
            return user;
        }

        String header(String name) {
            return x.getRequestHeaders().getFirst(name);
        }

        /** The city: the Base64 "station" header the app sends, else a city parameter. */
        String city() {
            String s = header("station");
            if (s != null && !s.isEmpty()) {
                try {
                    return new String(Base64.getDecoder().decode(s), StandardCharsets.UTF_8);
                } catch (IllegalArgumentException ignored) {
                }
            }
            String c = q.get("city");
            return c == null || c.isEmpty() || "null".equals(c) ? null : c;
        }

        String s(String key) {
            Object v = q.containsKey(key) ? q.get(key) : body.get(key);
            return v == null ? null : String.valueOf(v);
        }

        long n(String key, long def) {
            String v = s(key);
            try {
                return v == null || v.isEmpty() ? def : (long) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return def;
            }
        }

        boolean is(String m, String p) {
            return method.equals(m) && path.equals(p);
        }
    }

    // ---- shared helpers ----

    static String dec(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) o.write(buf, 0, n);
        return o.toByteArray();
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> loadData() {
        try (InputStream in = Backend.class.getResourceAsStream("data.json")) {
            if (in == null) throw new IllegalStateException("backend/data.json is not on the class path");
            return norm(GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), new TypeToken<Map<String, Object>>() {}.getType()));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Whole numbers parsed by Gson as doubles become longs again. */
    @SuppressWarnings("unchecked")
    static <T> T norm(Object o) {
        if (o instanceof Map) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) o).entrySet()) m.put(e.getKey(), norm(e.getValue()));
            return (T) m;
        }
        if (o instanceof List) {
            List<Object> l = new ArrayList<>();
            for (Object e : (List<Object>) o) l.add(norm(e));
            return (T) l;
        }
        if (o instanceof Double && (Double) o == Math.rint((Double) o) && Math.abs((Double) o) < 9e15)
            return (T) Long.valueOf(((Double) o).longValue());
        return (T) o;
    }

    @SuppressWarnings("unchecked")
    List<Map<String, Object>> list(String key) {
        Object v = data.get(key);
        return v == null ? new ArrayList<>() : (List<Map<String, Object>>) v;
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Map<String, Object> copy(Map<String, Object> src) {
        return new LinkedHashMap<>(src);
    }

    static String str(Map<String, Object> m, String k) {
        Object v = m.get(k);
        return v == null ? null : String.valueOf(v);
    }

    static long num(Map<String, Object> m, String k) {
        Object v = m.get(k);
        return v instanceof Number ? ((Number) v).longValue() : v == null ? 0 : (long) Double.parseDouble(v.toString());
    }

    /** One page of a list, 0-based, in the shape of BasisListData / ListPagesModel. */
    static Map<String, Object> page(List<?> all, long pageNum, long pageSize) {
        int size = (int) Math.max(1, pageSize), num = (int) Math.max(0, pageNum);
        int total = all.size(), pages = (total + size - 1) / size;
        int from = Math.min(total, num * size), to = Math.min(total, from + size);
        return m("number", num, "size", size, "totalElements", total, "totalPages", pages,
                "first", num == 0, "last", num >= pages - 1, "resultList", new ArrayList<>(all.subList(from, to)));
    }

    private static final String DAY = "yyyy-MM-dd", TIME = "yyyy-MM-dd HH:mm:ss";

    /** "2024-05-01" or "2024-05-01 08:30" (or with seconds) as epoch milliseconds. */
    static long ms(String date) {
        if (date == null) return 0;
        String d = date.length() == 10 ? date + " 00:00:00" : date.length() == 16 ? date + ":00" : date;
        try {
            return new SimpleDateFormat(TIME).parse(d).getTime();
        } catch (ParseException e) {
            throw new IllegalArgumentException("bad date in data.json: " + date);
        }
    }

    static String time(long ms) {
        return new SimpleDateFormat(TIME).format(ms);
    }

    static String day(long ms) {
        return new SimpleDateFormat(DAY).format(ms);
    }

    /** A path on this server as a full URL, as the app's web views need it; full URLs stay. */
    static String abs(Req r, Object path) {
        String p = path == null ? "" : path.toString();
        return p.startsWith("/") ? "http://" + r.header("Host") + p : p;
    }

    String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** A fresh OAuth token pair for a person, in the shape of Oauth2TokenModel. */
    Map<String, Object> issueToken(Person p) {
        String access = newToken(), refresh = newToken();
        tokens.put(access, p);
        refreshTokens.put(refresh, p);
        return m("access_token", access, "token_type", "bearer", "refresh_token", refresh,
                "expires_in", 7200, "scope", "app", "jti", newToken());
    }

    /** A solid PNG of w x h pixels in colour rgb. */
    static byte[] png(int w, int h, int rgb) {
        try {
            byte[] row = new byte[1 + w * 3];
            for (int i = 0; i < w; i++) {
                row[1 + i * 3] = (byte) (rgb >> 16);
                row[2 + i * 3] = (byte) (rgb >> 8);
                row[3 + i * 3] = (byte) rgb;
            }
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int y = 0; y < h; y++) raw.write(row);
            Deflater d = new Deflater();
            d.setInput(raw.toByteArray());
            d.finish();
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            while (!d.finished()) z.write(buf, 0, d.deflate(buf));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            DataOutputStream o = new DataOutputStream(out);
            o.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            DataOutputStream ih = new DataOutputStream(ihdr);
            ih.writeInt(w);
            ih.writeInt(h);
            ih.write(new byte[]{8, 2, 0, 0, 0});
            chunk(o, "IHDR", ihdr.toByteArray());
            chunk(o, "IDAT", z.toByteArray());
            chunk(o, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(DataOutputStream o, String type, byte[] data) throws IOException {
        o.writeInt(data.length);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        o.write(t);
        o.write(data);
        CRC32 c = new CRC32();
        c.update(t);
        c.update(data);
        o.writeInt((int) c.getValue());
    }
}
