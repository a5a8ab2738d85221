/*
 * The kind given when each row's listener is made picks one branch per click. Every branch returns
 * at once, and any kind above 2 reaches the filter toggle.
 */
package helper;

import android.view.View;

import com.aldafen.stralizer.R;
import com.aldafen.stralizer.design.PacerHolic;

import app.model.RoutePosterView;
import prefs.AppUtils;

/**
 * PacerHolic's menu and toolbar rows: 0 flips and stores the memory save setting, 1 leaves the
 * design screen, 2 steps to the next poster ratio, 3 shows or hides the image filter buttons.
 */
public final class PacerHolicClickListener implements View.OnClickListener {
  public final int kind;
  public final PacerHolic target;

  public PacerHolicClickListener(PacerHolic target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    PacerHolic pacerHolic = this.target;
    switch (this.kind) {
      case 0:
        pacerHolic.memorySave = !pacerHolic.memorySave;
        AppUtils.putBoolean("memory_save", pacerHolic.memorySave);
        // The label follows the new value: yes when memory saving is on.
        pacerHolic.menuBinding.saveMemoryValue.setText(pacerHolic.memorySave ? R.string.yes : R.string.no);
        return;
      case 1:
        RoutePosterView.goBack();
        return;
      case 2:
        pacerHolic.cycleDimension(pacerHolic.menuBinding.dimension);
        return;
      default:
        View container = pacerHolic.toolbarBinding.filterImageContainer;
        // VISIBLE becomes GONE; GONE or INVISIBLE becomes VISIBLE.
        container.setVisibility(container.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        return;
    }
  }
}
