package app.model;

import android.graphics.Color;

/**
 * Pushes an animated float into one property of a RoutePosterView; kind picks the property (0
 * saturation through 8 blue balance).
 */
public final class PropertyUpdater implements w4.e_2 {
  public final int kind;
  public final RoutePosterView target;

  public PropertyUpdater(RoutePosterView target, int n) {
    this.kind = n;
    this.target = target;
  }

  @Override // w4.e_2
  public final void a(Object target, float fraction, boolean isInOverlay) {
    // Every kind passes the same arguments to e4.c_2.a, so kind matters only in b.
    switch (this.kind) {
      case 0:
        e4.c_2.a(this, target, fraction, isInOverlay);
        return;
      case 1:
        e4.c_2.a(this, target, fraction, isInOverlay);
        return;
      case 2:
        e4.c_2.a(this, target, fraction, isInOverlay);
        return;
      case 3:
        e4.c_2.a(this, target, fraction, isInOverlay);
        return;
      case 4:
        e4.c_2.a(this, target, fraction, isInOverlay);
        return;
      case 5:
        e4.c_2.a(this, target, fraction, isInOverlay);
        return;
      case 6:
        e4.c_2.a(this, target, fraction, isInOverlay);
        return;
      case 7:
        e4.c_2.a(this, target, fraction, isInOverlay);
        return;
      default:
        e4.c_2.a(this, target, fraction, isInOverlay);
        return;
    }
  }

  @Override // w4.e_2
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
        this.target.positionX = Math.round(f);
        // Integer properties are rounded, e.g. 12.5 becomes 13; the position is recomputed before
        // the redraw.
        this.target.updatePosition();
        this.target.invalidate();
        return;
      case 2:
        this.target.positionY = Math.round(f);
        this.target.updatePosition();
        this.target.invalidate();
        return;
      case 3:
        this.target.pathWidth = Math.round(f);
        this.target.invalidate();
        return;
      case 4:
        RoutePosterView routePosterView1 = this.target;
        int opacity = routePosterView1.opacity = Math.round(f);
        int lightColor = routePosterView1.lightColor;
        // Relies on lightColor having no alpha bits, as ColorListener stores it. With opacity 128
        // and lightColor 0xFF8800, fillColor is 0x80FF8800.
        routePosterView1.fillColor = Color.argb(opacity, 0, 0, 0) | lightColor;
        routePosterView1.dimColor = Color.argb(routePosterView1.opacity, 0, 0, 0);
        routePosterView1.invalidate();
        return;
      case 5:
        RoutePosterView routePosterView2 = this.target;
        routePosterView2.intensity = f;
        routePosterView2.invalidate();
        return;
      case 6:
        RoutePosterView routePosterView3 = this.target;
        routePosterView3.redBalance = f;
        routePosterView3.applyColorFilter();
        routePosterView3.invalidate();
        return;
      case 7:
        RoutePosterView routePosterView4 = this.target;
        routePosterView4.greenBalance = f;
        routePosterView4.applyColorFilter();
        routePosterView4.invalidate();
        return;
      // Kind 8 and any unknown kind set the blue balance.
      default:
        RoutePosterView routePosterView5 = this.target;
        routePosterView5.blueBalance = f;
        routePosterView5.applyColorFilter();
        routePosterView5.invalidate();
        return;
    }
  }
}
