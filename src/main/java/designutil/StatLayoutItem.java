/*
 * Immutable: the width and the three layouts are final and fixed at construction, so an item
 * always keeps the layouts it was measured with.
 */
package designutil;

import android.text.StaticLayout;

/**
 * One stat of FullFrame's bottom rows: its icon, value and unit layouts and the width the three
 * take with their paddings.
 */
public final class StatLayoutItem {
  public final int width;
  public final StaticLayout labelLayout;
  public final StaticLayout valueLayout;
  public final StaticLayout unitLayout;

  public StatLayoutItem(int width, int height, StaticLayout labelLayout, StaticLayout valueLayout, StaticLayout unitLayout) {
    this.width = width;
    this.labelLayout = labelLayout;
    this.valueLayout = valueLayout;
    this.unitLayout = unitLayout;
  }
}
