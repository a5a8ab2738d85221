/*
 * Each kind writes one StralizerZero colour field, and then a single invalidate() redraws the
 * poster.
 */
package helpers;

import colorpicker.OnColorSelectionListener;

import com.aldafen.stralizer.design.StralizerZero;

/**
 * Applies a picked colour to StralizerZero: 0 the title, 1 the stats text, 2 the stat boxes
 * (keeping their opacity).
 */
public final class ColorSelectListener implements OnColorSelectionListener {
  public final int kind;
  public final StralizerZero target;

  public ColorSelectListener(StralizerZero target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override // colorpicker.OnColorSelectionListener
  public final void onColorSelected(int color) {
    StralizerZero stralizerZero = this.target;
    switch (this.kind) {
      case 0:
        stralizerZero.titleColor = color;
        break;
      case 1:
        stralizerZero.textColor = color;
        break;
      default:
        // The alpha comes from boxColor's own top byte, not from a separate field. Example:
        // boxColor 0x80FFFFFF and a pick of 0xFF00FF00 give 0x8000FF00. Kind 2 and every higher
        // kind land here.
        stralizerZero.boxColor = color & 0xFFFFFF | stralizerZero.boxColor & 0xFF000000;
        break;
    }
    stralizerZero.invalidate();
  }
}
