/*
 * Registered as the callback of an activity result launcher. The design's class is not known here,
 * so both design methods are looked up by name on selectedDesign.designClass and called on
 * designView. Any failure in that lookup or call ends in a single toast.
 */
package app.ui.handlers;

import android.app.Activity;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.aldafen.stralizer.R;
import com.aldafen.stralizer.activity.Designit;
import com.squareup.picasso.Picasso;

/**
 * Receives the image that DesignitClickListener action 0 let the user pick. The sheet is dismissed,
 * then the Uri goes to the design's changeImage(Uri) when isCanChangeImageFromUriPath is true, or is
 * loaded into callbackTarget otherwise. A cancelled pick does nothing.
 */
public final class ImagePickCallback implements ActivityResultCallback<ActivityResult> {
    public final Designit activity;

    public ImagePickCallback(Designit activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // Three early exits: the pick was not OK, no Intent came back, or the Intent carries no
        // Uri.
        if (result.getResultCode() != Activity.RESULT_OK || result.getData() == null || result.getData().getData() == null) {
            return;
        }
        Uri uri = result.getData().getData();
        // The sheet is dismissed only while it exists and is showing.
        if (activity.photoDialog != null && activity.photoDialog.isShowing()) {
            activity.photoDialog.dismiss();
        }
        try {
            // getDeclaredMethod finds only methods that designClass itself declares, not inherited
            // ones; a missing one throws NoSuchMethodException, which is caught below. The cast
            // unboxes the returned Boolean.
            boolean isCanChangeImageFromUriPath = (boolean) activity.selectedDesign.designClass.getDeclaredMethod("isCanChangeImageFromUriPath").invoke(activity.designView);
            if (isCanChangeImageFromUriPath) {
                activity.selectedDesign.designClass.getDeclaredMethod("changeImage", Uri.class).invoke(activity.designView, uri);
            } else {
                // Picasso loads asynchronously, so the bitmap reaches callbackTarget later, and a
                // load failure is reported to that target rather than to this catch.
                Picasso.get().load(uri).into(activity.callbackTarget);
            }
        } catch (Exception e) {
            // Also catches an exception thrown inside a design method, which reflection wraps in
            // InvocationTargetException.
            activity.showToast(activity.getString(R.string.cant_load_image));
        }
    }
}
