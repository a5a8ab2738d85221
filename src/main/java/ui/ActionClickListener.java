/*
 * Each listener dispatches on its kind. The three counter cases advance a state modulo its number
 * of values and fall through to one redraw at the end. The toggle, back, ratio and filter cases
 * update their own views and return before that redraw.
 */
package ui;

import android.view.View;

import com.aldafen.stralizer.R;
import com.aldafen.stralizer.design.StralizerOne;

import app.model.RoutePosterView;
import prefs.AppUtils;

/**
 * StralizerOne's menu and toolbar rows: 0 flips and stores the memory save setting, 1 leaves the
 * design screen, 2 moves the route to its next place, 3 moves the stats to the next corner, 4
 * steps to the next poster ratio, 5 moves the credit to its next place, 6 shows or hides the
 * image filter buttons.
 */
public final class ActionClickListener implements View.OnClickListener {
  public final int kind;
  public final StralizerOne target;

  public ActionClickListener(StralizerOne target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    StralizerOne stralizerOne = this.target;
    switch (this.kind) {
      case 0:
        stralizerOne.memorySave = !stralizerOne.memorySave;
        AppUtils.putBoolean("memory_save", stralizerOne.memorySave);
        stralizerOne.menuBinding.saveMemoryValueText.setText(stralizerOne.memorySave ? R.string.yes : R.string.no);
        return;
      case 1:
        RoutePosterView.goBack();
        return;
      case 2:
        // Six route places, 0 to 5. From 5, (5 + 1) % 6 = 0 brings the route back to its first
        // place.
        stralizerOne.cycleState = (stralizerOne.cycleState + 1) % 6;
        break;
      case 3:
        // Four corners; from 3 the next click gives 0.
        stralizerOne.positionMode = (stralizerOne.positionMode + 1) % 4;
        break;
      case 4:
        // Unlike cases 2, 3 and 5, this case returns and so skips the invalidate below.
        stralizerOne.cycleDimension(stralizerOne.menuBinding.dimensionText);
        return;
      case 5:
        // Twelve credit places, 0 to 11; 11 wraps to 0.
        stralizerOne.creditState = (stralizerOne.creditState + 1) % 12;
        break;
      // Every kind outside 0 to 5 lands here, not only 6.
      default:
        View container = stralizerOne.toolbarBinding.filterImageContainer;
        // Anything not VISIBLE, INVISIBLE included, becomes VISIBLE.
        container.setVisibility(container.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        return;
    }
    // Reached only through the break cases, so the next draw uses the advanced counter.
    stralizerOne.invalidate();
  }
}
