/*
 * Drives the design screen with native graphics against the local backend. Cases cover opening a
 * design from Main, building it from the network and then from the cached activity JSON, and
 * picking a background from the activity's photos or the system chooser. Saving, sharing and the
 * error paths are covered too. at, png and assertFits are local helpers, and settle runs after
 * every test.
 */
package com.aldafen.stralizer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.aldafen.stralizer.Backend;
import com.aldafen.stralizer.R;
import com.aldafen.stralizer.Session;
import com.aldafen.stralizer.design.DesignScreen;
import com.aldafen.stralizer.design.SimpleRoad;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import app.model.RoutePosterView;
import prefs.AppUtils;

/** The design screen's jobs: pick, load, background, save and share, and the paths that fail. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DesignitTest {

    @After
    public void settle() throws Exception {
        // Runs after every test, passing or failing, so late responses do not reach the next
        // test's application.
        Session.settle();
    }

    private static View at(RecyclerView list, int position) throws InterruptedException {
        // RecyclerView binds only rows near the visible area. Scrolling, then polling until a
        // holder exists for the position, makes that row's view available.
        list.scrollToPosition(position);
        Session.idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static Bitmap png(File file) throws Exception {
        // Decoding the saved file lets the tests compare its size with the view's. It returns null
        // if the bytes are not an image, and the width checks would then throw.
        return BitmapFactory.decodeByteArray(Files.readAllBytes(file.toPath()), 0, (int) file.length());
    }

    @Test
    public void tappingAnActivityThenADesignOpensThatDesignForIt() throws Exception {
        // exp is one hour ahead in seconds, so the stored session reads as current.
        Session.signIn(Backend.KEY, "Alice Martin", System.currentTimeMillis() / 1000 + 3600, "signed-in");
        Main main = Session.startMain();
        // Clicking the first row of Main's picker opens the design dialog checked next.
        at(main.binding.picker, 0).performClick();
        assertTrue(main.designDialog.isShowing());

        RecyclerView designs = main.designDialog.findViewById(R.id.design_view);
        // Ten designs are expected: Stralizer One at position 0 and Simple Road at position 9.
        assertEquals(10, designs.getAdapter().getItemCount());
        View first = at(designs, 0);
        // Each design row is a ViewGroup with the preview image at child 0 and the name at child
        // 1.
        assertEquals("Stralizer One", ((TextView) ((ViewGroup) first).getChildAt(1)).getText().toString());
        assertTrue(((ImageView) ((ViewGroup) first).getChildAt(0)).getDrawable() != null);
        View simpleRoad = at(designs, 9);
        assertEquals("Simple Road", ((TextView) ((ViewGroup) simpleRoad).getChildAt(1)).getText().toString());
        simpleRoad.performClick();

        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(Designit.class.getName(), started.getComponent().getClassName());
        // The activity id travels in the INTENT_ACTIVITIES_ID_ACT extra and is read back with 0 as
        // the fallback.
        assertEquals(DesignScreen.RUN, started.getLongExtra("INTENT_ACTIVITIES_ID_ACT", 0));
        Designit designit = Robolectric.buildActivity(Designit.class, started).setup().get();
        // Polled rather than checked right after setup, because the design view appears only after
        // loading.
        Session.idleUntil(() -> designit.designView instanceof SimpleRoad);
    }

    /** On a portrait phone the poster fits its holder, whether built from the backend or the cache. */
    @Test
    @Config(qualifiers = "w400dp-h800dp-port-hdpi")
    public void designIsBuiltFromTheFetchedActivityAndNextTimeFromTheCache() throws Exception {
        Designit designit = DesignScreen.open(DesignScreen.RUN, "SimpleRoad");
        SimpleRoad design = (SimpleRoad) designit.designView;
        // A GONE progress bar shows the design was built before the checks below.
        assertEquals(View.GONE, designit.binding.loading.getVisibility());
        assertTrue(design.activity.streams.distance.data.length > 0);
        // The fetched activity JSON is stored under the activity key, and the second open below
        // reads it from there.
        assertTrue(AppUtils.getString("activity").contains("\"streams\""));
        assertSame(design, designit.binding.holder.getChildAt(0));
        // A 1:1 dimension ratio makes ConstraintLayout size the poster square; assertFits checks
        // the laid-out result.
        assertEquals("1:1", ((ConstraintLayout.LayoutParams) design.getLayoutParams()).dimensionRatio);
        assertFits(design);
        assertTrue(designit.binding.toolbar.getChildCount() > 0);
        // SimpleRoad keeps its own background, so the change-background button stays hidden.
        assertEquals(View.GONE, designit.binding.changeBackground.getVisibility());
        designit.binding.menuButton.performClick();
        assertTrue(designit.menuDialog.isShowing());

        // Rewriting the cached name proves the second open uses the cache, because a fresh fetch
        // would bring back Morning Run.
        AppUtils.putString("activity", AppUtils.getString("activity").replace("Morning Run", "Cached Run"));
        Designit again = DesignScreen.open(DesignScreen.RUN, "SimpleRoad");
        assertEquals("Cached Run", ((RoutePosterView) again.designView).activity.name);
        assertFits((View) again.designView);
    }

    private static void assertFits(View design) {
        // Square and no wider than its holder. With a 600 px wide holder, any size from 1 to 600
        // passes.
        assertEquals(design.getWidth(), design.getHeight());
        assertTrue(design.getWidth() > 0 && design.getWidth() <= ((View) design.getParent()).getWidth());
    }

    /** FullFrame, as SimpleRoad, DarkenRoad, LightningRoad and UntoldStory keep their own background. */
    @Test
    public void backgroundComesFromTheActivityPhotoOrTheGallery() throws Exception {
        Designit designit = DesignScreen.open(DesignScreen.RUN, "FullFrame");
        RoutePosterView design = (RoutePosterView) designit.designView;
        designit.binding.changeBackground.performClick();
        assertTrue(designit.photoDialog.isShowing());
        RecyclerView photos = designit.photoDialog.findViewById(R.id.photo_picker);
        // The activity has one photo, and its row label reads 600.
        assertEquals(1, photos.getAdapter().getItemCount());
        View photo = at(photos, 0);
        assertEquals("600", ((TextView) ((ViewGroup) photo).getChildAt(1)).getText().toString());
        photo.performClick();
        assertFalse(designit.photoDialog.isShowing());
        // Poll until a bitmap is set and the loading flag is down, so the check never catches a
        // half-finished load.
        Session.idleUntil(() -> design.baseImage != null && !design.loading);
        Bitmap fromPhoto = design.baseImage;

        designit.binding.changeBackground.performClick();
        designit.photoDialog.findViewById(R.id.pick).performClick();
        // Pick starts a chooser for a result: it wraps a GET_CONTENT for images and offers an
        // ACTION_PICK as an initial intent.
        Intent chooser = shadowOf(designit).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent content = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, content.getAction());
        assertEquals("image/*", content.getType());
        Intent gallery = (Intent) chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        // The picked result is a file URI to an image in the backend's data folder.
        Uri picked = Uri.fromFile(new File("stubs/backend/data/walk_600.jpg").getAbsoluteFile());
        // Delivers RESULT_OK with that URI as the answer to the chooser request, just as the
        // system would after a pick.
        shadowOf(designit).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));
        assertFalse(designit.photoDialog.isShowing());
        // Checks the reference first and then the pixels with sameAs, so reloading the same photo
        // would not pass.
        Session.idleUntil(() -> design.baseImage != fromPhoto && !design.loading);
        assertFalse(fromPhoto.sameAs(design.baseImage));
    }

    @Test
    public void saveWritesAScannedPngUnderPicturesAndShareSendsOneThroughTheProvider() throws Exception {
        Designit designit = DesignScreen.open(DesignScreen.RUN, "SimpleRoad");
        View design = (View) designit.designView;
        // The file is listed right after the click, so saving finishes before performClick
        // returns.
        designit.binding.saveButton.performClick();
        // After one save, exactly one file is expected in Pictures/Stralizer.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "Pictures/Stralizer").listFiles();
        assertEquals(1, saved.length);
        // The saved image is as wide as the design view, so it is drawn at view size.
        assertEquals(design.getWidth(), png(saved[0]).getWidth());
        // The path must reach the media scanner so that galleries can list it.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved[0].getPath()));
        assertTrue(ShadowToast.showedToast(designit.getString(R.string.file_saved_in, saved[0].getPath())));

        designit.binding.shareButton.performClick();
        // Share sends a content URI from the app's provider authority, with read permission
        // granted to the receiver. The shared file is found in the cache's Stralizer folder by the
        // URI's last segment.
        Intent sent = shadowOf(designit).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("image/png", sent.getType());
        assertTrue((sent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri uri = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.aldafen.stralizer.provider", uri.getAuthority());
        File shared = new File(new File(designit.getCacheDir(), "Stralizer"), uri.getLastPathSegment());
        assertEquals(design.getHeight(), png(shared).getHeight());
    }

    @Test
    public void unknownDesignToastsAndCloses() throws Exception {
        // start is used where no design will appear, so the test polls for the finish instead.
        Designit designit = DesignScreen.start(DesignScreen.RUN, "NoSuchDesign");
        Session.idleUntil(designit::isFinishing);
        assertTrue(ShadowToast.showedToast(designit.getString(R.string.design_not_available)));
        assertNull(designit.designView);
    }

    @Test
    public void missingActivityToastsTheFaultAndHidesTheProgress() throws Exception {
        // Activity id 42 is not in the backend's data, and the backend's error text ends the
        // toast.
        Designit designit = DesignScreen.start(42, "SimpleRoad");
        Session.idleUntil(() -> designit.binding.loading.getVisibility() == View.GONE);
        // Only the end is checked, so any prefix the screen adds is allowed.
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("Record Not Found"));
        assertNull(designit.designView);
    }

    @Test
    public void activityWithoutPhotosHidesThePhotoList() throws Exception {
        // This activity has no photos in the backend's data, so the list is hidden and only the
        // pick button remains.
        Designit designit = DesignScreen.open(9100000002L, "FullFrame");
        designit.binding.changeBackground.performClick();
        assertEquals(View.GONE, designit.photoDialog.findViewById(R.id.photo_picker).getVisibility());
        assertEquals(View.VISIBLE, designit.photoDialog.findViewById(R.id.pick).getVisibility());
    }
}
