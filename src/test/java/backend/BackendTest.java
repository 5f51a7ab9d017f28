package backend;

import com.google.gson.Gson;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The backend stand-in, spoken to over HTTP as the app does. */
public class BackendTest {
    private static Backend backend;

    @BeforeClass
    public static void up() throws IOException {
        System.setProperty("backend.log", "false");
        backend = Backend.start();
    }

    @AfterClass
    public static void down() {
        backend.stop();
    }

    @Test
    public void accessTokenCarriesTheCitysStationAndModules() throws IOException {
        Map<String, Object> d = data(call("GET", "/v2/persons/getAccessToken?city=" + URLEncoder.encode("北京", "UTF-8"), null, null));
        assertEquals("北京", d.get("city"));
        assertTrue(((List<?>) d.get("modules")).contains("DONATION"));
        assertNotNull(d.get("accessToken"));
        // getModules reads the city from the Base64 "station" header
        String station = Base64.getEncoder().encodeToString("杭州".getBytes(StandardCharsets.UTF_8));
        d = data(call("GET", "/v2/persons/getModules", null, null, "station", station));
        assertEquals("杭州市中心血站", d.get("stationName"));
    }

    @Test
    public void splashAdNamesAnImageThatTheContentHostServes() throws IOException {
        List<Map<String, Object>> ads = data(call("GET", "/v2/stations/getLinks?linkType=FIRSTPAGE_START_ADS", null, null));
        String image = (String) ads.get(0).get("image");
        assertTrue(image.startsWith("/"));
        byte[] png = bytes("GET", image, null, null);
        assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, java.util.Arrays.copyOf(png, 4));
        // the services banner is one object, not a list
        Map<String, Object> banner = data(call("GET", "/v2/stations/getLinks?linkType=HOMEPAGE_BANNER", null, null));
        assertEquals(Boolean.TRUE, banner.get("show"));
    }

    @Test
    public void updateCheckAnswersTheNewestVersion() throws IOException {
        Map<String, Object> d = data(call("GET", "/v2/stations/getAndroidVersion?versionCode=75", null, null));
        assertEquals(75.0, d.get("versionCode"));
        assertEquals(Boolean.FALSE, d.get("isForcedUpdate"));
    }

    @Test
    public void phoneCodeLogsInAndTheTokenNamesTheUser() throws IOException {
        String token = login("13800000001");
        Map<String, Object> user = data(call("GET", "/v2/persons/getUserDetail", null, token));
        assertEquals("13800000001", user.get("userPhone"));
        assertEquals(401.0, call("GET", "/v2/persons/getUserDetail", null, "bearer nobody").get("status"));
        assertEquals(400.0, call("POST", "/login/phone", "{\"phoneNumber\":\"13800000001\",\"registerCode\":\"000000x\"}", null).get("status"));
    }

    @Test
    public void signInGivesARewardSignatureRedeemedOnce() throws IOException {
        String token = login("13800000002");
        HttpURLConnection c = open("POST", "/v2/persons/signBoard/sign", "", token);
        String sig = c.getHeaderField("BEHAVIOR_SIGNATURE");
        Map<String, Object> signed = data(read(c));
        assertEquals(1.0, signed.get("keepDays"));
        Map<String, Object> r = data(call("GET", "/v2/persons/users/plusCreditsBySignature?signature=" + sig, null, token));
        assertEquals(Boolean.TRUE, r.get("result"));
        assertEquals(Boolean.FALSE, ((Map<?, ?>) data(call("GET", "/v2/persons/users/plusCreditsBySignature?signature=" + sig, null, token))).get("result"));
        Map<String, Object> credits = data(call("GET", "/v2/persons/userCredits", null, token));
        assertEquals(5.0, credits.get("credits"));
        assertEquals(Boolean.TRUE, ((Map<?, ?>) data(call("GET", "/v2/persons/signBoard/isSign", null, token))).get("isSign"));
    }

    @Test
    public void newsPagesAndReadsCount() throws IOException {
        Map<String, Object> hot = data(call("GET", "/v2/officeNews/newslist/hot?pageNum=0&pageSize=3", null, null));
        assertEquals(3, ((List<?>) hot.get("resultList")).size());
        assertTrue(((Double) hot.get("totalPages")) >= 2);
        Map<String, Object> first = data(call("GET", "/v2/officeNews/news/2", null, null));
        Map<String, Object> again = data(call("GET", "/v2/officeNews/news/2", null, null));
        assertEquals((Double) first.get("hints") + 1, again.get("hints"));
        Map<String, Object> section = data(call("GET", "/v2/officeNews/newslist/section?sectionName="
                + URLEncoder.encode("常见问题", "UTF-8") + "&pageNum=0&pageSize=10", null, null));
        assertEquals(2.0, section.get("totalElements"));
    }

    @Test
    public void circleLikeIsKeptPerUser() throws IOException {
        String token = login("13800000003");
        assertEquals(Boolean.FALSE, data(call("GET", "/v2/circle/essayLikes?essayId=2", null, token)));
        assertEquals(200.0, call("GET", "/v2/circle/addEssayLikes?essayId=2", null, token).get("status"));
        assertEquals(Boolean.TRUE, data(call("GET", "/v2/circle/essayLikes?essayId=2", null, token)));
        assertEquals(400.0, call("GET", "/v2/circle/addEssayLikes?essayId=2", null, token).get("status"));
        Map<String, Object> page = data(call("GET", "/v2/circle/essays?pageSize=10&pageNum=0&hasTop=false&commentsSize=10", null, token));
        for (Object e : (List<?>) page.get("resultList"))
            assertFalse((Boolean) ((Map<?, ?>) e).get("top"));
    }

    @Test
    public void unknownEndpointIs404() throws IOException {
        assertEquals(404, open("GET", "/v2/nothing/here", null, null).getResponseCode());
    }

    // ---- helpers ----

    private String login(String phone) throws IOException {
        PrintStream out = System.out;
        ByteArrayOutputStream sms = new ByteArrayOutputStream();
        System.setOut(new PrintStream(sms, true, "UTF-8"));
        try {
            call("GET", "/login/phone/" + phone + "/verifyCode?timestamp=1&token=t", null, null);
        } finally {
            System.setOut(out);
        }
        Matcher m = Pattern.compile("\\[SMS to " + phone + "\\].*?(\\d{6})").matcher(sms.toString("UTF-8"));
        assertTrue("code printed", m.find());
        Map<String, Object> user = data(call("POST", "/login/phone",
                "{\"phoneNumber\":\"" + phone + "\",\"registerCode\":\"" + m.group(1) + "\",\"device\":1}", null));
        Map<?, ?> t = (Map<?, ?>) user.get("oauth2Token");
        return t.get("token_type") + " " + t.get("access_token");
    }

    @SuppressWarnings("unchecked")
    private static <T> T data(Map<String, Object> env) {
        assertEquals(env.toString(), 200.0, env.get("status"));
        return (T) env.get("data");
    }

    private Map<String, Object> call(String method, String path, String body, String token, String... headers) throws IOException {
        return read(open(method, path, body, token, headers));
    }

    private byte[] bytes(String method, String path, String body, String token) throws IOException {
        try (InputStream in = open(method, path, body, token).getInputStream()) {
            return Backend.readAll(in);
        }
    }

    private Map<String, Object> read(HttpURLConnection c) throws IOException {
        InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        @SuppressWarnings("unchecked")
        Map<String, Object> m = new Gson().fromJson(new String(Backend.readAll(in), StandardCharsets.UTF_8), Map.class);
        return m;
    }

    private HttpURLConnection open(String method, String path, String body, String token, String... headers) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.url() + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) c.setRequestProperty("Authorization", token);
        for (int i = 0; i < headers.length; i += 2) c.setRequestProperty(headers[i], headers[i + 1]);
        if (body != null) {
            c.setDoOutput(true);
            try (OutputStream o = c.getOutputStream()) {
                o.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        return c;
    }
}
