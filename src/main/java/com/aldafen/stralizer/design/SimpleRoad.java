/*
 * Renders a square route poster in layers: a map, a vertical gradient that darkens its top and
 * bottom, a blurred and tinted frame band around the edges, the route polyline, a row of selected
 * stats, the activity name and a centred footer. drawPlaceholder sizes the map rectangle and
 * gradient and sets initialized, onReset builds the blurred map copy, and onDraw composites
 * everything in order. menuSetup must run before the first completed draw, because onDraw writes
 * the size label into menuBinding. Image replacement is turned off: every changeImage overload is
 * a no-op.
 */
package com.aldafen.stralizer.design;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.net.Uri;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import balloon.BalloonBuilder;

import colorpicker.ColorPickerView;

import com.aldafen.stralizer.R;
import com.aldafen.stralizer.model.Activity;
import com.skydoves.balloon.Balloon;

import app.databinding.ColorRowBaseBinding;
import app.databinding.NameDialogBaseBinding;

import listener.BalloonClickListener;
import listener.ColorPickerListener;
import listener.MenuClickListener;

import app.model.RoutePosterView;
import app.model.ActivityData;

import text.LayoutHelper;

/** @noinspection FieldCanBeLocal */
public class SimpleRoad extends RoutePosterView {
    /**
     * Black at alpha 0x40, painted over the blurred frame layer to dim it.
     */
    public final int borderColor = 0x40000000;
    public final Rect mapRect;
    public final RectF mapRectF;
    public final Paint gradientPaint;
    public final Paint borderPaint = new Paint();
    public final Paint cutoutPaint = new Paint();
    public final String activityName;
    public final String footerText;
    public NameDialogBaseBinding menuBinding;
    public ColorRowBaseBinding toolbarBinding;
    /**
     * Blurred copy of the base map, set in onReset; while null, onDraw skips the frame layer.
     */
    public Bitmap mapBitmap;
    public int textColor = Color.WHITE;
    /**
     * Canvas of the latest onDraw call, which the frame layer is drawn onto.
     */
    public Canvas drawCanvas;

    public SimpleRoad(Context context, Activity activity) {
        super(context, activity);

        mapRect = new Rect();
        mapRectF = new RectF();
        gradientPaint = new Paint();

        borderPaint.setAntiAlias(true);
        // Clear paint for holes
        var xfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
        cutoutPaint.setAntiAlias(true);
        cutoutPaint.setColor(Color.TRANSPARENT);
        cutoutPaint.setXfermode(xfermode);

        routeColor = 0xfffd7014;
        routeAlpha = 255;
        startMarkerColor = Color.YELLOW;
        endMarkerColor = Color.GREEN;

        this.activityName = activity.name;
        // Built once from three string resources, each upper-cased and joined with " - ".
        this.footerText = context.getString(R.string.app_name).toUpperCase() +
                " - " +
                context.getString(R.string.powered_by).toUpperCase() +
                " - " +
                context.getString(R.string.map_by_mapbox_openstreetmap).toUpperCase();


        gradientPaint.setAntiAlias(true);
        gradientPaint.setDither(true);

        // Clearing first leaves exactly these five defaults; their order sets the left-to-right
        // order of the stat row in onDraw, and the fifth depends on whether the activity is
        // measured by pace.
        selectedStats.clear();
        {
            selectedStats.add("Distance");
            selectedStats.add("Elevation");
            selectedStats.add("Moving");
            selectedStats.add(activity.isPaceActivity() ? "Avg Pace" : "Avg Speed");
            selectedStats.add("Calories");
        }
    }

    public void changeImage(Bitmap bitmap) {
        //do nothing
    }

    public void changeImage(Uri uri) {
        //do nothing
    }

    public void changeImage(String urlPath) {
        //do nothing
    }

    /**
     * Both return false, in line with the changeImage methods doing nothing.
     */
    public boolean isCanChangeImage() {
        return false;
    }

    public boolean isCanChangeImageFromUriPath() {
        return false;
    }

    @Override
    public String[] availableDimensions() {
        // Only a square layout is offered, with the matching label below.
        return new String[]{"1:1"};
    }

    @Override
    public String[] availableDescDimensions() {
        return new String[]{"1:1 (IG Post)"};
    }

    public View menuSetup(CoordinatorLayout coordinatorLayout) {
        // The cancel button's listener gets code 2 and this poster.
        menuBinding = inflateBinding(coordinatorLayout, R.layout.design_simple_road_menu);

        menuBinding.cancel.setOnClickListener(new MenuClickListener(2, this));

        return menuBinding.getRoot();
    }

    public View toolbarSetup(LinearLayoutCompat containerViewTools) {
        toolbarBinding = inflateBinding(containerViewTools, R.layout.design_simple_road_toolbar);

        // Each toolbar button opens its balloon through BalloonClickListener, tagged 3 to 6.
        toolbarBinding.changeMapColor.setOnClickListener(new BalloonClickListener(
                getClickListenerMapLineColor(), 3));
        toolbarBinding.changeMapLine.setOnClickListener(new BalloonClickListener(
                getClickListenerMapLineWidth(), 4));
        toolbarBinding.changeSummary.setOnClickListener(new BalloonClickListener(
                getClickListenerSelectActivityData(), 5));

        // A colour-picker balloon opened by changeSummaryFont; picked colours go to
        // ColorPickerListener with code 0.
        var colorPickerBuilder = new BalloonBuilder(context);
        colorPickerBuilder.applyLayout();
        colorPickerBuilder.applyWidth();
        colorPickerBuilder.applyHeight();
        colorPickerBuilder.arrowVisible = false;
        colorPickerBuilder.applyBackgroundColor();
        colorPickerBuilder.applyCornerRadius();
        colorPickerBuilder.elevation = 0;
        colorPickerBuilder.applyAnimation();

        Balloon colorPickerBalloon = colorPickerBuilder.build();

        ColorPickerView colorPickerView = colorPickerBalloon.getContentView().findViewById(R.id.colorPicker);
        colorPickerView.setColorSelectionListener(new ColorPickerListener(this, 0));

        toolbarBinding.changeSummaryFont.setOnClickListener(new BalloonClickListener(
                colorPickerBalloon, 6
        ));

        return toolbarBinding.getRoot();
    }

    @Override
    public final void drawPlaceholder() {
        // One fifth of the shorter side, in integer division: a 1080 by 1080 canvas gives 216.
        var size = Math.min(width, height) / 5;

        loadMapboxImage(width, height, size, "streets-v11");

        // The footer size is set only here; onDraw changes only its colour.
        condensedBoldPaint.setTextSize((float) (6.0 * textScale));

        mapRect.set(0, 0, width, height);
        mapRectF.set(mapRect);

        // Vertical gradient: strong black at the top and bottom edges, alpha 0x40 at 20% and 80%,
        // fully clear at the middle, so text at the edges stays readable over the map.
        gradientPaint.setShader(new LinearGradient(
                0, 0, 0, height,
                new int[]{0xe6000000, 0x40000000, 0x00000000, 0x40000000, 0xe6000000},
                new float[]{0, 0.2f, 0.5f, 0.8f, 1},
                Shader.TileMode.CLAMP
        ));

        gradientPaint.setAlpha(255);

        initialized = true;
    }


    @Override
    public final void onReset() {
        // Blur radius 10 on the base map; the result is the frame layer.
        mapBitmap = blurBitmap(getBaseMapBox(), 10);
    }


    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Until the map is ready or after an error, only the superclass drawing happens.
        if (isPending() || hasError) {
            return;
        }

        this.drawCanvas = canvas;

        // Needs menuBinding, so it fails if menuSetup has not run.
        menuBinding.dimension.setText(sizeLabel);

        drawMapBox(0, 0);

        canvas.drawRect(mapRectF, gradientPaint);

        if (mapBitmap != null) {
            try {
                // A full-size ARGB layer, so the cleared window shows the sharp map drawn beneath
                // it.
                var bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

                var c = new Canvas(bitmap);
                c.drawBitmap(mapBitmap, 0, 0, null);


                try {
                    borderPaint.setColor(borderColor);
                    c.drawRect(0, 0, width, height, borderPaint);

                    // With width 1080 and padding 40 the window spans 40 to 1040, leaving a 40
                    // pixel blurred band on every side.
                    float left = padding, top = padding, right = width - padding, bottom = height - padding;

                    // Draw clear rects for holes
                    c.drawRect(left, top, right, bottom, cutoutPaint);

                    drawCanvas.drawBitmap(bitmap, 0, 0, null);
                } catch (Exception | OutOfMemoryError ignore) {
                }

            } catch (Exception | OutOfMemoryError ignore) {
            }


        }

        //Draw the activity
        {
            // The size argument is two fifths of the shorter side with division first: 1080 gives
            // 216 * 2 = 432.
            var polyline = createPolylineBitmap(width, height, Math.min(width, height) / 5 * 2);

            canvas.drawBitmap(polyline, 0, 0, null);
        }

        //Draw stats
        {

            boldPaint.setTextSize((float) (8.0 * textScale));
            titlePaint.setTextSize((float) (13.0 * textScale));

            boldPaint.setColor(textColor);
            titlePaint.setColor(textColor);

            var horizontalPosition = padding * 2;
            var currentWidth = 0;

            // The outer loop over selectedStats fixes the drawing order; the inner loop matches
            // statItems by exact name.
            for (String selectedStatName : selectedStats) {
                for (ActivityData item : statItems) {
                    if (!item.name.equals(selectedStatName)) continue;

                    // Value and unit are joined with no space.
                    var statValue = item.value + item.unit;
                    // Layout width equals the measured text width, so each value stays on one
                    // line.
                    var layoutStatValue = LayoutHelper.build(StaticLayout.Builder.obtain(statValue, 0, statValue.length(), titlePaint,
                                    (int) titlePaint.measureText(statValue)),
                            Layout.Alignment.ALIGN_NORMAL, 0, 0, false);

                    var statName = item.name;
                    var layoutStatName = LayoutHelper.build(StaticLayout.Builder.obtain(statName, 0, statName.length(), boldPaint,
                                    (int) boldPaint.measureText(statName)),
                            Layout.Alignment.ALIGN_NORMAL, 0, 0, false);

                    // The sum also counts stats that were skipped, so once it passes the row
                    // width, later stats are skipped as well, provided padding is not negative.
                    currentWidth += (Math.max(layoutStatValue.getWidth(), layoutStatName.getWidth()) + padding * 2);

                    // Stats that no longer fit in the row are skipped
                    if (currentWidth > width - padding * 2) continue;

                    canvas.save();
                    //Stat name, above the value
                    canvas.translate(horizontalPosition, height - padding * 2 - layoutStatValue.getHeight() - layoutStatName.getHeight());
                    layoutStatName.draw(canvas);
                    canvas.restore();

                    canvas.save();
                    //Stat value
                    canvas.translate(horizontalPosition, height - padding * 2 - layoutStatValue.getHeight());
                    layoutStatValue.draw(canvas);
                    canvas.restore();

                    // Advance by the wider of the two layouts plus a 2 * padding gap.
                    horizontalPosition += (Math.max(layoutStatValue.getWidth(), layoutStatName.getWidth()) +
                            padding * 2);
                }
            }
        }

        //Draw name
        {

            var name = this.activityName;

            // Uses titlePaint as the stats left it, so it has the same size and colour; it wraps
            // within a 2 * padding margin on each side and is cut to two lines with a trailing
            // ellipsis.
            var layoutActivity = StaticLayout.Builder.obtain(name, 0, name.length(), titlePaint, Math.round(width - padding * 4))
                    .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                    .setLineSpacing(0f, 1f)
                    .setEllipsize(TextUtils.TruncateAt.END)
                    .setIncludePad(false)
                    .setMaxLines(2)
                    .build();

            canvas.save();
            canvas.translate(padding * 2f, padding * 2f);
            layoutActivity.draw(canvas);

            canvas.restore();
        }

        //Draw footer
        {
            // The footer text uses routeColor. Its size is set once in drawPlaceholder at 6 *
            // textScale.
            condensedBoldPaint.setColor(routeColor);
            var footerLayout = LayoutHelper.build(StaticLayout.Builder.obtain(footerText, 0, footerText.length(), condensedBoldPaint,
                            (int) condensedBoldPaint.measureText(footerText)),
                    Layout.Alignment.ALIGN_NORMAL, 0, 0, false);

            canvas.save();
            // Centred horizontally and centred vertically in the bottom padding band: with height
            // 1080, padding 40 and a 10 pixel layout, y = 1040 + 15 = 1055.
            canvas.translate(
                    width / 2f - (footerLayout.getWidth() / 2f),
                    height - padding + ((padding - footerLayout.getHeight()) / 2f));
            footerLayout.draw(canvas);
            canvas.restore();
        }
    }
}
