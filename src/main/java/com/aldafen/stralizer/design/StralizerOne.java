/*
 * Builds a route poster and draws its layers in this order: a background colour, a photo, an
 * elevation profile, the route in one quadrant or across the whole poster, a stack of stat bubbles
 * pinned to one corner, a title strip at the bottom and a credit mark. menuSetup and toolbarSetup
 * inflate the editing controls and give them listener objects that carry this view and a numeric
 * code; the fields those controls change are read again on the next onDraw. onDraw writes into
 * menuBinding, so menuSetup must run before the first draw that is neither pending nor in error.
 * Behind the bubbles, a blurred copy of the photo shows through holes cut into the sharp photo,
 * and positionMode pushes cycleState and creditState away from the bubble corner.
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
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.databinding.FilterEditorBindingBase;
import app.databinding.SaveMemoryDialogBindingBase;

import app.model.ActivityData;
import app.model.RoutePosterView;

import com.aldafen.stralizer.R;
import com.aldafen.stralizer.model.Activity;
import com.aldafen.stralizer.utils.BaseApp;
import com.skydoves.balloon.Balloon;

import text.LayoutHelper;

import ui.ActionClickListener;
import listener.BalloonClickListener;
import ui.ColorSelectionListener;
import ui.SliderChangeListener;
import helpers.LineRow;

import java.util.ArrayList;

import balloon.BalloonBuilder;

import com.google.android.material.slider.Slider;
import colorpicker.ColorPickerView;

/**
 * Poster design whose layout state lives in public mutable fields (colours, title shadow alpha,
 * route placement, bubble corner, credit placement); onDraw reads them fresh each time, so a
 * change shows on the next draw.
 */
public class StralizerOne extends RoutePosterView {

    /**
     * Title text, taken once from the activity in the constructor; the title layouts are rebuilt
     * from it on each draw.
     */
    public final String activityName;

    /**
     * Sets the base image directly and requests a redraw, without the memorySave choice made by
     * the other two overloads.
     */
    public void changeImage(Bitmap bitmap) {
        this.setBaseImage(bitmap);
        invalidate();
    }

    /**
     * Picks the loader by memorySave: false uses loadUriAsync and true uses loadImageUri; this
     * overload itself does not call invalidate.
     */
    public void changeImage(Uri uri) {
        if (!memorySave) {
            loadUriAsync(uri);
        } else {
            loadImageUri(uri);
        }
    }

    /**
     * Same memorySave switch as the Uri overload, for a URL string.
     */
    public void changeImage(String url) {
        if (!memorySave) {
            loadUrlAsync(url);
        } else {
            loadImageUrl(url);
        }
    }

    /**
     * Aspect ratios offered for this design; entry i pairs with entry i of
     * availableDescDimensions, so both arrays must keep the same length (eight) and order.
     */
    @Override
    public String[] availableDimensions() {
        return new String[]{"1:1", "1.91:1", "4:5", "1:1.55", "4:3", "3:4", "16:9", "9:16"};
    }

    /**
     * Labels for the ratios above, in the same order.
     */
    @Override
    public String[] availableDescDimensions() {
        return new String[]{"1:1 (IG Post)", "1.91:1 (IG Post Landscape)", "4:5 (IG Post Vertical)", "1:1.55 (IGTV Cover)", "4:3 (Common Landscape)", "3:4 (Common Vertical)", "16:9 (Widescreen)", "9:16 (IG Stories)"};
    }

    public boolean isCanChangeImage() {
        return true;
    }

    public boolean isCanChangeImageFromUriPath() {
        return true;
    }

    /**
     * onDraw writes the current size label into menuBinding, so it must be set before a real draw
     * happens.
     */
    public SaveMemoryDialogBindingBase menuBinding;
    public FilterEditorBindingBase toolbarBinding;

    public View menuSetup(CoordinatorLayout coordinatorLayout) {

        menuBinding = RoutePosterView.inflateBinding(coordinatorLayout, R.layout.design_stralizer_one_menu);

        // The memorySave setting is shown as Yes or No only at setup time.
        menuBinding.saveMemoryValueText.setText(memorySave ? R.string.yes : R.string.no);
        // The integer passed with this view selects the action; save-memory and cancel use codes 0
        // and 1.
        menuBinding.saveMemoryButton.setOnClickListener(new ActionClickListener(this, 0));
        menuBinding.cancelButton.setOnClickListener(new ActionClickListener(this, 1));

        return menuBinding.getRoot();

    }

    /**
     * Wires every toolbar control; each popup is built once here, so the slider inside its popup
     * starts from the value current at setup time.
     */
    public View toolbarSetup(LinearLayoutCompat toolbar) {
        toolbarBinding = RoutePosterView.inflateBinding(toolbar, R.layout.design_stralizer_one_toolbar);

        // Each BalloonClickListener pairs a popup from the matching getClickListener method with
        // its own code; this method uses codes 7 to 19, and the slider and colour popups built
        // below take 8 to 11.
        toolbarBinding.filterImageSaturation.setOnClickListener(new BalloonClickListener(getClickListenerFilterImageSaturation(), 7));
        toolbarBinding.filterImageColor.setOnClickListener(new BalloonClickListener(getClickListenerFilterImageTone(), 12));
        toolbarBinding.filterImageVignette.setOnClickListener(new BalloonClickListener(getClickListenerFilterVignette(), 13));

        // ActionClickListener codes 2 to 6 in this method do not reuse the menu's 0 and 1, so each
        // of the seven codes maps to one action.
        toolbarBinding.filterImage.setOnClickListener(new ActionClickListener(this, 6));
        toolbarBinding.changeSummary.setOnClickListener(new BalloonClickListener(getClickListenerSelectActivityData(), 14));
        toolbarBinding.changeAltColor.setOnClickListener(new BalloonClickListener(getClickListenerAltitudeColor(), 15));
        toolbarBinding.adjustAltOpacity.setOnClickListener(new BalloonClickListener(getClickListenerAltitudeOpacity(), 16));
        toolbarBinding.adjustAltHeight.setOnClickListener(new BalloonClickListener(getClickListenerAltitudeHeight(), 17));

        toolbarBinding.changeMapColor.setOnClickListener(new BalloonClickListener(getClickListenerMapLineColor(), 18));
        toolbarBinding.changeMapLine.setOnClickListener(new BalloonClickListener(getClickListenerMapLineWidth(), 19));

        toolbarBinding.changeMapPos.setOnClickListener(new ActionClickListener(this, 2));

        // Colour-picker popup for the summary background, with index 0 on its
        // ColorSelectionListener; each popup below repeats the same size, padding, corner,
        // animation and hidden-arrow settings.
        BalloonBuilder builder = new BalloonBuilder(context);
        builder.setColorPickerLayout();
        builder.applyWidth();
        builder.applyHeight();
        builder.arrowVisible = false;
        builder.applyPadding();
        builder.applyCornerRadius();
        builder.arrowSize = 0;
        builder.applyAnimation();
        Balloon balloon = builder.build();
        ColorPickerView colorPickerView = balloon.getContentView().findViewById(R.id.colorPicker);
        colorPickerView.setColorSelectionListener(new ColorSelectionListener(this, 0));
        toolbarBinding.changeSumBg.setOnClickListener(new BalloonClickListener(balloon, 8));

        // Container for the title-opacity slider: 400 px wide, height -2 (WRAP_CONTENT), vertical,
        // with 24 dp of top padding rounded to whole pixels.
        LinearLayoutCompat linearLayoutCompat = new LinearLayoutCompat(getContext(), null);
        LinearLayoutCompat.LayoutParams ll = new LinearLayoutCompat.LayoutParams(400, -2);
        linearLayoutCompat.setLayoutParams(ll);
        linearLayoutCompat.setOrientation(LinearLayoutCompat.VERTICAL);
        linearLayoutCompat.setPadding(0, Math.round(BaseApp.dpToPx(24.0F) + 0.5F), 0, 0);

        // The range 0 to 255 matches the alpha channel that onDraw gives the title shadow; the
        // start value is titleShadowAlpha at setup time and must lie in that range for the slider
        // to accept it.
        Slider sliderAlphaSize = new Slider(getContext());
        sliderAlphaSize.setValueFrom(0);
        sliderAlphaSize.setValueTo(255);
        sliderAlphaSize.setValue(titleShadowAlpha);
        sliderAlphaSize.setHaloRadius(0);
        sliderAlphaSize.setTrackActiveTintList(ColorStateList.valueOf(getContext().getColor(R.color.designit_ballon_text)));
        sliderAlphaSize.setThumbTintList(ColorStateList.valueOf(getContext().getColor(R.color.designit_ballon_text)));
        sliderAlphaSize.addOnChangeListener(new SliderChangeListener(this, 1));
        linearLayoutCompat.addView(sliderAlphaSize);

        // Reuses the same popup style, but takes the slider container as its content instead of
        // the colour-picker layout.
        builder = new BalloonBuilder(context);
        builder.layout = linearLayoutCompat;
        builder.applyWidth();
        builder.applyHeight();
        builder.arrowVisible = false;
        builder.applyPadding();
        builder.applyCornerRadius();
        builder.arrowSize = 0;
        builder.applyAnimation();
        Balloon balloon2 = builder.build();
        toolbarBinding.adjustTitleOpacity.setOnClickListener(new BalloonClickListener(balloon2, 9));

        toolbarBinding.changeSumPos.setOnClickListener(new ActionClickListener(this, 3));
        toolbarBinding.changeDimension.setOnClickListener(new ActionClickListener(this, 4));
        toolbarBinding.changeCreditPos.setOnClickListener(new ActionClickListener(this, 5));

        // Popup for the summary font colour, with index 1 on its ColorSelectionListener.
        builder = new BalloonBuilder(context);
        builder.setColorPickerLayout();
        builder.applyWidth();
        builder.applyHeight();
        builder.arrowVisible = false;
        builder.applyPadding();
        builder.applyCornerRadius();
        builder.arrowSize = 0;
        builder.applyAnimation();
        Balloon balloon3 = builder.build();
        ColorPickerView colorPickerView2 = balloon3.getContentView().findViewById(R.id.colorPicker);
        colorPickerView2.setColorSelectionListener(new ColorSelectionListener(this, 1));
        toolbarBinding.changeSumFont.setOnClickListener(new BalloonClickListener(balloon3, 10));

        // Popup for the title colour, with index 2; indexes 0, 1 and 2 let selections from the
        // three pickers be told apart.
        builder = new BalloonBuilder(context);
        builder.setColorPickerLayout();
        builder.applyWidth();
        builder.applyHeight();
        builder.arrowVisible = false;
        builder.applyPadding();
        builder.applyCornerRadius();
        builder.arrowSize = 0;
        builder.applyAnimation();
        Balloon balloon4 = builder.build();
        ColorPickerView colorPickerView3 = balloon4.getContentView().findViewById(R.id.colorPicker);
        colorPickerView3.setColorSelectionListener(new ColorSelectionListener(this, 2));
        toolbarBinding.changeTitleColor.setOnClickListener(new BalloonClickListener(balloon4, 11));

        return toolbarBinding.getRoot();
    }

    /**
     * Fill colour of the stat bubbles, painted over the holes that show the blurred photo; it is
     * partly transparent, so the blur stays visible.
     */
    public int highlightColor = 0x60FFFFFF;
    /**
     * Colour of the stat key, value and icon text; each of them is first drawn in black, shifted
     * by one density unit, as a shadow.
     */
    public int activeColor = 0xFFFFFFFF;
    /**
     * Colour of the title text; the title shadow takes its colour from titleShadowAlpha instead.
     */
    public int secondaryColor = 0xFFFFFFFF;
    public int backgroundColor = 0xFFFFFF;
    /**
     * Alpha (0 to 255) of the black title shadow; 0 also removes the title and its bottom strip
     * from the layout.
     */
    public int titleShadowAlpha = 255;

    /**
     * Route placement read by the switch in onDraw: 0 to 3 are the quadrants top-left, top-right,
     * bottom-right and bottom-left, 4 covers the whole poster and 5 hides the route; any other
     * value falls to the top-right default.
     */
    public int cycleState = 1;
    /**
     * Corner of the stat bubbles: 0 top-left, 1 top-right, 2 bottom-right, 3 bottom-left; this is
     * the same numbering as cycleState's quadrants, so equal values mean the route and bubbles
     * would overlap.
     */
    public int positionMode = 0;

    public static final int NONE = 0;

    /**
     * Credit placement passed to drawCredit; onDraw moves it off any value that the current bubble
     * corner rules out.
     */
    public int creditState = 2;

    /**
     * Created without a bitmap; onDraw binds the processed photo to it before cutting the bubble
     * holes.
     */
    public final Canvas bufferCanvas;

    /**
     * Recomputed on every draw that has a base image; null when the blur or the crop failed.
     */
    public Bitmap blurredImage;
    public boolean dirty = false;
    /**
     * Stat rows rebuilt from selectedStats on each draw; the value height of row 0 stands for the
     * height of every row.
     */
    public final ArrayList<LineRow> lines = new ArrayList<>();
    /**
     * Scratch rect, RectF and Path reused for each bubble; roundPath is reset after each use so
     * earlier bubbles are not drawn again with the next one.
     */
    public final Rect rectCache = new Rect();
    public final Path roundPath = new Path();
    public final RectF rectFCache = new RectF();
    public final Paint bubblePaint = new Paint();
    /**
     * CLEAR makes covered pixels fully transparent whatever the paint colour; it is used to punch
     * the bubble shapes out of the sharp photo.
     */
    public final PorterDuffXfermode clearMode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);

    /**
     * Radius pairs run top-left, top-right, bottom-right, bottom-left, so A rounds the right side
     * for bubbles against the left edge and B rounds the left side for bubbles against the right
     * edge.
     */
    public final float[] cornerRadiiA = new float[]{0.0f, 0.0f, 80.0f, 80.0f, 80.0f, 80.0f, 0.0f, 0.0f};
    public final float[] cornerRadiiB = new float[]{80.0f, 80.0f, 0.0f, 0.0f, 0.0f, 0.0f, 80.0f, 80.0f};
    /**
     * Marks the view as initialized and schedules a redraw.
     */
    @Override
    public final void drawPlaceholder() {
        initialized = true;
        invalidate();
    }
    @Override
    public final void onReset() {}
    @Override
    public final void onImageReady() {}
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Bitmap olds;

        // Nothing below runs while loading is pending or once hasError is set, including when the
        // size check further down sets it.
        if (!isPending() && !hasError) {

            // Needs menuBinding, which only menuSetup assigns.
            menuBinding.dimensionText.setText(sizeLabel);

            Layout layout2 = null;
            // A titleShadowAlpha of 0 hides the title entirely. The inset then keeps only one padding
            // when the altitude profile is shown.
            if (titleShadowAlpha > 0) {
                // The title is as wide as the poster minus padding on both sides; inset then
                // reserves the title height plus two paddings at the bottom, e.g. a 60 px title
                // with padding 20 gives an inset of 100.
                condensedBoldPaint.setTextSize((float) (textScale * 13.0));
                String str = activityName;
                layout2 = LayoutHelper.build(StaticLayout.Builder.obtain(str, 0, str.length(), condensedBoldPaint, width - padding * 2), Layout.Alignment.ALIGN_CENTER, 0.0f, 0.8f, false);
                inset = layout2.getHeight() + padding * 2;
            } else {
                inset = altitudeScale > 0.0f ? padding : 0;
            }

            // Row text sizes must be set before the row layouts are built, because each layout's
            // width comes from measureText with these paints.
            lightPaint.setTextSize((float) (textScale * 12.0));
            condensedBoldPaint.setTextSize((float) (textScale * 12.0));
            solidIconPaint.setTextSize((float) (textScale * 8.0));
            lines.clear();

            // Rows follow the order of selectedStats; every statItem whose name equals a selected
            // name adds a row, so duplicate names add several rows and an unmatched name adds
            // none.
            for (String selectedStat : selectedStats) {
                for (ActivityData statItem : statItems) {
                    if (statItem.name.equals(selectedStat)) {
                        // Each row holds three layouts, each as wide as its measured text cast to
                        // int: the upper-cased name with ": ", the value joined with its unit, and
                        // the icon string.
                        lines.add(new LineRow(
                                LayoutHelper.build(StaticLayout.Builder.obtain(statItem.name.toUpperCase() + ": ", 0, (statItem.name.toUpperCase() + ": ").length(), lightPaint, (int) lightPaint.measureText(statItem.name.toUpperCase() + ": ")), Layout.Alignment.ALIGN_NORMAL, 0.0f, 0.0f, false),
                                LayoutHelper.build(StaticLayout.Builder.obtain(statItem.value + statItem.unit, 0, (statItem.value + statItem.unit).length(), condensedBoldPaint, (int) condensedBoldPaint.measureText(statItem.value + statItem.unit)), Layout.Alignment.ALIGN_NORMAL, 0.0f, 0.0f, false),
                                LayoutHelper.build(StaticLayout.Builder.obtain(statItem.icon, 0, statItem.icon.length(), solidIconPaint, (int) solidIconPaint.measureText(statItem.icon)), Layout.Alignment.ALIGN_NORMAL, 0.0f, 0.0f, false)));
                    }
                }
            }
            if (lines.size() > 0) {
                // Stack height needed: n rows of row 0's value height, half a padding between rows
                // and one padding above and below; 3 rows of 40 px with padding 20 give 120 + 40 +
                // 20 = 180, which must fit in height minus inset.
                int myH = ((lines.size() * lines.get(0).valueLayout.getHeight()) + (padding * 2) + ((lines.size() - 1) * (padding / 2)));
                int h1 = height - inset;
                // When the stack does not fit, the view switches to the error state and stops; the
                // guard above then skips this body on later draws.
                if (h1 < myH) {
                    hasError = true;
                    errorText = context.getString(R.string.dimension_too_small);
                    invalidate();
                    return;
                }
                // When the route quadrant equals the bubble corner, the route moves to the next
                // placement and wraps past 5 to 0; e.g. positionMode 2 with cycleState 2 becomes
                // 3. This happens only when there are rows.
                if (cycleState == positionMode) {
                    cycleState++;
                    if (cycleState > 5)
                        cycleState = 0;
                }
            }

            drawBackgroundColor();

            if (hasBaseImage()) {
                drawImage(false, 0, width, height);
                // The blur is recomputed on every draw and not cached across frames.
                blurredImage = getBlurredBaseImage();
                float x = 0.0f;
                float y = 0.0f;
                // Without a blur or without rows, the sharp photo is drawn as it is.
                if (blurredImage != null && lines.size() > 0) {
                    try {
                        // Draw the blurred image, then the sharp one with the stat bubbles cut out of it
                        canvas.drawBitmap(blurredImage, x, y, null);
                        // Under CLEAR the paint colour does not matter; only the area the path
                        // covers counts.
                        bubblePaint.setXfermode(clearMode);
                        bubblePaint.setColor(0xFFFFFFFF);

                        // bufferCanvas draws into the bitmap returned for the processed photo;
                        // Canvas.setBitmap throws on an immutable bitmap, and the catch below
                        // turns that into a plain draw.
                        olds = getProcessedBaseImage();
                        bufferCanvas.setBitmap(olds);
                        bufferCanvas.drawBitmap(getProcessedBaseImage(), 0, 0, null);
                        // Bubbles start one padding from the top for the top corners; for bottom
                        // corners the stack is raised so its last row ends one padding above the
                        // title strip, e.g. height 1000, 3 rows of 40, padding 20 and inset 100
                        // give 1000 - 120 - 20 - 20 - 100 = 740.
                        int py = padding;
                        if (positionMode == 3 || positionMode == 2) {
                            py = height - (lines.size() * lines.get(0).valueLayout.getHeight()) - ((lines.size() - 1) * (padding / 2)) - padding - inset;
                        }
                        for (LineRow l : lines) {
                            int rx1 = 0;
                            int rx2 = 0;
                            // Width is key + padding/2 + value + three paddings + icon: one
                            // padding before the key, one between value and icon and one after the
                            // icon; left corners start at x 0 and right corners end at width.
                            if (positionMode == 0 || positionMode == 3) {
                                rx1 = 0;
                                rx2 = l.keyLayout.getWidth() + (padding / 2) + l.valueLayout.getWidth() + padding * 3 + l.iconLayout.getWidth();
                            } else {
                                rx1 = width - (l.keyLayout.getWidth() + (padding / 2) + l.valueLayout.getWidth() + padding * 3 + l.iconLayout.getWidth());
                                rx2 = width;
                            }
                            // Each bubble reaches three density units above and below its row,
                            // beyond the spacing counted in the height check.
                            rectCache.set(rx1, py - (int) (density * 3.0), rx2, l.valueLayout.getHeight() + py + (int) (density * 3.0));
                            rectFCache.set(rectCache);
                            if (positionMode == 0 || positionMode == 3) {
                                roundPath.addRoundRect(rectFCache, cornerRadiiA, Path.Direction.CW);
                            } else {
                                roundPath.addRoundRect(rectFCache, cornerRadiiB, Path.Direction.CW);
                            }
                            // Clearing along the rounded path leaves holes through which the
                            // blurred photo, already on the canvas, shows.
                            bufferCanvas.drawPath(roundPath, bubblePaint);
                            roundPath.reset();
                            py += l.valueLayout.getHeight() + (padding / 2);
                        }
                        canvas.drawBitmap(olds, x, y, null);
                    } catch (Exception | OutOfMemoryError ignored) {
                        // Any failure while cutting, including running out of memory, falls back
                        // to the sharp photo without holes.
                        canvas.drawBitmap(getProcessedBaseImage(), x, y, null);
                    }
                } else {
                    canvas.drawBitmap(getProcessedBaseImage(), x, y, null);
                }
            }

            // The profile is drawn after the photo and before the route, so the route sits on top
            // of it.
            drawElevationProfile();

            // Quadrant placements use a half-size route bitmap; the bottom quadrants are raised by
            // inset so they end where the title strip begins.
            switch (cycleState) {
                case 0:
                    canvas.drawBitmap(this.createPolylineBitmap(width / 2, height / 2, 25), 0, 0, null);
                    break;
                case 1:
                default:
                    canvas.drawBitmap(this.createPolylineBitmap(width / 2, height / 2, 25), width / 2.0f, 0, null);
                    break;
                case 2:
                    canvas.drawBitmap(this.createPolylineBitmap(width / 2, height / 2, 25), width / 2.0f, height / 2.0f - inset, null);
                    break;
                case 3:
                    canvas.drawBitmap(this.createPolylineBitmap(width / 2, height / 2, 25), 0, height / 2.0f - inset, null);

                    break;
                case 4:
                    canvas.drawBitmap(this.createPolylineBitmap(width, height, 50), 0, 0, null);
                    break;
                // Placement 5 draws no route.
                case 5:
                    break;
            }

            if (lines.size() > 0) {
                // The CLEAR mode set for the cut-out pass must be removed here, or the bubble
                // fills would erase the main canvas instead of tinting it.
                bubblePaint.setXfermode(null);
                bubblePaint.setColor(highlightColor);
                // Sizes are applied again because each row layout draws with the paint it was
                // built from, so any size change since then would show in the text.
                lightPaint.setTextSize((float) (textScale * 12.0));
                condensedBoldPaint.setTextSize((float) (textScale * 12.0));
                solidIconPaint.setTextSize((float) (textScale * 8.0));
                // Same vertical start as the cut-out pass, so the fills line up with the holes.
                int y = padding;
                if (positionMode == 3 || positionMode == 2) {
                    y = height - (lines.size() * lines.get(0).valueLayout.getHeight()) - ((lines.size() - 1) * (padding / 2)) - padding - inset;
                }
                for (LineRow l : lines) {
                    int rx1 = 0;
                    int rx2 = 0;
                    if (positionMode == 0 || positionMode == 3) {
                        rx1 = 0;
                        rx2 = l.keyLayout.getWidth() + (padding / 2) + l.valueLayout.getWidth() + padding * 3 + l.iconLayout.getWidth();
                    } else {
                        rx1 = width - (l.keyLayout.getWidth() + (padding / 2) + l.valueLayout.getWidth() + padding * 3 + l.iconLayout.getWidth());
                        rx2 = width;
                    }

                    // Same rectangle and corner choice as the holes cut above.
                    rectCache.set(rx1, y - (int) (density * 3.0), rx2, l.valueLayout.getHeight() + y + (int) (density * 3.0));
                    rectFCache.set(rectCache);
                    if (positionMode == 0 || positionMode == 3) {
                        roundPath.addRoundRect(rectFCache, cornerRadiiA, Path.Direction.CW);
                    } else {
                        roundPath.addRoundRect(rectFCache, cornerRadiiB, Path.Direction.CW);
                    }
                    canvas.drawPath(roundPath, bubblePaint);
                    roundPath.reset();
                    // Shadow pass, offset by one density unit
                    lightPaint.setColor(0xFF000000);
                    condensedBoldPaint.setColor(0xFF000000);
                    solidIconPaint.setColor(0xFF000000);
                    canvas.save();
                    // The key starts one padding in from the bubble edge, and the value follows
                    // half a padding after it.
                    canvas.translate(rx1 + padding + (float) (density * 1.0), y + (float) (density * 1.0));
                    l.keyLayout.draw(canvas);
                    canvas.restore();
                    canvas.save();
                    canvas.translate(rx1 + padding + l.keyLayout.getWidth() + (padding / 2.0f) + (float) (density * 1.0), y + (float) (density * 1.0));
                    l.valueLayout.draw(canvas);
                    canvas.restore();
                    canvas.save();
                    // The icon starts one padding after the value ends, since the leading padding
                    // is folded into padding * 2, and it is centred vertically on the value row.
                    canvas.translate(rx1 + l.keyLayout.getWidth() + (padding / 2.0f) + l.valueLayout.getWidth() + (padding * 2) + (float) (density * 1.0), y + (l.valueLayout.getHeight() / 2.0f) - (l.iconLayout.getHeight() / 2.0f) + (float) (density * 1.0));
                    l.iconLayout.draw(canvas);
                    canvas.restore();

                    // Main pass in activeColor, over the black shadow.
                    lightPaint.setColor(activeColor);
                    condensedBoldPaint.setColor(activeColor);
                    solidIconPaint.setColor(activeColor);
                    canvas.save();
                    canvas.translate(rx1 + padding, y);
                    l.keyLayout.draw(canvas);
                    canvas.restore();
                    canvas.save();
                    canvas.translate(rx1 + padding + l.keyLayout.getWidth() + (padding / 2.0f), y);
                    l.valueLayout.draw(canvas);
                    canvas.restore();
                    canvas.save();
                    canvas.translate(rx1 + l.keyLayout.getWidth() + (padding / 2.0f) + l.valueLayout.getWidth() + (padding * 2), y + (l.valueLayout.getHeight() / 2.0f) - (l.iconLayout.getHeight() / 2.0f));
                    l.iconLayout.draw(canvas);
                    canvas.restore();
                    // The next row starts below this one plus half a padding, matching the height
                    // check.
                    y += l.valueLayout.getHeight() + (padding / 2);
                }
            }

            // layout2 is non-null only when titleShadowAlpha is above 0.
            if (layout2 != null) {
                condensedBoldPaint.setTextSize((float) (textScale * 13.0));
                // The title shadow uses titleShadowAlpha as its alpha, while the title itself uses
                // secondaryColor. StaticLayout reads the paint at draw time, so the colour set
                // just before draw is the one used.
                condensedBoldPaint.setColor(Color.argb(titleShadowAlpha, 0, 0, 0));
                // A second layout is built for the shadow with the same text, width and alignment,
                // so its lines break where layout2's do.
                String str2 = activityName;
                Layout layout = LayoutHelper.build(StaticLayout.Builder.obtain(str2, 0, str2.length(), condensedBoldPaint, width - padding * 2), Layout.Alignment.ALIGN_CENTER, 0.0f, 0.8f, false);
                canvas.save();
                canvas.translate(padding + (float) (density * 1.0), height - inset + padding + (float) (density * 1.0));
                layout.draw(canvas);
                canvas.restore();

                condensedBoldPaint.setColor(secondaryColor);
                canvas.save();
                // The title sits one padding below the top of the bottom strip.
                canvas.translate(padding, height - inset + padding);
                layout2.draw(canvas);
                canvas.restore();

            }

            // Each bubble corner rules out four consecutive credit states (11 wraps to 0) and
            // moves the credit to the first state after them; e.g. positionMode 2 turns
            // creditState 6 into 8, while creditState 3 stays.
            if (positionMode == 1 && (creditState == 1 || creditState == 2 || creditState == 3 || creditState == 4))
                creditState = 5;
            if (positionMode == 2 && (creditState == 4 || creditState == 5 || creditState == 6 || creditState == 7))
                creditState = 8;
            if (positionMode == 3 && (creditState == 7 || creditState == 8 || creditState == 9 || creditState == 10))
                creditState = 11;
            if (positionMode == 0 && (creditState == 10 || creditState == 11 || creditState == 0 || creditState == 1))
                creditState = 2;

            // The credit is drawn last, above all other layers.
            drawCredit("credit-white", creditState, padding, 2.2f);
        }
    }

    /**
     * Blurs the processed photo with 25.0 and crops the result to width by height from the
     * top-left; it returns null instead of throwing, e.g. when the blurred bitmap is smaller than
     * the view and createBitmap rejects the crop.
     */
    private Bitmap getBlurredBaseImage() {
        Bitmap b = null;
        try {
            Bitmap nb = blurBitmap(getProcessedBaseImage(), 25.0F);
            b = Bitmap.createBitmap(nb, 0, 0, width, height);
        } catch (Exception | OutOfMemoryError ignored) {
        }
        return b;
    }

    /**
     * Sets the inherited style defaults for this design; altitudeScale is above zero, so hiding
     * the title still leaves an inset one padding high for the profile.
     */
    public StralizerOne(Context context,
                        Activity activity) {
        super(context, activity);


        activityName = activity.name;
        bgColor = -13421773;
        routeColor = -1073909740;
        routeAlpha = 191;
        startMarkerColor = Color.YELLOW;
        endMarkerColor = Color.GREEN;

        altitudeScale = 0.2F;
        inset = 0;
        fillColor = -2130706433;
        strokeColor = -2147483648;
        altitudeColor = 16777215;
        opacity = 127;
        // Anti-aliasing and fill style are set once here; onDraw changes only the xfermode and the
        // colour.
        bubblePaint.setAntiAlias(true);
        bubblePaint.setStyle(Paint.Style.FILL);

        // Has no bitmap until onDraw binds the processed photo to it.
        bufferCanvas = new Canvas();
    }

}
