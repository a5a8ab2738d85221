/*
 * Renders a poster for one activity onto the view canvas: a flat background, an optional photo
 * with a blurred elevation fill, the activity name with a drop shadow, rounded pace-split bars
 * when they fit, an elevation profile and centred rows of selected stats. The constructor picks
 * the splits for the current unit once and finds their slowest pace. onDraw then rebuilds the stat
 * rows on every pass, reusing the shared row lists, path, rects and paints. The height of the stat
 * block is stored in inset before the photo and rows are drawn, and the last pass draws the
 * layouts measured in the first. menuSetup must run before a draw gets past the pending and error
 * check, and toolbarSetup wires colour pickers and opacity sliders to listener objects that take
 * this view and an index.
 */
package com.aldafen.stralizer.design;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.text.Layout;
import android.text.StaticLayout;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.aldafen.stralizer.R;
import com.aldafen.stralizer.model.Activity;
import com.aldafen.stralizer.model.SplitsPace;
import com.aldafen.stralizer.utils.BaseApp;
import com.skydoves.balloon.Balloon;

import text.LayoutHelper;

import app.databinding.SaveMemoryBaseBinding;
import app.databinding.FilterBaseBinding;

import app.model.ActivityData;
import app.model.RoutePosterView;

import listener.BalloonClickListener;
import helper.PacerHolicClickListener;
import helper.PacerHolicSliderListener;
import helper.PacerHolicColorListener;
import designutil.StatLayoutItem;

import colorpicker.ColorPickerView;
import com.google.android.material.slider.Slider;

import java.util.ArrayList;
import java.util.List;

import balloon.BalloonBuilder;

public class PacerHolic extends RoutePosterView {
    public SaveMemoryBaseBinding menuBinding;
    public FilterBaseBinding toolbarBinding;
    /**
     * Shows a ready bitmap at once; the String and Uri overloads below load it instead, through
     * one of two loaders chosen by memorySave.
     */
    public void changeImage(Bitmap location) {
        setBaseImage(location);
        invalidate();
    }
    public void changeImage(String str) {
        if (memorySave) loadImageUrl(str);
        else loadUrlAsync(str);
    }
    public void changeImage(Uri uri) {
        if (memorySave) loadImageUri(uri);
        else loadUriAsync(uri);
    }
    /**
     * Keeps the binding because onDraw later writes the size label into its dimension view. The
     * save-memory row shows yes or no from memorySave at inflation time and is not refreshed here.
     */
    public View menuSetup(CoordinatorLayout parent) {
        menuBinding = inflateBinding(parent, R.layout.design_pacer_holic_menu);
        menuBinding.saveMemoryValue.setText(memorySave ? R.string.yes : R.string.no);
        // Both menu rows share one listener class and are told apart by the index 0 or 1.
        menuBinding.saveMemory.setOnClickListener(new PacerHolicClickListener(this, 0));
        menuBinding.cancel.setOnClickListener(new PacerHolicClickListener(this, 1));
        return menuBinding.getRoot();
    }
    /**
     * Each toolbar button gets either a balloon listener with a numeric tag or a
     * PacerHolicClickListener index. Four colour-picker balloons and two opacity-slider balloons
     * are then built by hand, all created anew on each call.
     */
    public View toolbarSetup(LinearLayoutCompat parent) {
        toolbarBinding = inflateBinding(parent, R.layout.design_pacer_holic_toolbar);
        toolbarBinding.filterImageSaturation.setOnClickListener(new BalloonClickListener(getClickListenerFilterImageSaturation(), 20));
        toolbarBinding.filterImageColor.setOnClickListener(new BalloonClickListener(getClickListenerFilterImageTone(), 26));
        toolbarBinding.filterImageVignette.setOnClickListener(new BalloonClickListener(getClickListenerFilterVignette(), 27));
        toolbarBinding.changeDimension.setOnClickListener(new PacerHolicClickListener(this, 2));
        toolbarBinding.changeSummary.setOnClickListener(new BalloonClickListener(getClickListenerSelectActivityData(), 28));
        toolbarBinding.changeAltColor.setOnClickListener(new BalloonClickListener(getClickListenerAltitudeColor(), 29));
        toolbarBinding.adjustAltOpacity.setOnClickListener(new BalloonClickListener(getClickListenerAltitudeOpacity(), 0));
        toolbarBinding.adjustAltHeight.setOnClickListener(new BalloonClickListener(getClickListenerAltitudeHeight(), 1));
        toolbarBinding.filterImage.setOnClickListener(new PacerHolicClickListener(this, 3));

        // Colour picker for changeTitleColor, reporting to PacerHolicColorListener index 0; the
        // pickers for changeSumFont, changePaceColor and changeFontPaceColor repeat these steps
        // with indexes 1, 2 and 3.
        BalloonBuilder colorPickerBuilder = new BalloonBuilder(context);
        colorPickerBuilder.setColorPickerLayout();
        colorPickerBuilder.setDefaultWidth();
        colorPickerBuilder.setDefaultHeight();
        colorPickerBuilder.isVisibleArrow = false;
        colorPickerBuilder.setDefaultCornerRadius();
        colorPickerBuilder.setDefaultBackgroundColor();
        colorPickerBuilder.elevation = 0;
        colorPickerBuilder.setDefaultAnimation();
        Balloon colorPickerBalloon = colorPickerBuilder.build();
        ColorPickerView colorPickerView = colorPickerBalloon.getContentView().findViewById(R.id.colorPicker);
        colorPickerView.setColorSelectionListener(new PacerHolicColorListener(this, 0));
        BalloonClickListener colorPickerBalloonClickListener = new BalloonClickListener(colorPickerBalloon, 2);
        toolbarBinding.changeTitleColor.setOnClickListener(colorPickerBalloonClickListener);

        // Half a pixel is added before rounding, so a whole value moves up by one: 24dp at density
        // 2.625 gives 63.0, then 63.5, which rounds to 64. Both slider layouts reuse this top
        // padding.
        final int margin = Math.round(BaseApp.dpToPx(24.0F) + 0.5f);
        final LinearLayoutCompat alphaLayout = new LinearLayoutCompat(getContext(), null);
        // The 400 width is in pixels, not dp, so the slider's on-screen length varies with
        // density.
        alphaLayout.setLayoutParams(new LinearLayoutCompat.LayoutParams(400, LinearLayoutCompat.LayoutParams.WRAP_CONTENT));
        alphaLayout.setOrientation(LinearLayoutCompat.VERTICAL);
        alphaLayout.setPadding(0, margin, 0, 0);

        Slider alphaSlider = new Slider(getContext());
        // The slider range 0 to 255 maps straight onto an alpha channel. It starts from
        // titleShadowAlpha.
        alphaSlider.setValueFrom(0f);
        alphaSlider.setValueTo(255f);
        alphaSlider.setValue(titleShadowAlpha);
        alphaSlider.setHaloRadius(0);
        alphaSlider.setTrackActiveTintList(ColorStateList.valueOf(getContext().getColor(R.color.designit_ballon_text)));
        alphaSlider.setThumbTintList(ColorStateList.valueOf(getContext().getColor(R.color.designit_ballon_text)));
        alphaSlider.addOnChangeListener(new PacerHolicSliderListener(this, 0));
        alphaLayout.addView(alphaSlider);

        // Wraps the title-shadow slider in a plain balloon with the same default size, corners,
        // background and animation as the colour pickers.
        BalloonBuilder alphaBuilder = new BalloonBuilder(context);
        alphaBuilder.layout = alphaLayout;
        alphaBuilder.setDefaultWidth();
        alphaBuilder.setDefaultHeight();
        alphaBuilder.isVisibleArrow = false;
        alphaBuilder.setDefaultCornerRadius();
        alphaBuilder.setDefaultBackgroundColor();
        alphaBuilder.elevation = 0;
        alphaBuilder.setDefaultAnimation();
        BalloonClickListener adjustTitleOpacityClick = new BalloonClickListener(alphaBuilder.build(), 21);
        toolbarBinding.adjustTitleOpacity.setOnClickListener(adjustTitleOpacityClick);

        BalloonBuilder summaryColorPickerBuilder = new BalloonBuilder(context);
        summaryColorPickerBuilder.setColorPickerLayout();
        summaryColorPickerBuilder.setDefaultWidth();
        summaryColorPickerBuilder.setDefaultHeight();
        summaryColorPickerBuilder.isVisibleArrow = false;
        summaryColorPickerBuilder.setDefaultCornerRadius();
        summaryColorPickerBuilder.setDefaultBackgroundColor();
        summaryColorPickerBuilder.elevation = 0;
        summaryColorPickerBuilder.setDefaultAnimation();
        Balloon summaryColorPickerBalloon = summaryColorPickerBuilder.build();
        ColorPickerView summaryColorPickerView = summaryColorPickerBalloon.getContentView().findViewById(R.id.colorPicker);
        summaryColorPickerView.setColorSelectionListener(new PacerHolicColorListener(this, 1));
        BalloonClickListener summaryColorPickerBalloonClickListener = new BalloonClickListener(summaryColorPickerBalloon, 22);
        toolbarBinding.changeSumFont.setOnClickListener(summaryColorPickerBalloonClickListener);

        BalloonBuilder paceColorPickerBuilder = new BalloonBuilder(context);
        paceColorPickerBuilder.setColorPickerLayout();
        paceColorPickerBuilder.setDefaultWidth();
        paceColorPickerBuilder.setDefaultHeight();
        paceColorPickerBuilder.isVisibleArrow = false;
        paceColorPickerBuilder.setDefaultCornerRadius();
        paceColorPickerBuilder.setDefaultBackgroundColor();
        paceColorPickerBuilder.elevation = 0;
        paceColorPickerBuilder.setDefaultAnimation();
        Balloon paceColorPickerBalloon = paceColorPickerBuilder.build();
        ColorPickerView paceColorPickerView = paceColorPickerBalloon.getContentView().findViewById(R.id.colorPicker);
        paceColorPickerView.setColorSelectionListener(new PacerHolicColorListener(this, 2));
        BalloonClickListener paceColorPickerBalloonClickListener = new BalloonClickListener(paceColorPickerBalloon, 23);
        toolbarBinding.changePaceColor.setOnClickListener(paceColorPickerBalloonClickListener);

        // Same layout as the title slider, here holding the pace-bar opacity slider.
        final LinearLayoutCompat paceAlphaLayout = new LinearLayoutCompat(getContext(), null);
        paceAlphaLayout.setLayoutParams(new LinearLayoutCompat.LayoutParams(400, LinearLayoutCompat.LayoutParams.WRAP_CONTENT));
        paceAlphaLayout.setOrientation(LinearLayoutCompat.VERTICAL);
        paceAlphaLayout.setPadding(0, margin, 0, 0);

        Slider paceAlphaSlider = new Slider(getContext());
        paceAlphaSlider.setValueFrom(0f);
        paceAlphaSlider.setValueTo(255f);
        // Starts from barAlpha.
        paceAlphaSlider.setValue(barAlpha);
        paceAlphaSlider.setHaloRadius(0);
        paceAlphaSlider.setTrackActiveTintList(ColorStateList.valueOf(getContext().getColor(R.color.designit_ballon_text)));
        paceAlphaSlider.setThumbTintList(ColorStateList.valueOf(getContext().getColor(R.color.designit_ballon_text)));
        // Index 1 keeps pace slider changes apart from the title slider, which uses index 0.
        paceAlphaSlider.addOnChangeListener(new PacerHolicSliderListener(this, 1));
        paceAlphaLayout.addView(paceAlphaSlider);

        BalloonBuilder paceAlphaBuilder = new BalloonBuilder(context);
        paceAlphaBuilder.layout = paceAlphaLayout;
        paceAlphaBuilder.setDefaultWidth();
        paceAlphaBuilder.setDefaultHeight();
        paceAlphaBuilder.isVisibleArrow = false;
        paceAlphaBuilder.setDefaultCornerRadius();
        paceAlphaBuilder.setDefaultBackgroundColor();
        paceAlphaBuilder.elevation = 0;
        paceAlphaBuilder.setDefaultAnimation();
        BalloonClickListener adjustPaceOpacityClick = new BalloonClickListener(paceAlphaBuilder.build(), 24);
        toolbarBinding.adjustPaceOpacity.setOnClickListener(adjustPaceOpacityClick);

        BalloonBuilder fontColorPickerBuilder = new BalloonBuilder(context);
        fontColorPickerBuilder.setColorPickerLayout();
        fontColorPickerBuilder.setDefaultWidth();
        fontColorPickerBuilder.setDefaultHeight();
        fontColorPickerBuilder.isVisibleArrow = false;
        fontColorPickerBuilder.setDefaultCornerRadius();
        fontColorPickerBuilder.setDefaultBackgroundColor();
        fontColorPickerBuilder.elevation = 0;
        fontColorPickerBuilder.setDefaultAnimation();
        Balloon fontColorPickerBalloon = fontColorPickerBuilder.build();
        ColorPickerView paceFontColorPickerView = fontColorPickerBalloon.getContentView().findViewById(R.id.colorPicker);
        paceFontColorPickerView.setColorSelectionListener(new PacerHolicColorListener(this, 3));
        BalloonClickListener paceFontColorPickerClickListener = new BalloonClickListener(fontColorPickerBalloon, 25);
        toolbarBinding.changeFontPaceColor.setOnClickListener(paceFontColorPickerClickListener);

        return toolbarBinding.getRoot();
    }
    /**
     * Sets initialized and asks for a redraw; there is no separate placeholder graphic.
     */
    @Override
    public final void drawPlaceholder() {
        initialized = true;
        invalidate();
    }
    /**
     * Both capability checks return true unconditionally, so every changeImage overload is
     * offered.
     */
    public boolean isCanChangeImage() {
        return true;
    }
    public boolean isCanChangeImageFromUriPath() {
        return true;
    }
    /**
     * Sets the style defaults, then picks the metric or standard splits and finds the slowest one,
     * which later scales every bar height.
     */
    public PacerHolic(Context c, Activity a) {
        super(c, a);
        bgColor = 0xFF333333;
        altitudeScale = 0.07f;
        inset = 0;
        fillColor = 0x40FFFFFF;
        strokeColor = 0x40000000;
        altitudeColor = 0x00FFFFFF;
        opacity = 63;
        activityName = a.name;
        // When the chosen list is null, splits stays null, the pace loop is skipped and onDraw
        // draws no bars.
        splits = (Activity.getUnitOfMeasure().equals("km")) ? a.splits_metric: a.splits_standard;
        if(splits != null) for(SplitsPace split: splits){
            // Distance is divided by 1000 for kilometres or 1609 for miles to give time per unit:
            // a moving time of 300 over 1000 metres gives 300 in km mode. maxPace starts at 0 and
            // keeps the largest value, which is the slowest split.
            maxPace = Math.max(split.moving_time/(split.distance/(Activity.getUnitOfMeasure().equals("km") ? 1000: 1609)), maxPace);
        }
        // barPaint is shared by every bar and recoloured to barColor on each draw.
        barPaint.setAntiAlias(true);
        barPaint.setStyle(Paint.Style.FILL);
    }
    /**
     * The six labels line up by index with availableDimensions, which holds the bare ratios.
     */
    @Override
    public String[] availableDescDimensions() {
        return new String[]{
                "1:1 (IG Post)",
                "4:5 (IG Post Vertical)",
                "1:1.55 (IGTV Cover)",
                "4:3 (Common Landscape)",
                "3:4 (Common Vertical)",
                "9:16 (IG Stories)",
        };
    }
    @Override
    public String[] availableDimensions() {
        return new String[]{
                "1:1",
                "4:5",
                "1:1.55",
                "4:3",
                "3:4",
                "9:16",
        };
    }
    public boolean shouldRedraw = false;
    /**
     * Colour of stat labels, values and units, set on both text paints before each use.
     */
    public int labelColor = 0xFFFFFFFF;
    public int titleColor = 0xFFFFFFFF;
    public int defaultColor = 0x00FFFFFF;
    /**
     * Alpha from 0 to 255 for the title's black shadow.
     */
    public int titleShadowAlpha = 255;
    /**
     * Draws back to front: background, stat measuring, photo and fill, credit, title, pace bars,
     * elevation profile, and stat rows last on top. It stops after the base class draw while
     * pending or in error.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(isPending() || hasError) return;
        currentCanvas = canvas;
        // menuBinding is set only by menuSetup, so menuSetup must have run before this point.
        menuBinding.dimension.setText(sizeLabel);
        drawBackgroundColor();

        // Same list object as selectedStats, not a copy.
        final ArrayList<String> activitySummary = selectedStats;

        if(activitySummary.size() > 0) {
            rows.clear();
            currentRow.clear();
            int rowWidth = 0, entryLineHeight = 0;
            // Each selected name is matched against statItems by exact name. A name with no match
            // adds nothing, and a name listed twice is laid out twice, in selection order.
            for(String s: activitySummary) for(ActivityData summary: statItems) if(summary.name.equals(s)) {
                int outPadding = padding;

                // Both paints are reset here because the title and pace labels change
                // condensedBoldPaint's size and colour later in each draw.
                lightPaint.setTextSize((float) (12.0 * textScale));
                lightPaint.setColor(labelColor);
                condensedBoldPaint.setTextSize((float) (12.0 * textScale));
                condensedBoldPaint.setColor(labelColor);

                String labelText = summary.name.toUpperCase() + ":";
                int labelWidth = (int) lightPaint.measureText(labelText);
                // The layout width equals the measured text width, so the label stays on one line.
                StaticLayout labelLayout = LayoutHelper.build(
                        StaticLayout.Builder.obtain(labelText, 0, labelText.length(), lightPaint, labelWidth),
                        Layout.Alignment.ALIGN_NORMAL,
                        0f, 0f, false
                );
                entryLineHeight = labelLayout.getHeight();
                labelWidth = labelLayout.getWidth();
                // outPadding counts a leading padding into the entry width; the draw pass shifts
                // startX by one padding to match.
                int labelEnd = outPadding + labelWidth;

                int valueWidth = padding / 2;
                int valueStart = labelEnd + valueWidth;

                String valueText = summary.value;
                int valueTextWidth = (int) condensedBoldPaint.measureText(valueText);
                StaticLayout valueLayout = LayoutHelper.build(
                        StaticLayout.Builder.obtain(valueText, 0, valueText.length(), condensedBoldPaint, valueTextWidth),
                        Layout.Alignment.ALIGN_NORMAL,
                        0f, 0f, false
                );
                int valueWidthLayout = valueLayout.getWidth();

                int unitWidth = valueStart + valueWidthLayout;
                String unitText = summary.unit;

                int unitTextWidth = (int) condensedBoldPaint.measureText(unitText);
                StaticLayout unitLayout = LayoutHelper.build(
                        StaticLayout.Builder.obtain(unitText, 0, unitText.length(), condensedBoldPaint, unitTextWidth),
                        Layout.Alignment.ALIGN_NORMAL,
                        0f, 0f, false
                );
                int unitWidthLayout = unitLayout.getWidth();

                // Entry width is padding + label + padding/2 + value + padding + unit. With
                // padding 20, label 60, value 40 and unit 20 that is 20+60+10+40+20+20 = 170.
                int totalWidth = unitWidth + padding + unitWidthLayout;

                final StatLayoutItem rowData = new StatLayoutItem(totalWidth, entryLineHeight, labelLayout, valueLayout, unitLayout);
                rowWidth += totalWidth;
                // Wraps once the running width passes the canvas width less a padding on each
                // side. With width 1000 and padding 20 the limit is 960, so a sixth 170-wide entry
                // (1020) starts a new row holding only itself.
                if (rowWidth > width - padding * 2) {
                    // A copy is stored because currentRow is cleared and refilled right after.
                    rows.add((ArrayList<StatLayoutItem>) currentRow.clone());
                    currentRow.clear();
                    currentRow.add(rowData);
                    rowWidth = totalWidth;
                } else {
                    currentRow.add(rowData);
                }
            }

            // The last row is currentRow itself, not a copy; it stays valid until the next draw
            // clears both lists.
            rows.add(currentRow);
            // entryLineHeight is the height of the last entry measured. With padding 20, line
            // height 30 and 2 rows: 40 + 60 = 100, plus one gap of 20 gives inset 120. If no
            // selected name matched, there is one empty row of height 0 and inset is 40.
            int rowsHeight = padding * 2 + (rows.size() * entryLineHeight);
            inset = rowsHeight + ((rows.size() - 1) * padding);
        } else inset = padding;
        // The elevation fill is drawn only over a photo, and only when both altitudeScale and
        // opacity are above zero.
        if (hasBaseImage()) {
            drawImage(true, 0, width, height);
            if (altitudeScale > 0 && opacity > 0) {
                final Bitmap processed = getProcessedBaseImage();
                // Keeps the blurred photo in blurredBitmap, using 10f as the blur argument; a null
                // result skips the fill.
                blurredBitmap = blurBitmap(processed, 10f);
                if (blurredBitmap != null) try {
                    // The fill is composed on an offscreen bitmap the size of the view and drawn
                    // over the photo in one step. Any exception or out-of-memory error drops the
                    // fill, and drawing continues without it.
                    final Bitmap tempBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    final Canvas tempCanvas = new Canvas(tempBitmap);
                    tempCanvas.drawBitmap(blurredBitmap, 0, 0, null);

                    drawElevationFill(tempCanvas);
                    currentCanvas.drawBitmap(tempBitmap, 0, 0, null);
                } catch (Exception | OutOfMemoryError ignored) {
                }
            }
        }

        drawCredit("credit-white", 3, padding, 2f);

        condensedBoldPaint.setTextSize((float) (14.0 * textScale));
        // Shadow pass: the same paint in black at titleShadowAlpha, drawn one density unit right
        // of and below the title.
        condensedBoldPaint.setColor(Color.argb(titleShadowAlpha, 0, 0, 0));
        final String titleText = activityName;
        // The title wraps within a width narrower than the canvas by three paddings and 110dp.
        final StaticLayout titleShadow = LayoutHelper.build(StaticLayout.Builder.obtain(titleText, 0, titleText.length(), condensedBoldPaint, width - (padding * 3) - (int) Math.round(110 * density)), Layout.Alignment.ALIGN_NORMAL, 0f, 0.9f, false);

        canvas.save();
        canvas.translate(padding + ((float) density * 1), padding + ((float) density * 1));
        titleShadow.draw(canvas);
        canvas.restore();

        // The shadow is already drawn, so recolouring the shared paint leaves it unchanged; the
        // title then goes at padding, padding.
        condensedBoldPaint.setColor(titleColor);
        final StaticLayout title = LayoutHelper.build(StaticLayout.Builder.obtain(titleText, 0, titleText.length(), condensedBoldPaint, width - (padding * 3) - (int) Math.round(110 * density)), Layout.Alignment.ALIGN_NORMAL, 0f, 0.9f, false);

        canvas.save();
        canvas.translate(padding, padding);
        title.draw(canvas);
        canvas.restore();

        // Bars are drawn only when splits exist and 4dp bars with 4dp gaps fit within the width
        // less two paddings.
        if (splits != null && width - padding * 2 >= 4 * density * splits.size() + 4 * density * (splits.size() - 1)) {
            int splitsBarWidth = (int) Math.round(40 * density);
            int splitsBarGapWidth = (int) Math.round(10 * density);
            boolean canFillSplitsWidth = true;

            // The first choice is 40dp bars with 10dp gaps. Otherwise the gap shrinks to 4dp and
            // the bar width steps down from 40dp by 1dp until the row fits. Example: width 1080,
            // padding 40, density 3, 30 splits; 40dp needs 3600 + 870, which is too wide. With a
            // 12-pixel gap, 90w + 348 must be at most 1000, so w = 7 and each bar is 21 pixels.
            if (width - padding * 2 >= (splitsBarWidth * splits.size()) + (splitsBarGapWidth * (splits.size() - 1))) {
                canFillSplitsWidth = true;
            } else {
                int widthPerSplit = 40;
                canFillSplitsWidth = false;
                splitsBarGapWidth = (int) Math.round(4 * density);
                for (; widthPerSplit > 0; widthPerSplit--)
                    if (width - padding * 2 >= (widthPerSplit * density * splits.size()) + (splitsBarGapWidth * (splits.size() - 1))) {
                        canFillSplitsWidth = true;
                        break;
                    }
                // A fit at 4dp or less still hides the bars.
                if (widthPerSplit <= 4) canFillSplitsWidth = false;
                splitsBarWidth = (int) Math.round(widthPerSplit * density);
            }

            if (canFillSplitsWidth) {
                condensedBoldPaint.setColor(textColor);
                barPaint.setColor(barColor);

                // Starts at the left edge that centres the whole bar group horizontally.
                int offset = width / 2 - ((splitsBarWidth * splits.size()) + (splitsBarGapWidth * (splits.size() - 1))) / 2;
                for (int curs = 0; curs < splits.size(); curs++) {
                    SplitsPace split = splits.get(curs);
                    float secondsPerUnit = split.moving_time / (split.distance / (Activity.getUnitOfMeasure().equals("km") ? 1000 : 1609));
                    // Height is this split's pace over the slowest pace, times half the canvas
                    // height. The slowest split reaches halfway up, and faster splits are shorter.
                    int barHeight = Math.round(secondsPerUnit / maxPace * (height / 2f));
                    barRect.set(0, 0, splitsBarWidth, barHeight);
                    barRectF.set(barRect);
                    // cornerRadii rounds the two top corners and leaves the bottom square; the
                    // translate stands the bar on the bottom edge.
                    barPath.addRoundRect(barRectF, cornerRadii, Path.Direction.CW);

                    canvas.save();
                    canvas.translate(offset, height - barRect.height());
                    canvas.drawPath(barPath, barPaint);
                    canvas.restore();

                    // Pace labels appear only for 24 splits or fewer, sized by bar width against
                    // the 40dp default: a 21-pixel bar at density 3 uses 21/120 of the scaled 11
                    // size.
                    if (splits.size() <= 24) {
                        condensedBoldPaint.setTextSize((float) (11.0 * textScale) * (splitsBarWidth / (Math.round(40 * density) * 1f)));
                        String s = split.getPace();
                        final StaticLayout parsed = StaticLayout.Builder.obtain(s, 0, s.length(), condensedBoldPaint, (int) condensedBoldPaint.measureText(s))
                                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                                .setLineSpacing(0.f, 0.f)
                                .setIncludePad(false).build();

                        canvas.save();
                        // Rotating 270 degrees about the centre makes local x point up the screen
                        // and local y point right, so the label reads bottom to top.
                        canvas.rotate(270f, width / 2f, height / 2f);
                        float textWidth = -condensedBoldPaint.measureText(s);
                        // This local inset hides the field. Both branches of the conditional equal
                        // height/2 minus width/2, which undoes rotating about the centre rather
                        // than the origin. Traced through, the label's left edge lands on the
                        // bar's left edge at offset, and its end sits one padding below the bar's
                        // top, running down into the bar.
                        float inset = textWidth + barRect.height();
                        inset -= width < height ? Math.abs(width / 2f - height / 2f) : -Math.abs(height / 2f - width / 2f);
                        inset -= padding;
                        canvas.translate(inset, offset + (width < height ? Math.abs(width / 2f - height / 2f) : -Math.abs(height / 2f - width / 2f)));
                        parsed.draw(canvas);
                        canvas.restore();
                    }
                    // The next bar starts one bar width plus the gap to the right.
                    offset += splits.size() == curs ? barRect.width() + padding : barRect.width() + splitsBarGapWidth;
                    // The reset is needed because addRoundRect appends; without it each bar would
                    // redraw all earlier ones at the new position.
                    barPath.reset();
                }
            }
        }

        // Drawn after the bars, so the profile sits over them.
        drawElevationProfile();
        if(activitySummary.size() > 0) {
            // The value and unit layouts draw with condensedBoldPaint itself, which the title and
            // pace labels have since changed, so its size and colour are restored here.
            condensedBoldPaint.setTextSize((float) (12.0 * textScale));
            condensedBoldPaint.setColor(labelColor);

            rowWidths.clear();
            // Each row's width is the sum of its entry widths and is used to centre the row.
            for (ArrayList<StatLayoutItem> row : rows) {
                int totalRowWidth = 0;
                for (StatLayoutItem entry : row) totalRowWidth += entry.width;
                rowWidths.add(totalRowWidth);
            }

            // Rows start one padding below the top of the inset block at the bottom.
            int y = height - inset + padding;
            int rowStep = 0, rowIndex = 0;
            for (ArrayList<StatLayoutItem> row : rows) {
                // Centres the row; the extra padding skips the leading padding that each entry
                // width counts.
                int startX = width / 2 - rowWidths.get(rowIndex) / 2 + padding;

                for (StatLayoutItem entryData : row) {
                    final int outPadding = startX;

                    canvas.save();
                    canvas.translate(outPadding, y);
                    entryData.labelLayout.draw(canvas);
                    canvas.restore();

                    int labelWidth = entryData.labelLayout.getWidth();
                    int labelEnd = outPadding + labelWidth;

                    // The value follows the label after half a padding, and the unit follows the
                    // value directly.
                    int valueWidth = padding / 2;
                    int valueStart = labelEnd + valueWidth;

                    canvas.save();
                    canvas.translate(valueStart, y);
                    entryData.valueLayout.draw(canvas);
                    canvas.restore();

                    int valueTextEnd = valueStart + entryData.valueLayout.getWidth();

                    canvas.save();
                    canvas.translate(valueTextEnd, y);
                    entryData.unitLayout.draw(canvas);
                    canvas.restore();

                    int unitWidth = entryData.unitLayout.getWidth();
                    // Steps by label + padding/2 + value + unit + two paddings, the same total as
                    // the measured entry width, so the centring from rowWidths holds.
                    startX = valueTextEnd + unitWidth + padding + padding;
                    // The row step is the last entry's label height plus padding; an empty row
                    // keeps the previous step.
                    rowStep = entryData.labelLayout.getHeight() + padding;
                }

                y += rowStep;
                rowIndex++;
            }
        }
    }
    /**
     * Set at the start of each onDraw to the canvas being drawn.
     */
    public Canvas currentCanvas;
    /**
     * These lists are reused across draws and cleared at the start of each stat layout pass; rows
     * holds one entry list per wrapped line.
     */
    public final ArrayList<Integer> rowWidths = new ArrayList<>();
    public final ArrayList<StatLayoutItem> currentRow = new ArrayList<>();
    public final ArrayList<ArrayList<StatLayoutItem>> rows = new ArrayList<>();
    /**
     * Holds the last blurred photo, replaced on each draw that makes an elevation fill.
     */
    public Bitmap blurredBitmap;
    /**
     * Reset and image-ready need no extra work here; changes show on the next onDraw.
     */
    @Override
    public final void onReset() {}
    @Override
    public final void onImageReady() {}
    public static final int lineHeight = 0;
    public final String activityName;
    /**
     * Set once in the constructor; may be null.
     */
    public final List<SplitsPace> splits;
    /**
     * Time per unit of the slowest split; stays 0 without splits.
     */
    public float maxPace = 0f;
    /**
     * Eight radii as x,y pairs for top-left, top-right, bottom-right and bottom-left.
     */
    public final float[] cornerRadii = new float[]{80f, 80f, 80f, 80f, 0f, 0f, 0f, 0f};
    /**
     * Shared by all bars and reset after each one.
     */
    public final Path barPath = new Path();
    public final Rect barRect = new Rect();
    public final RectF barRectF = new RectF();
    public final Paint barPaint = new Paint();
    /**
     * textColor colours the pace labels; barColor fills the bars.
     */
    public int textColor = 0xFFFFFFFF;
    public int highlightColor = 0xFFFFFFFF;
    public int barColor = 0x40FFFFFF;
    /**
     * Starting value of the pace opacity slider.
     */
    public int barAlpha = 63;
    public int frameColor = 0x00FFFFFF;
}
