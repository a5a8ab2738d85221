/*
 * Tests the FullFrame design: the title colour picker changes the render, and with memory save on,
 * choosing the activity photo sets the base image and the poster's 3:2 shape.
 */
package com.aldafen.stralizer.design;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aldafen.stralizer.R;
import com.aldafen.stralizer.activity.Designit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import prefs.AppUtils;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FullFrameTest {

    @Test
    public void titleColourPickerRecoloursTheTitle() throws Exception {
        Designit designit = DesignScreen.open(DesignScreen.RUN, "FullFrame");
        FullFrame design = (FullFrame) designit.designView;
        Bitmap before = DesignScreen.png(design, "full_frame");

        // Reuses the colour pick from SimpleRoadTest, which touches red at the picker's right
        // edge.
        SimpleRoadTest.pick(designit, R.id.change_title_color);

        assertFalse(before.sameAs(DesignScreen.png(design, "full_frame_title")));
    }

    /** With memory save on, the activity's photo is loaded at full size and sets the poster's ratio. */
    @Test
    public void memorySaveRowThenActivityPhoto() throws Exception {
        Designit designit = DesignScreen.open(DesignScreen.RUN, "FullFrame");
        FullFrame design = (FullFrame) designit.designView;
        designit.binding.menuButton.performClick();
        // The save-memory row in the design menu turns the stored setting on and shows Yes.
        designit.menuDialog.findViewById(R.id.savememory).performClick();
        assertTrue(AppUtils.getBoolean("memory_save"));
        assertEquals("Yes", ((TextView) designit.menuDialog.findViewById(R.id.savememoryval)).getText().toString());

        designit.binding.changeBackground.performClick();
        RecyclerView photos = designit.photoDialog.findViewById(R.id.photo_picker);
        // The photo dialog fills from the backend; the sample run has exactly one photo.
        DesignScreen.idleUntil(() -> photos.getChildCount() == 1);
        photos.getChildAt(0).performClick();
        // The view takes its shape from the photo, so the wait ends once it is 3:2 (width ==
        // height * 3 / 2 in integer arithmetic).
        DesignScreen.idleUntil(() -> design.hasBaseImage() && !design.loading && design.getWidth() == design.getHeight() * 3 / 2);

        // The full-size photo is 600 pixels wide.
        assertEquals(600, design.getBaseImage().getWidth());
        DesignScreen.png(design, "full_frame_photo");
    }
}
