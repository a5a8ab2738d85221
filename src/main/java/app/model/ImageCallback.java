/*
 * A Picasso Target whose kind decides where a loaded bitmap goes. Kind 0 sets the RoutePosterView
 * base image, kind 1 sets its map image, kind 2 stores the raw base image with no UI change, and
 * any other kind passes the bitmap to the selected design of a Designit activity. For kinds 0 and
 * 1, onPrepareLoad sets loading, and both success and failure clear it and redraw. The target is
 * cast according to kind, so the view passed to the constructor must match the kind.
 */
package app.model;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;

import com.aldafen.stralizer.R;
import com.aldafen.stralizer.activity.Designit;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public final class ImageCallback implements Target {
  public final int kind;
  public final KeyEvent.Callback target;

  public ImageCallback(KeyEvent.Callback view, int n) {
    this.kind = n;
    this.target = view;
  }

  @Override // com.squareup.picasso.Target
  public final void onBitmapFailed(Exception e, Drawable errorDrawable) {
    int i = this.kind;
    KeyEvent.Callback callback = this.target;
    switch (i) {
      case 0:
        // Failure toasts go through the static Designit.instance, so a Designit instance must
        // exist when a load fails.
        Designit designit = Designit.instance;
        RoutePosterView routePosterView = (RoutePosterView) callback;
        designit.showToast(routePosterView.getResources().getString(R.string.cant_load_image));
        Designit designit2 = Designit.instance;
        designit2.showToast(routePosterView.getResources().getString(R.string.please_try_save_memory));
        // loading is cleared on failure as well as on success, so it never stays set after a
        // finished load.
        routePosterView.loading = false;
        routePosterView.invalidate();
        return;
      case 1:
        Designit designit3 = Designit.instance;
        RoutePosterView routePosterView2 = (RoutePosterView) callback;
        designit3.showToast(routePosterView2.getResources().getString(R.string.cant_load_map_image));
        routePosterView2.loading = false;
        routePosterView2.invalidate();
        return;
      case 2:
        // Kind 2 fails silently.
        return;
      default:
        Designit designit4 = (Designit) callback;
        designit4.showToast(designit4.getString(R.string.cant_load_image));
        return;
    }
  }

  @Override // com.squareup.picasso.Target
  public final void onPrepareLoad(Drawable placeHolderDrawable) {
    int i = this.kind;
    KeyEvent.Callback callback = this.target;
    switch (i) {
      case 0:
        RoutePosterView routePosterView = (RoutePosterView) callback;
        routePosterView.loading = true;
        routePosterView.invalidate();
        return;
      case 1:
        RoutePosterView routePosterView2 = (RoutePosterView) callback;
        routePosterView2.loading = true;
        routePosterView2.invalidate();
        return;
      // Kind 2 and the Designit kind have no prepare step.
      case 2:
        return;
      default:
        return;
    }
  }

  @Override // com.squareup.picasso.Target
  public final void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
    int i = this.kind;
    KeyEvent.Callback callback = this.target;
    switch (i) {
      case 0:
        RoutePosterView routePosterView = (RoutePosterView) callback;
        // The field is set before onImageReady runs, so that call sees the new bitmap.
        routePosterView.baseImage = bitmap;
        routePosterView.onImageReady();
        routePosterView.loading = false;
        routePosterView.invalidate();
        return;
      case 1:
        RoutePosterView routePosterView2 = (RoutePosterView) callback;
        // baseMapBox is likewise assigned before onReset runs.
        routePosterView2.baseMapBox = bitmap;
        routePosterView2.onReset();
        routePosterView2.loading = false;
        routePosterView2.invalidate();
        return;
      case 2:
        ((RoutePosterView) callback).baseImageRaw = bitmap;
        return;
      default:
        try {
          // Bitmaps with zero width or height are rejected before any reflection.
          if (bitmap.getWidth() < 1) {
            ((Designit) callback).showToast(((Designit) callback).getString(R.string.invalid_image));
            return;
          } else if (bitmap.getHeight() < 1) {
            ((Designit) callback).showToast(((Designit) callback).getString(R.string.invalid_image));
            return;
          } else {
            ((Designit) callback).selectedDesign.designClass.getDeclaredMethod("changeImage", Bitmap.class).invoke(((Designit) callback).designView, bitmap);
            return;
          }
        } catch (Exception e) {
          ((Designit) callback).showToast(((Designit) callback).getString(R.string.cant_load_image));
          return;
        } catch (OutOfMemoryError e) {
          ((Designit) callback).showToast(((Designit) callback).getString(R.string.image_too_large));
          return;
        }
    }
  }
}
