/*
 * Routes clicks on the design screen by action code. Code 0 opens an image chooser whose result
 * comes back through the activity's pickImageLauncher, codes 1 and 2 close and open the photo
 * dialog, and any other code opens the menu dialog.
 */
package app.ui.handlers;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.aldafen.stralizer.R;
import com.aldafen.stralizer.activity.Designit;

public final class DesignitClickListener implements View.OnClickListener
{
    public final int action;
    public final Designit activity;

    public DesignitClickListener(Designit activity, int action)
    {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        switch(action)
        {
            case 0:
            {
                // Chooser offering both a content picker and the gallery
                Intent intent = new Intent("android.intent.action.GET_CONTENT");
                intent.setType("image/*");
                Intent pickIntent = new Intent("android.intent.action.PICK",
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                pickIntent.setType("image/*");
                Intent chooser = Intent.createChooser(intent, activity.getString(R.string.select_image));
                // The chooser keeps intent as its target and lists pickIntent as one more entry,
                // so whichever the user picks reports back to the same launcher.
                chooser.putExtra("android.intent.extra.INITIAL_INTENTS", new Intent[] {pickIntent});
                activity.pickImageLauncher.launch(chooser);
                break;
            }
            case 1:
                activity.photoDialog.dismiss();
                break;
            case 2:
                activity.photoDialog.show();
                break;
            default:
                activity.menuDialog.show();
        }
    }
}
