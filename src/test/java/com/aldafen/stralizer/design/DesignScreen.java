/*
 * Helpers for the design tests. They sign in with an hour-long session, start Designit with the
 * activity and design extras, and wait on the main looper until the poster view has loaded and
 * drawn. They also render a view to a bitmap, optionally saved as a PNG, so tests can compare
 * drawings before and after a change.
 */
package com.aldafen.stralizer.design;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.aldafen.stralizer.Backend;
import com.aldafen.stralizer.Session;
import com.aldafen.stralizer.activity.Designit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import app.model.RoutePosterView;

/**
 * Opens the design screen as Main does for a signed-in user, against the backend stand-in, and
 * draws the design the way the screen shows it.
 */
public final class DesignScreen {

    /**
     * Activity id that every design test opens.
     */
    public static final long RUN = 9100000001L;

    private DesignScreen() {
    }

    /** Signs Alice in as the app stores it and opens the design; returns once it has drawn. */
    public static Designit open(long activityId, String design) throws Exception {
        Designit designit = start(activityId, design);
        // designView is null until the activity has created the chosen design.
        idleUntil(() -> designit.designView != null);
        RoutePosterView view = (RoutePosterView) designit.designView;
        // The first draw starts the design's own loads (map image); they end with another draw.
        idleUntil(() -> view.getWidth() > 0 && draw(view) != null && view.initialized && !view.loading);
        return designit;
    }

    /** Signs Alice in and starts the design screen with the extras Main's design sheet sends. */
    public static Designit start(long activityId, String design) throws Exception {
        Backend.start();
        // An expiry an hour ahead avoids a token refresh during the test.
        Session.signIn(Backend.KEY, "Alice Martin", System.currentTimeMillis() / 1000 + 3600, "signed-in");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Designit.class)
                .putExtra("INTENT_ACTIVITIES_ID_ACT", activityId)
                .putExtra("INTENT_ACTIVITIES_ID_DES", design);
        // setup runs create, start and resume before returning the activity.
        return Robolectric.buildActivity(Designit.class, intent).setup().get();
    }

    /** Runs the main looper (and so the network and image answers) until the condition holds. */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        Session.idleUntil(done);
    }

    static Bitmap draw(View view) {
        // Bitmap.createBitmap rejects zero sizes, so an unlaid-out view fails here with a clear
        // assertion.
        assertTrue(view.getWidth() > 0 && view.getHeight() > 0);
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Writes the drawing to target/<name>.png for a look. */
    static Bitmap png(View view, String name) throws Exception {
        Bitmap bitmap = draw(view);
        // The target directory must already exist, or the stream cannot be opened; the quality
        // argument does not matter for lossless PNG.
        try (FileOutputStream out = new FileOutputStream(new File("target", name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The same bitmap is returned so callers can compare it with sameAs.
        return bitmap;
    }
}
