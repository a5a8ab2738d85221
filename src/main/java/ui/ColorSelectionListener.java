/*
 * Stores the picked colour in one of three StralizerOne fields, chosen by kind, then redraws.
 */
package ui;

import colorpicker.OnColorSelectionListener;

import com.aldafen.stralizer.design.StralizerOne;

/**
 * Applies a picked colour to StralizerOne: 0 the stat bubbles (keeping their opacity), 1 the
 * stats text, 2 the title.
 */
public final class ColorSelectionListener implements OnColorSelectionListener {
  public final int kind;
  public final StralizerOne target;

  public ColorSelectionListener(StralizerOne target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override // colorpicker.OnColorSelectionListener
  public final void onColorSelected(int color) {
    StralizerOne stralizerOne = this.target;
    switch (this.kind) {
      case 0:
        // Takes red, green and blue from the pick and alpha from the old value. For example, old
        // 0x80FFFFFF and pick 0xFF112233 give 0x80112233.
        stralizerOne.highlightColor = color & 0xFFFFFF | stralizerOne.highlightColor & 0xFF000000;
        break;
      case 1:
        stralizerOne.activeColor = color;
        break;
      // Any kind other than 0 or 1 sets this field.
      default:
        stralizerOne.secondaryColor = color;
        break;
    }
    stralizerOne.invalidate();
  }
}
