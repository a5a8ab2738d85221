/*
 * Abstract base that holds nine row views of one layout as public final fields, each filled once
 * from the subclass constructor. It passes no binding component and zero observable fields to
 * ViewDataBinding, so nothing here ever triggers a rebind; the subclass decides which found view
 * goes to which argument.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

public abstract class ColorSettingsBaseBinding extends androidx.databinding.ViewDataBinding {

    public final LinearLayoutCompat adjustAltHeight;

    public final LinearLayoutCompat adjustAltOpacity;

    public final LinearLayoutCompat changeAltColor;

    public final LinearLayoutCompat changeBgColor;

    public final LinearLayoutCompat changeLineColor;

    public final LinearLayoutCompat changeMapColor;

    public final LinearLayoutCompat changeMapLine;

    public final LinearLayoutCompat mainTextColor;

    public final LinearLayoutCompat secondaryTextColor;

    /**
     * All nine parameters share the type LinearLayoutCompat, so two swapped arguments in a
     * subclass still compile and quietly attach a field to the wrong row; callers must follow this
     * exact parameter order.
     */
    public ColorSettingsBaseBinding(View _root,
        LinearLayoutCompat adjustAltHeight, LinearLayoutCompat adjustAltOpacity,
        LinearLayoutCompat changeAltColor, LinearLayoutCompat changeBgColor,
        LinearLayoutCompat changeLineColor, LinearLayoutCompat changeMapColor,
        LinearLayoutCompat changeMapLine, LinearLayoutCompat mainTextColor,
        LinearLayoutCompat secondaryTextColor) {
        super(null, _root, 0);
        this.adjustAltHeight = adjustAltHeight;
        this.adjustAltOpacity = adjustAltOpacity;
        this.changeAltColor = changeAltColor;
        this.changeBgColor = changeBgColor;
        this.changeLineColor = changeLineColor;
        this.changeMapColor = changeMapColor;
        this.changeMapLine = changeMapLine;
        this.mainTextColor = mainTextColor;
        this.secondaryTextColor = secondaryTextColor;
    }

}
