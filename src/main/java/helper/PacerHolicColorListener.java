/*
 * Every kind stores into a PacerHolic field and then calls invalidate() once, so the poster
 * redraws with the new colour.
 */
package helper;

import android.graphics.Color;

import colorpicker.OnColorSelectionListener;

import com.aldafen.stralizer.design.PacerHolic;

/**
 * Applies a picked colour to PacerHolic: 0 the title, 1 the stats, 2 the pace bars (keeping the
 * bar opacity), 3 the pace labels.
 */
public final class PacerHolicColorListener implements OnColorSelectionListener {
  public final int kind;
  public final PacerHolic target;

  public PacerHolicColorListener(PacerHolic target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override // colorpicker.OnColorSelectionListener
  public final void onColorSelected(int color) {
    PacerHolic pacerHolic = this.target;
    switch (this.kind) {
      case 0:
        pacerHolic.titleColor = color;
        break;
      case 1:
        pacerHolic.labelColor = color;
        break;
      case 2:
        // The picker's alpha is dropped: the low 24 bits keep the RGB, and Color.argb(barAlpha, 0,
        // 0, 0) puts barAlpha in the top byte. Example: 0xFF336699 with barAlpha 128 gives
        // 0x80336699.
        pacerHolic.barColor = color & 0xFFFFFF | Color.argb(pacerHolic.barAlpha, 0, 0, 0);
        break;
      // Kind 3 and every higher kind write textColor.
      default:
        pacerHolic.textColor = color;
        break;
    }
    pacerHolic.invalidate();
  }
}
