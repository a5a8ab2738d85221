/*
 * Immutable: all four strings are final and set only by the constructor, which checks none of
 * them, so any of them may be null.
 */
package app.model;

/**
 * One stat row of a poster: its name (the key kept in selectedStats), the Font Awesome glyph drawn
 * as its icon, and its value and unit as text.
 */
public final class ActivityData {
  public final String name;
  public final String icon;
  public final String value;
  public final String unit;

  public ActivityData(String name, String icon, String value, String unit) {
    this.name = name;
    this.icon = icon;
    this.value = value;
    this.unit = unit;
  }
}
