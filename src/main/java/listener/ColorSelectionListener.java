/*
 * Works on any RoutePosterView subclass that has the field. getField finds only public fields, but
 * it does include inherited ones.
 */
package listener;

import java.lang.reflect.Field;

import app.model.RoutePosterView;
import colorpicker.OnColorSelectionListener;

/**
 * Applies a picked colour to a design's own colour field, found by name as the host finds a
 * design's methods: kind 0 the tint over the map or photo (overlayColor), which keeps its alpha so
 * what lies under it stays visible; kind 1 the text (textColor).
 */
public class ColorSelectionListener implements OnColorSelectionListener {

    public final RoutePosterView design;
    public final int kind;

    public ColorSelectionListener(RoutePosterView design, int kind) {
        this.design = design;
        this.kind = kind;
    }

    @Override
    public void onColorSelected(int color) {
        try {
            Field field = design.getClass().getField(kind == 0 ? "overlayColor" : "textColor");
            // Kind 0 keeps the old alpha. Example: an overlay of 0x66000000 and a pick of
            // 0xFFFF0000 give 0x66FF0000.
            field.setInt(design, kind == 0 ? color & 0xFFFFFF | field.getInt(design) & 0xFF000000 : color);
        } catch (ReflectiveOperationException e) {
            // A design without such a public field fails here, and invalidate() is not reached.
            throw new IllegalStateException(e);
        }
        design.invalidate();
    }
}
