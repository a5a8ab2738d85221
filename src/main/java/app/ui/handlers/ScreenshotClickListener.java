/*
 * Renders a view into a bitmap and writes it as a PNG. Action 0 writes to a public pictures
 * folder, and any other action writes to a cache folder to share the image through another app.
 * Both branches draw the view at its current size into an ARGB_8888 bitmap, name the file from the
 * current time and report the outcome by toast. The result variable doubles as the success marker,
 * because it stays null whenever any step throws.
 */
package app.ui.handlers;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import androidx.core.content.FileProvider;

import com.aldafen.stralizer.R;
import com.aldafen.stralizer.activity.Designit;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class ScreenshotClickListener implements View.OnClickListener
{
    public final int action;

    public final Designit activity;

    /**
     * The view that gets drawn, which need not be the clicked view passed to onClick.
     */
    public final View view;

    public ScreenshotClickListener(Designit activity, View view, int action)
    {
        this.action = action;
        this.activity = activity;
        this.view = view;
    }

    @Override
    public final void onClick(View v)
    {
        Uri uri = null;
        Object result = null;
        switch(action)
        {
            case 0:
            {
                try
                {
                    // The bitmap matches the view's laid-out size. A view not yet measured has
                    // width or height 0, which makes createBitmap throw and ends in the failure
                    // toast.
                    Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                    view.draw(new Canvas(bitmap));
                    String dirPath = Environment.getExternalStorageDirectory().toString() + "/Pictures/Stralizer";
                    String filePath = dirPath + "/Stralizer_"
                            + new SimpleDateFormat("yyyyMMdd_HHmmss'.png'", Locale.US).format(new Date());
                    File dir = new File(dirPath);
                    // A failing mkdirs only matters when the folder is still missing, and the same
                    // holds for createNewFile below.
                    if(!dir.exists() && !dir.mkdirs())
                    {
                        throw new Exception(activity.getString(R.string.cant_save_image));
                    }
                    File file = new File(filePath);
                    if(!file.exists() && !file.createNewFile())
                    {
                        throw new Exception(activity.getString(R.string.cant_save_image));
                    }
                    boolean compressed;
                    try (FileOutputStream stream = new FileOutputStream(file)) {
                        // try-with-resources closes the stream even when compress throws; a false
                        // return from compress is turned into an exception below.
                        compressed = bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                        stream.flush();
                    }
                    if(!compressed)
                    {
                        throw new Exception(activity.getString(R.string.cant_save_image));
                    }
                    // Registers the file with the media scanner so gallery apps can list it; the
                    // scan runs asynchronously and no completion callback is given.
                    MediaScannerConnection.scanFile(activity, new String[] {filePath}, new String[] {"image/png"}, null);
                    result = filePath;
                }catch(Exception ignored)
                {
                }
                // Every failure above is swallowed and reported only by this generic message; on
                // success the path is inserted into the saved-in text.
                activity.showToast(result == null ? activity.getString(R.string.cant_save_image)
                        : activity.getString(R.string.file_saved_in, result));
                break;
            }
            default:
            {
                try
                {
                    Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                    view.draw(new Canvas(bitmap));
                    // The shared copy goes to the app's private cache directory, which needs no
                    // storage permission.
                    File dir = new File(activity.getCacheDir(), "Stralizer");
                    if(!dir.exists() && !dir.mkdirs())
                    {
                        throw new Exception(activity.getString(R.string.cant_share_image));
                    }
                    File file = new File(dir,
                            "Stralizer_"
                            + new SimpleDateFormat("yyyyMMdd_HHmmss'.png'", Locale.US).format(new Date()));
                    boolean compressed;
                    try (FileOutputStream stream = new FileOutputStream(file)) {
                        compressed = bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                        stream.flush();
                    }
                    if(!compressed)
                    {
                        throw new Exception(activity.getString(R.string.cant_share_image));
                    }
                    // The authority must match a FileProvider entry that covers this cache folder,
                    // or getUriForFile throws and the share fails.
                    uri = FileProvider.getUriForFile(activity, "com.aldafen.stralizer.provider", file);
                    result = uri;
                }catch(Exception e)
                {
                    // A failure here shows the exception's message and then, because result is
                    // still null, the generic share error as well.
                    activity.showToast(e.getLocalizedMessage());
                }
                if(result == null)
                {
                    activity.showToast(activity.getString(R.string.cant_share_image));
                } else
                {
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("image/png");
                    intent.putExtra("android.intent.extra.STREAM", uri);
                    // The read grant lets the receiving app open the content URI without a storage
                    // permission of its own.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    activity.startActivity(intent);
                }
            }
        }
    }
}
