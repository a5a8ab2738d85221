package app.model;

import android.graphics.Color;

import colorpicker.OnColorSelectionListener;

/**
 * Applies a picked color to one RoutePosterView color; the picked alpha is always dropped.
 */
public final class ColorListener implements OnColorSelectionListener {
  public final int kind;
  public final RoutePosterView target;

  public ColorListener(RoutePosterView customPathView, int n) {
    this.kind = n;
    this.target = customPathView;
  }

  @Override // colorpicker.OnColorSelectionListener
  public final void onColorSelected(int i) {
    int i2 = this.kind;
    RoutePosterView routePosterView = this.target;
    switch (i2) {
      case 0:
        // Forced opaque: 0x12345678 becomes 0xFF345678.
        routePosterView.bgColor = i & 16777215 | -16777216;
        routePosterView.invalidate();
        return;
      case 1:
        // Stored as RGB only; fillColor gets the current opacity as alpha.
        int i3 = i & 16777215;
        routePosterView.lightColor = i3;
        routePosterView.fillColor = i3 | Color.argb(routePosterView.opacity, 0, 0, 0);
        routePosterView.invalidate();
        return;
      default:
        // The route line (routeColor) takes its alpha from routeAlpha.
        routePosterView.routeColor = i & 16777215 | Color.argb(routePosterView.routeAlpha, 0, 0, 0);
        routePosterView.invalidate();
        return;
    }
  }
}
