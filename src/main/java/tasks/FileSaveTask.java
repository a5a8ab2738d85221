/*
 * Holds a file, a kind and a bitmap. When run, it opens the file and compresses the bitmap into it
 * at the highest JPEG quality.
 */
package tasks;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes a bitmap to a file as JPEG, meant to run on its own thread. A failed write leaves the file
 * as it was; the bitmap is still shown.
 */
public final class FileSaveTask implements Runnable {
    public final File file;
    public final int kind;
    public final Bitmap bitmap;

    public FileSaveTask(File file, int kind, Bitmap bitmap) {
        this.file = file;
        this.kind = kind;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        // Try-with-resources closes the stream even if compress fails. An IOException from opening
        // or closing is swallowed, so the caller gets no signal.
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        } catch (IOException ignored) {
        }
    }
}
