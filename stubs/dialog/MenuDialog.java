package dialog;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Stands in for Material's BottomSheetDialog as the code names it: the callers set its
 * package-private dismissWithAnimation flag directly, so the flag is public here and handed to the
 * real dialog when it is cancelled.
 */
public class MenuDialog extends BottomSheetDialog {

    public boolean dismissWithAnimation;

    public MenuDialog(Context context) {
        super(context);
    }

    @Override
    public void cancel() {
        setDismissWithAnimation(dismissWithAnimation);
        super.cancel();
    }
}
