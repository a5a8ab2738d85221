/*
 * Tests Main's API calls made with a session whose expiry is four minutes ahead (NOW + 240),
 * inside the refresh window. Each test starts Main, waits for the list call to finish, then checks
 * the stored session and what the screen shows.
 */
package com.aldafen.stralizer.app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.aldafen.stralizer.Backend;
import com.aldafen.stralizer.Session;
import com.aldafen.stralizer.activity.Main;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import network.ApiClient;
import prefs.AppUtils;
import service.AuthService;

/** app.model.AuthInterceptor on Main's API calls: the bearer key, and the refresh of a token about to expire. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AuthInterceptorTest {

    private static final long NOW = System.currentTimeMillis() / 1000;

    @After
    public void settle() throws Exception {
        Session.settle();
    }

    @Test
    public void tokenExpiringWithinFiveMinutesIsRefreshedAndItsKeySent() throws Exception {
        Backend.start();
        // Gets a token from the backend's auth endpoint with Backend.CODE; the body is a JSON
        // string, parsed here into the token stored with the session.
        String jwt = new Gson().fromJson(ApiClient.getAuthClient().create(AuthService.class)
                .getToken("", Backend.CODE, "read,activity:read_all").execute().body().string(), String.class);
        // A key the backend does not know: only the refreshed one gets the list.
        Session.signIn("ak_stale", "Old Name", NOW + 240, jwt);
        Main main = Session.startMain();
        Session.idleUntil(() -> !main.refreshing);
        // The list loads only because the refreshed key replaced the stale one.
        assertEquals(4, main.activities.size());
        assertEquals(Backend.KEY, AppUtils.getString("key"));
        assertEquals("Alice Martin", AppUtils.getString("name"));
        // The refresh stores the backend's key, name and an expiry more than an hour ahead.
        assertTrue(AppUtils.getLong("exp") > NOW + 3600);
    }

    @Test
    public void refusedRefreshIsShownAsAToast() throws Exception {
        // A malformed token makes the backend refuse the refresh.
        Session.signIn(Backend.KEY, "Alice Martin", NOW + 240, "not.a.token");
        Main main = Session.startMain();
        Session.idleUntil(() -> !main.refreshing);
        // The backend's error body is shown as the toast, word for word, and the list never loads.
        assertTrue(ShadowToast.showedToast("{\"message\":\"Invalid token\"}"));
        assertTrue(main.activities.isEmpty());
    }
}
