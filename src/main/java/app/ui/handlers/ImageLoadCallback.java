package app.ui.handlers;

import android.graphics.Bitmap;

import com.aldafen.stralizer.activity.Main;

import imaging.BitmapCallback;

import java.io.File;

import tasks.FileSaveTask;

public final class ImageLoadCallback implements BitmapCallback {
    public final Main activity;
    public final File file;

    public ImageLoadCallback(Main activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    /**
     * Start and error are ignored, so on error the view keeps its current image.
     */
    @Override
    public final void onStart() {}
    @Override
    public final void onError() {}

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        Main main = this.activity;
        main.binding.profilePhoto.setImageBitmap(bitmap);
        // The bitmap is shown on the calling thread first. Saving the file runs on a new thread so
        // the write does not block that thread.
        new Thread(new FileSaveTask(this.file, 6, bitmap)).start();
    }
}
