/*
 * Cases 2, 3 and 5 only step a counter and then fall out of the switch to invalidate(), so the
 * poster redraws with the new placement. Every other case returns early.
 */
package helpers;

import android.view.View;

import com.aldafen.stralizer.R;
import com.aldafen.stralizer.design.StralizerZero;

import app.model.RoutePosterView;
import prefs.AppUtils;

/**
 * StralizerZero's menu and toolbar rows: 0 flips and stores the memory save setting, 1 leaves the
 * design screen, 2 moves the route to its next place, 3 the credit to its next place, 4 steps to
 * the next poster ratio, 5 moves the stats to the next corner, 6 shows or hides the image filter
 * buttons.
 */
public final class ControlClickListener implements View.OnClickListener {
  public final int kind;
  public final StralizerZero target;

  public ControlClickListener(StralizerZero target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    StralizerZero stralizerZero = this.target;
    switch (this.kind) {
      case 0:
        stralizerZero.memorySave = !stralizerZero.memorySave;
        AppUtils.putBoolean("memory_save", stralizerZero.memorySave);
        stralizerZero.menuBinding.saveMemoryValueText.setText(stralizerZero.memorySave ? R.string.yes : R.string.no);
        return;
      case 1:
        RoutePosterView.goBack();
        return;
      case 2:
        // Six places: after 5 it wraps to 0.
        stralizerZero.mapAlign = (stralizerZero.mapAlign + 1) % 6;
        break;
      case 3:
        // Counts 0 to 11, then wraps to 0.
        stralizerZero.creditX = (stralizerZero.creditX + 1) % 12;
        break;
      case 4:
        stralizerZero.cycleDimension(stralizerZero.menuBinding.dimensionText);
        return;
      case 5:
        // One value per corner: after 3 it wraps to 0.
        stralizerZero.align = (stralizerZero.align + 1) % 4;
        break;
      default:
        // The stored flag decides the next state, not the view's current visibility; true means
        // GONE.
        stralizerZero.isFilterImageHidden = !stralizerZero.isFilterImageHidden;
        stralizerZero.toolbarBinding.filterImageContainer.setVisibility(stralizerZero.isFilterImageHidden ? View.GONE : View.VISIBLE);
        return;
    }
    stralizerZero.invalidate();
  }
}
