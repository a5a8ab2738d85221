/*
 * Stand-in for the colour-picker library's selection listener (not served here): the callback a
 * ColorPickerView calls with the colour the user picked.
 */
package colorpicker;

public interface OnColorSelectionListener {

    void onColorSelected(int color);
}
