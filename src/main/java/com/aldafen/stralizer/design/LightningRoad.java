/*
 * Renders a square poster for an activity. In onDraw it calls drawMapBox, lays a darkened, blurred
 * copy of the map over it with a transparent circle and ring cut out, and draws the route
 * polyline. It then adds a row of stat columns along the bottom, the date and name at the top, and
 * a footer line set into a gap in a routeColor frame. The constructor prepares the paints and all
 * the text that onDraw reads, drawPlaceholder sets sizes and starts the map load, and onReset
 * stores the blurred map that onDraw overlays. menuSetup must run before a successful onDraw,
 * because onDraw writes the size label into menuHolder.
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

import app.databinding.ChangeColorBindingBase;
import app.databinding.NameDimensionBindingBase;

import com.skydoves.balloon.BalloonAnimation;
import com.skydoves.balloon.BalloonSizeSpec;

import listener.BalloonClickListener;
import listener.ColorSelectionListener;
import listener.MenuClickListener;

import app.model.RoutePosterView;

import text.LayoutHelper;

import colorpicker.ColorPickerView;

public class LightningRoad extends RoutePosterView {
    public static final int DEFAULT_STATE = 0;
    public final Paint backgroundPaint = new Paint();
    public final Paint cutoutPaint = new Paint();
    public final Paint strokePaint = new Paint();
    public final Paint borderPaint = new Paint();
    public final Path borderPath = new Path();
    public int textColor = 0xffffffff;
    public Bitmap mapBitmap;
    public Canvas drawCanvas;
    /**
     * Semi-transparent black, painted over the blurred map to darken it before the circle is cut
     * out.
     */
    public int overlayColor = 0x80000000;
    public float strokeWidth = 0f;
    public final String footerText;
    public final String dateText;
    public final String activityName;
    /**
     * One row per stat column, each holding {label, value, unit}; the constructor always fills
     * exactly five rows.
     */
    public final String[][] statRows;

    public ChangeColorBindingBase toolbarHolder;
    public NameDimensionBindingBase menuHolder;

    /**
     * Inflates the menu and stores its binding in menuHolder, which onDraw later reads for
     * dimensionView.
     */
    public View menuSetup(CoordinatorLayout rootView) {
        menuHolder = inflateBinding(rootView, R.layout.design_lightning_road_menu);
        menuHolder.cancelView.setOnClickListener(new MenuClickListener(1, this));
        return menuHolder.getRoot();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn while loading is pending or after an error, so menuHolder is only
        // touched on this path.
        if(!isPending() && !hasError){
            drawCanvas = canvas;

            menuHolder.dimensionView.setText(sizeLabel);

            drawMapBox(0, 0);
            // mapBitmap stays null until onReset has run, and the overlay is skipped in that case.
            if (mapBitmap != null) {
                // Darken the blurred map and cut a transparent ring-bordered circle out of it
                try {
                    // The overlay is built in an offscreen bitmap so the CLEAR paints below erase
                    // only its pixels and never the map already on the view canvas.
                    Bitmap bitmap = Bitmap.createBitmap(this.width,this.height, Bitmap.Config.ARGB_8888);
                    Canvas tempCanvas = new Canvas(bitmap);
                    tempCanvas.drawBitmap(mapBitmap, 0f, 0f, null);
                    backgroundPaint.setColor(overlayColor);
                    tempCanvas.drawRect(0f, 0f, this.width, this.height, backgroundPaint);
                    // With density 2 the circle radius is 400 pixels.
                    int radius = (int) Math.round(density * 200);
                    float posX = this.width / 2f;
                    float posY = this.height / 2f;
                    // The CLEAR xfermode makes the disc fully transparent, so the content drawn
                    // before this step shows through.
                    tempCanvas.drawCircle(posX, posY,  radius, cutoutPaint);
                    strokePaint.setStrokeWidth(strokeWidth);
                    // A stroke is centred on its radius, so with radius 400 and strokeWidth 20 it
                    // clears 410 to 430. That leaves a 10-pixel darkened band between the disc and
                    // the cleared ring.
                    tempCanvas.drawCircle(posX, posY, radius + strokeWidth, strokePaint);
                    // If the bitmap cannot be allocated, the catch below drops only the overlay;
                    // the rest of the poster is still drawn.
                    drawCanvas.drawBitmap(bitmap, 0f, 0f, null);
                } catch (Exception | OutOfMemoryError ignore) { }
            }
            // Integer division happens before the doubling, so a 1080-pixel side gives (1080 / 4)
            // * 2 = 540.
            var polyline = createPolylineBitmap(this.width, this.height, (Math.min(this.width, this.height) / 4) *  2);
            canvas.drawBitmap(polyline, 0f, 0f, null);

            condensedBoldPaint.setColor(textColor);
            lightPaint.setColor(textColor);

            // Columns share the width left after 2 * padding on each side; with width 1080 and
            // padding 20, five rows give 1000 / 5 = 200 pixels each.
            float gapAvailable = this.width - (padding * 4);
            var columnWidth = Math.round(gapAvailable / ((float) statRows.length * 1f));
            // Width of the last value when it fits, so the last column is right-aligned
            int lastColumnWidth = -1;
            for (int i = 0; i < statRows.length; i++) {
                // The unit is appended directly to the value; the constructor blanks it when the
                // value is "N/A".
                var str = statRows[i][1] + statRows[i][2];
                var layout = StaticLayout.Builder.obtain(str, 0, str.length(), lightPaint, (int) columnWidth)
                        .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                        .setLineSpacing(0, 0)
                        .setEllipsize(TextUtils.TruncateAt.END)
                        .setIncludePad(false)
                        .setMaxLines(1)
                        .build();
                canvas.save();
                float valueX, valueY;
                // The last column is right-aligned only when its text is narrower than a column.
                // Wider text falls back to the normal left-aligned slot and is ellipsized by the
                // layout.
                if(i == statRows.length - 1) {
                    int tempWidth = (int) lightPaint.measureText(str);
                    if(tempWidth < columnWidth) {
                        // A value of -1 or more marks the right-aligned case so the label below
                        // can use the same x as the value.
                        lastColumnWidth = (int) lightPaint.measureText(str);
                        valueX = this.width - (padding * 2) - lastColumnWidth;
                        valueY = this.height - (padding * 2) - layout.getHeight();
                    } else {
                        valueY = this.height - (padding * 2) - layout.getHeight();
                        valueX = (i * columnWidth) + (2f * padding);
                    }
                } else {
                    valueY = this.height - (padding * 2) - layout.getHeight();
                    valueX = (i * columnWidth) + (2f * padding);
                }
                canvas.translate(valueX, valueY);
                layout.draw(canvas);
                canvas.restore();

                var valueLayoutHeight = layout.getHeight();
                var label = statRows[i][0];
                var labelLayout = StaticLayout.Builder.obtain(label, 0, label.length(), condensedBoldPaint, (int) columnWidth)
                        .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                        .setLineSpacing(0, 0)
                        .setEllipsize(TextUtils.TruncateAt.END)
                        .setIncludePad(false)
                        .setMaxLines(1)
                        .build();
                canvas.save();
                float labelX, labelY;
                if(i == statRows.length - 1) {
                    if (lastColumnWidth > -1) {
                        labelX = this.width - (padding * 2) - lastColumnWidth;
                        // Labels are stacked directly above their value by subtracting the value
                        // layout's height as well.
                        labelY = this.height - (padding * 2) - labelLayout.getHeight() - valueLayoutHeight;
                    } else {
                        labelY = this.height - (padding * 2) - labelLayout.getHeight() - valueLayoutHeight;
                        labelX = (i * columnWidth) + (2f * padding);
                    }
                } else {
                    labelY = this.height -  (padding * 2) - labelLayout.getHeight() - valueLayoutHeight;
                    labelX = (i * columnWidth) + (2f * padding);
                }

                canvas.translate(labelX, labelY);
                labelLayout.draw(canvas);
                canvas.restore();
            }

            Layout layout;
            // The date is centred within the same inner width used for the columns and placed 2 *
            // padding from the top-left.
            layout = StaticLayout.Builder.obtain(dateText, 0, dateText.length(), condensedBoldPaint, Math.round(this.width - (padding * 4)))
                    .setAlignment(Layout.Alignment.ALIGN_CENTER)
                    .setLineSpacing(0, 0)
                    .setEllipsize(TextUtils.TruncateAt.END)
                    .setIncludePad(false)
                    .setMaxLines(1)
                    .build();
            canvas.save();
            canvas.translate(padding * 2, padding * 2);
            layout.draw(canvas);
            canvas.restore();

            // The name is drawn directly under the date, offset by the date layout's height.
            var titleTopMargin = layout.getHeight();
            layout = StaticLayout.Builder.obtain(activityName, 0, activityName.length(), lightPaint, Math.round(this.width - (padding * 4)))
                    .setAlignment(Layout.Alignment.ALIGN_CENTER)
                    .setLineSpacing(0, 0)
                    .setEllipsize(TextUtils.TruncateAt.END)
                    .setIncludePad(false)
                    .setMaxLines(1)
                    .build();
            canvas.save();
            canvas.translate(padding * 2, padding * 2 + titleTopMargin);
            layout.draw(canvas);
            canvas.restore();

            titlePaint.setColor(routeColor);
            // The layout width is the footer's measured width, so the text stays on one line and
            // getWidth gives the exact gap the frame must leave.
            layout = LayoutHelper.buildLayout(StaticLayout.Builder.obtain(footerText,
                            0,
                            footerText.length(),
                            titlePaint,
                            (int) titlePaint.measureText(footerText)),
                    Layout.Alignment.ALIGN_NORMAL, 0f, 0f, false);
            canvas.save();
            // The footer is centred horizontally and centred vertically on the frame's bottom line
            // at height - padding.
            canvas.translate(this.width / 2f - layout.getWidth() / 2f, this.height - padding - layout.getHeight() / 2f);
            layout.draw(canvas);
            canvas.restore();

            // Frame around the poster, left open at the bottom where the footer text sits
            borderPaint.setColor(routeColor);
            // The path starts padding to the left of the footer and runs clockwise around the
            // poster. It ends padding to the right of the footer, so the bottom edge has a gap of
            // footer width plus 2 * padding.
            borderPath.moveTo(this.width / 2f - layout.getWidth() / 2f - padding, this.height - padding);
            borderPath.lineTo(padding, this.height - padding);
            borderPath.lineTo(padding, padding);
            borderPath.lineTo(this.width - padding, padding);
            borderPath.lineTo(this.width - padding, this.height - padding);
            borderPath.lineTo(this.width / 2f + layout.getWidth() / 2f + padding, this.height - padding);
            canvas.drawPath(borderPath, borderPaint);
            // borderPath is a field reused every frame, so it is cleared after drawing to keep old
            // contours from piling up.
            borderPath.reset();
        }
    }

    /**
     * Both colour balloons are built the same way and differ only in the ColorSelectionListener
     * index. Index 0 is opened from bgColorView and index 1 from summaryFontView.
     */
    public View toolbarSetup(LinearLayoutCompat rootView) {
        toolbarHolder = inflateBinding(rootView, R.layout.design_lightning_road_toolbar);

        // The map line colour and width controls reuse balloons that getClickListenerMapLineColor
        // and getClickListenerMapLineWidth provide.
        toolbarHolder.mapColorView.setOnClickListener(new BalloonClickListener(getClickListenerMapLineColor(), 16));
        toolbarHolder.mapLineView.setOnClickListener(new BalloonClickListener(getClickListenerMapLineWidth(), 17));

        Balloon.Builder bgColorPickerBuilder = new Balloon.Builder(context);
        bgColorPickerBuilder.setLayout(R.layout.balloon_color_picker);
        bgColorPickerBuilder.setWidth(BalloonSizeSpec.WRAP);
        bgColorPickerBuilder.setHeight(BalloonSizeSpec.WRAP);
        bgColorPickerBuilder.setIsVisibleArrow(false);
        bgColorPickerBuilder.setCornerRadius(8f);
        bgColorPickerBuilder.setPadding(8);
        bgColorPickerBuilder.setBackgroundColor(Color.TRANSPARENT);
        bgColorPickerBuilder.setBalloonAnimation(BalloonAnimation.ELASTIC);
        Balloon bgColorPicker = bgColorPickerBuilder.build();
        ((ColorPickerView) bgColorPicker.getContentView().findViewById(R.id.colorPicker))
                .setColorSelectionListener(new ColorSelectionListener(this, 0));
        toolbarHolder.bgColorView.setOnClickListener(new BalloonClickListener(bgColorPicker, 18));

        Balloon.Builder textColorPickerBuilder = new Balloon.Builder(context);
        textColorPickerBuilder.setLayout(R.layout.balloon_color_picker);
        textColorPickerBuilder.setWidth(BalloonSizeSpec.WRAP);
        textColorPickerBuilder.setHeight(BalloonSizeSpec.WRAP);
        textColorPickerBuilder.setIsVisibleArrow(false);
        textColorPickerBuilder.setCornerRadius(8f);
        textColorPickerBuilder.setPadding(8);
        textColorPickerBuilder.setBackgroundColor(Color.TRANSPARENT);
        textColorPickerBuilder.setBalloonAnimation(BalloonAnimation.ELASTIC);
        Balloon textColorPicker = textColorPickerBuilder.build();
        ((ColorPickerView) textColorPicker.getContentView().findViewById(R.id.colorPicker))
                .setColorSelectionListener(new ColorSelectionListener(this, 1));
        toolbarHolder.summaryFontView.setOnClickListener(new BalloonClickListener(textColorPicker, 19));

        return toolbarHolder.getRoot();
    }

    @Override
    public final void drawPlaceholder() {
        // The map is requested at the view's size, with a quarter of the shorter side as the last
        // argument.
        loadMapboxImage(this.width, this.height, Math.min(this.width, this.height) / 4, "outdoors-v11");
        // Widths scale with density and text sizes with textScale, so the poster keeps its
        // proportions across screens. With textScale 2 the stat labels are 20 and the values 30.
        strokeWidth = (float) (10 * density);
        condensedBoldPaint.setTextSize((float) (10 * textScale));
        lightPaint.setTextSize((float) (15 * textScale));

        titlePaint.setTextSize((float) (6 * textScale));
        borderPaint.setStrokeWidth((float) (3 * density));
        // The flag is set only after every paint is sized.
        initialized = true;
    }

    @Override
    public final void onReset() {
        // Blurs the base map with radius 20; onDraw darkens this copy and cuts the circle out of
        // it.
        mapBitmap = blurBitmap(getBaseMapBox(), 20f);
    }

    public void changeImage(Uri uri) {

    }

    public void changeImage(Bitmap bitmap) {

    }

    public void changeImage(String path) {

    }

    @Override
    public String[] availableDimensions() {
        // Only a single square size is offered; availableDescDimensions returns its label at the
        // same index.
        return new String[]{"1:1"};
    }

    @Override
    public String[] availableDescDimensions() {
        return new String[]{"1:1 (IG Post)"};
    }

    /**
     * The poster has no user-replaceable image, so both capability checks return false.
     */
    public boolean isCanChangeImage() {
        return false;
    }

    public boolean isCanChangeImageFromUriPath() {
        return false;
    }

    public LightningRoad(Context context, Activity activity) {
        super(context, activity);

        backgroundPaint.setAntiAlias(true);
        // A single CLEAR mode is shared by the disc and ring paints; their transparent colour has
        // no effect beyond erasing.
        var clearMode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
        cutoutPaint.setAntiAlias(true);
        cutoutPaint.setColor(Color.TRANSPARENT);
        cutoutPaint.setXfermode(clearMode);
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(Color.TRANSPARENT);
        // Drawn as a stroke, this paint clears only a ring, and its width is set from strokeWidth
        // in each onDraw.
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setXfermode(clearMode);

        // routeColor is used in onDraw as the colour of the footer text and of the frame.
        routeColor = Color.rgb(0xFD, 0x70, 0x14);
        routeAlpha = 0XFF;
        startMarkerColor = Color.YELLOW;
        endMarkerColor = Color.GREEN;

        // The date and name are read once here, so later changes to the activity do not reach the
        // poster.
        dateText = activity.getStartDateLocalSimple();
        activityName = activity.name;

        // Pace activities show average pace in the fifth column and others show max speed; the
        // first four columns are the same.
        if(activity.isPaceActivity()) {
            statRows = new String[][]{
                    {"Distance", activity.getDistance(), !activity.getDistance().equals("N/A") ? activity.getDistanceUnit() : ""},
                    {"Elevation", activity.getTotalElevationGain(), !activity.getTotalElevationGain().equals("N/A") ? activity.getElevationUnit() : ""},
                    {"Moving", activity.getMovingTimeFormated(), ""},
                    {"Avg Speed", activity.getAverageSpeed(), !activity.getAverageSpeed().equals("N/A") ? activity.getSpeedUnit() : ""},
                    {"Avg Pace", activity.getAvgPace(), !activity.getAvgPace().equals("N/A") ?activity.getPaceUnit() : ""},
            };
        } else {
            statRows = new String[][]{
                    {"Distance", activity.getDistance(), !activity.getDistance().equals("N/A") ? activity.getDistanceUnit() : ""},
                    {"Elevation", activity.getTotalElevationGain(), !activity.getTotalElevationGain().equals("N/A") ? activity.getElevationUnit() : ""},
                    {"Moving", activity.getMovingTimeFormated(), ""},
                    {"Avg Speed", activity.getAverageSpeed(), !activity.getAverageSpeed().equals("N/A") ? activity.getSpeedUnit() : ""},
                    {"Max Speed", activity.getMaxSpeed(), !activity.getMaxSpeed().equals("N/A") ? activity.getSpeedUnit() : ""},
            };
        }

        borderPaint.setAntiAlias(true);
        // Stroke style makes the border path draw as lines rather than a filled shape, and its
        // width is set in drawPlaceholder.
        borderPaint.setStyle(Paint.Style.STROKE);

        // The footer joins three upper-cased strings with " - " and is drawn in routeColor at the
        // bottom of the frame.
        footerText = context.getString(R.string.app_name).toUpperCase()
                + " - " + context.getString(R.string.powered_by).toUpperCase()
                + " - " + context.getString(R.string.map_by_mapbox_openstreetmap).toUpperCase();
    }
}
