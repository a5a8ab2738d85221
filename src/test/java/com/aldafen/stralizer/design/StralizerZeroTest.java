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
public class StralizerZeroTest {

    @Test
    public void tallPosterAndStatsBoxColour() throws Exception {
        Designit designit = DesignScreen.open(DesignScreen.RUN, "StralizerZero");
        StralizerZero design = (StralizerZero) designit.designView;
        for (int i = 0; i < 2; i++) {
            designit.binding.toolbar.findViewById(R.id.change_dimension).performClick();
        }
        DesignScreen.idleUntil(() -> design.getWidth() * 5 == design.getHeight() * 4);
        Bitmap before = DesignScreen.png(design, "stralizer_zero");

        PacerHolicTest.pickRed(designit, R.id.change_sum_bg);

        // The boxes turn red and keep their opacity.
        assertEquals(0x60FF0000, design.boxColor);
        assertFalse(before.sameAs(DesignScreen.png(design, "stralizer_zero_boxes")));
    }
}
