/*
 * Draws a portrait activity poster on the view's canvas and builds the menu and toolbar that tune
 * its colors. The constructor turns the activity into fixed display strings once. Each full onDraw
 * pass paints the background, the elevation profile and the route bitmap, then the text on top.
 * The top of the text is a bracketed header: date and distance framed by lines, with elevation and
 * duration captions in opposite corners. Below come a three-column table of labels, averages and
 * maxima, the footer, and the activity name centered in the height left over. The color pickers
 * and the inherited toolbar buttons change shared fields and call invalidate, so every change
 * shows on the next onDraw; menuSetup has to run before the first full draw because onDraw writes
 * into menuBinding.
 */
package com.aldafen.stralizer.design;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.net.Uri;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.aldafen.stralizer.R;
import com.aldafen.stralizer.model.Activity;
import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.BalloonAnimation;
import com.skydoves.balloon.BalloonSizeSpec;

import app.databinding.ColorSettingsBaseBinding;
import app.databinding.NameByBindingBase;

import colorpicker.ColorPickerView;

import app.model.RoutePosterView;

public class UntoldStory extends RoutePosterView {
    public static final int NONE = 0;
    public final String dateText;
    public NameByBindingBase menuBinding;
    public ColorSettingsBaseBinding toolbarBinding;
    public final String distanceText;
    public final String elevationText;
    public final String durationText;
    public final String nameText;
    public final String metricLabels;
    public final String averageValues;
    public final String maxValues;
    public final String footerText;
    /**
     * Canvas of the pass in progress; it is assigned at the start of each full draw and is the
     * same object as onDraw's argument.
     */
    public Canvas currentCanvas;
    /**
     * Secondary text color, used for the metric label column and for the elevation and duration
     * captions.
     */
    public int labelColor = 0xffdddddd;
    /**
     * Main text color, used for the footer, the metric values, the date, the distance and the
     * activity name.
     */
    public int textColor = 0xffffffff;
    /**
     * Color of the horizontal rules and of the two bracket lines around the header.
     */
    public int lineColor = 0xffffffff;
    /**
     * Stroke paint shared by every line; color and width are reapplied on each draw from lineColor
     * and density, giving 3 pixels per density unit.
     */
    public final Paint rulePaint = new Paint();
    /**
     * Reused for every line and reset after each drawPath; without the reset each later drawPath
     * would also stroke all the earlier segments again.
     */
    public final Path linePath = new Path();

    public UntoldStory(Context context, Activity activity) {
        super(context, activity);
        // Replaces the base defaults with a dark gray background and an altitude scale of one
        // quarter.
        this.bgColor = 0xff333333;
        this.altitudeScale = 0.25f;
        rulePaint.setAntiAlias(true);
        rulePaint.setStyle(Paint.Style.STROKE);

        // The trailing colon separator makes the date and distance read as one header line, like
        // "date  :  12.3KM".
        this.dateText = activity.getStartDateLocalShort() + "  :  ";
        // A unit is appended, uppercased, only when the value is not "N/A"; for example "12.3"
        // with unit "km" gives "12.3KM", while "N/A" stays as it is with no unit. Every metric
        // string below follows the same rule.
        this.distanceText = activity.getDistance()  +
                (activity.getDistance().equals("N/A") ? "" : activity.getDistanceUnit().toUpperCase());
        this.elevationText = "ELEVATION: " + activity.getTotalElevationGain() +
                (activity.getTotalElevationGain().equals("N/A") ? "" : activity.getElevationUnit().toUpperCase());
        this.durationText = "DURATION: " + activity.getMovingTimeFormated().toUpperCase();
        this.nameText = activity.name;
        // Pace activities show pace first and no power; other activities show speed first, then
        // power. Either way each column has five lines: a header row and four value rows.
        if (activity.isPaceActivity()) {
            // The leading newline leaves the first label line empty, so the four labels line up
            // with the value rows under the AVG and MAX headers.
            this.metricLabels = "\nPACE\nSPEED\nHEARTRATE\nCADENCE";
            this.averageValues = "AVG\n" +
                    activity.getAvgPace() + (activity.getAvgPace().equals("N/A") ? "" : activity.getPaceUnit()) + "\n" +
                    activity.getAverageSpeed() + (activity.getAverageSpeed().equals("N/A") ? "" : activity.getSpeedUnit()) + "\n" +
                    activity.getAverageHeartrate() + (activity.getAverageHeartrate().equals("N/A") ? "" : activity.getHeartrateUnit()) + "\n" +
                    activity.getAverageCadence() + (activity.getAverageCadence().equals("N/A") ? "" : activity.getCadenceUnit());
            this.maxValues = "MAX\n" +
                    activity.getMaxPace() + (activity.getMaxPace().equals("N/A") ? "" : activity.getPaceUnit()) + "\n" +
                    activity.getMaxSpeed() + (activity.getMaxSpeed().equals("N/A") ? "" : activity.getSpeedUnit()) + "\n" +
                    activity.getMaxHeartrate() + (activity.getMaxHeartrate().equals("N/A") ? "" : activity.getHeartrateUnit()) + "\n" +
                    activity.getMaxCadence() + (activity.getMaxCadence().equals("N/A") ? "" : activity.getCadenceUnit());
        } else {
            this.metricLabels = "\nSPEED\nPOWER\nHEARTRATE\nCADENCE";
            this.averageValues = "AVG\n" +
                    activity.getAverageSpeed() + (activity.getAverageSpeed().equals("N/A") ? "" : activity.getSpeedUnit()) + "\n" +
                    activity.getAverageWatt() + (activity.getAverageWatt().equals("N/A") ? "" : activity.getWattUnit()) + "\n" +
                    activity.getAverageHeartrate() + (activity.getAverageHeartrate().equals("N/A") ? "" : activity.getHeartrateUnit()) + "\n" +
                    activity.getAverageCadence() + (activity.getAverageCadence().equals("N/A") ? "" : activity.getCadenceUnit());
            this.maxValues = "MAX\n" +
                    activity.getMaxSpeed() + (activity.getMaxSpeed().equals("N/A") ? "" : activity.getSpeedUnit()) + "\n" +
                    activity.getMaxWatt() + (activity.getMaxWatt().equals("N/A") ? "" : activity.getWattUnit()) + "\n" +
                    activity.getMaxHeartrate() + (activity.getMaxHeartrate().equals("N/A") ? "" : activity.getHeartrateUnit()) + "\n" +
                    activity.getMaxCadence() + (activity.getMaxCadence().equals("N/A") ? "" : activity.getCadenceUnit());
        }
        // Built once from two string resources, both uppercased.
        this.footerText = "MADE WITH " +
                context.getString(R.string.app_name).toUpperCase() +
                " - " + context.getString(R.string.powered_by).toUpperCase();
    }

    @Override
    public View menuSetup(CoordinatorLayout rootLayout) {
        // Kept in a field because each onDraw writes the current size label into its
        // dimensionView.
        menuBinding = inflateBinding(rootLayout, R.layout.design_untold_story_menu);
        menuBinding.cancelView.setOnClickListener(v -> {
            goBack();
        });
        return menuBinding.getRoot();
    }

    @Override
    public View toolbarSetup(LinearLayoutCompat containerLayout) {
        toolbarBinding = inflateBinding(containerLayout, R.layout.design_untold_story_toolbar);
        // A method reference evaluates its receiver when it is created, so each getter runs once
        // here and the same balloon is shown on every later click.
        toolbarBinding.changeBgColor.setOnClickListener(getClickListenerBgColor()::showAlignBottom);
        toolbarBinding.changeAltColor.setOnClickListener(getClickListenerAltitudeColor()::showAlignBottom);
        toolbarBinding.adjustAltOpacity.setOnClickListener(getClickListenerAltitudeOpacity()::showAlignBottom);
        toolbarBinding.adjustAltHeight.setOnClickListener(getClickListenerAltitudeHeight()::showAlignBottom);
        toolbarBinding.changeMapColor.setOnClickListener(getClickListenerMapLineColor()::showAlignBottom);
        toolbarBinding.changeMapLine.setOnClickListener(getClickListenerMapLineWidth()::showAlignBottom);

        // The three pickers below are built with identical settings; each has its own balloon and
        // ColorPickerView, and a selection stores the color in one field and calls invalidate.
        Balloon.Builder mainTextColorBuilder = new Balloon.Builder(context);
        mainTextColorBuilder.setLayout(R.layout.balloon_color_picker);
        mainTextColorBuilder.setWidth(BalloonSizeSpec.WRAP);
        mainTextColorBuilder.setHeight(BalloonSizeSpec.WRAP);
        mainTextColorBuilder.setIsVisibleArrow(false);
        mainTextColorBuilder.setCornerRadius(8f);
        mainTextColorBuilder.setPadding(8);
        mainTextColorBuilder.setBackgroundColor(Color.TRANSPARENT);
        mainTextColorBuilder.setBalloonAnimation(BalloonAnimation.ELASTIC);
        Balloon mainTextColorPicker = mainTextColorBuilder.build();
        ColorPickerView mainTextColorPickerView = mainTextColorPicker.getContentView().findViewById(R.id.colorPicker);
        mainTextColorPickerView.setColorSelectionListener(color -> {
            this.textColor = color;
            invalidate();
        });
        // The balloon opens aligned below the tapped button.
        toolbarBinding.mainTextColor.setOnClickListener(v -> mainTextColorPicker.showAlignBottom(v));

        Balloon.Builder lineColorBuilder = new Balloon.Builder(context);
        lineColorBuilder.setLayout(R.layout.balloon_color_picker);
        lineColorBuilder.setWidth(BalloonSizeSpec.WRAP);
        lineColorBuilder.setHeight(BalloonSizeSpec.WRAP);
        lineColorBuilder.setIsVisibleArrow(false);
        lineColorBuilder.setCornerRadius(8f);
        lineColorBuilder.setPadding(8);
        lineColorBuilder.setBackgroundColor(Color.TRANSPARENT);
        lineColorBuilder.setBalloonAnimation(BalloonAnimation.ELASTIC);
        Balloon lineColorPicker = lineColorBuilder.build();
        ColorPickerView lineColorPickerView = lineColorPicker.getContentView().findViewById(R.id.colorPicker);
        lineColorPickerView.setColorSelectionListener(color -> {
            this.lineColor = color;
            invalidate();
        });
        // Line color covers both the bottom rules and the header bracket lines.
        toolbarBinding.changeLineColor.setOnClickListener(v -> lineColorPicker.showAlignBottom(v));

        Balloon.Builder labelColorBuilder = new Balloon.Builder(context);
        labelColorBuilder.setLayout(R.layout.balloon_color_picker);
        labelColorBuilder.setWidth(BalloonSizeSpec.WRAP);
        labelColorBuilder.setHeight(BalloonSizeSpec.WRAP);
        labelColorBuilder.setIsVisibleArrow(false);
        labelColorBuilder.setCornerRadius(8f);
        labelColorBuilder.setPadding(8);
        labelColorBuilder.setBackgroundColor(Color.TRANSPARENT);
        labelColorBuilder.setBalloonAnimation(BalloonAnimation.ELASTIC);
        Balloon labelColorPicker = labelColorBuilder.build();
        ColorPickerView labelColorPickerView = labelColorPicker.getContentView().findViewById(R.id.colorPicker);
        labelColorPickerView.setColorSelectionListener(color -> {
            this.labelColor = color;
            invalidate();
        });
        // The secondary text button drives labelColor, not textColor.
        toolbarBinding.secondaryTextColor.setOnClickListener(v -> labelColorPicker.showAlignBottom(v));
        return toolbarBinding.getRoot();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // The base drawing always runs first, even while pending or in error; this design then
        // paints over it.
        super.onDraw(canvas);
        if (!isPending() && !hasError) {
            this.currentCanvas = canvas;

            // Refreshes the menu's size label on every pass; this fails if menuSetup has not yet
            // set menuBinding.
            menuBinding.dimensionView.setText(sizeLabel);

            // Layer order matters: each later draw paints over the earlier ones, so the text ends
            // up above the profile and the route.
            drawBackgroundColor();

            // inset is assigned on every pass before the elevation profile is drawn; for example,
            // density 2.75 gives round(264.0) = 264.
            float ap = (float) (96 * 1);
            this.inset = (int) Math.round(density * ap);
            drawElevationProfile();

            // The route bitmap covers the whole view, with twice the padding passed as its third
            // argument, and is drawn at the origin.
            Bitmap lineBitmap = createPolylineBitmap(width, height, padding * 2);
            canvas.drawBitmap(lineBitmap,0,0,null );

            // Write Footer
            titlePaint.setColor(textColor);
            TextPaint textPaint = titlePaint;
            CharSequence text = footerText;
            // The layout width equals the footer's measured width, so the footer is laid out at
            // its natural width before being centered horizontally.
            int textWidth = (int)textPaint.measureText(footerText);
            StaticLayout staticLayout =  StaticLayout.Builder.obtain(text, 0, text.length(), textPaint, textWidth)
                    .setAlignment(Layout.Alignment.ALIGN_NORMAL).setLineSpacing(0, 0).setIncludePad(false).build();
            canvas.save();
            float xPos = (float) width / 2 - (float) (staticLayout.getWidth()) / 2;
            // Puts the footer's vertical center at padding above the bottom edge: height 1350,
            // padding 30 and layout height 40 give yPos 1300, so the footer spans 1300 to 1340.
            float yPos = height - (float) padding -  (float) staticLayout.getHeight() / 2;
            canvas.translate(xPos, yPos);
            staticLayout.draw(canvas);
            canvas.restore();

            // Write Metrics
            lightPaint.setTextSize((float) (16 * textScale));
            // Labels and values share 16 * textScale so that their rows line up.
            lightPaint.setColor(this.labelColor);
            condensedBoldPaint.setTextSize((float) (16 * textScale));
            condensedBoldPaint.setColor(this.textColor);
            TextPaint tPaint = lightPaint;
            CharSequence tText = metricLabels;
            // The column width is set by its widest line, and the labels are centered within it;
            // the empty first line measures 0.
            int maxWidth = 0;
            for (String part: tText.toString().split("\n")) {
                maxWidth = Math.max(maxWidth, (int)tPaint.measureText(part));
            }
            StaticLayout labelsBmp =  StaticLayout.Builder.obtain(tText, 0, tText.length(), tPaint, maxWidth)
                    .setAlignment(Layout.Alignment.ALIGN_CENTER).setLineSpacing(0, 1).setIncludePad(false).build();
            currentCanvas.save();
            // The label column is centered on the view, and its bottom edge sits at height minus 3
            // * padding.
            float mLabelX = (float) width / 2 - (float) (maxWidth) / 2;
            float mLabelY = height - (float)(labelsBmp.getHeight()) - (float) (padding * 3);
            currentCanvas.translate(mLabelX, mLabelY);
            labelsBmp.draw(currentCanvas);
            currentCanvas.restore();

            TextPaint valuesPaint = condensedBoldPaint;
            CharSequence aText = averageValues;
            int maxAvgWidth = 0;
            for (String part: aText.toString().split("\n")) {
                maxAvgWidth = Math.max(maxAvgWidth, (int) valuesPaint.measureText(part));
            }
            StaticLayout valuesBmp =  StaticLayout.Builder.obtain(aText, 0, aText.length(), valuesPaint, maxAvgWidth)
                    .setAlignment(Layout.Alignment.ALIGN_OPPOSITE).setLineSpacing(0, 1).setIncludePad(false).build();
            currentCanvas.save();
            // The averages column ends 2 * padding left of the labels and is right-aligned so the
            // values hug them. For width 1080, maxWidth 200, maxAvgWidth 150 and padding 30:
            // labels start at 440, and the averages span 230 to 380.
            float xp = (float)width / 2 - (float)(maxWidth) / 2 - maxAvgWidth - (float)(padding * 2);
            currentCanvas.translate(xp, height - (float)valuesBmp.getHeight() - (float)(padding * 3));
            valuesBmp.draw(currentCanvas);
            currentCanvas.restore();

            CharSequence mText = maxValues;
            int maxMaxWidth = 0;
            for (String part: mText.toString().split("\n")) {
                maxMaxWidth = Math.max(maxMaxWidth, (int) valuesPaint.measureText(part));
            }
            StaticLayout maxValuesBmp =  StaticLayout.Builder.obtain(mText, 0, mText.length(), valuesPaint, maxMaxWidth)
                    .setAlignment(Layout.Alignment.ALIGN_NORMAL).setLineSpacing(0, 1).setIncludePad(false).build();
            currentCanvas.save();
            // The maxima column starts 2 * padding right of the labels, at 540 + 100 + 60 = 700 in
            // the same example.
            float xpValues = (float)width / 2 + (float)(maxWidth) / 2 + (float)(padding * 2);
            currentCanvas.translate(xpValues, height - (float)maxValuesBmp.getHeight() - (float)(padding * 3));
            maxValuesBmp.draw(currentCanvas);
            currentCanvas.restore();

            rulePaint.setColor(this.lineColor);
            rulePaint.setStrokeWidth((float) (density * 3));

            // The lower rule sits at height minus 2 * padding, between the metrics table and the
            // footer.
            linePath.moveTo(padding, height - padding * 2);
            linePath.lineTo(width - padding, height - padding * 2);
            currentCanvas.drawPath(linePath, rulePaint);
            linePath.reset();

            // The upper rule sits padding above the table's top edge, which is at height minus
            // table height minus 3 * padding. The max column's height stands for the whole table,
            // since all three columns have five lines.
            linePath.moveTo(padding, height - maxValuesBmp.getHeight() - (padding * 4));
            linePath.lineTo(width  - padding, height - maxValuesBmp.getHeight() - (padding * 4));
            currentCanvas.drawPath(linePath, rulePaint);
            linePath.reset();

            // Equals the distance from the upper rule to the bottom edge; it is later subtracted
            // from the space left for the name.
            int occupiedBottomSpace = padding * 4 + maxValuesBmp.getHeight();

            lightPaint.setTextSize((float) (22 * textScale));
            lightPaint.setColor(this.textColor);
            condensedBoldPaint.setTextSize((float) (22 * textScale));
            condensedBoldPaint.setColor(this.textColor);
            TextPaint tPaintDate = lightPaint;
            CharSequence tTextDate = dateText;
            int textWidthDate = (int)tPaintDate.measureText(dateText);
            StaticLayout tBitmapDate =  StaticLayout.Builder.obtain(tTextDate, 0, tTextDate.length(), tPaintDate, textWidthDate)
                    .setAlignment(Layout.Alignment.ALIGN_NORMAL).setLineSpacing(0, 0).setIncludePad(false).build();

            TextPaint tPaintDistance = condensedBoldPaint;
            CharSequence tTextDistance = distanceText;
            int textWidthDistance = (int) tPaintDistance.measureText(distanceText);
            StaticLayout tBitmapDistance =  StaticLayout.Builder.obtain(tTextDistance, 0, tTextDistance.length(), tPaintDistance, textWidthDistance)
                    .setAlignment(Layout.Alignment.ALIGN_OPPOSITE).setLineSpacing(0, 0).setIncludePad(false).build();

            // Date and distance are centered as one unit: the date starts half the combined width
            // left of center, and the right-aligned distance ends half that width right of it.
            int totalWidth = tBitmapDate.getWidth() + tBitmapDistance.getWidth();
            int bitmapHeight = tBitmapDistance.getHeight();

            currentCanvas.save();
            float dateX = (float)this.width / 2 - (float)totalWidth / 2;
            float dataY = padding * 3;
            currentCanvas.translate(dateX, dataY);
            tBitmapDate.draw(currentCanvas);
            currentCanvas.restore();

            currentCanvas.save();
            float distanceX = (float)this.width / 2 + (float)totalWidth / 2 - (float)tBitmapDistance.getWidth();
            currentCanvas.translate(distanceX, dataY);
            tBitmapDistance.draw(currentCanvas);
            currentCanvas.restore();

            // Elevation and duration share lightPaint at 12 * textScale in the label color.
            lightPaint.setTextSize((float) (12 * textScale));
            lightPaint.setColor(this.labelColor);
            CharSequence tTextElevation = elevationText;
            int textWidthElevation = (int)lightPaint.measureText(elevationText);
            StaticLayout tBitmapElevation =  StaticLayout.Builder.obtain(tTextElevation, 0, tTextElevation.length(), lightPaint, textWidthElevation)
                    .setAlignment(Layout.Alignment.ALIGN_NORMAL).setLineSpacing(0, 0).setIncludePad(false).build();
            float eleWidth = (float) tBitmapElevation.getWidth();
            float eleHeight = (float) tBitmapElevation.getHeight();
            currentCanvas.save();
            // The elevation caption starts 2 * padding left of the header's left edge and is
            // vertically centered on y = 2 * padding, where the top bracket line runs.
            float eleX = (float)this.width / 2 - (float)totalWidth / 2 - (float)(padding * 2);
            float eleY = padding * 2 - (float)eleHeight / 2;
            currentCanvas.translate(eleX, eleY);
            tBitmapElevation.draw(currentCanvas);
            currentCanvas.restore();

            CharSequence tTextDuration = durationText;
            int textWidthDuration = (int)lightPaint.measureText(durationText);
            StaticLayout tBitmapDuration =  StaticLayout.Builder.obtain(tTextDuration, 0, tTextDuration.length(), lightPaint, textWidthDuration)
                    .setAlignment(Layout.Alignment.ALIGN_NORMAL).setLineSpacing(0, 0).setIncludePad(false).build();
            float durWidth = (float) tBitmapDuration.getWidth();
            float durHeight = (float) tBitmapDuration.getHeight();
            currentCanvas.save();
            // The duration caption ends 2 * padding right of the header's right edge and is
            // centered on y = 4 * padding + header height, where the bottom bracket line runs.
            float durX = (float)this.width / 2 + (float)totalWidth / 2  + (float)padding * 2 - (float)durWidth;
            float durY = padding * 4 + bitmapHeight - durHeight / 2;
            currentCanvas.translate(durX, durY);
            tBitmapDuration.draw(currentCanvas);
            currentCanvas.restore();

            rulePaint.setColor(this.lineColor);
            rulePaint.setStrokeWidth((float) (density * 3));

            // Partial line
            linePath.moveTo(((float)this.width) / 2 - (float)totalWidth / 2 - (float)padding + eleWidth, padding * 2);
            // The elevation caption spans from left - 2p to left - 2p + eleWidth. The top line
            // therefore starts one padding past the caption's end, runs to padding past the
            // header's right edge, and then drops to the duration caption's middle.
            linePath.lineTo(((float)this.width) / 2 + (float)totalWidth / 2 + (float)padding, padding * 2);
            linePath.lineTo(((float)this.width) / 2 + (float)totalWidth / 2 + (float)padding, padding * 4 + bitmapHeight - durHeight / 2);
            currentCanvas.drawPath(linePath, rulePaint);
            linePath.reset();

            // This path mirrors the first. It starts at padding left of the header, just under the
            // elevation caption's middle, drops to the bottom line and runs right to stop one
            // padding short of the duration caption, which starts at right + 2p - durWidth.
            linePath.moveTo(((float)this.width) / 2 - (float)totalWidth / 2 - padding, padding * 2 + eleHeight / 2);
            linePath.lineTo(((float)this.width) / 2 - (float)totalWidth / 2 - padding, padding * 4 + bitmapHeight);
            linePath.lineTo(((float)this.width) / 2 + (float)totalWidth / 2 + padding - durWidth, padding * 4 + bitmapHeight);
            currentCanvas.drawPath(linePath, rulePaint);
            linePath.reset();

            // Bottom edge of the duration caption, since durY plus durHeight equals 4 * padding +
            // header height + durHeight / 2.
            int activityDiagramHeight = tBitmapDuration.getHeight() / 2 + (padding * 4 + bitmapHeight);
            // The free band between the header and the upper rule, less 2 * padding. For example,
            // height 1350, occupied 320, padding 30 and header bottom 195 give 1350 - 320 - 60 -
            // 195 = 775.
            int diagramHeight = this.height - occupiedBottomSpace - padding * 2 - activityDiagramHeight;
            // With no room the name is skipped; everything else has already been drawn.
            if (diagramHeight <= 0) {
                return;
            }

            // Shrink the activity name until it fits; below the smallest size retry once with at most three ellipsized lines
            int step = 23;
            int finalHeight;
            boolean onesLineSuffice = false;
            StaticLayout labelMiniStatic;
            // The name uses condensedBoldPaint in the main color; its size is overwritten on every
            // try.
            valuesPaint.setColor(this.textColor);

            // step is decremented before use, so sizes run 22, 21 and on down to 15, stopping once
            // the height is strictly below the band. Reaching 14 on the first pass discards that
            // layout, sets the flag and restarts at 22 with at most three ellipsized lines.
            // Reaching 14 on the second pass keeps that size-14 layout.
            while (true) {
                step--;
                valuesPaint.setTextSize((float) (step * textScale));
                if (onesLineSuffice) {
                    labelMiniStatic =  StaticLayout.Builder.obtain(nameText, 0, nameText.length(), valuesPaint, this.width - padding * 2 )
                            .setAlignment(Layout.Alignment.ALIGN_CENTER).setLineSpacing(0f, 0.8f)
                            .setIncludePad(false).setEllipsize(TextUtils.TruncateAt.END).setMaxLines(3)
                            .build();
                } else {
                    labelMiniStatic =  StaticLayout.Builder.obtain(nameText, 0, nameText.length(), valuesPaint, this.width - padding * 2)
                            .setAlignment(Layout.Alignment.ALIGN_CENTER).setLineSpacing(0, 0.8f).setIncludePad(false).build();
                }
                finalHeight = labelMiniStatic.getHeight();
                if (step > 14) {
                    if (finalHeight < diagramHeight) {
                        break;
                    }
                    continue;
                }
                if (!onesLineSuffice) {
                    onesLineSuffice = true;
                    step = 23;
                    continue;
                }
                break;
            }
            // Only the final size-14 ellipsized layout can fail here; a height equal to the band
            // still passes, although the loop needed a strictly smaller one.
            if (finalHeight > diagramHeight) {
                return;
            }
            // Centers the name in the band, offset by padding. With band 775, name height 200,
            // header bottom 195 and padding 30: 287 + 195 + 30 = 512.
            int yTranslated = (diagramHeight - finalHeight) / 2 + activityDiagramHeight + padding;
            canvas.save();
            // Starting at x = padding with a layout width of width - 2 * padding makes the center
            // alignment center the name on the view.
            canvas.translate(padding, yTranslated);
            labelMiniStatic.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public final void drawPlaceholder() {
        // The footer in onDraw uses the title size set here, because onDraw only changes
        // titlePaint's color.
        this.initialized = true;
        this.titlePaint.setTextSize((float) (6 * this.textScale));
        this.invalidate();
    }

    @Override
    public String[] availableDimensions() {
        // Holds one ratio, at the same index as its entry in availableDescDimensions.
        return new String[]{
                "4:5"
        };
    }

    @Override
    public String[] availableDescDimensions() {
        return new String[]{
                "4:5 (IG Post Vertical)"
        };
    }

    @Override
    public boolean isCanChangeImage() {
        // Both image flags report false for this design.
        return false;
    }

    @Override
    public boolean isCanChangeImageFromUriPath() {
        return false;
    }

    /**
     * All three changeImage overloads ignore their argument.
     */
    @Override
    public void changeImage(Bitmap bitmap) {
    }

    @Override
    public void changeImage(Uri imageUri) {
    }

    @Override
    public void changeImage(String uri) {
    }
}
