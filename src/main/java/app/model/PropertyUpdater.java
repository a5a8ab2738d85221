/*
 * A slider listener that maps kind to one RoutePosterView property. Kind 0 is saturation, 1
 * vignette strength, 2 vignette alpha, 3 line width, 4 opacity, 5 altitude scale, 6 and 7 red and
 * green tone, and any other kind blue tone. onValueChange passes every value to apply, which
 * writes the field and then redraws. Saturation and tone changes rerun applyColorFilter, and
 * vignette changes rerun updateVignette, before invalidate. fromUser is ignored, so values set
 * from code update the view too.
 */
package app.model;

import android.graphics.Color;

import com.google.android.material.slider.Slider;

public final class PropertyUpdater implements Slider.OnChangeListener {
  public final int kind;
  public final RoutePosterView target;

  public PropertyUpdater(RoutePosterView target, int n) {
    this.kind = n;
    this.target = target;
  }

  @Override // Slider.OnChangeListener
  public final void onValueChange(Slider slider, float value, boolean fromUser) {
    // Every kind passes the value to apply, so kind matters only in apply.
    switch (this.kind) {
      case 0:
        apply(value);
        return;
      case 1:
        apply(value);
        return;
      case 2:
        apply(value);
        return;
      case 3:
        apply(value);
        return;
      case 4:
        apply(value);
        return;
      case 5:
        apply(value);
        return;
      case 6:
        apply(value);
        return;
      case 7:
        apply(value);
        return;
      default:
        apply(value);
        return;
    }
  }

  public final void apply(float value) {
    switch (this.kind) {
      case 0:
        RoutePosterView routePosterView = this.target;
        routePosterView.saturation = value;
        // The colour filter is rebuilt here so the next draw uses the new saturation.
        routePosterView.applyColorFilter();
        routePosterView.invalidate();
        return;
      case 1:
        this.target.vignetteStrength = Math.round(value);
        // Integer properties are rounded, e.g. 12.5 becomes 13; the vignette is rebuilt before the
        // redraw.
        this.target.updateVignette();
        this.target.invalidate();
        return;
      case 2:
        this.target.vignetteAlpha = Math.round(value);
        this.target.updateVignette();
        this.target.invalidate();
        return;
      case 3:
        this.target.lineWidth = Math.round(value);
        this.target.invalidate();
        return;
      case 4:
        RoutePosterView routePosterView1 = this.target;
        // Color.argb shifts opacity into the alpha byte, so the slider range must keep it within
        // 0..255.
        int opacity = routePosterView1.opacity = Math.round(value);
        int altitudeColor = routePosterView1.altitudeColor;
        // Relies on altitudeColor having no alpha bits, as ColorListener stores it. With opacity 128
        // and altitudeColor 0xFF8800, fillColor is 0x80FF8800.
        routePosterView1.fillColor = Color.argb(opacity, 0, 0, 0) | altitudeColor;
        // strokeColor is black at the same opacity as the fill.
        routePosterView1.strokeColor = Color.argb(routePosterView1.opacity, 0, 0, 0);
        routePosterView1.invalidate();
        return;
      case 5:
        RoutePosterView routePosterView2 = this.target;
        // altitudeScale stays a float and is not rounded.
        routePosterView2.altitudeScale = value;
        routePosterView2.invalidate();
        return;
      case 6:
        RoutePosterView routePosterView3 = this.target;
        routePosterView3.toneRed = value;
        routePosterView3.applyColorFilter();
        routePosterView3.invalidate();
        return;
      case 7:
        RoutePosterView routePosterView4 = this.target;
        routePosterView4.toneGreen = value;
        routePosterView4.applyColorFilter();
        routePosterView4.invalidate();
        return;
      // This branch covers kind 8 and every other unlisted kind.
      default:
        RoutePosterView routePosterView5 = this.target;
        routePosterView5.toneBlue = value;
        routePosterView5.applyColorFilter();
        routePosterView5.invalidate();
        return;
    }
  }
}
