/*
 * Renders a 4:5 activity card: a header with a stored name, the activity date and an optional
 * square photo, then the activity name, a map or user image half as tall as the card is wide, and
 * a three-row, two-column grid of six stats. The constructor fixes the palette and the six stat
 * names and starts loading the profile photo. menuSetup and toolbarSetup inflate the bindings that
 * onDraw, onReset and onImageReady then touch, so they must run first. onDraw lays out from the
 * bottom up: stats, then the map or image above them, then the name centred in the gap below the
 * header; separator lines gather in the shared path and are drawn once per frame.
 */
package com.aldafen.stralizer.design;

import android.content.Context;
import android.content.ContextWrapper;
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
import androidx.core.graphics.ColorUtils;

import com.aldafen.stralizer.R;
import com.aldafen.stralizer.model.Activity;
import com.aldafen.stralizer.utils.BaseApp;
import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.BalloonAnimation;
import com.skydoves.balloon.BalloonSizeSpec;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.databinding.AbstractMemoryDialogBinding;
import app.databinding.FilterBindingBase;

import text.LayoutHelper;

import prefs.AppUtils;

import listener.BalloonClickListener;
import listeners.ColorPickerListener;
import listeners.MenuClickListener;

import java.io.File;

import app.model.ActivityData;
import app.model.ImageCallback;
import app.model.RoutePosterView;

import colorpicker.ColorPickerView;

public class StravaCard extends RoutePosterView {
    public static final int DEFAULT_COLOR = 0;

    /**
     * Semi-transparent stroke for the stat grid separators; its width is set again to one density
     * unit on every draw.
     */
    public final Paint strokePaint;
    /**
     * Collects separator segments from addLine during onDraw; it is drawn once and reset at the
     * end of each stat pass, so anything added elsewhere would show on the next frame.
     */
    public final Path path;

    /**
     * Read once from stored app settings under the key "name", so later changes only show on a new
     * card.
     */
    public final String titleText;
    public final String dateText;
    public final String activityName;

    /**
     * Opaque black by default; secondary text (date, stat labels) uses this colour with alpha 127,
     * roughly half opacity.
     */
    public int textColor = 0xff000000;

    /**
     * Null until menuSetup runs; onDraw writes the size label into it every frame, so menuSetup
     * must precede the first full draw.
     */
    public AbstractMemoryDialogBinding menuBinding;
    /**
     * Null until toolbarSetup runs; onReset and onImageReady toggle its containers.
     */
    public FilterBindingBase toolbarBinding;
    // Picasso keeps targets only weakly, so the profile photo's target is kept here.
    public final ImageCallback profileCallback = new ImageCallback(this, 2);

    public StravaCard(final Context context, Activity activity) {
        super(context, activity);
        strokePaint = new Paint();
        path = new Path();
        titleText = AppUtils.getString("name");
        dateText = activity.getStartDateLocalFull();
        activityName = activity.name;

        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(0x40000000);

        bgColor = 0xffffffff;
        routeColor = 0xfffd7014;
        routeAlpha = 0xff;
        startMarkerColor = Color.YELLOW;
        endMarkerColor = Color.GREEN;
        // The directory is resolved from the application context, so it is the same private
        // "photos" directory whatever context the view was given.
        ContextWrapper cw = new ContextWrapper(BaseApp.getAppContext());
        File directory = cw.getDir("photos", Context.MODE_PRIVATE);
        File file = new File(directory, "profile.jpg");
        Picasso.get()
                .load(Uri.fromFile(file))
                .into(profileCallback);
        // Replaces any preselection with exactly six names, one per grid cell: indexes 0 and 1
        // form the top row, 2 and 3 the middle, 4 and 5 the bottom, left column first.
        selectedStats.clear();
        selectedStats.add("Distance");
        selectedStats.add("Elevation");
        selectedStats.add("Moving");
        selectedStats.add("Avg HR");
        // Index 4, the bottom-left cell, shows pace for pace activities and speed otherwise.
        if (activity.isPaceActivity())
        {
            selectedStats.add("Avg Pace");
        }
        else {
            selectedStats.add("Avg Speed");
        }
        selectedStats.add("Calories");
    }

    @Override
    public String[] availableDimensions() {
        // A single ratio is offered; availableDescDimensions likewise returns one label.
        return new String[] {
                "4:5"
        };
    }

    @Override
    public String[] availableDescDimensions() {
        return new String[] {
                "4:5 (IG Post Vertical)"
        };
    }

    /**
     * Appends an independent two-point segment to the shared path; moveTo starts a fresh contour
     * each call so segments never join one another.
     */
    public final void addLine(int from_x, int from_y, int to_x, int to_y)
    {
        path.moveTo(from_x, from_y);
        path.lineTo(to_x, to_y);
        path.close();
    }

    @Override
    public final void onReset() {
        // Switches the toolbar back to route-line controls and hides the image filters;
        // toolbarBinding must already exist.
        toolbarBinding.imageFilterContainerView.setVisibility(View.GONE);
        toolbarBinding.mapLineContainerView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onImageReady() {
        toolbarBinding.imageFilterContainerView.setVisibility(View.VISIBLE);
        toolbarBinding.mapLineContainerView.setVisibility(View.GONE);
    }

    public void changeImage(Bitmap image) {
        // Setting the bitmap alone does not repaint; invalidate schedules onDraw so the new image
        // appears.
        setBaseImage(image);
        invalidate();
    }

    public void changeImage(String uri) {
        // In normal mode Picasso fetches, resizes to width by width/2 and centre-crops, matching
        // the image area in onDraw; for width 1080 that is 1080x540. In memory-save mode the base
        // class loader is used instead.
        if (!memorySave)
        {
            int width = this.width;
            loadingFromNetwork = false;
            RequestCreator requestCreator = Picasso.get().load(uri);
            requestCreator.resize(width, (int)(width * 0.5F));
            requestCreator.centerCrop();
            requestCreator.into(loadCallback);
        }
        else
        {
            loadImageUrl(uri);
        }
    }

    public void changeImage(Uri uri) {
        // Same flow as the String overload, for a Uri source.
        if (!memorySave)
        {
            int width = this.width;
            loadingFromNetwork = false;
            RequestCreator requestCreator = Picasso.get().load(uri);
            requestCreator.resize(width, (int)(width * 0.5F));
            requestCreator.centerCrop();
            requestCreator.into(loadCallback);
        }
        else
        {
            loadImageUri(uri);
        }
    }

    @Override
    public final void drawPlaceholder() {
        // Requests a map image of the same width by width/2 size used for the image slot, then
        // marks the view initialized so drawing can proceed.
        loadMapboxImage(width, (int)(width * 0.5F), 20, "outdoors-v11");
        initialized = true;
    }

    public View menuSetup(CoordinatorLayout coordinatorLayout) {
        menuBinding = inflateBinding(coordinatorLayout, R.layout.design_strava_card_menu);

        // The label reflects the memorySave flag at the moment the menu is built.
        menuBinding.saveMemoryValueText.setText((memorySave ? R.string.yes : R.string.no));

        menuBinding.saveMemoryLayout.setOnClickListener(new MenuClickListener(this, 0));

        menuBinding.cancelButton.setOnClickListener(new MenuClickListener(this, 1));

        return menuBinding.getRoot();
    }

    public View toolbarSetup(LinearLayoutCompat toolbarLayoutView) {
        toolbarBinding = inflateBinding(toolbarLayoutView, R.layout.design_strava_card_toolbar);

        // Filter controls start hidden because the card shows a map until an image is ready.
        toolbarBinding.imageFilterContainerView.setVisibility(View.GONE);

        toolbarBinding.mapColorView.setOnClickListener(new BalloonClickListener(getClickListenerMapLineColor(), 3));

        toolbarBinding.mapLineView.setOnClickListener(new BalloonClickListener(getClickListenerMapLineWidth(), 4));

        toolbarBinding.filterImageSatView.setOnClickListener(new BalloonClickListener(getClickListenerFilterImageSaturation(), 5));

        toolbarBinding.colorView.setOnClickListener(new BalloonClickListener(getClickListenerFilterImageTone(), 6));

        toolbarBinding.filterImageVignView.setOnClickListener(new BalloonClickListener(getClickListenerFilterVignette(), 7));

        toolbarBinding.summaryView.setOnClickListener(new BalloonClickListener(getClickListenerSelectActivityData(), 8));

        // Builds the text-colour popup: a wrap-sized colour picker balloon with no arrow on a
        // transparent background, whose picks go to ColorPickerListener.
        final Balloon.Builder builder = new Balloon.Builder(context);
        builder.setLayout(R.layout.balloon_color_picker);
        builder.setWidth(BalloonSizeSpec.WRAP);
        builder.setHeight(BalloonSizeSpec.WRAP);
        builder.setIsVisibleArrow(false);
        builder.setCornerRadius(8f);
        builder.setPadding(8);
        builder.setBackgroundColor(Color.TRANSPARENT);
        BalloonAnimation animation = BalloonAnimation.ELASTIC;
        builder.setBalloonAnimation(animation);
        final Balloon textColorPopup = builder.build();

        ((ColorPickerView)textColorPopup.getContentView().findViewById(R.id.colorPicker)).setColorSelectionListener(new ColorPickerListener(this,1));

        toolbarBinding.summaryFontView.setOnClickListener(new BalloonClickListener(textColorPopup, 9));

        return toolbarBinding.getRoot();
    }

    public boolean isCanChangeImage() {
        return true;
    }

    public boolean isCanChangeImageFromUriPath() {
        return true;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn while loading or after an error.
        if (isPending()) return;
        if (hasError) return;
        menuBinding.dimensionText.setText(sizeLabel);

        int blockY = 0;
        int minSize = 0;

        int startLeft = 0;

        drawBackgroundColor();

        boolean hasImage = false;

        // The title and date layouts are sized to their measured text width, so each stays on one
        // line.
        TextPaint textPaint = boldPaint;
        textPaint.setTextSize((float) (13.0f * textScale));
        textPaint.setColor(textColor);
        String itemTitle = titleText;
        Layout textLayout = LayoutHelper.buildLayout(
                StaticLayout.Builder.obtain(itemTitle, 0, itemTitle.length(), textPaint, (int) textPaint.measureText(itemTitle)),
                Layout.Alignment.ALIGN_NORMAL, 0f, 0f, false
        );

        TextPaint subPaint = titlePaint;
        subPaint.setTextSize((float) (9.0f * textScale));
        subPaint.setColor(ColorUtils.setAlphaComponent(textColor, 127));
        final String subtitle = dateText;
        Layout subLayout = LayoutHelper.buildLayout(
                StaticLayout.Builder.obtain(subtitle, 0, subtitle.length(), subPaint, (int) subPaint.measureText(subtitle)),
                Layout.Alignment.ALIGN_NORMAL, 0f, 0f, false
        );

        // Header height worked example: title 20, padding 10, density 2 gives 20 + 10 + 10 = 40,
        // plus date 12 and padding 10 gives 62; minSize is 62 - 20 = 42.
        int itemHeight = textLayout.getHeight() + padding + (int) Math.round(density * 5);
        itemHeight += subLayout.getHeight() + padding;
        minSize = itemHeight - padding * 2;

        // the profile photo goes onto the view's own drawing canvas
        if (baseImageRaw != null) {
            try {
                // Scaled to a minSize square every frame; any failure, including running out of
                // memory, leaves the header text-only.
                Bitmap scaled = Bitmap.createScaledBitmap(baseImageRaw, minSize, minSize, true);
                canvas.drawBitmap(scaled, (float) padding, (float) padding, null);
                hasImage = true;
            } catch (Exception | OutOfMemoryError e) {
                hasImage = false;
            }
        }
        canvas.save();
        // With a photo, text starts at x = itemHeight, which equals padding + minSize + padding
        // (10 + 42 + 10 = 62), one padding gap right of the square.
        if (hasImage) {
            canvas.translate((float) itemHeight + (float) startLeft, (float) blockY + (float) padding);
            textLayout.draw(canvas);
            canvas.restore();
            canvas.save();
            canvas.translate((float) itemHeight + (float) startLeft, (float) blockY + (float) padding + (float) (textLayout.getHeight() + (int) Math.round(density * 5)));
        }else{
            canvas.translate((float) startLeft + (float) padding, (float) blockY + (float) padding);
            textLayout.draw(canvas);
            canvas.restore();
            canvas.save();
            canvas.translate((float) startLeft + (float) padding, (float) blockY + (float) padding + (float) (textLayout.getHeight() + (int) Math.round(density * 5)));
        }
        subLayout.draw(canvas);
        canvas.restore();

        // Bottom edge of the header; the activity name is placed below it.
        int topY = itemHeight + blockY;

        int bottomY = height - padding;

        strokePaint.setStrokeWidth((float) (1 * density));

        // Rows are laid out upward from the bottom padding; each draw call takes the y of its
        // bottom edge.
        int currentY = height - padding;

        // bottom row of stats
        drawStatValue(canvas, 5, (int) (width / 2f), currentY);
        // Only the left cell's height is subtracted; both cells use the same paint and one-line
        // layout, so their heights match.
        currentY -= drawStatValue(canvas, 4, 0, currentY);

        drawStatLabel(canvas, 5, (int) (width / 2f), currentY);
        currentY -= drawStatLabel(canvas, 4, 0, currentY);

        // Vertical divider from the bottom padding up to the top of this row's labels.
        addLine(width / 2, bottomY, width / 2, currentY);

        // The horizontal separator sits one padding above the row, and the next row starts another
        // padding above it.
        currentY -= padding;
        addLine(padding, currentY, width - padding, currentY);

        // middle row of stats
        bottomY = currentY;
        currentY -= padding;
        drawStatValue(canvas, 3, (int) (width / 2f), currentY);
        currentY -= drawStatValue(canvas, 2, 0, currentY);

        drawStatLabel(canvas, 3, (int) (width / 2f), currentY);
        currentY -= drawStatLabel(canvas, 2, 0, currentY);

        addLine(width / 2, bottomY - padding, width / 2, currentY);

        currentY -= padding;
        addLine(padding, currentY, width - padding, currentY);

        // top row of stats
        bottomY = currentY;
        currentY -= padding;
        drawStatValue(canvas, 1, (int) (width / 2f), currentY);
        currentY -= drawStatValue(canvas, 0, 0, currentY);

        drawStatLabel(canvas, 1, (int) (width / 2f), currentY);
        currentY -= drawStatLabel(canvas, 0, 0, currentY);

        addLine(width / 2, bottomY - padding, width / 2, currentY);

        // draw the separator lines
        currentY -= padding;
        // All separators are stroked in one call, then the path is cleared so the next frame
        // starts empty.
        canvas.drawPath(path, strokePaint);
        path.reset();

        // map or image
        currentY -= (int) (width * 0.5f);
        if(hasBaseImage()){
            drawImage(true, currentY, width, (int) (width * 0.5f));
        } else {
            // Without a user image, the map is drawn first and the route polyline bitmap is
            // painted over it at the same spot.
            drawMapBox(0, currentY);

            Bitmap bitmap = createPolylineBitmap(width, (int) (width * 0.5f), 40);
            canvas.drawBitmap(bitmap, 0, currentY, null);
        }

        // space left between the header and the map
        int availableTextHeight = height - currentY;
        // This reduces to currentY - padding - topY; for height 1000, currentY 600, padding 10 and
        // topY 62, 528 pixels are left for the name.
        availableTextHeight = height - (availableTextHeight + padding + topY);

        // draw activity name
        TextPaint cP = titlePaint;
        cP.setTextSize((float) (14.0f * textScale));
        cP.setColor(textColor);
        final String description = activityName;
        int contentWidth = width - padding * 2;
        // The name wraps to the content width and is cut with an ellipsis after two lines.
        Layout staticLayout = StaticLayout.Builder.obtain(description, 0, description.length(), cP, contentWidth)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(0.0f, 1.0f)
                .setIncludePad(false)
                .setEllipsize(TextUtils.TruncateAt.END)
                .setMaxLines(2)
                .build();
        canvas.save();
        // Centres the name vertically in the gap; if it is taller than the gap, ty goes negative
        // and it moves up.
        int ty = (int) Math.floor((float) (availableTextHeight - staticLayout.getHeight()) / 2.0f);
        canvas.translate((float) padding, (float) topY + ty);
        staticLayout.draw(canvas);
        canvas.restore();

        // CREDIT
        drawCredit("credit-black", 2, padding / 2, 1.75f);
    }

    /**
     * Draws one stat value, centred in a half-width column, with its bottom edge at bottomY, and
     * returns its height so callers can stack the next line above.
     */
    public final int drawStatValue(Canvas canvas, int idx, int x, int bottomY) {
        String val = "---";
        // Out-of-range indexes, or names with no matching item, show "---"; with duplicate names
        // the first matching item wins.
        if (selectedStats.size() - 1 >= idx) {
            for(ActivityData item : statItems) {
                if(item.name.equals(selectedStats.get(idx))){
                    val = item.value + " " + item.unit;
                    break;
                }
            }
        }

        TextPaint cP = titlePaint;
        cP.setTextSize((float) (15.0f * textScale));
        cP.setColor(textColor);

        Layout staticLayout = StaticLayout.Builder.obtain(val, 0, val.length(), cP, (int) (width / 2f))
                .setAlignment(Layout.Alignment.ALIGN_CENTER)
                .setLineSpacing(0.0f, 0.0f)
                .setIncludePad(false)
                .setMaxLines(1)
                .setEllipsize(TextUtils.TruncateAt.END)
                .build();

        canvas.save();
        canvas.translate(x, bottomY - staticLayout.getHeight());
        staticLayout.draw(canvas);
        canvas.restore();
        return staticLayout.getHeight();
    }

    /**
     * Draws the stat name above its value, ending 10 density units above bottomY, and returns the
     * label height plus that gap; at density 3 the gap is 30 pixels.
     */
    public final int drawStatLabel(Canvas canvas, int idx, int x, int bottomY) {
        String val = "---";
        if (selectedStats.size() - 1 >= idx) {
            for(ActivityData item : statItems) {
                if(item.name.equals(selectedStats.get(idx))){
                    val = item.name;
                    break;
                }
            }
        }

        TextPaint titlePaint = this.titlePaint;
        titlePaint.setTextSize((float) (9.0f * textScale));
        // Labels share the date's dimmed, half-opacity text colour.
        titlePaint.setColor(ColorUtils.setAlphaComponent(textColor, 127));

        Layout statString = StaticLayout.Builder.obtain(val, 0, val.length(), titlePaint, (int) (width / 2f))
                .setAlignment(Layout.Alignment.ALIGN_CENTER)
                .setLineSpacing(0.0f, 0.0f)
                .setIncludePad(false)
                .setMaxLines(1)
                .setEllipsize(TextUtils.TruncateAt.END)
                .build();

        int textY = (int) Math.round(density * 10);
        canvas.save();
        canvas.translate(x, bottomY - statString.getHeight() - textY);
        statString.draw(canvas);
        canvas.restore();
        return statString.getHeight() + textY;
    }
}
