/*
 * Checks that the package's launch intent resolves to Login and starts it through Robolectric with
 * native graphics. It then advances the paused main looper by a second, lays out and draws the
 * decor view into a bitmap, and writes that bitmap as PNG. Only the launcher class and the connect
 * button's visibility are asserted.
 */
package com.aldafen.stralizer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.aldafen.stralizer.activity.Login;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The app's start: launches the manifest's launcher activity as the system does, lets the splash
 * delay pass and renders the screen to target/start.png. `mvn test -Dtest=StartApp` runs it alone.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest {

    @Test
    public void start() throws Exception {
        // Started first so the address properties point at the backend before any client is built.
        Backend.start();
        // The spinners animate forever; paused, the frames wait for the test clock.
        ShadowChoreographer.setPaused(true);
        Application app = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage returns null when no launcher entry exists, and the next line
        // would then throw.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends android.app.Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(android.app.Activity.class);
        assertEquals(Login.class, launcher);
        android.app.Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // One second of looper time passes the splash delay. Choreographer frames stay paused from
        // above.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        View screen = activity.getWindow().getDecorView();
        // Measuring and laying out again at the window's own size gives every view in the tree a
        // size before it is drawn.
        screen.measure(View.MeasureSpec.makeMeasureSpec(screen.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(screen.getHeight(), View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, screen.getWidth(), screen.getHeight());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.connect).getVisibility());
        // ARGB_8888 with native graphics yields real pixels. The PNG path is relative to the
        // working directory, whose target folder must exist.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("The start screen is in " + png.getAbsolutePath());
    }
}
