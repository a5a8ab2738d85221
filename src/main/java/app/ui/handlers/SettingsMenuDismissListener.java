/*
 * Any way of closing the settings sheet reaches this empty handler.
 */
package app.ui.handlers;

import android.content.DialogInterface;

/**
 * Main's settings sheet: a dismiss does nothing.
 */
public final class SettingsMenuDismissListener implements DialogInterface.OnDismissListener {
    @Override
    public final void onDismiss(DialogInterface dialog) {
    }
}
