/*
 * Immutable: each layout is final and set once, so a row keeps its three layouts together for
 * drawing.
 */
package helpers;

import android.text.StaticLayout;

/**
 * One stat row of StralizerOne's bubbles and StralizerZero's boxes: its name, value and icon
 * layouts.
 */
public final class LineRow {
  public final StaticLayout keyLayout;
  public final StaticLayout valueLayout;
  public final StaticLayout iconLayout;

  public LineRow(StaticLayout keyLayout, StaticLayout valueLayout, StaticLayout iconLayout) {
    this.keyLayout = keyLayout;
    this.valueLayout = valueLayout;
    this.iconLayout = iconLayout;
  }
}
