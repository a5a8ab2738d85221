/*
 * Writes the slider's rounded value into the title shadow alpha on every change, whether from the
 * user or from code, and then redraws.
 */
package ui;

import com.aldafen.stralizer.design.StralizerOne;
import com.google.android.material.slider.Slider;

/**
 * StralizerOne's title opacity slider: the value (0 to 255) becomes the alpha of the title's
 * shadow; 0 hides the title.
 */
public final class SliderChangeListener implements Slider.OnChangeListener {
  public final StralizerOne target;

  /** The number tells the sliders apart and changes nothing: StralizerOne has one. */
  public SliderChangeListener(StralizerOne target, int id) {
    this.target = target;
  }

  @Override // Slider.OnChangeListener
  public final void onValueChange(Slider slider, float value, boolean fromUser) {
    // Math.round(float) returns an int, so 127.5 becomes 128. fromUser is ignored, so setValue
    // calls change the alpha too.
    this.target.titleShadowAlpha = Math.round(value);
    this.target.invalidate();
  }
}
