/*
 * Tests the StralizerOne design. One test picks the activity photo, switches to the wide size and
 * moves the stats to a corner. The other checks every unchecked stat, which makes the poster too
 * small for them, expects the error, then unchecks them again and expects the original drawing
 * back.
 */
package com.aldafen.stralizer.design;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.aldafen.stralizer.R;
import com.aldafen.stralizer.activity.Designit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StralizerOneTest {

    @Test
    public void activityPhotoWidePosterAndStatsCornerButton() throws Exception {
        Designit designit = DesignScreen.open(DesignScreen.RUN, "StralizerOne");
        StralizerOne design = (StralizerOne) designit.designView;

        designit.binding.changeBackground.performClick();
        // The photo dialog fills through the main looper before its first row can be clicked.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView photos = designit.photoDialog.findViewById(R.id.photo_picker);
        photos.getChildAt(0).performClick();
        DesignScreen.idleUntil(() -> design.hasBaseImage() && !design.loading);
        designit.binding.toolbar.findViewById(R.id.change_dimension).performClick();
        // Wide shape is 1.91:1; a two-pixel tolerance absorbs rounding of the integer sizes.
        DesignScreen.idleUntil(() -> Math.abs(design.getWidth() - 1.91 * design.getHeight()) < 2);
        Bitmap before = DesignScreen.png(design, "stralizer_one");

        designit.binding.toolbar.findViewById(R.id.change_sum_pos).performClick();

        // The corner button sets positionMode to 1.
        assertEquals(1, design.positionMode);
        assertFalse(before.sameAs(DesignScreen.png(design, "stralizer_one_corner")));
    }

    /**
     * Walks the view tree depth first and collects every checkbox that is not checked, in layout
     * order.
     */
    static void uncheckedBoxes(View view, List<View> boxes) {
        if (view instanceof CheckBox && !((CheckBox) view).isChecked()) {
            boxes.add(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            uncheckedBoxes(((ViewGroup) view).getChildAt(i), boxes);
        }
    }

    @Test
    public void tooManyStatsShowTheTooSmallMessageUntilStatsAreDropped() throws Exception {
        Designit designit = DesignScreen.open(DesignScreen.RUN, "StralizerOne");
        StralizerOne design = (StralizerOne) designit.designView;
        Bitmap poster = DesignScreen.draw(design);
        List<View> boxes = new ArrayList<>();
        uncheckedBoxes(PacerHolicTest.balloon(designit, R.id.change_summary), boxes);
        // The sample run leaves 16 stats unchecked in the summary balloon.
        assertEquals(16, boxes.size());

        for (View box : boxes) {
            box.performClick();
        }
        // The draw recomputes the layout, which is when the too-small error is set.
        DesignScreen.draw(design);

        assertTrue(design.hasError);
        assertEquals(designit.getString(R.string.dimension_too_small), design.errorText);
        assertFalse(poster.sameAs(DesignScreen.png(design, "stralizer_one_too_small")));
        for (View box : boxes) {
            box.performClick();
        }
        // Unchecking the same boxes must restore a poster identical to the first drawing.
        assertTrue(poster.sameAs(DesignScreen.draw(design)));
    }
}
