/*
 * The value is rounded to an int. For the bars it also rebuilds barColor, so the picker and this
 * slider each change only their own part of the colour.
 */
package helper;

import android.graphics.Color;

import com.aldafen.stralizer.design.PacerHolic;
import com.google.android.material.slider.Slider;

/**
 * PacerHolic's opacity sliders (0 to 255): 0 the title shadow, 1 the pace bars.
 */
public final class PacerHolicSliderListener implements Slider.OnChangeListener {
  public final int kind;
  public final PacerHolic target;

  public PacerHolicSliderListener(PacerHolic target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override // Slider.OnChangeListener
  public final void onValueChange(Slider slider, float value, boolean fromUser) {
    PacerHolic pacerHolic = this.target;
    if (this.kind == 0) {
      pacerHolic.titleShadowAlpha = Math.round(value);
    } else {
      pacerHolic.barAlpha = Math.round(value);
      // Keeps the RGB and swaps in the new alpha, so barColor's top byte always equals barAlpha.
      // Example: 63.6 rounds to 64, and 0xFF112233 becomes 0x40112233.
      pacerHolic.barColor = pacerHolic.barColor & 0xFFFFFF | Color.argb(pacerHolic.barAlpha, 0, 0, 0);
    }
    pacerHolic.invalidate();
  }
}
