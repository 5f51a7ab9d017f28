/*
 * Checks when BaseDao.requstAccesstoken reuses the saved OAuth2 token and when it fetches a new
 * one, judged by the age stored under oauth_lastsavetime. At 49 hours the saved token becomes the
 * Authorization header unchanged. At 51 hours a new token is saved, becomes the header, and the
 * saved phone number is loaded as well.
 */
package cn.fenrivo.blood.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.google.gson.Gson;

import org.junit.Test;

import cn.fenrivo.blood.app.AppStates;
import cn.fenrivo.blood.model.Oauth2TokenModel;
import host.ServedTest;

public class BaseDaoTest extends ServedTest {
    /**
     * One hour in milliseconds; 49 and 51 hours fall on either side of the two-day mark the test
     * name refers to.
     */
    private static final long HOUR = 3600_000L;

    private Oauth2TokenModel saved() {
        // Reads back the token JSON the app keeps in shared preferences under oauth2TokenModel.
        return new Gson().fromJson(AppStates.getInstance().spUtils.getString(app, "oauth2TokenModel"), Oauth2TokenModel.class);
    }

    @Test
    public void aTokenSavedMoreThanTwoDaysPastItsExpiryIsRefreshedAtTheStart() throws Exception {
        signUp("13600136001", null);
        AppStates states = AppStates.getInstance();
        String first = saved().access_token;

        states.spUtils.put(app, "oauth_lastsavetime", System.currentTimeMillis() - 49 * HOUR);
        // Cleared so that the assertion proves the header was rebuilt from the saved token.
        states.Authorization = "";
        BaseDao.requstAccesstoken();
        settle();
        assertEquals("49 hours: the saved token is used", "bearer " + first, states.Authorization);
        assertEquals(first, saved().access_token);

        states.spUtils.put(app, "oauth_lastsavetime", System.currentTimeMillis() - 51 * HOUR);
        states.userPhone = "";
        served(BaseDao::requstAccesstoken);
        assertEquals("the saved phone is loaded too", "13600136001", states.userPhone);
        String second = saved().access_token;
        assertNotEquals("51 hours: a new token", first, second);
        assertEquals("bearer " + second, states.Authorization);
    }
}
