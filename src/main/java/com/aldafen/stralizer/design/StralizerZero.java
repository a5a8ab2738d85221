/*
 * Renders one poster design as an Android view: a background colour, an optional base image, an
 * elevation profile, the route drawn as a polyline bitmap, a column of stat rows, a centred
 * activity title along the bottom, and a credit. menuSetup and toolbarSetup inflate the menu and
 * toolbar and attach listeners, built with this view, that change the public style fields. onDraw
 * reads those fields on every frame and rebuilds the title and row layouts. When the image is
 * drawn under the stats, each stat box is cut out of the sharp image so a blurred copy shows
 * through. onDraw can also change mapAlign and creditX so they do not overlap the stat block.
 */
package com.aldafen.stralizer.design;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.aldafen.stralizer.R;
import com.aldafen.stralizer.model.Activity;
import com.aldafen.stralizer.utils.BaseApp;
import com.skydoves.balloon.Balloon;

import colorpicker.ColorPickerView;

import app.databinding.AbstractFilterBinding;
import app.databinding.AbstractMemorySettingsBinding;

import listener.BalloonClickListener;
import helpers.ColorSelectListener;
import helpers.ControlClickListener;
import helpers.LineRow;
import helpers.SliderChangeListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import balloon.BalloonBuilder;

import app.model.ActivityData;
import app.model.RoutePosterView;

import com.google.android.material.slider.Slider;

import text.LayoutHelper;

public class StralizerZero extends RoutePosterView {

    public static final int DEFAULT_INDEX = 0;
    public boolean isFilterImageHidden = false;
    public Bitmap blurredBaseImage;
    public final String activityName;
    public AbstractMemorySettingsBinding menuBinding;
    public AbstractFilterBinding toolbarBinding;

    /**
     * 1627389951 is 0x60FFFFFF, which is white at alpha 96, used to fill the stat boxes drawn over
     * the image.
     */
    public int boxColor = 1627389951;
    /**
     * -1 is 0xFFFFFFFF, opaque white; onDraw applies it to all three row paints after their black
     * shadow pass.
     */
    public int textColor = -1;
    public int titleColor = 0xFFFFFFFF;
    public int accentColor = 16777215;
    public int titleShadowAlpha = 255;
    /**
     * Map placement read by onDraw: 0 to 3 are the top-left, top-right, bottom-right and
     * bottom-left quadrants, 4 is a full-frame map at the origin and 5 draws no map. Any other
     * value falls to the switch default and draws top-right.
     */
    public int mapAlign = 1;
    /**
     * Stat block corner, using the same quadrant numbering as mapAlign: 0 and 3 put the block at
     * the left edge, 1 and 2 at the right edge, and 2 and 3 at the bottom.
     */
    public int align = 0;
    /**
     * Credit position passed to drawCredit; onDraw moves it to another value when it collides with
     * the current align.
     */
    public int creditX = 2;
    /**
     * Cleared and refilled on every onDraw, holding one entry per matched stat in the order of
     * selectedStats.
     */
    public final ArrayList<LineRow> rows = new ArrayList<>();

    /**
     * The rect, path, paint and canvas are shared by both box passes in onDraw; path is reset
     * after each rectangle so the boxes don't pile up into one path.
     */
    public final Rect bounds2 = new Rect();
    public final Path path = new Path();
    public final RectF rectF = new RectF();
    public final Paint paint = new Paint();
    /**
     * With CLEAR, anything this paint draws sets the target pixels to fully transparent instead of
     * painting a colour.
     */
    public final PorterDuffXfermode clearXfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
    /**
     * Has no bitmap of its own; onDraw attaches the processed image with setBitmap before cutting
     * holes in it.
     */
    public final Canvas tempCanvas;

    public StralizerZero(
            Context context, Activity activity) {
        super(context, activity);
        activityName = activity.name;

        // Inherited style defaults for this design; onDraw reads altitudeScale to size the bottom
        // inset when there is no title.
        bgColor = 0xff333333;
        routeColor = 0xBFFD7014;
        // 191 is 0xBF, the alpha byte of routeColor.
        routeAlpha = 191;
        startMarkerColor = Color.YELLOW;
        endMarkerColor = Color.GREEN;
        altitudeScale = 0.2f;
        inset = 0;
        fillColor = 0x80ffffff;
        strokeColor = 0x80000000;
        altitudeColor = 0xffffff;
        opacity = 127;

        // Initialize paint
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);

        // Create temporary canvas
        tempCanvas = new Canvas();
    }

    public boolean isCanChangeImageFromUriPath() {
        return true;
    }

    public boolean isCanChangeImage() {
        return true;
    }

    /**
     * Replaces the base image directly from a bitmap and requests a redraw, so onDraw picks it up
     * on the next frame.
     */
    public void changeImage(Bitmap bitmap) {
        setBaseImage(bitmap);
        invalidate();

    }

    @Override
    public final void onImageReady() {
    }

    /**
     * memorySave chooses the loader: loadUriAsync when it is false, loadImageUri when it is true.
     * The String overload below makes the same choice for URLs.
     */
    public void changeImage(final Uri uri) {
        if (!memorySave) {
            loadUriAsync(uri);
        } else {
            loadImageUri(uri);
        }
    }

    public void changeImage(String urlString) {
        if (!memorySave) {
            loadUrlAsync(urlString);
        } else {
            loadImageUrl(urlString);
        }
    }

    /**
     * Must run before the first full onDraw, which writes into menuBinding.dimensionText and would
     * otherwise dereference a null binding.
     */
    public View menuSetup(CoordinatorLayout coordinatorLayout) {
        menuBinding = RoutePosterView.inflateBinding(coordinatorLayout,
                R.layout.design_stralizer_zero_menu);
        // Shows the current memorySave state as yes or no; the two rows are then given
        // ControlClickListener codes 0 and 1 with this view.
        menuBinding.saveMemoryValueText.setText(memorySave ? R.string.yes : R.string.no);
        menuBinding.saveMemoryLayout.setOnClickListener(new ControlClickListener(this, 0));
        menuBinding.cancelButton.setOnClickListener(new ControlClickListener(this, 1));

        return menuBinding.getRoot();
    }

    /**
     * Every toolbar button gets either a BalloonClickListener that opens a popup or a
     * ControlClickListener with an integer code that this view handles. The title colour, title
     * opacity, summary font colour and summary background popups are built here rather than taken
     * from an inherited getter.
     */
    public View toolbarSetup(LinearLayoutCompat toolbarTop) {
        toolbarBinding = RoutePosterView.inflateBinding(toolbarTop,
                R.layout.design_stralizer_zero_toolbar);

        Balloon saturationBalloon = getClickListenerFilterImageSaturation();
        // Each inherited getter result is checked at once, so a null balloon fails here with a
        // NullPointerException rather than when its button is tapped.
        Objects.requireNonNull(saturationBalloon);
        toolbarBinding.filterImageSaturation.setOnClickListener(new BalloonClickListener(saturationBalloon, 20));
        Balloon toneBalloon = getClickListenerFilterImageTone();
        Objects.requireNonNull(toneBalloon);
        toolbarBinding.filterImageColor.setOnClickListener(new BalloonClickListener(toneBalloon, 25));
        Balloon vignetteBalloon = getClickListenerFilterVignette();
        Objects.requireNonNull(vignetteBalloon);
        toolbarBinding.filterImageVignette.setOnClickListener(new BalloonClickListener(vignetteBalloon, 26));
        toolbarBinding.filterImage.setOnClickListener(new ControlClickListener(this, 6));

        Balloon summaryBalloon = getClickListenerSelectActivityData();
        Objects.requireNonNull(summaryBalloon);
        toolbarBinding.changeSummary.setOnClickListener(new BalloonClickListener(summaryBalloon, 27));

        Balloon altColorBalloon = getClickListenerAltitudeColor();
        Objects.requireNonNull(altColorBalloon);
        toolbarBinding.changeAltColor.setOnClickListener(new BalloonClickListener(altColorBalloon, 28));
        Balloon altOpacityBalloon = getClickListenerAltitudeOpacity();
        Objects.requireNonNull(altOpacityBalloon);
        toolbarBinding.adjustAltOpacity.setOnClickListener(new BalloonClickListener(altOpacityBalloon, 29));
        Balloon altHeightBalloon = getClickListenerAltitudeHeight();
        Objects.requireNonNull(altHeightBalloon);
        toolbarBinding.adjustAltHeight.setOnClickListener(new BalloonClickListener(altHeightBalloon, 0));
        Balloon mapColorBalloon = getClickListenerMapLineColor();
        Objects.requireNonNull(mapColorBalloon);
        toolbarBinding.changeMapColor.setOnClickListener(new BalloonClickListener(mapColorBalloon, 1));
        Balloon mapLineBalloon = getClickListenerMapLineWidth();
        Objects.requireNonNull(mapLineBalloon);
        toolbarBinding.changeMapLine.setOnClickListener(new BalloonClickListener(mapLineBalloon, 2));
        toolbarBinding.changeMapPos.setOnClickListener(new ControlClickListener(this, 2));

        // This colour-picker popup is configured the same way as the two built after it; only the
        // ColorSelectListener index differs (0 here, then 1 and 2), which tells the listener which
        // colour is being picked.
        BalloonBuilder balloonBuilder3 = new BalloonBuilder(context);
        balloonBuilder3.setColorPickerLayout();
        balloonBuilder3.setDefaultSize();
        balloonBuilder3.setDefaultArrow();
        balloonBuilder3.visibleArrow = false;
        balloonBuilder3.setDefaultBackground();
        balloonBuilder3.setDefaultCorners();
        balloonBuilder3.margin = 0;
        balloonBuilder3.setElasticAnimation();

        Balloon b3 = balloonBuilder3.build();
        ColorPickerView colorPickerView3 = (ColorPickerView) b3.getContentView()
                .findViewById(R.id.colorPicker);
        // The picker is looked up inside the balloon's content view, so the lookup needs the
        // layout set by setColorPickerLayout above.
        colorPickerView3.setColorSelectionListener(new ColorSelectListener(this, 0));

        toolbarBinding.changeTitleColor.setOnClickListener(new BalloonClickListener(b3, 21));

        // Container for the title opacity slider: 400 px wide, with about 24 dp of space above the
        // slider.
        LinearLayoutCompat linearLayout = new LinearLayoutCompat(getContext(), null);
        LinearLayoutCompat.LayoutParams layoutParams =
                new LinearLayoutCompat.LayoutParams(400, LinearLayoutCompat.LayoutParams.WRAP_CONTENT);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setOrientation(LinearLayoutCompat.VERTICAL);
        linearLayout.setPadding(0, Math.round(BaseApp.dpToPx(24.0F) + 0.5f), 0, 0);

        Slider h2 = new Slider(getContext());
        // The slider spans 0 to 255 so its value can go straight into titleShadowAlpha.
        h2.setValueFrom(0f);
        h2.setValueTo(255f);
        h2.setValue(titleShadowAlpha);
        h2.setHaloRadius(0);
        h2.setTrackActiveTintList(ColorStateList.valueOf(getContext().getColor(R.color.designit_ballon_text)));
        h2.setThumbTintList(ColorStateList.valueOf(getContext().getColor(R.color.designit_ballon_text)));
        // The slider reports its changes to this view through SliderChangeListener with code 2.
        h2.addOnChangeListener(new SliderChangeListener(this, 2));

        linearLayout.addView(h2);

        // The builder and b3 are reused here; the title colour button still holds the earlier
        // balloon, so reassigning b3 leaves that button unchanged.
        balloonBuilder3 = new BalloonBuilder(context);
        balloonBuilder3.customView = linearLayout;
        balloonBuilder3.setDefaultSize();
        balloonBuilder3.setDefaultArrow();
        balloonBuilder3.visibleArrow = false;
        balloonBuilder3.setDefaultBackground();
        balloonBuilder3.setDefaultCorners();
        balloonBuilder3.margin = 0;
        balloonBuilder3.setElasticAnimation();
        b3 = balloonBuilder3.build();
        toolbarBinding.adjustTitleOpacity.setOnClickListener(new BalloonClickListener(b3, 22));

        toolbarBinding.changeCreditPos.setOnClickListener(new ControlClickListener(this, 3));

        toolbarBinding.changeDimension.setOnClickListener(new ControlClickListener(this, 4));

        toolbarBinding.changeSumPosition.setOnClickListener(new ControlClickListener(this, 5));

        BalloonBuilder balloonBuilder4 = new BalloonBuilder(context);
        balloonBuilder4.setColorPickerLayout();
        balloonBuilder4.setDefaultSize();
        balloonBuilder4.setDefaultArrow();
        balloonBuilder4.visibleArrow = false;
        balloonBuilder4.setDefaultBackground();
        balloonBuilder4.setDefaultCorners();
        balloonBuilder4.margin = 0;
        balloonBuilder4.setElasticAnimation();

        Balloon b4 = balloonBuilder4.build();
        ColorPickerView colorPickerView4 = (ColorPickerView) b4.getContentView()
                .findViewById(R.id.colorPicker);
        colorPickerView4.setColorSelectionListener(new ColorSelectListener(this, 1));

        toolbarBinding.changeSumFont.setOnClickListener(new BalloonClickListener(b4, 23));

        BalloonBuilder balloonBuilder5 = new BalloonBuilder(context);
        balloonBuilder5.setColorPickerLayout();
        balloonBuilder5.setDefaultSize();
        balloonBuilder5.setDefaultArrow();
        balloonBuilder5.visibleArrow = false;
        balloonBuilder5.setDefaultBackground();
        balloonBuilder5.setDefaultCorners();
        balloonBuilder5.margin = 0;
        balloonBuilder5.setElasticAnimation();

        Balloon b5 = balloonBuilder5.build();
        ColorPickerView colorPickerView5 = (ColorPickerView) b5.getContentView()
                .findViewById(R.id.colorPicker);
        colorPickerView5.setColorSelectionListener(new ColorSelectListener(this, 2));

        toolbarBinding.changeSumBackground.setOnClickListener(new BalloonClickListener(b5, 24));

        return toolbarBinding.getRoot();
    }

    /**
     * Has eight width:height ratios whose order matches availableDescDimensions, so index i in one
     * array labels index i in the other.
     */
    @Override
    public String[] availableDimensions() {
        return new String[]{"1:1", "1.91:1", "4:5", "1:1.55", "4:3", "3:4", "16:9", "9:16"};
    }

    @Override
    public String[] availableDescDimensions() {
        return new String[]{
                "1:1 (IG Post)",
                "1.91:1 (IG Post Landscape)",
                "4:5 (IG Post Vertical)",
                "1:1.55 (IGTV Cover)",
                "4:3 (Common Landscape)",
                "3:4 (Common Vertical)",
                "16:9 (Widescreen)",
                "9:16 (IG Stories)"};
    }

    /**
     * Blurs the processed base image with a radius argument of 15 and crops the result to the
     * view's width by height. Any exception or OutOfMemoryError gives null, and onDraw then falls
     * back to drawing the sharp image alone.
     */
    private Bitmap getBlurredBaseImage() {
        try {
            Bitmap bitmap = blurBitmap(getProcessedBaseImage(), 15f);
            // createBitmap throws if the blurred bitmap is smaller than width by height; that
            // exception is caught below and also gives null.
            return Bitmap.createBitmap(bitmap, 0, 0, width, height);
        } catch (Exception | OutOfMemoryError e) {
            return null;
        }
    }

    /**
     * Draws no placeholder of its own: it marks the view initialized and schedules a redraw so
     * onDraw paints the design.
     */
    @Override
    public final void drawPlaceholder() {
        initialized = true;
        invalidate();
    }

    /**
     * Draws the layers in order: background, image with blurred stat cutouts, elevation profile,
     * map, stat boxes and text, title, and credit. Sizes come from padding, textScale and density,
     * and the stat rows are measured before anything is drawn so an oversized block can abort the
     * frame.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Once the height check below sets hasError, each later frame returns here for as long as
        // hasError stays set.
        if (isPending() || hasError) {
            return;
        }

        menuBinding.dimensionText.setText(sizeLabel);

        // Calculate title height if title is visible
        Layout titleLayout = null;
        // A titleShadowAlpha of 0 hides the title entirely, and no title layout or band is built.
        if (titleShadowAlpha > 0) {
            // The title wraps to the width inside the padding on both sides and is centred. Its
            // height decides inset, the band kept free at the bottom of the poster.
            condensedBoldPaint.setTextSize((float) (13 * this.textScale));
            StaticLayout.Builder builder = StaticLayout.Builder.obtain(
                    activityName,
                    0, activityName.length(), this.condensedBoldPaint,
                    this.width - (this.padding * 2));
            titleLayout = LayoutHelper.build(
                    builder, Layout.Alignment.ALIGN_CENTER, 0.0F, 0.8F, false);

            // Title area height: the text plus padding above and below
            inset = titleLayout.getHeight() + this.padding * 2;
        } else {
            // With no title, the bottom band is one padding if an elevation profile is scaled in,
            // or zero otherwise.
            inset = altitudeScale > 0 ? this.padding : 0;
        }

        // These paints are shared with the title and the credit, so their sizes are set here
        // before the row layouts measure with them.
        TextPaint textPaint = this.lightPaint;
        textPaint.setTextSize((float) (12 * this.textScale));
        TextPaint textBoldPaint = this.condensedBoldPaint;
        textBoldPaint.setTextSize((float) (12 * this.textScale));
        TextPaint textIconPaint = this.solidIconPaint;
        textIconPaint.setTextSize((float) (8 * this.textScale));

        // Build one row of layouts (key, value, icon) per selected stat
        rows.clear();
        ActivityData activityData;
        // The inner loop searches statItems linearly for each selected key; a key with no match
        // adds no row, and several items sharing one name each add a row.
        for (String key : selectedStats) {
            for (ActivityData o : statItems) {
                activityData = o;
                if (activityData.name.equals(key)) {
                    String keyText = activityData.name.toUpperCase() + ": ";
                    String valueText = activityData.value + activityData.unit;
                    String iconText = activityData.icon;
                    // Each layout is given exactly its measured text width, so each row is one
                    // line and the layout widths can be compared when aligning columns.
                    rows.add(new LineRow(
                            LayoutHelper.build(StaticLayout.Builder.obtain(keyText, 0, keyText.length(),
                                            textPaint, (int) textPaint.measureText(keyText)),
                                    Layout.Alignment.ALIGN_NORMAL, 0.0F, 0.0F, false),
                            LayoutHelper.build(StaticLayout.Builder.obtain(valueText, 0, valueText.length(),
                                            textBoldPaint, (int) textBoldPaint.measureText(valueText)),
                                    Layout.Alignment.ALIGN_NORMAL, 0.0F, 0.0F, false),
                            LayoutHelper.build(StaticLayout.Builder.obtain(iconText, 0, iconText.length(),
                                            textIconPaint, (int) textIconPaint.measureText(iconText)),
                                    Layout.Alignment.ALIGN_NORMAL, 0.0F, 0.0F, false)));
                }

            }
        }

        // Calculate total body height if body exists
        if (!rows.isEmpty()) {
            // Every row is assumed to be as tall as the first row's value layout. For example, 4
            // rows of 50 px with 40 px padding need 280 px above the bottom inset.
            int availableDataRow = (((LineRow) rows.get(0)).valueLayout.getHeight() * rows.size()) + this.padding * 2;

            // Sets the error and redraws rather than drawing a clipped stat block; the early
            // return at the top then skips the design.
            if (this.height - inset < availableDataRow) {
                hasError = true;
                errorText = context.getString(R.string.dimension_too_small);
                invalidate();
                return;
            }

            // Map quadrants use the same numbering as align, so equal values would put the map
            // under the stats. The map moves one step along, for example align 2 with mapAlign 2
            // becomes 3, and mapAlign 5 wraps to 0.
            if (this.mapAlign == this.align) {
                this.mapAlign = this.mapAlign + 1;
                if (this.mapAlign > 5) {
                    this.mapAlign = 0;
                }
            }
        }

        drawBackgroundColor();
        if (hasBaseImage()) {
            drawImage(
                    false,
                    0,
                    this.width,
                    this.height);
            boolean overlayDrawn = false;
            // The blur is recomputed on every frame that has a base image.
            blurredBaseImage = getBlurredBaseImage();
            if (blurredBaseImage != null) {
                if (rows.size() > 0) {
                    try {
                        // The blurred image is drawn first; the processed image with holes drawn
                        // on top makes the blur visible only inside the boxes.
                        canvas.drawBitmap(this.blurredBaseImage, 0, 0, null);
                        // Cut the stat boxes out of the sharp image so the blurred copy shows through
                        paint.setXfermode(this.clearXfermode);
                        paint.setColor(0xFFFFFFFF);
                        Bitmap processedImage = getProcessedBaseImage();
                        // The holes are cleared directly into the processed image bitmap, which is
                        // then drawn over the blurred one below.
                        this.tempCanvas.setBitmap(processedImage);
                        Bitmap sourceImage = getProcessedBaseImage();
                        this.tempCanvas.drawBitmap(sourceImage, 0, 0, null);
                        int maxKeyWidth = 0;
                        int maxValueWidth = 0;
                        int height;

                        // maxKeyWidth covers the left padding, icon, key and half a padding gap,
                        // so every value starts in one column. maxValueWidth is the widest value.
                        for (Iterator iterator = rows.iterator(); iterator.hasNext(); ) {
                            LineRow row = (LineRow) iterator.next();
                            int i = row.iconLayout.getWidth();
                            maxKeyWidth = Math.max(maxKeyWidth, this.padding + i + row.keyLayout.getWidth() + this.padding / 2);
                            maxValueWidth = Math.max(maxValueWidth, row.valueLayout.getWidth());
                        }

                        height = this.padding;
                        if (this.align == 3 || this.align == 2) {
                            // Bottom alignment places the block so its last row ends one padding
                            // above the title band. With height 1350, 4 rows of 50, padding 40 and
                            // inset 120, the block runs from 990 to 1190.
                            height = this.height - (rows.size() * ((LineRow) rows.get(0)).valueLayout.getHeight()) - this.padding - inset;
                        }

                        int index = 0;
                        for (Iterator<LineRow> iterator = rows.iterator(); iterator.hasNext(); ) {
                            LineRow row = iterator.next();
                            int x1;
                            int x2;

                            // Left-aligned boxes span padding to padding + maxKeyWidth +
                            // maxValueWidth + padding. Right-aligned boxes end at the view edge;
                            // with width 1080, padding 40, maxKeyWidth 300 and maxValueWidth 200,
                            // x1 is 540.
                            if (this.align == 0 || this.align == 3) {
                                x1 = this.padding;
                                x2 = x1 + maxKeyWidth + maxValueWidth + this.padding;
                            } else {
                                x2 = this.width;
                                x1 = x2 - (maxKeyWidth + maxValueWidth + this.padding);
                            }

                            // Each box extends one padding left of x1. The first box also extends
                            // 6 density units upward and the last box 6 units downward, so the
                            // block has margins at its ends; a single row gets only the top
                            // extension.
                            if (rows.size() == 1) {
                                bounds2.set(x1 - this.padding, height - (int) (this.density * 6), x2,
                                        height + row.valueLayout.getHeight());
                            } else {
                                if (index == 0) {
                                    bounds2.set(x1 - this.padding, height - (int) (this.density * 6), x2, height + row.valueLayout.getHeight());
                                } else if ((rows.size() - 1) == index) {
                                    bounds2.set(x1 - this.padding, height, x2, height + row.valueLayout.getHeight() + (int) (this.density * 6));
                                } else {
                                    bounds2.set(x1 - this.padding, height, x2, height + row.valueLayout.getHeight());
                                }
                            }

                            rectF.set(bounds2);
                            path.addRect(rectF, Path.Direction.CW);
                            tempCanvas.drawPath(path, paint);
                            path.reset();
                            // Rows are stacked by the first-row height assumption used in the size
                            // check, advancing by each row's value layout height.
                            height += row.valueLayout.getHeight();
                            index++;
                        }
                        canvas.drawBitmap(processedImage, 0, 0, null);
                        overlayDrawn = true;
                    } catch (Exception | OutOfMemoryError e) {
                        // Fall back to drawing the plain image below
                    }
                }
            }

            // Covers three cases: no rows, no blurred image, or a failure while cutting the boxes.
            if (!overlayDrawn) {
                canvas.drawBitmap(getProcessedBaseImage(), 0, 0, null);
            }
        }

        drawElevationProfile();

        // Quarter-size map bitmaps are requested with 25 as the third argument, and the full-frame
        // one with 50. Cases 2 and 3 are raised by inset so the bottom quadrants sit above the
        // title band.
        switch (this.mapAlign) {
            case 0:
                canvas.drawBitmap(createPolylineBitmap(this.width / 2, this.height / 2, 25), 0, 0, null);
                break;
            default:
                // Covers mapAlign 1 and any value outside 0 to 5, placing the map in the top-right
                // quadrant.
                canvas.drawBitmap(createPolylineBitmap(this.width / 2, this.height / 2, 25), this.width / 2f, 0, null);
                break;
            case 2:
                canvas.drawBitmap(createPolylineBitmap(this.width / 2, this.height / 2, 25), this.width / 2f, this.height / 2f - inset, null);
                break;
            case 3:
                canvas.drawBitmap(createPolylineBitmap(this.width / 2, this.height / 2, 25), 0, this.height / 2f - inset, null);
                break;
            case 4:
                canvas.drawBitmap(createPolylineBitmap(this.width, this.height, 50), 0, 0, null);
                break;
            case 5:
                // mapAlign 5 leaves the poster without a map.
                break;

        }

        // Second pass over the same geometry as the cutout pass, this time filling each box with
        // boxColor and drawing its text on top.
        if (rows.size() > 0) {
            paint.setXfermode(null);
            paint.setColor(this.boxColor);
            // The sizes are set again so each layout, which draws with the shared paint it was
            // measured with, draws at the 12 and 8 point sizes used when it was built.
            textPaint.setTextSize((float) (12 * this.textScale));
            textBoldPaint.setTextSize((float) (12 * this.textScale));
            textIconPaint.setTextSize((float) (8 * this.textScale));
            int maxKeyWidth = 0;
            int maxValueWidth = 0;
            for (LineRow row : rows) {
                int i = row.iconLayout.getWidth();
                // This matches the cutout pass, so the filled boxes line up exactly with the
                // blurred holes.
                maxKeyWidth = Math.max(maxKeyWidth, i + this.padding + row.keyLayout.getWidth() + this.padding / 2);
                maxValueWidth = Math.max(maxValueWidth, row.valueLayout.getWidth());
            }
            int rowTop = this.padding;
            if (this.align == 3 || this.align == 2) {
                rowTop = this.height - (rows.size() * ((LineRow) rows.get(0)).valueLayout.getHeight()) - this.padding - inset;
            }
            int index = 0;
            for (Iterator iterator = rows.iterator(); iterator.hasNext(); ) {
                LineRow row = (LineRow) iterator.next();
                final int left;
                final int right;
                if (this.align == 0 || this.align == 3) {
                    left = this.padding;
                    right = left + maxKeyWidth + maxValueWidth + this.padding;
                } else {
                    right = this.width;
                    left = right - (maxKeyWidth + maxValueWidth + this.padding);
                }
                if (index == 0) {
                    // Unlike the cutout pass there is no separate single-row branch, but index 0
                    // gives the same result: a single row gets only the top extension.
                    bounds2.set(left - this.padding, rowTop - (int) (this.density * 6), right, rowTop + row.valueLayout.getHeight());
                } else {
                    if (rows.size() - 1 == index) {
                        bounds2.set(left - this.padding, rowTop, right, rowTop + row.valueLayout.getHeight() + (int) (this.density * 6));
                    } else {
                        bounds2.set(left - this.padding, rowTop, right, rowTop + row.valueLayout.getHeight());
                    }
                }
                rectF.set(bounds2);
                path.addRect(rectF, Path.Direction.CW);
                canvas.drawPath(path, paint);
                path.reset();
                // Shadow pass, offset by one density unit
                textPaint.setColor(0xff000000);
                textBoldPaint.setColor(0xff000000);
                textIconPaint.setColor(0xff000000);
                canvas.save();
                // The icon is centred vertically against the key line, at rowTop + keyHeight/2 -
                // iconHeight/2; this shadow copy is shifted one density unit right and down.
                canvas.translate((float) left + (float) (this.density * 1), (float) rowTop + (row.keyLayout.getHeight() / 2f - row.iconLayout.getHeight() / 2f) + (float) (this.density * 1));
                row.iconLayout.draw(canvas);
                canvas.restore();
                canvas.save();
                canvas.translate((float) left + row.iconLayout.getWidth() + this.padding + (float) (this.density * 1), (float) rowTop + (float) (this.density * 1));
                row.keyLayout.draw(canvas);
                canvas.restore();
                canvas.save();
                canvas.translate((float) left + maxKeyWidth + (float) (this.density * 1), (float) rowTop + (float) (this.density * 1));
                row.valueLayout.draw(canvas);
                canvas.restore();
                // The same three layouts are drawn again without the offset. They pick up the new
                // colour because each draws with the paint object it was built with.
                textPaint.setColor(this.textColor);
                textBoldPaint.setColor(this.textColor);
                textIconPaint.setColor(this.textColor);
                canvas.save();
                canvas.translate((float) left, (float) rowTop + (row.keyLayout.getHeight() / 2f - row.iconLayout.getHeight() / 2f));
                row.iconLayout.draw(canvas);
                canvas.restore();
                canvas.save();
                // The key starts one padding after the icon; the value, below, starts at
                // maxKeyWidth, half a padding after the widest key.
                canvas.translate((float) left + row.iconLayout.getWidth() + this.padding, (float) rowTop);
                row.keyLayout.draw(canvas);
                canvas.restore();
                canvas.save();
                canvas.translate((float) left + maxKeyWidth, (float) rowTop);
                row.valueLayout.draw(canvas);
                canvas.restore();
                // Advances by the value layout height only, matching the stacking used in the size
                // check and in the cutout pass.
                rowTop += row.valueLayout.getHeight();
                index++;
            }
        }
        // The title is drawn twice, first as the shadow and then in titleColor, from two layouts
        // that share condensedBoldPaint. Each draw therefore sets the paint colour just before it
        // runs.
        if (titleLayout != null) {
            // The row pass left this shared paint at the 12 point row size, so the 13 point title
            // size is restored before the shadow layout is built.
            condensedBoldPaint.setTextSize((float) (13 * this.textScale));
            // The title shadow is black at titleShadowAlpha, so it fades along with the title opacity
            // setting.
            condensedBoldPaint.setColor(Color.argb(titleShadowAlpha, 0, 0, 0));
            final Layout staticLayout2 = LayoutHelper.build(
                    StaticLayout.Builder.obtain(activityName, 0, activityName.length(),
                            this.condensedBoldPaint, this.width - this.padding * 2),
                    Layout.Alignment.ALIGN_CENTER, 0.0f, 0.8f, false);
            canvas.save();
            canvas.translate(this.padding + (float) (this.density * 1), this.height - inset + this.padding + (float) (this.density * 1));
            staticLayout2.draw(canvas);
            canvas.restore();
            condensedBoldPaint.setColor(titleColor);
            canvas.save();
            // The title sits one padding below the top of the bottom band, inside the inset
            // computed before the rows were built.
            canvas.translate((float) this.padding, (float) (this.height - inset + this.padding));
            titleLayout.draw(canvas);
            canvas.restore();
        }

        // Each align rules out a block of four consecutive credit positions and moves a colliding
        // creditX to the first value after the block. Align 0 rules out 10, 11, 0 and 1, wrapping
        // around, and moves to 2. These checks run whether or not there are stat rows.
        if (this.align == 1) {
            if (this.creditX == 1 || this.creditX == 2 || this.creditX == 3 || this.creditX == 4) {
                this.creditX = 5;
            }
        }

        if (this.align == 2) {
            if (this.creditX == 4 || this.creditX == 5 || this.creditX == 6 || this.creditX == 7) {
                this.creditX = 8;
            }
        }

        if (this.align == 3) {
            if (this.creditX == 7 || this.creditX == 8 || this.creditX == 9 || this.creditX == 10) {
                this.creditX = 11;
            }
        }

        if (this.align == 0) {
            if (this.creditX == 10 || this.creditX == 11 || this.creditX == 0 || this.creditX == 1) {
                this.creditX = 2;
            }
        }

        // Draws the credit last, so it sits above every other layer, at the adjusted creditX with
        // padding and a 2.2f argument.
        drawCredit("credit-white", this.creditX, this.padding, 2.2f);
    }

    /**
     * Has an empty body and does not call the superclass version, so a reset changes none of this
     * view's style fields.
     */
    @Override
    public final void onReset() {

    }
}
