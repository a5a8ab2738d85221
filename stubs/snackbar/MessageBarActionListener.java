// Stands in for the click wrapper of Material's Snackbar.setAction: runs the action, then dismisses the bar
// with DISMISS_EVENT_ACTION (1).
package snackbar;

import android.view.View;

public class MessageBarActionListener implements View.OnClickListener {
    public final MessageBar bar;
    public final View.OnClickListener listener;

    public MessageBarActionListener(MessageBar bar, int kind, View.OnClickListener listener) {
        this.bar = bar;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        listener.onClick(v);
        bar.dispatchDismiss(1);
    }
}
