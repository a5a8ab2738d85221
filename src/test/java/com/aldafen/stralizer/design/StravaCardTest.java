package com.aldafen.stralizer.design;

import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.graphics.Bitmap;

import com.aldafen.stralizer.R;
import com.aldafen.stralizer.activity.Designit;
import com.squareup.picasso.Picasso;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StravaCardTest {

    @Test
    public void statsColourPickerRecoloursTheCard() throws Exception {
        Designit designit = DesignScreen.open(DesignScreen.RUN, "StravaCard");
        StravaCard design = (StravaCard) designit.designView;
        Bitmap before = DesignScreen.png(design, "strava_card");

        SimpleRoadTest.pick(designit, R.id.change_summary_font);

        assertFalse(before.sameAs(DesignScreen.png(design, "strava_card_text")));
    }

    /** Picasso keeps targets only weakly: the profile photo still arrives after a collection. */
    @Test
    public void profilePhotoArrivesAfterAGarbageCollection() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        File photo = new File(app.getDir("photos", Context.MODE_PRIVATE), "profile.jpg");
        Files.copy(new File("stubs/backend/data/alice.jpg").toPath(), photo.toPath(), StandardCopyOption.REPLACE_EXISTING);
        Designit designit = DesignScreen.open(DesignScreen.RUN, "StravaCard");
        StravaCard shown = (StravaCard) designit.designView;
        DesignScreen.idleUntil(() -> shown.baseImageRaw != null);
        DesignScreen.png(shown, "strava_card_profile");

        Picasso.get().invalidate(photo);
        StravaCard design = new StravaCard(designit, shown.activity);
        System.gc();
        DesignScreen.idleUntil(() -> design.baseImageRaw != null);
    }
}
