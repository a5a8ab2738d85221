/*
 * Renders a route poster: the base image fills the canvas, and its right third is replaced by a
 * blurred, tinted copy holding a stack of selected stats above a square map with the route
 * polyline. toolbarSetup and menuSetup inflate the bindings and wire click listeners, including
 * two color-picker balloons. drawPlaceholder requests the map image and sets text sizes before it
 * flags the view as initialized. onDraw writes into menuViews after its early return, so menuSetup
 * has to have run before the first real draw. The changeImage overloads choose async or direct
 * loading from memorySave.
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
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.aldafen.stralizer.R;
import com.aldafen.stralizer.model.Activity;
import com.skydoves.balloon.Balloon;

import app.databinding.FilterMapSummaryBindingBase;
import app.databinding.NameSaveMemoryBindingBase;

import listener.BalloonClickListener;
import listener.ColorSelectionListener;
import listener.ViewClickListener;

import balloon.BalloonBuilder;

import app.model.RoutePosterView;

import colorpicker.ColorPickerView;

public class TwoThirds extends RoutePosterView {

    public FilterMapSummaryBindingBase toolbarViews;
    public NameSaveMemoryBindingBase menuViews;
    public boolean hasPendingChange = false;

    public final Paint backgroundPaint = new Paint();
    public final Paint strokePaint = new Paint();
    public final Path outlinePath = new Path();

    public int textColor = Color.WHITE;
    /**
     * Translucent white (alpha 0x60 of 0xFF) painted over the right third so text stays readable
     * on the blurred image.
     */
    public int overlayColor = 0x60FFFFFF;


    public View toolbarSetup(LinearLayoutCompat layoutCompat) {
        toolbarViews = RoutePosterView.inflateBinding(layoutCompat, R.layout.design_two_thirds_toolbar);
        toolbarViews.mapColorView.setOnClickListener(new BalloonClickListener(getClickListenerMapLineColor(), 10));
        toolbarViews.mapLineView.setOnClickListener(new BalloonClickListener(getClickListenerMapLineWidth(), 11));
        toolbarViews.filterImageSatView.setOnClickListener(new BalloonClickListener(getClickListenerFilterImageSaturation(), 12));
        toolbarViews.filterImageColorView.setOnClickListener(new BalloonClickListener(getClickListenerFilterImageTone(), 13));
        toolbarViews.filterImageVignView.setOnClickListener(new BalloonClickListener(getClickListenerFilterVignette(), 14));
        toolbarViews.summaryView.setOnClickListener(new BalloonClickListener(getClickListenerSelectActivityData(), 15));
        toolbarViews.filterImageView.setOnClickListener(new ViewClickListener(this, 2));

        // Color picker balloon for the summary background
        var builder = new BalloonBuilder(context);
        builder.setDefaultStyle();
        builder.setArrowVisible();
        builder.setDismissOnTouch();
        builder.focusable = false;
        builder.setWidthWrap();
        builder.setDefaultMargin();
        builder.autoDismissDuration = 0;
        builder.setBalloonAnimation();
        Balloon balloon = builder.build();
        ColorPickerView pickerView = balloon.getContentView().findViewById(R.id.colorPicker);
        pickerView.setColorSelectionListener(new ColorSelectionListener(this, 0));
        toolbarViews.summaryBgView.setOnClickListener(new BalloonClickListener(balloon, 16));

        // Color picker balloon for the summary font
        builder = new BalloonBuilder(context);
        builder.setDefaultStyle();
        builder.setArrowVisible();
        builder.setDismissOnTouch();
        builder.focusable = false;
        builder.setWidthWrap();
        builder.setDefaultMargin();
        builder.autoDismissDuration = 0;
        builder.setBalloonAnimation();
        balloon = builder.build();
        pickerView = balloon.getContentView().findViewById(R.id.colorPicker);
        pickerView.setColorSelectionListener(new ColorSelectionListener(this, 1));
        toolbarViews.summaryFontView.setOnClickListener(new BalloonClickListener(balloon, 17));

        return toolbarViews.getRoot();
    }

    @Override
    public final void onReset() {

    }

    public View menuSetup(CoordinatorLayout coordinatorLayout) {
        menuViews = RoutePosterView.inflateBinding(coordinatorLayout, R.layout.design_two_thirds_menu);
        // Shows the current memorySave state, which decides how changeImage loads new images.
        menuViews.saveMemoryValueView.setText(memorySave ? R.string.yes : R.string.no);
        menuViews.saveMemoryView.setOnClickListener(new ViewClickListener(this, 0));
        menuViews.cancelView.setOnClickListener(new ViewClickListener(this, 1));
        return menuViews.getRoot();
    }

    @Override
    public final void onImageReady() {

    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Nothing beyond the superclass drawing appears while loading is pending or after an
        // error.
        if (isPending() || hasError) {
            return;
        }

        menuViews.dimensionView.setText(sizeLabel);

        drawBackgroundColor();

        if (hasBaseImage()) {
            // The full image is drawn at poster size; the right third is then covered by the
            // blurred strip and overlay.
            this.drawImage(true, 0, width, height);

            var blurBitmap = getBlurredBaseImage();
            if (blurBitmap != null) {
                // The strip starts at width minus a third, so for width 1080 it covers x 720 to
                // 1080. The float division can differ from the integer offset used for the map box
                // by under a pixel when width isn't a multiple of 3.
                canvas.drawBitmap(blurBitmap, width - (float) width / 3, 0, null);
            }
        }

        backgroundPaint.setColor(overlayColor);
        canvas.drawRect(width - ((float) width / 3), 0, width, height, backgroundPaint);

        // The map box is a square of side width / 3 in the bottom-right corner; for a 1080 by 1350
        // poster its top-left is (720, 990).
        drawMapBox(width - (width / 3), height - (width / 3));

        // The bitmap matches the map box size so it lands exactly over it at the same corner.
        var bm = this.createPolylineBitmap(width / 3, width / 3, 20);
        canvas.drawBitmap(bm, width - ((float) width / 3), height - ((float) width / 3), null);

        condensedBoldPaint.setColor(textColor);
        lightPaint.setColor(textColor);

        // Selected stats are stacked in the side panel while they fit above the map box
        int mTop = padding, mWidth = width / 3 - (padding * 2), mIndex = 0, mHeight = 0;
        // Stats are drawn in selectedStats order, not statItems order. Each key scans all items,
        // so two items sharing a name would both be drawn, and a key with no matching item draws
        // nothing.
        for (var key : selectedStats) {
            for (var item : statItems) {
                if (!item.name.equals(key)) continue;

                mIndex++;

                // The value line is right-aligned, cut to one line with an ellipsis, and sits
                // above its name line.
                final String source = item.value + item.unit;
                var staticLayout = StaticLayout.Builder.obtain(source, 0, source.length(), lightPaint, mWidth)
                        .setAlignment(Layout.Alignment.ALIGN_OPPOSITE)
                        .setLineSpacing(0, 0f)
                        .setEllipsize(TextUtils.TruncateAt.END)
                        .setIncludePad(false)
                        .setMaxLines(1)
                        .build();

                var staticLayoutExt = StaticLayout.Builder.obtain(item.name, 0, item.name.length(), condensedBoldPaint, mWidth)
                        .setAlignment(Layout.Alignment.ALIGN_OPPOSITE)
                        .setLineSpacing(0, 0f)
                        .setEllipsize(TextUtils.TruncateAt.END)
                        .setIncludePad(false)
                        .setMaxLines(1)
                        .build();

                // Padding is added after every matched stat except the one whose count equals
                // selectedStats.size(). mHeight grows even for skipped stats, so once the budget
                // is exceeded every later stat is skipped as well.
                mHeight += staticLayoutExt.getHeight() + staticLayout.getHeight() + (mIndex < selectedStats.size() ? padding : 0);

                // Budget is the panel height above the map minus top and bottom padding; with
                // height 1350, width 1080 and padding 40 that is 1350 - 360 - 80 = 910.
                if (mHeight > height - (width / 3) - (padding * 2)) continue;

                canvas.save();
                canvas.translate((width - ((float) width / 3) + (float) padding), mTop);
                staticLayout.draw(canvas);
                canvas.restore();

                // The name line starts where the value line ends, so each stat occupies two
                // touching lines.
                mTop += staticLayout.getHeight();

                canvas.save();
                canvas.translate((width - ((float) width / 3) + (float) padding), mTop);
                staticLayoutExt.draw(canvas);
                canvas.restore();

                if (mIndex < selectedStats.size()) {
                    mTop += staticLayoutExt.getHeight() + padding;
                }
            }
        }

        drawCredit("credit-white", 8, padding, 2.5f);

        // The outline uses the route color, so it follows any route color change.
        strokePaint.setColor(routeColor);

        var x = width - (float) width / 3;

        // Outline around the image area, leaving room for the credit box
        outlinePath.moveTo(x - padding + 1, padding - 1);
        outlinePath.lineTo(padding - 1, padding - 1);
        outlinePath.lineTo(padding - 1, height - (padding * 2) - (int) Math.round(48.0175 * density));
        var stats = padding * 2 + (int) Math.round(137.5 * density);
        outlinePath.lineTo(stats, height - (padding * 2) - (int) Math.round(48.0175 * density));
        outlinePath.lineTo(stats, height - padding + 1);
        outlinePath.lineTo(x - padding + 1, height - padding + 1);
        canvas.drawPath(outlinePath, strokePaint);
        // The path is a reused field, so it must be cleared here or the next onDraw would append a
        // second outline to it.
        outlinePath.reset();
    }

    @Override
    public final void drawPlaceholder() {
        // The requested map image is a width / 3 square, matching the map box drawn in onDraw.
        int bmWidth = width / 3, bmHeight = width / 3, bmResponse = 10;
        loadMapboxImage(bmWidth, bmHeight, bmResponse, "outdoors-v11");

        // Text sizes scale with textScale and the stroke width with density, so the layout keeps
        // its proportions across poster resolutions.
        condensedBoldPaint.setTextSize((float) (9.0 * textScale));
        lightPaint.setTextSize((float) (17.0 * textScale));
        strokePaint.setStrokeWidth((float) (4.0 * density));
        // Set last, after the map request and paint sizes are in place.
        this.initialized = true;
    }

    private Bitmap getBlurredBaseImage() {
        try {
            // The image is blurred with radius 25 and then cropped to the right third at full
            // height, the same rectangle onDraw places it in.
            var bm = blurBitmap(getProcessedBaseImage(), 25f);
            return Bitmap.createBitmap(bm, width - width / 3, 0, width / 3, height);
        }
        catch (Exception | OutOfMemoryError ignored) {}

        return null;
    }

    public void changeImage(String path) {
        // Without memorySave the image loads asynchronously; with it, loadImageUrl is used
        // instead.
        if (!memorySave) {
            loadUrlAsync(path);
        }
        else {
            loadImageUrl(path);
        }
    }

    public void changeImage(Bitmap bitmap) {
        setBaseImage(bitmap);
        // Redraws right away because the bitmap is already in hand.
        this.invalidate();
    }

    public void changeImage(Uri uriPath) {
        // Same memorySave split as the path overload, but for a content Uri.
        if (!memorySave) {
            loadUriAsync(uriPath);
        }
        else {
            loadImageUri(uriPath);
        }
    }

    public boolean isCanChangeImage() {
        return true;
    }

    public boolean isCanChangeImageFromUriPath() {
        return true;
    }

    public TwoThirds(Context context, Activity activity) {
        super(context, activity);

        // Defaults: dark gray background, orange opaque route, yellow start and green end markers.
        bgColor = 0xFF333333;
        routeColor = 0xFFFD7014;
        routeAlpha = 255;

        startMarkerColor = Color.YELLOW;
        endMarkerColor = Color.GREEN;

        backgroundPaint.setStyle(Paint.Style.FILL);

        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);

        // The poster starts with only the Calories stat selected; onDraw draws it only if an item
        // with that exact name exists in statItems.
        selectedStats.add("Calories");
    }

    @Override
    public String[] availableDimensions() {
        // Only a 4:5 format is offered; its entry in availableDescDimensions sits at the same
        // index.
        return new String[]{"4:5"};
    }

    @Override
    public String[] availableDescDimensions() {
        return new String[]{"4:5 (IG Post Vertical)"};
    }
}
