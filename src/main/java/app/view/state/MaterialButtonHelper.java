/*
 * Builds and updates a MaterialButton background as a RippleDrawable. Its content is an
 * InsetDrawable around two stacked MaterialShapeDrawables, a surface layer under a tinted, stroked
 * background layer, and a third white shape serves as the ripple mask. The public fields hold the
 * styling inputs. updateBackground has to build the tree first, because getMaterialShape and
 * getOuterShape read the layers back out of rippleDrawable and return null until it exists. The
 * other update methods then change that tree in place, so callers set the fields before calling
 * them.
 */
package app.view.state;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;

import com.aldafen.stralizer.R;
import com.google.android.material.button.MaterialButton;

import androidx.core.view.ViewCompat;

import androidx.core.graphics.drawable.DrawableCompat;

import com.google.android.material.ripple.RippleUtils;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.Shapeable;

import com.google.android.material.color.MaterialColors;

public final class MaterialButtonHelper {
    public final MaterialButton button;
    public ShapeAppearanceModel shapeAppearance;

    public int insetTop;
    public int insetBottom;
    public int insetRight;
    public int insetLeft;
    public ColorStateList backgroundTint;
    public ColorStateList strokeTint;
    public ColorStateList rippleColor;
    public int cornerRadius;
    public boolean elevationOverlayEnabled = false;
    public MaterialShapeDrawable shapeDrawable;
    /**
     * While false, updateInsets rebuilds the whole background so that the new insets reach the
     * InsetDrawable.
     */
    public boolean updatedOnce = false;
    public int strokeWidth;
    public int alpha;
    public boolean toggled;
    /**
     * Root of the tree built by updateBackground: layer 0 is the InsetDrawable and the next layer
     * is the mask.
     */
    public RippleDrawable rippleDrawable;
    public PorterDuff.Mode tintMode;
    public boolean checkable = false;
    public boolean shouldSetBackground = true;

    public MaterialButtonHelper(MaterialButton button, ShapeAppearanceModel shapeAppearance) {
        this.button = button;
        this.shapeAppearance = shapeAppearance;
    }

    /**
     * A ripple built by updateBackground has two layers, content and mask, so index 1 gives the
     * mask. If more than two layers are present, index 2 is taken instead. Returns null while no
     * ripple exists or it has only one layer.
     */
    public final Shapeable getOuterShape() {
        LayerDrawable layers = this.rippleDrawable;
        if(layers == null || layers.getNumberOfLayers() <= 1) {
            return null;
        }

        RippleDrawable ripple = this.rippleDrawable;
        int index;
        if(this.rippleDrawable.getNumberOfLayers() > 2) {
           index = 2;
        } else {
            index = 1;
        }

        return (Shapeable)ripple.getDrawable(index);
    }

    // surfaceLayer selects the underlying surface layer (index 0) instead of the background layer (index 1)
    public final MaterialShapeDrawable getMaterialShape(boolean surfaceLayer) {
        // Walks from ripple layer 0, the InsetDrawable, to the inner LayerDrawable of surface and
        // background. The casts depend on updateBackground having built exactly that tree.
        LayerDrawable layers = this.rippleDrawable;
        if(layers != null && layers.getNumberOfLayers() > 0) {
            LayerDrawable layer =
                    (LayerDrawable)((InsetDrawable)this.rippleDrawable.getDrawable(0)).getDrawable();
            byte index;
            if(!surfaceLayer) {
                index = 1;
            } else {
                index = 0;
            }

            return (MaterialShapeDrawable)layer.getDrawable(index);
        } else {
            return null;
        }
    }

    /**
     * Stores the model for later rebuilds and pushes it into each existing shape (background,
     * surface and mask), so the button reshapes without a rebuild. Before updateBackground has
     * run, only the stored model changes.
     */
    public final void updateShapeAppearance(ShapeAppearanceModel model) {
        this.shapeAppearance = model;
        if(this.getMaterialShape(false) != null) {
            this.getMaterialShape(false).setShapeAppearanceModel(model);
        }

        if(this.getMaterialShape(true) != null) {
            this.getMaterialShape(true).setShapeAppearanceModel(model);
        }

        if(this.getOuterShape() != null) {
            this.getOuterShape().setShapeAppearanceModel(model);
        }
    }

    public final void updateInsets(int top, int bottom) {
        MaterialButton view = this.button;
        int paddingStart = ViewCompat.getPaddingStart((View)view);
        int paddingTop = this.button.getPaddingTop();
        int paddingEnd = ViewCompat.getPaddingEnd((View)view);
        int paddingBottom = this.button.getPaddingBottom();
        int oldTop = this.insetTop;
        int oldBottom = this.insetBottom;
        this.insetBottom = bottom;
        this.insetTop = top;
        // The rebuild happens before the padding changes, so the InsetDrawable already uses the
        // new top and bottom.
        if(!this.updatedOnce) {
            this.updateBackground();
        }

        // Padding shifts by the change in each inset, and start and end padding are kept. For
        // example, paddingTop 20 with insetTop changed from 4 to 6 becomes 20 + 6 - 4 = 22.
        ViewCompat.setPaddingRelative((View)view, paddingStart, paddingTop + top - oldTop, paddingEnd, paddingBottom + bottom - oldBottom);
    }

    /**
     * Rebuilds the whole ripple tree from the current fields and installs it as the button's
     * background, replacing shapeDrawable and rippleDrawable. Shapes fetched earlier through
     * getMaterialShape belong to the old tree after this.
     */
    public final void updateBackground() {
        MaterialShapeDrawable background = new MaterialShapeDrawable(this.shapeAppearance);
        MaterialButton view = this.button;
        background.initializeElevationOverlay(view.getContext());
        DrawableCompat.setTintList(background, backgroundTint);

        if(this.tintMode != null) {
            DrawableCompat.setTintMode(background, tintMode);
        }

        float radius = (float)this.cornerRadius;
        ColorStateList strokeColor = this.strokeTint;
        background.setStrokeWidth(radius);
        background.invalidateSelf();
        background.setStrokeColor(strokeColor);

        MaterialShapeDrawable surface =
                new MaterialShapeDrawable(this.shapeAppearance);
        // The surface layer gets a transparent tint, so only its stroke is colored. That stroke is
        // colorSurface when elevationOverlayEnabled is set and transparent otherwise.
        surface.setTint(0);
        radius = (float)this.cornerRadius;
        int surfaceColor;
        if(this.elevationOverlayEnabled) {
            surfaceColor = MaterialColors.getColor(this.button, R.attr.colorSurface);
        } else {
            surfaceColor = 0;
        }

        surface.setStrokeWidth(radius);
        surface.invalidateSelf();
        surface.setStrokeColor(ColorStateList.valueOf(surfaceColor));
        MaterialShapeDrawable mask =
                new MaterialShapeDrawable(this.shapeAppearance);
        this.shapeDrawable = mask;
        // Tinted -1, which is opaque white, because a ripple mask only needs opaque pixels inside
        // the button's shape.
        DrawableCompat.setTint(mask, -1);
        ColorStateList rippleColors = RippleUtils.sanitizeRippleDrawableColor(this.rippleColor);
        // Surface at index 0 and background at index 1 is the order that getMaterialShape relies
        // on. The inset wraps both layers, so all four inset fields trim the drawn area.
        Drawable[] layers = new Drawable[2];
        layers[0] = surface;
        layers[1] = background;
        LayerDrawable layerDrawable = new LayerDrawable(layers);
        int left = this.insetLeft;
        int top = this.insetTop;
        int right = this.insetRight;
        int bottom = this.insetBottom;
        InsetDrawable inset =
                new InsetDrawable(layerDrawable, left, top, right, bottom);
        MaterialShapeDrawable maskDrawable = this.shapeDrawable;
        // shapeDrawable was assigned to the new mask above, so the ripple is clipped to the shape
        // just created.
        RippleDrawable ripple = new RippleDrawable(rippleColors, inset, maskDrawable);
        this.rippleDrawable = ripple;
        view.setBackgroundDrawable(ripple);
        // The background layer is read back from the new tree to apply elevation and the button's
        // current drawable state, so it matches a pressed or disabled state at once.
        background = this.getMaterialShape(false);
        if(background != null) {
            background.setElevation(alpha);

            int[] drawableState = view.getDrawableState();
            background.setState(drawableState);
        }
    }

    /**
     * Refreshes stroke width and stroke colors on the existing layers without rebuilding. It does
     * nothing before updateBackground has run, and the surface is touched only when the background
     * layer exists.
     */
    public final void updateTintColors() {
        MaterialShapeDrawable background = this.getMaterialShape(false);
        MaterialShapeDrawable surface = this.getMaterialShape(true);
        if (background != null) {
            background.setStrokeWidth((float)this.cornerRadius);
            background.invalidateSelf();
            background.setStrokeColor(this.strokeTint);

            if(surface != null) {
                float radius = (float)this.cornerRadius;
                int surfaceColor;
                if(this.elevationOverlayEnabled) {
                    surfaceColor = MaterialColors.getColor(this.button, R.attr.colorSurface);
                } else {
                    surfaceColor = 0;
                }

                surface.setStrokeWidth(radius);
                surface.invalidateSelf();
                surface.setStrokeColor(ColorStateList.valueOf(surfaceColor));
            }
        }
    }
}
