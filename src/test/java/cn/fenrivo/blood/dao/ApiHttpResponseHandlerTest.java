/*
 * Drives ApiHttpResponseHandler through HttpUtils against the served backend and records which
 * callback each answer reaches. Successes land in results; failures land in failures after the
 * base handling has run. The first test covers a 200 answer, a refusal carried in the body, an
 * HTTP 404 and a closed port. The second checks that a refused token logs the user out, shows a
 * toast and opens the login screen after a delay, but does not open it again when the login screen
 * is already in front.
 */
package cn.fenrivo.blood.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.apache.http.Header;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import cn.fenrivo.blood.activity.RegLoginActivity;
import cn.fenrivo.blood.app.AppConfig;
import cn.fenrivo.blood.app.AppStates;
import cn.fenrivo.blood.common.HttpUtils;
import cn.fenrivo.blood.model.HttpResultModel;
import cn.fenrivo.blood.model.base.URLs;
import host.ServedTest;

public class ApiHttpResponseHandlerTest extends ServedTest {
    /**
     * Both lists grow as callbacks arrive, and requests complete asynchronously, so every check
     * first waits for the expected size before reading.
     */
    private final List<String> results = new ArrayList<>();
    private final List<HttpResultModel> failures = new ArrayList<>();

    private ApiHttpResponseHandler handler() {
        return new ApiHttpResponseHandler(app) {
            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                results.add(result);
            }

            @Override
            public void onFailureResult(HttpResultModel httpResultModel) {
                // The base is called first so that its own failure handling, including the toast
                // checked below, still happens before the model is recorded.
                super.onFailureResult(httpResultModel);
                failures.add(httpResultModel);
            }
        };
    }

    @Test
    public void theStatusInTheBodyOrOfTheLinkDecidesTheCallback() throws Exception {
        HttpUtils.get(null, null, AppConfig.HOST_URL_API_LOGIN + "/phone/13700137000/verifyCode", handler());
        waitUntil(() -> results.size() == 1);
        assertEquals("the data of a 200 answer", "true", results.get(0));

        JSONObject wrongCode = new JSONObject().put("phoneNumber", "13700137000").put("registerCode", "000000");
        HttpUtils.post(null, wrongCode, URLs.LoginAPIUri, handler());
        waitUntil(() -> failures.size() == 1);
        // The exchange itself succeeds, but the errorCode in the body routes it to
        // onFailureResult, which carries that code and message.
        assertEquals("the errorCode of a refusal in the body", 4002, failures.get(0).code);
        assertEquals("验证码错误", failures.get(0).message);
        assertEquals("its message is shown", "验证码错误", ShadowToast.getTextOfLatestToast());

        HttpUtils.get(null, null, AppConfig.HOST_URL_API + "/no/such/thing", handler());
        waitUntil(() -> failures.size() == 2);
        assertTrue("an HTTP 404 passes on its JSON body", failures.get(1).message.startsWith("no such endpoint"));

        // Binds an ephemeral port and closes it at once, leaving a port with nothing listening, so
        // the request fails to connect at all.
        int closed;
        try (ServerSocket s = new ServerSocket(0)) {
            closed = s.getLocalPort();
        }
        HttpUtils.get(null, null, "http://127.0.0.1:" + closed + "/v2/x", handler());
        waitUntil(() -> failures.size() == 3);
        // A connection failure is reported with a server-fault code and a fixed network error
        // message rather than an HTTP status.
        assertTrue("an unreachable server counts as a server fault", failures.get(2).code >= 500);
        assertEquals("网络错误", failures.get(2).message);
        // None of the three failing calls reached onSuccessEvent.
        assertEquals(1, results.size());
    }

    @Test
    public void aRefusedTokenLogsOutAndOpensTheLoginOnce() throws Exception {
        signUp("13700137001", null);
        // Replaces the saved token with one whose access token the backend refuses, so the next
        // authorised call is answered as unauthorised.
        AppStates.getInstance().spUtils.put(app, "oauth2TokenModel",
                "{\"token_type\":\"bearer\",\"access_token\":\"expired\",\"refresh_token\":\"r\",\"expires_in\":7200}");
        HttpUtils.get(new JSONObject(), null, URLs.GET_USER_DETAIL, handler());
        waitUntil(() -> !appLoggedIn());
        assertFalse("logged out", appLoggedIn());
        assertEquals("授权失败,请重新登录！", ShadowToast.getTextOfLatestToast());
        // Nothing has been started yet; the login screen appears only after passTime moves the
        // clock on.
        assertNull("the login opens a moment later", nextStarted());
        passTime(600);
        Intent login = nextStarted();
        assertEquals(RegLoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra(RegLoginActivity.FINISH_OLD_ACTIVITY_BOOLEAN, false));
        assertTrue(results.isEmpty() && failures.isEmpty());

        // With the login screen now in front, a second refused call still toasts but must not
        // start another login screen.
        Robolectric.buildActivity(RegLoginActivity.class, login).setup();
        int toasts = ShadowToast.shownToastCount();
        HttpUtils.get(new JSONObject(), null, URLs.GET_USER_DETAIL, handler());
        // The wait is on the toast count rather than the lists, because a refused token reaches
        // neither callback.
        waitUntil(() -> ShadowToast.shownToastCount() > toasts);
        passTime(600);
        assertNull("not again over the login page", nextStarted());
    }
}
