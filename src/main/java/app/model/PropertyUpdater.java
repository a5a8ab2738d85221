package app.model;

import android.graphics.Color;

import com.google.android.material.slider.Slider;

/**
 * Pushes an animated float into one property of a RoutePosterView; kind picks the property (0
 * saturation through 8 blue balance).
 */
public final class PropertyUpdater implements Slider.OnChangeListener {
  public final int kind;
  public final RoutePosterView target;

  public PropertyUpdater(RoutePosterView target, int n) {
    this.kind = n;
    this.target = target;
  }

  @Override // Slider.OnChangeListener
  public final void onValueChange(Slider slider, float value, boolean fromUser) {
    // Every kind passes the value to b, so kind matters only in b.
    switch (this.kind) {
      case 0:
        b(value);
        return;
      case 1:
        b(value);
        return;
      case 2:
        b(value);
        return;
      case 3:
        b(value);
        return;
      case 4:
        b(value);
        return;
      case 5:
        b(value);
        return;
      case 6:
        b(value);
        return;
      case 7:
        b(value);
        return;
      default:
        b(value);
        return;
    }
  }

  public final void b(float f) {
    switch (this.kind) {
      case 0:
        RoutePosterView routePosterView = this.target;
        routePosterView.saturation = f;
        // The color filter is rebuilt before invalidate so the redraw uses the new saturation.
        routePosterView.applyColorFilter();
        routePosterView.invalidate();
        return;
      case 1:
        this.target.vignetteStrength = Math.round(f);
        // Integer properties are rounded, e.g. 12.5 becomes 13; the vignette is rebuilt before the
        // redraw.
        this.target.updateVignette();
        this.target.invalidate();
        return;
      case 2:
        this.target.vignetteAlpha = Math.round(f);
        this.target.updateVignette();
        this.target.invalidate();
        return;
      case 3:
        this.target.lineWidth = Math.round(f);
        this.target.invalidate();
        return;
      case 4:
        RoutePosterView routePosterView1 = this.target;
        int opacity = routePosterView1.opacity = Math.round(f);
        int lightColor = routePosterView1.lightColor;
        // Relies on lightColor having no alpha bits, as ColorListener stores it. With opacity 128
        // and lightColor 0xFF8800, fillColor is 0x80FF8800.
        routePosterView1.fillColor = Color.argb(opacity, 0, 0, 0) | lightColor;
        routePosterView1.strokeColor = Color.argb(routePosterView1.opacity, 0, 0, 0);
        routePosterView1.invalidate();
        return;
      case 5:
        RoutePosterView routePosterView2 = this.target;
        routePosterView2.altitudeScale = f;
        routePosterView2.invalidate();
        return;
      case 6:
        RoutePosterView routePosterView3 = this.target;
        routePosterView3.toneRed = f;
        routePosterView3.applyColorFilter();
        routePosterView3.invalidate();
        return;
      case 7:
        RoutePosterView routePosterView4 = this.target;
        routePosterView4.toneGreen = f;
        routePosterView4.applyColorFilter();
        routePosterView4.invalidate();
        return;
      // Kind 8 and any unknown kind set the blue balance.
      default:
        RoutePosterView routePosterView5 = this.target;
        routePosterView5.toneBlue = f;
        routePosterView5.applyColorFilter();
        routePosterView5.invalidate();
        return;
    }
  }
}
