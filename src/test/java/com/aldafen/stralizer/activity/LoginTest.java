/*
 * Each test starts Login with the backend running and frames paused, then drives it with launcher
 * intents or with VIEW intents carrying a redirect query. It checks what Login starts, toasts and
 * stores. idle advances only the looper clock, while Session.idleUntil also waits in real time for
 * network answers.
 */
package com.aldafen.stralizer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.aldafen.stralizer.Backend;
import com.aldafen.stralizer.R;
import com.aldafen.stralizer.Session;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import prefs.AppUtils;

/** Sign-in: the launcher start, the connect button and the OAuth redirect against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoginTest {

    /**
     * The scope a full grant reports. Cases use it with its leading ampersand or, through
     * substring(1), without it.
     */
    private static final String GRANTED = "&scope=read,activity:read_all";
    /**
     * JUnit makes a new instance per test, so this is always the current test's application.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void backend() throws Exception {
        Backend.start();
        ShadowChoreographer.setPaused(true);
    }

    @Test
    public void signedOutStartShowsConnectWhichOpensTheAuthorizePage() {
        Login login = start().get();
        // One second of looper time passes the splash delay before the button is checked.
        idle(1000);
        assertEquals(View.VISIBLE, login.binding.connectButton.getVisibility());
        assertEquals(View.GONE, login.binding.loadingBar.getVisibility());

        login.binding.connectButton.performClick();
        Intent authorize = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, authorize.getAction());
        Uri page = authorize.getData();
        // With the query cleared, only scheme, host and path of the authorize page are compared.
        assertEquals("https://www.strava.com/oauth/mobile/authorize", page.buildUpon().clearQuery().build().toString());
        assertEquals("code", page.getQueryParameter("response_type"));
        // redirect_uri must equal ApiClient's default address, which is also the address
        // redirect() below uses.
        assertEquals("https://api.company.example/v1/", page.getQueryParameter("redirect_uri"));
        assertTrue(page.getQueryParameter("scope").contains("activity:read_all"));

        login.binding.cekOpenDefaultButton.performClick();
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_OPEN_BY_DEFAULT_SETTINGS, settings.getAction());
        assertEquals(Uri.parse("package:com.aldafen.stralizer"), settings.getData());
    }

    @Test
    public void redirectCodeIsExchangedStoredAndMainOpens() throws Exception {
        // The browser covers Login; the redirect brings the running Login back with a new intent.
        ActivityController<Login> login = start();
        idle(1000);
        // A new intent between stop and restart mirrors the system bringing the running Login
        // back. state is empty, and GRANTED supplies the full scope.
        login.pause().stop().newIntent(redirect("state=&code=" + Backend.CODE + GRANTED)).restart().resume();
        Intent[] main = new Intent[1];
        // idleUntil, not idle, because the code exchange goes over a real socket to the backend.
        Session.idleUntil(() -> (main[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(Main.class.getName(), main[0].getComponent().getClassName());
        assertEquals(Backend.KEY, AppUtils.getString("key"));
        assertEquals("Alice Martin", AppUtils.getString("name"));
        // exp is in seconds, so it must exceed now/1000 + 3600.
        assertTrue(AppUtils.getLong("exp") > System.currentTimeMillis() / 1000 + 3600);
        // A JWT has three dot-separated parts: header, claims and signature.
        assertEquals(3, AppUtils.getString("token").split("\\.").length);
        assertTrue(AppUtils.getBoolean("logged"));
    }

    @Test
    public void redirectWithoutAUsableGrantToastsWhy() {
        // Each row pairs a redirect query with the toast it must cause: an error parameter, a code
        // without scope, a scope without code, and a scope lacking activity:read_all.
        String[][] cases = {
                {"error=access_denied", "access_denied"},
                {"code=" + Backend.CODE, app.getString(R.string.login_scope_null)},
                {GRANTED.substring(1), app.getString(R.string.login_code_null)},
                {"code=" + Backend.CODE + "&scope=read", app.getString(R.string.permissions_not_fully_granted)}};
        for (String[] c : cases) {
            // Reset so that a toast from an earlier row cannot satisfy this row's check.
            ShadowToast.reset();
            Robolectric.buildActivity(Login.class, redirect(c[0])).setup();
            idle(1000);
            assertTrue(c[0], ShadowToast.showedToast(c[1]));
            assertNull(shadowOf(app).getNextStartedActivity());
        }
        assertNull(AppUtils.getString("token"));
    }

    @Test
    public void refusedCodeToastsTheServerAnswerAndShowsConnectAgain() throws Exception {
        // The backend rejects the code "nope", and its JSON body reaches the toast unchanged.
        Login login = Robolectric.buildActivity(Login.class, redirect("code=nope" + GRANTED)).setup().get();
        Session.idleUntil(() -> login.binding.connectButton.getVisibility() == View.VISIBLE);
        assertEquals("{\"message\":\"Invalid code\"}", ShadowToast.getTextOfLatestToast());
        assertNull(AppUtils.getString("key"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void signedInStartOpensMainAfterTheSplash() {
        Session.signIn(Backend.KEY, "Alice Martin", System.currentTimeMillis() / 1000 + 3600, "signed-in");
        start();
        // Nothing has started at 400 ms but Main has by 600 ms, so the splash delay lies between
        // the two.
        idle(400);
        assertNull(shadowOf(app).getNextStartedActivity());
        idle(200);
        assertEquals(Main.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    private ActivityController<Login> start() {
        // The same MAIN intent the launcher sends, aimed at Login.
        return Robolectric.buildActivity(Login.class, new Intent(Intent.ACTION_MAIN).setClass(app, Login.class)).setup();
    }

    private Intent redirect(String query) {
        // A VIEW intent to the redirect address with the query appended, delivered straight to
        // Login.
        return new Intent(Intent.ACTION_VIEW, Uri.parse("https://api.company.example/v1/?" + query)).setClass(app, Login.class);
    }

    private static void idle(long ms) {
        // Advances looper time only, without waiting for requests on OkHttp threads.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
