/*
 * Helpers shared by the activity tests. signIn writes the same preference keys as the login flow.
 * startMain drives Login until it fires its intent, then builds Main from that intent. idleUntil
 * polls the main looper within a bounded time. settle drains requests still in flight while the
 * current test's app is alive.
 */
package com.aldafen.stralizer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.aldafen.stralizer.activity.Login;
import com.aldafen.stralizer.activity.Main;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import network.ApiClient;
import okhttp3.OkHttpClient;
import prefs.AppUtils;
import retrofit2.Retrofit;

/** A signed-in user as the app stores one, the app's start up to Main, and a bounded wait. */
public final class Session {

    /** The Login that opened the last Main; it stays below Main, stopped. */
    public static ActivityController<Login> login;

    private Session() {
    }

    /** The keys the code exchange stores; exp in seconds. */
    public static void signIn(String key, String name, long exp, String token) {
        AppUtils.putString("key", key);
        AppUtils.putString("name", name);
        AppUtils.putLong("exp", exp);
        AppUtils.putString("token", token);
        // Written to match the app, although isLoggedIn checks only key and token.
        AppUtils.putBoolean("logged", true);
    }

    /** Starts the app at Login as the launcher does and opens Main with the intent Login sends. */
    public static Main startMain() throws Exception {
        Backend.start();
        // The spinners animate forever; paused, the frames wait for the test clock.
        ShadowChoreographer.setPaused(true);
        Application app = RuntimeEnvironment.getApplication();
        // setup() runs create, start, resume and visible, so Login goes through its normal start.
        login = Robolectric.buildActivity(Login.class, new Intent(Intent.ACTION_MAIN).setClass(app, Login.class)).setup();
        Intent[] started = new Intent[1];
        // The lambda keeps each polled intent in the one-element array, so the intent found when
        // the condition holds survives the lambda.
        idleUntil(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        // Pausing and stopping Login mirrors what the system does when Main covers it.
        login.pause().stop();
        return Robolectric.buildActivity(Main.class, started[0]).setup().get();
    }

    /** Lets the API calls still running answer here, not into the next test's app. */
    public static void settle() throws InterruptedException {
        // Read by reflection because the field is private. Null means no API client was ever
        // built, so there is nothing to wait for.
        Retrofit api = ReflectionHelpers.getStaticField(ApiClient.class, "api");
        if (api != null) {
            // Counts the calls OkHttp is executing. Their callbacks are posted to the main looper
            // only when they finish.
            idleUntil(() -> ((OkHttpClient) api.callFactory()).dispatcher().runningCallsCount() == 0);
            // A final idle delivers the callbacks that the last calls posted.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Runs the main looper (and so the network answers) until the condition holds. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // 400 rounds of 20 ms looper time plus 25 ms real sleep: 8 s of looper time and at least
        // 10 s of wall clock before giving up.
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (done.getAsBoolean()) {
                return;
            }
            // Real sleep gives OkHttp's threads time to answer, since advancing looper time does
            // not run them.
            Thread.sleep(25);
        }
        // Fails with "timed out" once every round is spent.
        assertTrue("timed out", false);
    }
}
