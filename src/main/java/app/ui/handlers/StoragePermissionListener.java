/*
 * Handles the two buttons of a storage-permission dialog. Action 0 asks the system for write
 * access on behalf of the design screen, and any other action just closes the dialog.
 */
package app.ui.handlers;

import android.content.DialogInterface;

import com.aldafen.stralizer.activity.Designit;

import androidx.core.app.ActivityCompat;

public final class StoragePermissionListener implements DialogInterface.OnClickListener
{
    public final int action;

    public StoragePermissionListener(int action)
    {
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        switch(action)
        {
            case 0:
                //Ask
                ActivityCompat.requestPermissions(Designit.instance, new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"},
                        1);
                break;
            default:
                dialog.dismiss();
        }
    }
}
