/*
 * Each picker gets its own instance with a fixed kind. The colour is stored whole, alpha included,
 * and invalidate() makes FullFrame redraw with it.
 */
package designutil;

import colorpicker.OnColorSelectionListener;

import com.aldafen.stralizer.design.FullFrame;

/**
 * Applies a picked colour to FullFrame's text: 0 the title, 1 the stats.
 */
public final class ColorSelectionListener implements OnColorSelectionListener {
  public final int kind;
  public final FullFrame target;

  public ColorSelectionListener(FullFrame target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override // colorpicker.OnColorSelectionListener
  public final void onColorSelected(int color) {
    // Kind 0 writes secondaryTextColor; any other kind writes textColor.
    if (this.kind == 0) {
      this.target.secondaryTextColor = color;
    } else {
      this.target.textColor = color;
    }
    this.target.invalidate();
  }
}
