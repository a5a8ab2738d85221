/*
 * Robolectric tests that drive the Main activity against the local HTTP backend from Backend,
 * signed in through Session before each test. Each test starts Main and runs the main looper with
 * Session.idleUntil until network answers and layout have landed. It then checks views, toasts,
 * dialogs and the values kept in AppUtils. Preferences set by one step are what the next start of
 * Main reads, which is how cache and photo reuse are tested. Session.settle runs after every test
 * so pending work does not spill into the next.
 */
package com.aldafen.stralizer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.SharedElementCallback;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.text.format.DateFormat;
import android.transition.TransitionManager;
import android.util.ArrayMap;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.aldafen.stralizer.Backend;
import com.aldafen.stralizer.R;
import com.aldafen.stralizer.Session;
import com.google.android.material.snackbar.SnackbarContentLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import app.databinding.ActivityItemBinding;
import app.model.LatLng;
import app.model.RouteView;
import prefs.AppUtils;

/** Main for a signed-in user of the backend stand-in's sample data, opened as Login opens it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainTest {

    /**
     * Seconds since the epoch, the unit that the session expiry and activities_exp use. NOW + 3600
     * gives a sign-in valid for an hour, well outside the five-minute refresh window that
     * AuthInterceptorTest exercises.
     */
    private static final long NOW = System.currentTimeMillis() / 1000;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void signIn() {
        // With the choreographer paused, frame callbacks run only when the test advances the main
        // looper, so drawing and transitions happen inside idleUntil.
        ShadowChoreographer.setPaused(true);
        // Backend.KEY is the key whose list call answers with four activities, the count the tests
        // below expect.
        Session.signIn(Backend.KEY, "Alice Martin", NOW + 3600, "signed-in");
    }

    @After
    public void settle() throws Exception {
        Session.settle();
    }

    @Test
    public void listFromTheApiShowsRouteDateAndTimeAndTheNextStartUsesTheCache() throws Exception {
        Main main = Session.startMain();
        // The banner view is placed as the only child of the ad container.
        assertSame(main.adView, main.binding.adView.getChildAt(0));
        // A row is null until the recycler has bound that position, so this waits for the list
        // answer and the first layout pass.
        Session.idleUntil(() -> row(main, 0) != null);
        // The refresh bar is dismissed once the list has arrived.
        assertFalse(main.refreshSnackbar.view.isShown());
        assertEquals(4, main.activities.size());
        ActivityItemBinding first = row(main, 0);
        // The start time and elapsed time are formatted from the first activity of the sample
        // answer.
        assertEquals("05/01 07:30", first.startDateText.getText().toString());
        assertEquals("28:05", first.elapsedTimeText.getText().toString());
        RouteView route = (RouteView) first.mapContainer.getChildAt(0);
        // The route is drawn into an offscreen bitmap; more than 100 non-transparent pixels shows
        // that a line was actually painted, not just an empty view.
        Bitmap drawn = Bitmap.createBitmap(route.getWidth(), route.getHeight(), Bitmap.Config.ARGB_8888);
        route.draw(new Canvas(drawn));
        int[] pixels = new int[drawn.getWidth() * drawn.getHeight()];
        drawn.getPixels(pixels, 0, drawn.getWidth(), 0, 0, drawn.getWidth(), drawn.getHeight());
        assertTrue("route drawn", Arrays.stream(pixels).filter(p -> p != 0).count() > 100);
        // A two-point route without markers is its last segment alone.
        Bitmap segment = RouteView.renderRoute(new ArrayList<>(Arrays.asList(new LatLng(0, 0), new LatLng(0.01, 0.01))), 50, 50, 10, 4, 0xFFFF0000, 0, 0, 6);
        // (25, 25) is the centre of the 50x50 bitmap and lies on the diagonal between the two
        // points, so it must carry the line colour.
        assertEquals(0xFFFF0000, segment.getPixel(25, 25));
        // Position 3 is off-screen, so the recycler binds it only after this scroll.
        main.binding.picker.scrollToPosition(3);
        Session.idleUntil(() -> row(main, 3) != null);
        // The fourth activity has no route, so its map container holds a text view in place of a
        // RouteView.
        assertEquals("NO MAP", ((TextView) row(main, 3).mapContainer.getChildAt(0)).getText().toString());

        // The first start stored the list with an expiry in the future, so this start reads the
        // cache and starts no refresh.
        Main again = Session.startMain();
        assertFalse(again.refreshing);
        assertEquals(4, again.activities.size());
    }

    @Test
    public void intentListComesFirstAndAnExpiredCacheGoesToTheApi() throws Exception {
        // A cached list of two, valid for ten more minutes.
        AppUtils.putString("activities", "[{\"id\":1},{\"id\":2}]");
        AppUtils.putLong("activities_exp", NOW + 600);
        // The list passed in the intent wins over the cache: one activity shown and no API call
        // started.
        Intent intent = new Intent(app, Main.class).putExtra("INTENT_ACTIVITIES", "[{\"id\":7}]");
        Main fromIntent = Robolectric.buildActivity(Main.class, intent).setup().get();
        assertEquals(1, fromIntent.activities.size());
        assertFalse(fromIntent.refreshing);

        // An expiry one second in the past makes the cache stale, so the next start fetches the
        // four activities again.
        AppUtils.putLong("activities_exp", NOW - 1);
        Main expired = Session.startMain();
        Session.idleUntil(() -> expired.activities.size() == 4);
    }

    @Test
    public void emptyAnswerShowsTheEmptyView() throws Exception {
        // A key for which the backend answers with an empty list.
        Session.signIn("ak_8e2d4a6c0b1f9375", "Bruno Keller", NOW + 3600, "signed-in");
        Main main = Session.startMain();
        Session.idleUntil(() -> !main.refreshing);
        assertTrue(ShadowToast.showedToast(main.getString(R.string.empty_activities)));
        // The empty view replaces the list.
        assertEquals(View.VISIBLE, main.binding.nostravaText.getVisibility());
        assertEquals(View.GONE, main.binding.picker.getVisibility());
    }

    @Test
    public void serverErrorShowsTheFaultAndHidesTheBar() throws Exception {
        // A key the backend refuses: its error text is shown as a toast, the refresh bar goes away
        // and the list stays empty.
        Session.signIn("ak_nobody", "Nobody", NOW + 3600, "signed-in");
        Main main = Session.startMain();
        Session.idleUntil(() -> !main.refreshing);
        assertTrue(ShadowToast.showedToast("[STRAVA] Authorization Error"));
        assertFalse(main.refreshSnackbar.view.isShown());
        assertTrue(main.activities.isEmpty());
    }

    @Test
    public void cancelOnTheRefreshBarStopsTheCallQuietly() throws Exception {
        // Backend.start returns the base address, kept so the property can be restored for later
        // tests.
        String backend = Backend.start();
        // A backend that never answers keeps the list call pending until it is cancelled.
        try (ServerSocket silent = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"))) {
            // Port 0 picks a free port; connections are accepted into the backlog but never
            // answered.
            System.setProperty("stralizer.api", "http://127.0.0.1:" + silent.getLocalPort() + "/");
            Main main = Session.startMain();
            // The refresh bar shows while the list call is pending.
            assertTrue(main.refreshSnackbar.view.isShown());
            ((SnackbarContentLayout) main.refreshSnackbar.view.getChildAt(0)).getActionView().performClick();
            assertFalse(main.refreshSnackbar.view.isShown());
            Session.idleUntil(() -> !main.refreshing);
            // A cancelled call must not report the read failure.
            assertFalse(ShadowToast.showedToast(main.getString(R.string.cant_read_activities)));
        } finally {
            System.setProperty("stralizer.api", backend);
        }
    }

    @Test
    public void profileGreetsAndItsPhotoIsFetchedSavedAndShownFromTheFileNextTime() throws Exception {
        Main main = Session.startMain();
        assertEquals("Hi, Alice Martin", main.binding.nameText.getText().toString());
        // The profile photo is saved under the app's private photos directory.
        File photo = new File(app.getDir("photos", Context.MODE_PRIVATE), "profile.jpg");
        // Waits until the file has bytes and the image view shows a bitmap 124 pixels wide.
        Session.idleUntil(() -> photo.length() > 0 && shows124(main));
        // The stored photo address is the backend's file path that the image was fetched from.
        assertTrue(AppUtils.getString("photo_profile").endsWith("/files/alice.jpg"));

        // The next start shows the saved file, even when the address no longer answers.
        AppUtils.putString("photo_profile", Backend.start() + "files/gone.jpg");
        Main again = Session.startMain();
        Session.idleUntil(() -> shows124(again));
    }

    @Test
    public void refreshMenuShowsTheExpiryAndReloadsActivitiesOrPhoto() throws Exception {
        Main main = Session.startMain();
        File photo = new File(app.getDir("photos", Context.MODE_PRIVATE), "profile.jpg");
        Session.idleUntil(() -> !main.refreshing && photo.length() > 0);
        // The dialog is created with the activity and reused on every click of the refresh button.
        Dialog menu = main.refreshMenuDialog;
        main.binding.refreshButton.performClick();
        assertTrue(menu.isShowing());
        long exp = AppUtils.getLong("activities_exp");
        // The expiry is stored in seconds, so it is multiplied by 1000 for DateFormat.
        assertEquals(DateFormat.format("dd/MM HH:mm", exp * 1000).toString(), text(menu, R.id.cache_info));

        // Making the cache stale before cancelling shows that cancel alone starts no reload.
        AppUtils.putLong("activities_exp", 0);
        menu.findViewById(R.id.cancel).performClick();
        Session.idleUntil(() -> !menu.isShowing());
        assertFalse(main.refreshing);

        main.binding.refreshButton.performClick();
        menu.findViewById(R.id.refresh).performClick();
        // Refresh reloads the list and stores a new expiry after NOW.
        Session.idleUntil(() -> AppUtils.getLong("activities_exp") > NOW && !main.refreshing);
        assertTrue(photo.exists());

        // With the file gone, only the refresh_photo row can bring it back by downloading again.
        assertTrue(photo.delete());
        main.binding.refreshButton.performClick();
        menu.findViewById(R.id.refresh_photo).performClick();
        Session.idleUntil(() -> photo.length() > 0);
    }

    @Test
    public void settingsShowVersionMemorySaveAndUnitWhichFlipAndAboutOpensThePage() throws Exception {
        Main main = Session.startMain();
        Session.idleUntil(() -> !main.refreshing);
        Dialog menu = main.settingsMenuDialog;
        main.binding.settingButton.performClick();
        assertTrue(menu.isShowing());
        // The dialog opens showing the app version, memory save on and the metric unit.
        assertEquals("2.11.06", text(menu, R.id.app_version));
        assertEquals("Yes", text(menu, R.id.memory_save_info));
        assertEquals(main.getString(R.string.metric), text(menu, R.id.unit_info));

        // Each click flips the stored memory_save flag and the shown value.
        menu.findViewById(R.id.memory_save).performClick();
        assertFalse(AppUtils.getBoolean("memory_save"));
        assertEquals("No", text(menu, R.id.memory_save_info));
        // The unit row switches between km and feet on every click.
        menu.findViewById(R.id.unit).performClick();
        assertEquals("feet", AppUtils.getString("unit"));
        assertEquals(main.getString(R.string.imperial), text(menu, R.id.unit_info));
        menu.findViewById(R.id.unit).performClick();
        assertEquals("km", AppUtils.getString("unit"));

        // The about row starts an ACTION_VIEW intent for the app page.
        menu.findViewById(R.id.app).performClick();
        Intent about = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, about.getAction());
        assertEquals(Uri.parse("https://company.example/app/"), about.getData());
        menu.findViewById(R.id.cancel).performClick();
        Session.idleUntil(() -> !menu.isShowing());
    }

    @Test
    public void accountMenuShowsTheNameAndLogoutReturnsToTheConnectButton() throws Exception {
        Main main = Session.startMain();
        Session.idleUntil(() -> !main.refreshing);
        Dialog menu = main.mainMenuDialog;
        main.binding.firstButton.performClick();
        assertTrue(menu.isShowing());
        assertEquals("Alice Martin", text(menu, R.id.name));
        menu.findViewById(R.id.cancel).performClick();
        Session.idleUntil(() -> !menu.isShowing());
        // Cancel closes the menu without signing out.
        assertTrue(AppUtils.getBoolean("logged"));

        main.binding.firstButton.performClick();
        menu.findViewById(R.id.logout).performClick();
        // Logout clears the logged flag at once and finishes Main.
        assertFalse(AppUtils.getBoolean("logged"));
        Session.idleUntil(main::isFinishing);
        // Session.login holds the Login controller; restarting it shows the connect button, and
        // the stored key, token and name are gone.
        Login login = Session.login.restart().resume().get();
        Session.idleUntil(() -> login.binding.connectButton.getVisibility() == View.VISIBLE);
        assertNull(AppUtils.getString("key"));
        assertNull(AppUtils.getString("token"));
        assertNull(AppUtils.getString("name"));
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() throws Exception {
        Main main = Session.startMain();
        // The first press only shows the toast.
        main.onBackPressed();
        assertEquals(main.getString(R.string.double_press), ShadowToast.getTextOfLatestToast());
        // Advancing 2100 ms passes the two-second window, so the next press counts as a first
        // press again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        main.onBackPressed();
        assertFalse(main.isFinishing());
        // A second press inside the window finishes the activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void entryTransitionBringsTheContentBack() throws Exception {
        Main main = Session.startMain();
        // The system starts the enter transition once the screen is laid out.
        Session.idleUntil(main.binding.coordinatorLayout::isLaidOut);
        // The activity keeps its enter callback in a private framework field, read here by
        // reflection.
        SharedElementCallback enter = ReflectionHelpers.getField(main, "mEnterTransitionListener");
        // Mapping shared elements hides the content until the transition runs.
        enter.onMapSharedElements(new ArrayList<>(), new ArrayMap<>());
        assertEquals(View.GONE, main.binding.content.getVisibility());
        // Running the window's shared element enter transition on the layout must make the
        // content, title and welcome visible again.
        TransitionManager.beginDelayedTransition(main.binding.coordinatorLayout, main.getWindow().getSharedElementEnterTransition());
        Session.idleUntil(() -> main.binding.content.getVisibility() == View.VISIBLE
                && main.binding.contentTextTitle.getVisibility() == View.VISIBLE
                && main.binding.welcome.getVisibility() == View.VISIBLE);
    }

    private static ActivityItemBinding row(Main main, int position) {
        RecyclerView.ViewHolder holder = main.binding.picker.findViewHolderForAdapterPosition(position);
        return holder == null ? null : DataBindingUtil.getBinding(holder.itemView);
    }

    /**
     * True only once the photo view holds a bitmap exactly 124 pixels wide.
     */
    private static boolean shows124(Main main) {
        return main.binding.foto.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) main.binding.foto.getDrawable()).getBitmap().getWidth() == 124;
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
