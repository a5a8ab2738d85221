// Stands in for Material's Snackbar with the members Material keeps private and Main reaches into (the
// constructor, duration, context, accessibilityManager, hasAction, managerCallback, dispatchDismiss).
// It hands on to Material: its view is Snackbar.SnackbarLayout from Material's snackbar layouts, holding
// the given SnackbarContentLayout. The view is added to the parent when MessageBarManager shows the bar
// and removed on dispatchDismiss.
package snackbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;

import com.google.android.material.R;
import com.google.android.material.snackbar.ContentViewCallback;
import com.google.android.material.snackbar.Snackbar;

public class MessageBar {
    public static final int[] STYLE_ATTRS = {R.attr.snackbarButtonStyle, R.attr.snackbarTextViewStyle};

    public final Context context;
    public final ViewGroup parent;
    public final Snackbar.SnackbarLayout view;
    public final AccessibilityManager accessibilityManager;
    public int duration;
    public boolean hasAction;
    public final MessageBarCallback managerCallback = new MessageBarCallback() {
        @Override
        public void show() {
            // Adds the view at once with no slide-in animation, unlike Snackbar, which animates it
            // in.
            if (view.getParent() == null) {
                parent.addView(view);
            }
        }

        @Override
        public void dismiss(int event) {
            dispatchDismiss(event);
        }
    };

    public MessageBar(Context context, ViewGroup parent, View content, ContentViewCallback contentViewCallback) {
        this.context = context;
        this.parent = parent;
        TypedArray array = context.obtainStyledAttributes(new int[] {R.attr.snackbarStyle});
        int style = array.getResourceId(0, -1);
        array.recycle();
        view = (Snackbar.SnackbarLayout) LayoutInflater.from(context).inflate(style != -1
                ? R.layout.mtrl_layout_snackbar : R.layout.design_layout_snackbar, parent, false);
        view.addView(content);
        accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
    }

    public void dispatchDismiss(int event) {
        // Removes the view at once and skips the manager's dismiss step and any dismiss callbacks;
        // Snackbar asks SnackbarManager to dismiss, animates out, then reports the dismissal.
        parent.removeView(view);
        MessageBarManager.getInstance().onDismissed(managerCallback);
    }
}
