/*
 * Tests the PacerHolic design: the size button reshapes the square poster to 4:5, the pace colour
 * picker turns the bars red while keeping their alpha, and the save-memory row flips the stored
 * setting. Its helpers open a toolbar button's balloon through the button's own click listener and
 * touch the colour picker's right edge; StralizerOneTest reuses the balloon helper.
 */
package com.aldafen.stralizer.design;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.aldafen.stralizer.R;
import com.aldafen.stralizer.activity.Designit;
import com.skydoves.balloon.Balloon;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import listener.BalloonClickListener;
import prefs.AppUtils;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PacerHolicTest {

    /** Clicks the toolbar button and returns the content of the balloon it shows. */
    static View balloon(Designit designit, int buttonId) {
        View button = designit.binding.toolbar.findViewById(buttonId);
        button.performClick();
        // The balloon is shown through the main looper, so it is idled before checking.
        shadowOf(Looper.getMainLooper()).idle();
        // The button's listener holds the balloon it opens, which gives direct access to its
        // content.
        Balloon balloon = ((BalloonClickListener) shadowOf(button).getOnClickListener()).balloon;
        assertTrue(balloon.isShowing());
        return balloon.getContentView();
    }

    /** Picks the hue at the right edge of the button's colour picker: red. */
    static void pickRed(Designit designit, int buttonId) {
        View picker = balloon(designit, buttonId).findViewById(R.id.colorPicker);
        long now = SystemClock.uptimeMillis();
        // A single ACTION_DOWN at x = width, y = half height is enough for the picker to select
        // the right-edge hue.
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, picker.getWidth(), picker.getHeight() / 2f, 0));
    }

    @Test
    public void sizeButtonResizesAndPaceColourRecoloursTheBars() throws Exception {
        Designit designit = DesignScreen.open(DesignScreen.RUN, "PacerHolic");
        PacerHolic design = (PacerHolic) designit.designView;
        // The poster opens square.
        assertEquals(design.getWidth(), design.getHeight());

        designit.binding.toolbar.findViewById(R.id.change_dimension).performClick();
        // One click moves to 4:5, checked as width * 5 == height * 4, e.g. 1080 by 1350.
        DesignScreen.idleUntil(() -> design.getWidth() * 5 == design.getHeight() * 4);
        Bitmap before = DesignScreen.png(design, "pacer_holic");

        pickRed(designit, R.id.change_pace_color);

        // The bars turn red and keep their opacity.
        assertEquals(Color.argb(63, 255, 0, 0), design.barColor);
        assertFalse(before.sameAs(DesignScreen.png(design, "pacer_holic_bars")));
    }

    @Test
    public void saveMemoryRowFlipsAndStoresTheSetting() throws Exception {
        Designit designit = DesignScreen.open(DesignScreen.RUN, "PacerHolic");
        PacerHolic design = (PacerHolic) designit.designView;
        // Memory save starts off for a fresh design screen.
        assertFalse(design.memorySave);

        designit.menuDialog.findViewById(R.id.savememory).performClick();

        assertTrue(design.memorySave);
        assertTrue(AppUtils.getBoolean("memory_save"));
        assertEquals(designit.getString(R.string.yes), design.menuBinding.saveMemoryValue.getText().toString());
    }
}
