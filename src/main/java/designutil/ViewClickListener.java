/*
 * One class serves three rows, and the kind given at construction picks the branch. Every kind
 * above 1 leaves the screen.
 */
package designutil;

import android.view.View;

import com.aldafen.stralizer.R;
import com.aldafen.stralizer.design.FullFrame;

import app.model.RoutePosterView;
import prefs.AppUtils;

/**
 * FullFrame's toolbar and menu rows: 0 shows or hides the image filter buttons, 1 flips and stores
 * the memory save setting, 2 leaves the design screen.
 */
public final class ViewClickListener implements View.OnClickListener {
  public final int kind;
  public final FullFrame target;

  public ViewClickListener(FullFrame target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    FullFrame fullFrame = this.target;
    switch (this.kind) {
      case 0:
        // The current visibility is read on each click, so INVISIBLE counts as not shown and
        // becomes VISIBLE.
        View container = fullFrame.toolbarBinding.filterImageContainerView;
        container.setVisibility(container.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        return;
      case 1:
        fullFrame.memorySave = !fullFrame.memorySave;
        // Stored under memory_save before the label changes; the other designs' menu rows read and
        // write the same key.
        AppUtils.putBoolean("memory_save", fullFrame.memorySave);
        fullFrame.menuBinding.saveMemoryValueText.setText(fullFrame.memorySave ? R.string.yes : R.string.no);
        return;
      default:
        RoutePosterView.goBack();
        return;
    }
  }
}
