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
public class TwoThirdsTest {

    @Test
    public void panelColourPickerKeepsThePanelSeeThrough() throws Exception {
        Designit designit = DesignScreen.open(DesignScreen.RUN, "TwoThirds");
        TwoThirds design = (TwoThirds) designit.designView;
        Bitmap before = DesignScreen.png(design, "two_thirds");

        SimpleRoadTest.pick(designit, R.id.change_sum_bg);

        assertEquals(0x60FF0000, design.overlayColor);
        assertFalse(before.sameAs(DesignScreen.png(design, "two_thirds_panel")));
    }
}
