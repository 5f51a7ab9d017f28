/*
 * Runs HttpUtils' get, post, put and delete against a local JDK HTTP server that records each
 * request and answers with a numbered JSON body. The tests check the headers built from the
 * caller's values, the saved token and the city. They also check that a link marked with ^isToken
 * sends the token and drops the mark, that a link which cannot be sent still reaches the failure
 * callback, and that a post answered with 408 is sent again. The last tests check how the cached
 * GET answers online and offline. Each request is stored in sent and each callback result in
 * answers, which the tests poll.
 */
package cn.fenrivo.blood.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.util.Base64;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import org.apache.http.Header;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import cn.fenrivo.blood.app.AppStates;
import host.ServedTest;

public class HttpUtilsTest extends ServedTest {
    /** What the server was sent: method, path with query, headers, body. */
    private static class Sent {
        String method, uri, body;
        Headers headers;
    }

    /**
     * Copy-on-write lists accept adds from the server's and the client's threads while the test
     * thread reads them.
     */
    private final List<Sent> sent = new CopyOnWriteArrayList<>();
    private final List<String> answers = new CopyOnWriteArrayList<>();
    private HttpServer server;
    private String url;

    @Before
    public void listen() throws Exception {
        // Port 0 lets the system pick a free port, and a backlog of 0 uses the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The root context takes every path that no longer context claims.
        server.createContext("/", x -> {
            Sent s = new Sent();
            s.method = x.getRequestMethod();
            s.uri = x.getRequestURI().toString();
            s.headers = x.getRequestHeaders();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = x.getRequestBody()) {
                byte[] b = new byte[4096];
                // With a non-empty buffer, read never returns 0, so the loop ends only when read
                // returns -1 at the end of the body.
                for (int n; (n = in.read(b)) > 0; ) body.write(b, 0, n);
            }
            s.body = body.toString("UTF-8");
            sent.add(s);
            // The answer is numbered by arrival, so the first request gets answer 1.
            byte[] out = ("{\"status\":200,\"data\":\"answer " + sent.size() + "\"}").getBytes(StandardCharsets.UTF_8);
            x.sendResponseHeaders(200, out.length);
            try (OutputStream o = x.getResponseBody()) {
                o.write(out);
            }
        });
        server.start();
        // The base URL carries the chosen port, so every request goes to this server.
        url = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stop() {
        // Stopping with a delay of 0 ends the server without waiting for open exchanges to finish.
        server.stop(0);
    }

    private AsyncHttpResponseHandler handler() {
        return new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] body) {
                // Each answer is recorded as the status followed by the body text.
                answers.add(statusCode + " " + new String(body, StandardCharsets.UTF_8));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
                answers.add("failure " + statusCode);
            }
        };
    }

    /**
     * NO_WRAP keeps the encoding on one line so it can be compared with a header value.
     */
    private static String base64(String s) {
        return Base64.encodeToString(s.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    @Test
    public void headersCarryTheSavedTokenForAMarkedLinkAndTheCity() throws Exception {
        AppStates states = AppStates.getInstance();
        // The city saved in the app state is sent in the station header when header values are
        // given and the caller names no city.
        states.accessTokenModel.city = "上海";
        JSONObject header = new JSONObject().put("subject", "13500135000");

        // The ^isToken suffix marks a link that needs the token, and for a GET the params go into
        // the query.
        HttpUtils.get(header, new JSONObject().put("page", 2), url + "/v2/a^isToken", handler());
        waitUntil(() -> sent.size() == 1);
        assertEquals("GET", sent.get(0).method);
        assertEquals("the mark is not sent, the query follows the path", "/v2/a?page=2", sent.get(0).uri);
        assertNull("no token saved yet", sent.get(0).headers.getFirst("Authorization"));
        assertEquals("13500135000", sent.get(0).headers.getFirst("subject"));
        assertEquals(base64("上海"), sent.get(0).headers.getFirst("station"));

        // Saving a token model makes later marked links send token_type and access_token joined by
        // a space.
        states.spUtils.put(app, "oauth2TokenModel", "{\"token_type\":\"bearer\",\"access_token\":\"tok1\"}");
        HttpUtils.post(header, new JSONObject().put("x", 1), url + "/v2/b^isToken", handler());
        HttpUtils.put(header, null, url + "/v2/c", "杭州", handler());
        HttpUtils.delete(null, null, url + "/v2/d^isToken", handler());
        waitUntil(() -> sent.size() == 4);
        // The three calls may arrive in any order, so each one is found by its method.
        Sent post = find("POST"), put = find("PUT"), delete = find("DELETE");
        assertEquals("/v2/b", post.uri);
        assertEquals("bearer tok1", post.headers.getFirst("Authorization"));
        assertEquals("{\"x\":1}", post.body);
        assertNull("an unmarked link sends no token", put.headers.getFirst("Authorization"));
        assertEquals("a city named by the caller wins", base64("杭州"), put.headers.getFirst("station"));
        // A put with null params sends an empty body.
        assertEquals("", put.body);
        assertEquals("/v2/d", delete.uri);
        assertNull("without header values no token or city either", delete.headers.getFirst("Authorization"));
        assertNull(delete.headers.getFirst("station"));
        assertTrue(answers.contains("200 {\"status\":200,\"data\":\"answer 1\"}"));
    }

    @Test
    public void aLinkThatCannotBeSentStillCallsBack() throws Exception {
        // The space in the path keeps the request from being sent, and the handler gets a failure
        // with status 550.
        HttpUtils.post(new JSONObject(), null, url + "/v2/essay/1 2", handler());
        HttpUtils.delete(new JSONObject(), null, url + "/v2/essay/1 2", handler());
        waitUntil(() -> answers.size() == 2);
        assertEquals(Arrays.asList("failure 550", "failure 550"), answers);
        assertTrue(sent.isEmpty());
    }

    /** A server that timed out on a post (408) is sent it again, with its body, and its answer comes back. */
    @Test
    public void aPostTheServerTimedOutOnIsSentAgainWithItsBody() throws Exception {
        List<String> bodies = new CopyOnWriteArrayList<>();
        // A longer context wins over the root one, so /v2/slow reaches only this handler.
        server.createContext("/v2/slow", x -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = x.getRequestBody()) {
                byte[] b = new byte[4096];
                for (int n; (n = in.read(b)) > 0; ) body.write(b, 0, n);
            }
            bodies.add(body.toString("UTF-8"));
            byte[] out = "{\"status\":200,\"data\":\"again\"}".getBytes(StandardCharsets.UTF_8);
            // The first request gets 408 with length -1, meaning no body, and later requests get
            // 200 with the answer.
            x.sendResponseHeaders(bodies.size() == 1 ? 408 : 200, bodies.size() == 1 ? -1 : out.length);
            try (OutputStream o = x.getResponseBody()) {
                if (bodies.size() > 1) o.write(out);
            }
        });
        HttpUtils.post(new JSONObject(), new JSONObject().put("x", 1), url + "/v2/slow", handler());
        waitUntil(() -> answers.size() == 1);
        // Both requests carried the same JSON body, which shows the retry resends it.
        assertEquals(Arrays.asList("{\"x\":1}", "{\"x\":1}"), bodies);
        assertEquals("200 {\"status\":200,\"data\":\"again\"}", answers.get(0));
    }

    private Sent find(String method) {
        for (Sent s : sent) {
            if (s.method.equals(method)) {
                return s;
            }
        }
        // Fails the test when no request with that method was recorded.
        throw new AssertionError("no " + method);
    }

    @Test
    public void offlineOnlyAFreshCacheAnswers() throws Exception {
        String uri = url + "/v2/labels";
        // The first call goes to the server and keeps the answer in the cache for 60 s.
        HttpUtils.getRemoteOrCache(new JSONObject(), null, uri, 60_000L, HttpUtils.EnumGetCache.LOAD_CACHE_FOR_LONG, handler());
        waitUntil(() -> answers.size() == 1);
        assertEquals("200 {\"status\":200,\"data\":\"answer 1\"}", answers.get(0));

        goOffline();
        // With no network, the call returns true because the cache answered.
        assertTrue(HttpUtils.getRemoteOrCache(new JSONObject(), null, uri, 60_000L, HttpUtils.EnumGetCache.LOAD_CACHE_FOR_LONG, handler()));
        settle();
        // Status 0 marks an answer that was taken from the cache.
        assertEquals("the cached answer, marked 0", "0 {\"status\":200,\"data\":\"answer 1\"}", answers.get(1));

        // The cache time is kept under the link plus ?-ic_time, and setting it 61 s back makes the
        // 60 s entry stale.
        new SPUtils(app, SPUtils.CACHE_ACCESSTOKEN_INFO).put(app, uri + "?-ic_time", System.currentTimeMillis() - 61_000L);
        assertFalse("a stale cache is no answer", HttpUtils.getRemoteOrCache(new JSONObject(), null, uri, 60_000L,
                HttpUtils.EnumGetCache.LOAD_CACHE_FOR_LONG, handler()));
        settle();
        // Offline with a stale cache, no callback runs and the server count stays at one.
        assertEquals(2, answers.size());
        assertEquals(1, sent.size());
    }

    @Test
    public void onlineAFreshCacheAnswersAlone() throws Exception {
        String uri = url + "/v2/labels";
        HttpUtils.getRemoteOrCache(new JSONObject(), null, uri, 60_000L, HttpUtils.EnumGetCache.LOAD_CACHE_FOR_LONG, handler());
        waitUntil(() -> answers.size() == 1);
        // Online, a fresh cache answers without a request being made.
        HttpUtils.getRemoteOrCache(new JSONObject(), null, uri, 60_000L, HttpUtils.EnumGetCache.LOAD_CACHE_FOR_LONG, handler());
        settle();
        assertEquals("the cached answer only", Arrays.asList("200 {\"status\":200,\"data\":\"answer 1\"}",
                "0 {\"status\":200,\"data\":\"answer 1\"}"), answers);
        assertEquals("the server is not asked again", 1, sent.size());
    }

    private void goOffline() {
        // A null active network makes the app see no connection.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }
}
