/*
 * Runs on every value change, whether dragged or set from code. The value is rounded, stored, and
 * the view is invalidated so the next draw uses it.
 */
package designutil;

import com.aldafen.stralizer.design.FullFrame;
import com.google.android.material.slider.Slider;

/**
 * FullFrame's title shadow slider: the value (0 to 255) becomes the shadow's alpha.
 */
public final class SliderChangeListener implements Slider.OnChangeListener {
  public final FullFrame target;

  /** The number tells the sliders apart and changes nothing: FullFrame has one. */
  public SliderChangeListener(FullFrame target, int id) {
    this.target = target;
  }

  @Override // Slider.OnChangeListener
  public final void onValueChange(Slider slider, float value, boolean fromUser) {
    // Math.round gives an int: 127.5 becomes 128.
    this.target.titleShadowAlpha = Math.round(value);
    this.target.invalidate();
  }
}
