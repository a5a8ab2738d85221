/*
 * Tests the SimpleRoad design: the summary font colour picker changes the render, and cancel in
 * the menu closes the screen. pick finds the colour balloon as the latest popup window of the
 * application and is shared by the other design tests.
 */
package com.aldafen.stralizer.design;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.aldafen.stralizer.R;
import com.aldafen.stralizer.activity.Designit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SimpleRoadTest {

    /** Opens the toolbar button's colour balloon and picks the hue at the picker's right edge (red). */
    static void pick(Designit designit, int buttonId) {
        designit.binding.toolbar.findViewById(buttonId).performClick();
        // The popup is shown through the main looper, so it is idled first.
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow balloon = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(balloon.isShowing());
        View picker = balloon.getContentView().findViewById(R.id.colorPicker);
        long now = SystemClock.uptimeMillis();
        // One touch down at the right edge, halfway down, selects red.
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, picker.getWidth(), picker.getHeight() / 2f, 0));
    }

    @Test
    public void textColourPickerRecoloursTheStats() throws Exception {
        Designit designit = DesignScreen.open(DesignScreen.RUN, "SimpleRoad");
        SimpleRoad design = (SimpleRoad) designit.designView;
        Bitmap before = DesignScreen.png(design, "simple_road");

        pick(designit, R.id.change_summary_font);

        assertFalse(before.sameAs(DesignScreen.png(design, "simple_road_text")));
    }

    @Test
    public void menuCancelLeavesTheDesignScreen() throws Exception {
        Designit designit = DesignScreen.open(DesignScreen.RUN, "SimpleRoad");

        designit.menuDialog.findViewById(R.id.cancel).performClick();

        // The menu's cancel row finishes Designit.
        assertTrue(designit.isFinishing());
    }
}
