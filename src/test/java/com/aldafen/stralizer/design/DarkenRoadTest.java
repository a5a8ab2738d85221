/*
 * Opens the DarkenRoad design for the sample run and picks red from the background colour balloon.
 * It checks that the overlay becomes half-transparent red and that the rendered poster changes.
 */
package com.aldafen.stralizer.design;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Bitmap;

import com.aldafen.stralizer.R;
import com.aldafen.stralizer.activity.Designit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DarkenRoadTest {

    @Test
    public void tintPickerKeepsTheMapShowingThrough() throws Exception {
        Designit designit = DesignScreen.open(DesignScreen.RUN, "DarkenRoad");
        DarkenRoad design = (DarkenRoad) designit.designView;
        Bitmap before = DesignScreen.png(design, "darken_road");

        SimpleRoadTest.pick(designit, R.id.change_bg_color);

        // Alpha 0x80 (128 of 255) keeps the map visible under the red tint.
        assertEquals(0x80FF0000, design.overlayColor);
        assertFalse(before.sameAs(DesignScreen.png(design, "darken_road_tint")));
    }
}
