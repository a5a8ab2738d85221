package balloon;

import android.content.Context;
import android.view.View;

import com.aldafen.stralizer.R;
import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.BalloonAnimation;
import com.skydoves.balloon.BalloonSizeSpec;

/**
 * Stands in for the Balloon library's Balloon.Builder as the designs' set-up code
 * calls it: each design runs the same steps (layout, size, arrow off, corners, padding or background,
 * background colour, animation, build) under names of its own, and assigns two of the builder's
 * fields directly. The steps hand on to the real builder; the assigned fields are applied by build():
 * the arrow flag (arrowVisible, showArrow, isVisibleArrow, visibleArrow, focusable) and the
 * background colour (elevation, arrowSize, margin, autoDismissDuration; 0 is transparent).
 */
public class BalloonBuilder {

    private static final int UNSET = Integer.MIN_VALUE;

    public final Context context;
    private final Balloon.Builder builder;
    public View layout, contentView, customView;
    public boolean arrowVisible = true, showArrow = true, isVisibleArrow = true, visibleArrow = true, focusable = true;
    public int elevation = UNSET, arrowSize = UNSET, margin = UNSET, autoDismissDuration = UNSET;

    public BalloonBuilder(Context context) {
        this.context = context;
        this.builder = new Balloon.Builder(context);
    }

    public void applyLayout() {
        builder.setLayout(R.layout.balloon_color_picker);
    }

    public void setColorPickerLayout() {
        applyLayout();
    }

    public void setDefaultStyle() {
        applyLayout();
    }

    public void applyWidth() {
        builder.setWidth(BalloonSizeSpec.WRAP);
    }

    public void setDefaultWidth() {
        applyWidth();
    }

    public void setWidthWrap() {
        applyWidth();
    }

    public void applyHeight() {
        builder.setHeight(BalloonSizeSpec.WRAP);
    }

    public void setDefaultHeight() {
        applyHeight();
    }

    public void setDefaultSize() {
        applyWidth();
        applyHeight();
    }

    public void setArrowVisible() {
        builder.setIsVisibleArrow(true);
    }

    public void setDefaultArrow() {
        setArrowVisible();
    }

    public void setDismissOnTouch() {
        builder.setDismissWhenTouchOutside(true);
    }

    public void applyCornerRadius() {
        builder.setCornerRadius(8f);
    }

    public void setDefaultCornerRadius() {
        applyCornerRadius();
    }

    public void setDefaultCorner() {
        applyCornerRadius();
    }

    public void setDefaultCorners() {
        applyCornerRadius();
    }

    public void applyPadding() {
        builder.setPadding(8);
    }

    public void setDefaultMargin() {
        applyPadding();
    }

    public void applyBackgroundColor() {
        builder.setBackgroundColorResource(R.color.designit_ballon_bg);
    }

    public void setDefaultBackgroundColor() {
        applyBackgroundColor();
    }

    public void setDefaultBackground() {
        applyBackgroundColor();
    }

    public void applyAnimation() {
        builder.setBalloonAnimation(BalloonAnimation.ELASTIC);
    }

    public void setDefaultAnimation() {
        applyAnimation();
    }

    public void setElasticAnimation() {
        applyAnimation();
    }

    public void setBalloonAnimation() {
        applyAnimation();
    }

    public Balloon build() {
        View view = layout != null ? layout : contentView != null ? contentView : customView;
        if (view != null) {
            builder.setLayout(view);
        }
        if (!(arrowVisible && showArrow && isVisibleArrow && visibleArrow && focusable)) {
            builder.setIsVisibleArrow(false);
        }
        for (int color : new int[] {elevation, arrowSize, margin, autoDismissDuration}) {
            if (color != UNSET) {
                builder.setBackgroundColor(color);
            }
        }
        return builder.build();
    }
}
