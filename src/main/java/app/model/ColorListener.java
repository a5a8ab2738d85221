/*
 * A colour-picker callback that writes the chosen colour into one RoutePosterView field chosen by
 * kind and then redraws. Each kind first masks the picked colour to its RGB bits with 16777215
 * (0xFFFFFF) and then supplies its own alpha.
 */
package app.model;

import android.graphics.Color;

import colorpicker.OnColorSelectionListener;

public final class ColorListener implements OnColorSelectionListener {
  public final int kind;
  public final RoutePosterView target;

  public ColorListener(RoutePosterView target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override // colorpicker.OnColorSelectionListener
  public final void onColorSelected(int color) {
    RoutePosterView routePosterView = this.target;
    switch (this.kind) {
      case 0:
        // -16777216 is 0xFF000000, so the background is always fully opaque.
        routePosterView.bgColor = color & 16777215 | -16777216;
        routePosterView.invalidate();
        return;
      case 1:
        int rgb = color & 16777215;
        routePosterView.altitudeColor = rgb;
        // altitudeColor keeps no alpha, while fillColor takes the current opacity as alpha. With
        // opacity 128, a picked 0xFF336699 becomes 0x80336699.
        routePosterView.fillColor = rgb | Color.argb(routePosterView.opacity, 0, 0, 0);
        routePosterView.invalidate();
        return;
      default:
        // The route line (routeColor) takes its alpha from routeAlpha.
        routePosterView.routeColor = color & 16777215 | Color.argb(routePosterView.routeAlpha, 0, 0, 0);
        routePosterView.invalidate();
        return;
    }
  }
}
