package com.aldafen.stralizer.design;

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
public class UntoldStoryTest {

    @Test
    public void routeButtonRecoloursTheRoute() throws Exception {
        Designit designit = DesignScreen.open(DesignScreen.RUN, "UntoldStory");
        UntoldStory design = (UntoldStory) designit.designView;
        Bitmap before = DesignScreen.png(design, "untold_story");

        SimpleRoadTest.pick(designit, R.id.change_map_color);

        assertFalse(before.sameAs(DesignScreen.png(design, "untold_story_route")));
    }
}
