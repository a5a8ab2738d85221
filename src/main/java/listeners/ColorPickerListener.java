/*
 * Each pick replaces textColor whole, alpha included, and invalidate() then has StravaCard redraw
 * with it.
 */
package listeners;

import colorpicker.OnColorSelectionListener;

import com.aldafen.stralizer.design.StravaCard;

/**
 * StravaCard's stats colour picker: the picked colour becomes the card's text colour.
 */
public final class ColorPickerListener implements OnColorSelectionListener {
  public final StravaCard target;

  /** The number tells the pickers apart and changes nothing: StravaCard has one. */
  public ColorPickerListener(StravaCard target, int id) {
    this.target = target;
  }

  @Override // colorpicker.OnColorSelectionListener
  public final void onColorSelected(int color) {
    this.target.textColor = color;
    this.target.invalidate();
  }
}
