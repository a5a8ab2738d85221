package com.aldafen.stralizer.design;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.aldafen.stralizer.R;
import com.aldafen.stralizer.activity.Designit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TwoThirdsTest {

    @Test
    public void panelColourPickerKeepsThePanelSeeThrough() throws Exception {
        Designit designit = DesignScreen.open(DesignScreen.RUN, "TwoThirds");
        TwoThirds design = (TwoThirds) designit.designView;
        Bitmap before = DesignScreen.png(design, "two_thirds");
        // Without its white logo the credit draws nothing and leaves the canvas as it found it.
        design.whiteLogo = null;
        Canvas canvas = new Canvas(Bitmap.createBitmap(design.getWidth(), design.getHeight(), Bitmap.Config.ARGB_8888));
        design.draw(canvas);
        assertEquals(1, canvas.getSaveCount());

        SimpleRoadTest.pick(designit, R.id.change_sum_bg);

        assertEquals(0x60FF0000, design.overlayColor);
        assertFalse(before.sameAs(DesignScreen.png(design, "two_thirds_panel")));
    }
}
