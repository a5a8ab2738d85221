package app.ui.handlers;

import android.content.DialogInterface;

import com.aldafen.stralizer.activity.Main;

/**
 * Dismiss listener tied to Main; a dismiss only reads Main.instance.
 */
public final class MainDismissListener2 implements DialogInterface.OnDismissListener {
    @Override
    public final void onDismiss(DialogInterface dialog) {
        Main instance = Main.instance;
    }
}
