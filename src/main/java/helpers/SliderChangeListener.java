/*
 * Every change, including one set from code, is rounded to an int alpha and invalidates the view;
 * fromUser is not checked. Example: 0.4 rounds to 0.
 */
package helpers;

import com.aldafen.stralizer.design.StralizerZero;
import com.google.android.material.slider.Slider;

/**
 * StralizerZero's title opacity slider: the value (0 to 255) becomes the alpha of the title's
 * shadow; 0 hides the title.
 */
public final class SliderChangeListener implements Slider.OnChangeListener {
  public final StralizerZero target;

  /** The number tells the sliders apart and changes nothing: StralizerZero has one. */
  public SliderChangeListener(StralizerZero target, int id) {
    this.target = target;
  }

  @Override // Slider.OnChangeListener
  public final void onValueChange(Slider slider, float value, boolean fromUser) {
    this.target.titleShadowAlpha = Math.round(value);
    this.target.invalidate();
  }
}
