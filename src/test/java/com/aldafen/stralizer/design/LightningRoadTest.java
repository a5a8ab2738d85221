/*
 * Tests the LightningRoad design. The menu shows the poster's size, and picking red for the
 * summary text changes the render.
 */
package com.aldafen.stralizer.design;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Bitmap;
import android.widget.TextView;

import com.aldafen.stralizer.R;
import com.aldafen.stralizer.activity.Designit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LightningRoadTest {

    @Test
    public void textColourPickerRecoloursTheText() throws Exception {
        Designit designit = DesignScreen.open(DesignScreen.RUN, "LightningRoad");
        LightningRoad design = (LightningRoad) designit.designView;
        Bitmap before = DesignScreen.png(design, "lightning_road");
        TextView size = designit.menuDialog.findViewById(R.id.dimension);
        // The dimension row reads as width x height of the view, e.g. "1080x1350" for a 1080 by
        // 1350 view.
        assertEquals(design.getWidth() + "x" + design.getHeight(), size.getText().toString());

        SimpleRoadTest.pick(designit, R.id.change_summary_font);

        assertFalse(before.sameAs(DesignScreen.png(design, "lightning_road_text")));
    }
}
