/*
 * Each branch handles one row: kinds 0 and 1 return, and kind 2 and above reach the filter toggle.
 * The toggle flips between VISIBLE and GONE based on the container's current visibility.
 */
package listener;

import android.view.View;

import com.aldafen.stralizer.R;
import com.aldafen.stralizer.design.TwoThirds;

import app.model.RoutePosterView;
import prefs.AppUtils;

/**
 * TwoThirds' menu and toolbar rows: 0 flips and stores the memory save setting, 1 leaves the
 * design screen, 2 shows or hides the image filter buttons.
 */
public class ViewClickListener implements View.OnClickListener {

    public final TwoThirds design;
    public final int kind;

    public ViewClickListener(TwoThirds design, int kind) {
        this.design = design;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                design.memorySave = !design.memorySave;
                // Stored under memory_save, the key the other designs' rows also write, before the
                // label is updated.
                AppUtils.putBoolean("memory_save", design.memorySave);
                design.menuViews.saveMemoryValueView.setText(design.memorySave ? R.string.yes : R.string.no);
                return;
            case 1:
                RoutePosterView.goBack();
                return;
            default:
                View container = design.toolbarViews.filterImageContainerView;
                // An INVISIBLE container counts as not shown and becomes VISIBLE.
                container.setVisibility(container.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }
}
