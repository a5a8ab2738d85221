/*
 * The whole colour, alpha included, replaces SimpleRoad's textColor, and invalidate() asks for a
 * redraw with it.
 */
package listener;

import com.aldafen.stralizer.design.SimpleRoad;

import colorpicker.OnColorSelectionListener;

/**
 * SimpleRoad's text colour picker: the picked colour becomes the name and stats colour. The number
 * tells the pickers apart and changes nothing.
 */
public class ColorPickerListener implements OnColorSelectionListener {

    public final SimpleRoad design;
    public final int id;

    public ColorPickerListener(SimpleRoad design, int id) {
        this.design = design;
        this.id = id;
    }

    @Override
    public void onColorSelected(int color) {
        design.textColor = color;
        design.invalidate();
    }
}
