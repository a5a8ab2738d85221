package com.aldafen.stralizer.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.aldafen.stralizer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SplashTest {

    @Test
    public void drawsBackgroundTitleAndSloganOverTheWholeView() {
        BaseApp app = (BaseApp) RuntimeEnvironment.getApplication();
        assertEquals(app, BaseApp.instance);
        Splash splash = new Splash(app, null);
        splash.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
        splash.layout(0, 0, 360, 640);
        Bitmap bitmap = Bitmap.createBitmap(360, 640, Bitmap.Config.ARGB_8888);
        splash.draw(new Canvas(bitmap));

        // The background fills the corners; the title in the halo colour sits just above 60 %.
        int background = bitmap.getPixel(2, 2);
        assertEquals(background, bitmap.getPixel(357, 637));
        int halo = app.getColor(R.color.splash_halo);
        int slogan = app.getColor(R.color.splash_slogan);
        boolean haloSeen = false, sloganSeen = false;
        for (int y = 0; y < 640; y++) {
            for (int x = 0; x < 360; x++) {
                int pixel = bitmap.getPixel(x, y);
                if (pixel == halo) {
                    haloSeen = true;
                    assertTrue("title above the 60 % line", y < 384);
                }
                sloganSeen |= pixel == slogan;
            }
        }
        assertTrue(haloSeen);
        assertTrue(sloganSeen);
        assertNotEquals(halo, background);
    }
}
