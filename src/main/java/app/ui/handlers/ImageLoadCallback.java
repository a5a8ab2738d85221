/*
 * Receives a bitmap loaded by Picasso, shows it in the activity's foto view and writes it to the
 * given file on a new thread. Load failures and the placeholder stage are ignored, so the view
 * keeps whatever it showed before.
 */
package app.ui.handlers;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.aldafen.stralizer.activity.Main;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;

import tasks.FileSaveTask;

public final class ImageLoadCallback implements Target {
    public final Main activity;
    public final File file;

    public ImageLoadCallback(Main activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public final void onPrepareLoad(Drawable placeHolderDrawable) {}
    @Override
    public final void onBitmapFailed(Exception e, Drawable errorDrawable) {}

    @Override
    public final void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        this.activity.binding.foto.setImageBitmap(bitmap);
        new Thread(new FileSaveTask(this.file, 6, bitmap)).start();
    }
}
