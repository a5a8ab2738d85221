/*
 * Composes an activity poster on the view canvas, and the only dimension it offers is 1:1. The
 * canvas first gets drawMapBox(0, 0). Then comes an optional layer: a blurred copy of the base
 * map, tinted dark, with a clear circle and a clear ring cut through it. After that the route
 * polyline, five stat columns along the bottom, the date and name at the top, and a footer framed
 * by a gapped border are drawn. The constructor captures the stat strings once, drawPlaceholder
 * sets the density-scaled sizes, onReset builds the blurred layer, and onDraw combines them on
 * each frame. menuSetup must run before any frame draws, because onDraw writes into menuBinding.
 */
package com.aldafen.stralizer.design;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.net.Uri;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.aldafen.stralizer.R;
import com.aldafen.stralizer.model.Activity;
import com.skydoves.balloon.Balloon;

import colorpicker.ColorPickerView;

import app.databinding.AbstractChangeBinding;
import app.databinding.AbstractDimensionDialogBinding;

import com.skydoves.balloon.BalloonAnimation;
import com.skydoves.balloon.BalloonSizeSpec;

import listener.BalloonClickListener;
import listener.ColorSelectionListener;
import listener.MenuClickListener;

import app.model.RoutePosterView;

import text.LayoutHelper;

public class DarkenRoad extends RoutePosterView {
    /**
     * Filled by onReset. While it is null, onDraw skips the darkened layer and draws only the map,
     * route and text.
     */
    public Bitmap backgroundBitmap;
    /**
     * Points at the canvas of the current onDraw call, so it only means anything during that call.
     */
    public Canvas drawCanvas;
    public AbstractChangeBinding toolbarBinding;
    public AbstractDimensionDialogBinding menuBinding;
    public final Paint overlayPaint = new Paint();
    /**
     * circlePaint and ringPaint get CLEAR mode in the constructor. Whatever shape they draw on the
     * overlay bitmap is erased to fully transparent pixels rather than painted.
     */
    public final Paint circlePaint = new Paint(), ringPaint = new Paint(), borderPaint = new Paint();
    public final String[][] statRows;
    public final String dateText;
    public final String activityName;
    public int textColor = Color.WHITE;
    /**
     * ARGB black with alpha 0x80 (128 of 255), so the tint dims the blurred background by about
     * half.
     */
    public int overlayColor = 0x80000000;
    /**
     * Stays 0 until drawPlaceholder sets it to 10 * density.
     */
    public float ringWidth = 0F;
    public static final int NO_OFFSET = 0;
    public final String footerText;
    /**
     * Reused on every frame. onDraw resets it after stroking so segments never accumulate across
     * frames.
     */
    public final Path borderPath = new Path();

    public DarkenRoad(Context context, Activity activity) {
        super(context, activity);

        overlayPaint.setAntiAlias(true);
        // A single CLEAR transfer mode instance is shared by the circle and ring paints.
        PorterDuffXfermode clearMode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);

        circlePaint.setAntiAlias(true);
        circlePaint.setColor(Color.TRANSPARENT);
        circlePaint.setXfermode(clearMode);

        ringPaint.setAntiAlias(true);
        ringPaint.setColor(Color.TRANSPARENT);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setXfermode(clearMode);

        // routeColor also colours the footer text in onDraw, so the frame and the watermark always
        // match.
        routeColor = 0xFFFFD700;//For border color
        routeAlpha = 255;
        startMarkerColor = -167916;
        endMarkerColor = Color.GREEN;

        dateText = activity.getStartDateLocalSimple();
        this.activityName = activity.name;
        // Each row is {label, value, unit}. The unit is blanked when the value is "N/A", so "N/A"
        // is shown bare. Both branches build five rows and differ only in the fifth: Avg Pace for
        // pace activities, Max Speed otherwise.
        if (activity.isPaceActivity()) {
            statRows = new String[][]{
                    {"Distance", activity.getDistance(), activity.getDistance().equals("N/A") ? "" : activity.getDistanceUnit()},
                    {"Elevation", activity.getTotalElevationGain(), activity.getTotalElevationGain().equals("N/A") ? "" : activity.getElevationUnit()},
                    {"Moving", activity.getMovingTimeFormated(), ""},
                    {"Avg Speed", activity.getAverageSpeed(), activity.getAverageSpeed().equals("N/A") ? "" : activity.getSpeedUnit()},
                    {"Avg Pace", activity.getAvgPace(), activity.getAvgPace().equals("N/A") ? "" : activity.getPaceUnit()},
            };
        } else {
            statRows = new String[][]{
                    {"Distance", activity.getDistance(), activity.getDistance().equals("N/A") ? "" : activity.getDistanceUnit()},
                    {"Elevation", activity.getTotalElevationGain(), activity.getTotalElevationGain().equals("N/A") ? "" : activity.getElevationUnit()},
                    {"Moving", activity.getMovingTimeFormated(), ""},
                    {"Avg Speed", activity.getAverageSpeed(), activity.getAverageSpeed().equals("N/A") ? "" : activity.getSpeedUnit()},
                    {"Max Speed", activity.getMaxSpeed(), activity.getMaxSpeed().equals("N/A") ? "" : activity.getSpeedUnit()},
            };
        }

        borderPaint.setAntiAlias(true);
        borderPaint.setStyle(Paint.Style.STROKE);

        // Three uppercased strings joined with " - ". onDraw sizes the footer layout to exactly
        // this text's measured width.
        footerText = context.getString(R.string.app_name).toUpperCase() + " - " + context.getString(R.string.powered_by).toUpperCase() + " - " + context.getString(R.string.map_by_mapbox_openstreetmap).toUpperCase();
    }


    /**
     * The image-change overloads do nothing, and both capability checks return false. The
     * background only ever comes from onReset.
     */
    public void changeImage(Uri imageUri) {

    }

    public void changeImage(Bitmap bitmap) {
    }

    public boolean isCanChangeImage() {
        return false;
    }

    public boolean isCanChangeImageFromUriPath() {
        return false;
    }

    public void changeImage(String imgUrl) {

    }

    /**
     * The single entry pairs by position with the single label in availableDescDimensions.
     */
    @Override
    public String[] availableDimensions() {
        return new String[]{"1:1"};
    }

    @Override
    public String[] availableDescDimensions() {
        return new String[]{"1:1 (IG Post)"};
    }

    /**
     * Besides wiring cancel, this sets menuBinding, which onDraw dereferences on every frame that
     * gets past its early return.
     */
    public View menuSetup(CoordinatorLayout parent) {
        menuBinding = inflateBinding(parent, R.layout.design_darken_road_menu);

        menuBinding.cancelButton.setOnClickListener(new MenuClickListener(0, this));

        return menuBinding.getRoot();
    }

    public View toolbarSetup(LinearLayoutCompat parent) {
        toolbarBinding = inflateBinding(parent, R.layout.design_darken_road_toolbar);


        // The trailing ints 0 to 3 passed to BalloonClickListener tell the four toolbar buttons
        // apart.
        toolbarBinding.changeMapColor.setOnClickListener(new BalloonClickListener(getClickListenerMapLineColor(), 0));
        toolbarBinding.changeMapLine.setOnClickListener(new BalloonClickListener(getClickListenerMapLineWidth(), 1));

        Balloon.Builder bgColorBuilder = new Balloon.Builder(context);
        bgColorBuilder.setLayout(R.layout.balloon_color_picker);
        bgColorBuilder.setWidth(BalloonSizeSpec.WRAP);
        bgColorBuilder.setHeight(BalloonSizeSpec.WRAP);
        bgColorBuilder.setIsVisibleArrow(false);
        bgColorBuilder.setCornerRadius(8f);
        bgColorBuilder.setPadding(8);
        bgColorBuilder.setBackgroundColor(Color.TRANSPARENT);
        bgColorBuilder.setBalloonAnimation(BalloonAnimation.ELASTIC);
        // Built once per toolbarSetup. Its picker reports selections to ColorSelectionListener
        // with index 0, while the second, identically configured balloon below uses index 1.
        Balloon balloonBGColor = bgColorBuilder.build();
        ((ColorPickerView) balloonBGColor.getContentView().findViewById(R.id.colorPicker)).setColorSelectionListener(new ColorSelectionListener(this, 0));
        toolbarBinding.changeBgColor.setOnClickListener(new BalloonClickListener(balloonBGColor, 2));


        Balloon.Builder summaryFontColorBuilder = new Balloon.Builder(context);
        summaryFontColorBuilder.setLayout(R.layout.balloon_color_picker);
        summaryFontColorBuilder.setWidth(BalloonSizeSpec.WRAP);
        summaryFontColorBuilder.setHeight(BalloonSizeSpec.WRAP);
        summaryFontColorBuilder.setIsVisibleArrow(false);
        summaryFontColorBuilder.setCornerRadius(8f);
        summaryFontColorBuilder.setPadding(8);
        summaryFontColorBuilder.setBackgroundColor(Color.TRANSPARENT);
        summaryFontColorBuilder.setBalloonAnimation(BalloonAnimation.ELASTIC);
        Balloon balloonSummaryFontColor = summaryFontColorBuilder.build();
        ((ColorPickerView) balloonSummaryFontColor.getContentView().findViewById(R.id.colorPicker)).setColorSelectionListener(new ColorSelectionListener(this, 1));
        toolbarBinding.changeSummaryFont.setOnClickListener(new BalloonClickListener(balloonSummaryFontColor, 3));

        return toolbarBinding.getRoot();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Returns before touching bindings or bitmaps while loading is pending or after an error.
        // super.onDraw still runs first.
        if (isPending() || hasError) return;
        this.drawCanvas = canvas;
        menuBinding.dimensionText.setText(sizeLabel);

        drawMapBox(0, 0);

        if (this.backgroundBitmap != null) {
            try {
                // A fresh full-size ARGB_8888 bitmap (4 bytes per pixel, so 1080x1080 is about 4.7
                // MB) is allocated per frame. If allocation throws or runs out of memory, the
                // stats, text and border below are still drawn.
                Bitmap overlayBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas overlayCanvas = new Canvas(overlayBitmap);

                // Draw background and overlay
                overlayCanvas.drawBitmap(backgroundBitmap, 0, 0, null);
                // The tint is drawn over the blurred copy inside the offscreen bitmap, so the
                // clear shapes below erase both tint and blur together.
                overlayPaint.setColor(overlayColor);
                overlayCanvas.drawRect(0, 0, this.width, height, overlayPaint);

                // Draw transparent hole (circle)
                int radius = (int) Math.round(200 * density);
                // Clears a disc at the centre of the offscreen bitmap. When it is composited,
                // whatever drawMapBox put on the canvas shows through there.
                overlayCanvas.drawCircle(width / 2f, height / 2f, radius, circlePaint);

                // Draw ring
                ringPaint.setStrokeWidth(ringWidth);
                // The stroke is centred on its circle, so the clear band spans radius +
                // ringWidth/2 to radius + 1.5·ringWidth. With radius 550 and ringWidth 27.5, it is
                // clear to 550, dark from 550 to 563.75, and clear again from 563.75 to 591.25,
                // leaving a thin tinted ring.
                overlayCanvas.drawCircle(width / 2f, height / 2f, radius + ringWidth, ringPaint);

                // Render final
                drawCanvas.drawBitmap(overlayBitmap, 0, 0, null);
            } catch (Exception | OutOfMemoryError e) {
                // The overlay is skipped when it cannot be drawn
            }
        }

        // POLYLINE
        canvas.drawBitmap(createPolylineBitmap(width, height, Math.min(width, height) / 4 * 2), 0, 0, null);

        condensedBoldPaint.setColor(textColor);
        lightPaint.setColor(textColor);

        // Leaves 2·padding on each side. With width 1080 and padding 20, contentWidth is 1000 and
        // colWidth is 1000/5 = 200.
        float contentWidth = width - padding * 4f;
        int colWidth = Math.round(contentWidth / (statRows.length * 1.0f));
        // A sentinel of -1 means the last value is not right-aligned. It is set only when that
        // value fits its column, and then the title reuses it.
        int measuredValueWidth = -1;
        for (int idx = 0; idx < statRows.length; idx++) {
            // Value and unit are concatenated and forced onto one line, with an ellipsis if wider
            // than colWidth.
            StaticLayout layout = StaticLayout.Builder.obtain(statRows[idx][1] + statRows[idx][2], 0, (statRows[idx][1] + statRows[idx][2]).length(), lightPaint, colWidth)
                    .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                    .setLineSpacing(0, 0F)
                    .setEllipsize(TextUtils.TruncateAt.END)
                    .setIncludePad(false)
                    .setMaxLines(1)
                    .build();
            canvas.save();
            float y;
            float x;
            // The last column is right-aligned when it fits. For example, a 120 px value with
            // width 1080 and padding 20 gives x = 1080 - 40 - 120 = 920. Otherwise it falls back
            // to its column start and ellipsizes.
            if (idx == statRows.length - 1 && (int) lightPaint.measureText(statRows[idx][1] + statRows[idx][2]) < colWidth) {
                measuredValueWidth = (int) lightPaint.measureText(statRows[idx][1] + statRows[idx][2]);
                x = width - padding * 2f - measuredValueWidth;
                y = height - padding * 2f - layout.getHeight();
            } else {
                y = height - padding * 2f - layout.getHeight();
                // Column starts are idx·colWidth + 2·padding, so with colWidth 200 they are 40,
                // 240, 440, and so on.
                x = idx * colWidth + padding * 2f;
            }
            canvas.translate(x, y);
            layout.draw(canvas);
            canvas.restore();
            // The value's height is kept so the title can be stacked directly above it.
            int layoutHeight = layout.getHeight();

            StaticLayout layoutTitle = StaticLayout.Builder.obtain(statRows[idx][0], 0, statRows[idx][0].length(), condensedBoldPaint, colWidth)
                    .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                    .setLineSpacing(0, 0F)
                    .setEllipsize(TextUtils.TruncateAt.END)
                    .setIncludePad(false)
                    .setMaxLines(1)
                    .build();
            canvas.save();
            // Gives the title the same x as the right-aligned value, so both share one left edge
            // in the last column.
            if (idx == statRows.length - 1 && measuredValueWidth > -1) {
                x = width - padding * 2f - measuredValueWidth;
                y = height - padding * 2f - layoutTitle.getHeight() - layoutHeight;
            } else {
                y = height - padding * 2f - layoutTitle.getHeight() - layoutHeight;
                x = idx * colWidth + padding * 2f;
            }
            canvas.translate(x, y);
            layoutTitle.draw(canvas);
            canvas.restore();

        }

        // Date and name are centred over the same width as the stats. The name is shifted down by
        // the date's height.
        StaticLayout date = StaticLayout.Builder.obtain(dateText, 0, dateText.length(), condensedBoldPaint, Math.round(width - padding * 4f))
                .setAlignment(Layout.Alignment.ALIGN_CENTER)
                .setLineSpacing(0, 0F)
                .setEllipsize(TextUtils.TruncateAt.END)
                .setIncludePad(false)
                .setMaxLines(1)
                .build();
        canvas.save();
        canvas.translate(padding * 2f, padding * 2f);
        date.draw(canvas);
        canvas.restore();

        int dateHeight = date.getHeight();

        StaticLayout activityNameLayout = StaticLayout.Builder.obtain(activityName, 0, activityName.length(), lightPaint, Math.round(width - padding * 4f))
                .setAlignment(Layout.Alignment.ALIGN_CENTER)
                .setLineSpacing(0, 0F)
                .setEllipsize(TextUtils.TruncateAt.END)
                .setIncludePad(false)
                .setMaxLines(1)
                .build();
        canvas.save();
        canvas.translate(padding * 2f, padding * 2f + dateHeight);
        activityNameLayout.draw(canvas);
        canvas.restore();

        //WATERMARK
        titlePaint.setColor(routeColor);
        // The layout width is the text's own measured width, so its centre can be computed from
        // getWidth().
        Layout textLayout = LayoutHelper.buildLayout(StaticLayout.Builder.obtain(footerText, 0, footerText.length(), titlePaint, (int) titlePaint.measureText(footerText)),
                Layout.Alignment.ALIGN_NORMAL, 0F, 0F, false);
        canvas.save();
        // The vertical centre of the text sits on the bottom border line at height - padding.
        canvas.translate(width / 2f - textLayout.getWidth() / 2f, height - padding - textLayout.getHeight() / 2f);
        textLayout.draw(canvas);
        canvas.restore();

        borderPaint.setColor(routeColor);

        // The open path starts one padding left of the footer text. It runs clockwise (left, up,
        // right, down) inset by padding, then ends one padding right of the text, leaving a gap
        // for the footer.
        borderPath.moveTo(width / 2f - textLayout.getWidth() / 2f - padding, height - padding);

        // line1
        borderPath.lineTo(padding, height - padding);

        //line2
        borderPath.lineTo(padding, padding);

        // Line 3
        borderPath.lineTo(width - padding, padding);

        //line4
        borderPath.lineTo(width - padding, height - padding);

        //line5
        borderPath.lineTo(width / 2f + textLayout.getWidth() / 2f + padding, height - padding);

        // Stroked with width 3 * density from drawPlaceholder, in routeColor set just above.
        canvas.drawPath(borderPath, borderPaint);
        borderPath.reset();

    }


    @Override
    public final void drawPlaceholder() {
        // Sets every density- or textScale-dependent size before marking the view initialized. For
        // example, with textScale 3 the titles are 30, the values 45 and the footer 18.
        loadMapboxImage(width, height, Math.min(width, height) / 4, "dark-v10");
        ringWidth = (float) (10 * density);
        condensedBoldPaint.setTextSize((float) (10 * textScale));
        lightPaint.setTextSize((float) (15 * textScale));
        titlePaint.setTextSize((float) (6 * textScale));
        borderPaint.setStrokeWidth((float) (3 * density));
        initialized = true;
    }

    @Override
    public final void onReset() {
        // Blurs the base map with radius 20. The result feeds the darkened layer in onDraw.
        backgroundBitmap = blurBitmap(getBaseMapBox(), 20);
    }

}
