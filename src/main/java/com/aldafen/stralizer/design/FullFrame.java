/*
 * Renders a square activity poster: the background image, a blurred elevation fill, the route
 * polyline, a shadowed title and centered rows of selected stats along the bottom. The constructor
 * overrides inherited style defaults, and menuSetup and toolbarSetup inflate bindings whose
 * listeners and popups receive this view and a numeric index. onDraw first measures the stats into
 * rows to size the bottom band (inset), then paints the layers in order, then draws the same rows.
 * menuSetup must run before the first draw that is not pending or failed, because onDraw writes
 * into menuBinding.
 */
package com.aldafen.stralizer.design;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import balloon.BalloonBuilder;

import colorpicker.ColorPickerView;

import com.aldafen.stralizer.R;
import com.aldafen.stralizer.model.Activity;
import com.aldafen.stralizer.utils.BaseApp;
import com.skydoves.balloon.Balloon;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.AbstractMemoryFragmentBinding;
import app.databinding.FilterMapBindingBase;

import listener.BalloonClickListener;
import designutil.ColorSelectionListener;
import designutil.SliderChangeListener;
import designutil.StatLayoutItem;
import designutil.ViewClickListener;

import java.util.ArrayList;
import java.util.Locale;

import app.model.ActivityData;
import app.model.RoutePosterView;

import com.google.android.material.slider.Slider;

import text.LayoutHelper;

public class FullFrame extends RoutePosterView {
  /**
   * Zero, used as the starting value of inset and altitudeColor in the constructor.
   */
  public static final int DEFAULT_VALUE = 0;
  public final String activityName;
  public AbstractMemoryFragmentBinding menuBinding;
  public FilterMapBindingBase toolbarBinding;
  public boolean hasBlurBackground = false;
  public int textColor = Color.WHITE;
  public int secondaryTextColor = Color.WHITE;
  public int backgroundColor = 0xFFFFFF;
  /**
   * Alpha byte (0 to 255) of the title shadow, and the starting position of the shadow-opacity
   * slider built in toolbarSetup.
   */
  public int titleShadowAlpha = 255;
  //Stat
  public final ArrayList<Integer> rowWidths = new ArrayList<>();
  /**
   * Working row during line wrapping in onDraw; it is cleared and reused, so finished rows are
   * stored as clones.
   */
  public final ArrayList<StatLayoutItem> currentRow = new ArrayList<>();
  /**
   * Wrapped stat rows built by the measuring pass of onDraw and read by its drawing pass in the
   * same call.
   */
  public final ArrayList<ArrayList<StatLayoutItem>> rows = new ArrayList<>();
  /**
   * Canvas of the frame being drawn, assigned at the start of each non-pending onDraw and used
   * when compositing the blurred fill.
   */
  public Canvas currentCanvas;
  public Bitmap blurredBitmap;

  public FullFrame(Context context, Activity activity) {
    super(context, activity);
    // The name is copied once here, and the title in onDraw is always laid out from this copy.
    this.activityName = activity.name;
    // Initialize the default value here.
    bgColor = -13421773;
    routeColor = -167916;
    routeAlpha = 255;
    startMarkerColor = Color.YELLOW;
    endMarkerColor = Color.GREEN;
    altitudeScale = 0.1f;
    inset = DEFAULT_VALUE;
    fillColor = Color.argb(102, 0, 0, 0);
    strokeColor = Color.argb(102, 0, 0, 0);
    altitudeColor = DEFAULT_VALUE;
    opacity = 102;
  }

  public void changeImage(Bitmap bitmap) {
    setBaseImage(bitmap);
    // Redraws so the new bitmap shows without waiting for another invalidation.
    invalidate();
  }

  public void changeImage(Uri uriPath) {
    // When memorySave is false the URI goes to loadUriAsync; otherwise loadImageUri is used.
    if (!memorySave) {
      loadUriAsync(uriPath);
    } else {
      loadImageUri(uriPath);
    }
  }

  public void changeImage(String imageUrl) {
    // Same split as the URI overload: loadUrlAsync when memorySave is false, loadImageUrl when
    // true.
    if (!memorySave) {
      loadUrlAsync(imageUrl);
    } else {
      loadImageUrl(imageUrl);
    }
  }

  public boolean isCanChangeImage() {
    // Both capability checks return true unconditionally, so this design always allows replacing
    // the image, including from a URI path.
    return true;
  }

  public boolean isCanChangeImageFromUriPath() {
    return true;
  }

  public View menuSetup(CoordinatorLayout root) {
    menuBinding = RoutePosterView.inflateBinding(root, R.layout.design_full_frame_menu);
    // Shows yes or no depending on the current memorySave flag.
    menuBinding.saveMemoryValueText.setText(memorySave ? R.string.yes : R.string.no);
    // ViewClickListener pairs this view with an index; the menu uses 1 and 2, and toolbarSetup
    // uses 0 for filterImageView.
    menuBinding.saveMemoryLayout.setOnClickListener(new ViewClickListener(this, 1));
    menuBinding.cancelButton.setOnClickListener(new ViewClickListener(this, 2));
    return menuBinding.getRoot();
  }

  public View toolbarSetup(LinearLayoutCompat root) {
    toolbarBinding = RoutePosterView.inflateBinding(root, R.layout.design_full_frame_toolbar);
    // Each toolbar button gets a BalloonClickListener holding an inherited popup and a distinct
    // index from 4 to 15; 5, 6 and 7 go to the popups built below.
    toolbarBinding.summaryView.setOnClickListener(new BalloonClickListener(getClickListenerSelectActivityData(), 4));
    toolbarBinding.mapColorView.setOnClickListener(new BalloonClickListener(getClickListenerMapLineColor(), 8));
    toolbarBinding.mapLineView.setOnClickListener(new BalloonClickListener(getClickListenerMapLineWidth(), 9));
    toolbarBinding.filterImageSatView.setOnClickListener(new BalloonClickListener(getClickListenerFilterImageSaturation(), 10));
    toolbarBinding.filterImageColorView.setOnClickListener(new BalloonClickListener(getClickListenerFilterImageTone(), 11));
    toolbarBinding.filterImageVignView.setOnClickListener(new BalloonClickListener(getClickListenerFilterVignette(), 12));
    toolbarBinding.altColorView.setOnClickListener(new BalloonClickListener(getClickListenerAltitudeColor(), 13));
    toolbarBinding.altOpacityView.setOnClickListener(new BalloonClickListener(getClickListenerAltitudeOpacity(), 14));
    toolbarBinding.altHeightView.setOnClickListener(new BalloonClickListener(getClickListenerAltitudeHeight(), 15));
    toolbarBinding.filterImageView.setOnClickListener(new ViewClickListener(this, 0));
    // Color picker popup for the first text color
    BalloonBuilder builder = new BalloonBuilder(context);
    builder.setColorPickerLayout();
    builder.setDefaultSize();
    builder.setDefaultArrow();
    // showArrow and arrowSize are assigned after setDefaultArrow, so any values that call leaves
    // in these fields are replaced before build().
    builder.showArrow = false;
    builder.setDefaultCorner();
    builder.setDefaultBackground();
    builder.arrowSize = 0;
    builder.setElasticAnimation();
    Balloon balloon = builder.build();
    // The lookup needs the content from setColorPickerLayout to contain R.id.colorPicker; index 0
    // here and 1 at the second picker tell the two color listeners apart.
    ColorPickerView colorPickerView = balloon.getContentView().findViewById(R.id.colorPicker);
    colorPickerView.setColorSelectionListener(new ColorSelectionListener(this, 0));
    toolbarBinding.titleColorView.setOnClickListener(new BalloonClickListener(balloon, 5));
    LinearLayoutCompat hueContainer =
      new LinearLayoutCompat(getContext(), null);
    hueContainer.setLayoutParams(new LinearLayoutCompat.LayoutParams(400, ViewGroup.LayoutParams.WRAP_CONTENT));
    hueContainer.setOrientation(LinearLayoutCompat.VERTICAL);
    // Converts 24 dp to pixels, then adds 0.5 before Math.round; a result of 72.0 becomes 72.5 and
    // rounds to 73.
    hueContainer.setPadding(0, Math.round(BaseApp.dpToPx(24) + 0.5f), 0, 0);
    Slider hueSlider = new Slider(getContext());
    hueSlider.setValueFrom(0);
    hueSlider.setValueTo(255);
    // The slider runs from 0 to 255 because titleShadowAlpha is used directly as the alpha byte in
    // Color.argb for the title shadow.
    hueSlider.setValue(titleShadowAlpha);
    hueSlider.setHaloRadius(0);
    hueSlider.setTrackActiveTintList(ColorStateList.valueOf(getContext().getColor(R.color.designit_ballon_text)));
    hueSlider.setThumbTintList(ColorStateList.valueOf(getContext().getColor(R.color.designit_ballon_text)));
    hueSlider.addOnChangeListener(new SliderChangeListener(this, 0));
    hueContainer.addView(hueSlider);
    // Slider popup for the title shadow opacity
    builder = new BalloonBuilder(context);
    // Uses the slider container as content instead of the color picker layout, with otherwise the
    // same popup settings.
    builder.contentView = hueContainer;
    builder.setDefaultSize();
    builder.setDefaultArrow();
    builder.showArrow = false;
    builder.setDefaultCorner();
    builder.setDefaultBackground();
    builder.arrowSize = 0;
    builder.setElasticAnimation();
    balloon = builder.build();
    toolbarBinding.titleOpacityView.setOnClickListener(new BalloonClickListener(balloon, 6));
    // Color picker popup for the second text color
    builder = new BalloonBuilder(context);
    builder.setColorPickerLayout();
    builder.setDefaultSize();
    builder.setDefaultArrow();
    builder.showArrow = false;
    builder.setDefaultCorner();
    builder.setDefaultBackground();
    builder.arrowSize = 0;
    builder.setElasticAnimation();
    balloon = builder.build();
    ColorPickerView stringColorPickerView = balloon.getContentView().findViewById(R.id.colorPicker);
    stringColorPickerView.setColorSelectionListener(new ColorSelectionListener(this, 1));
    toolbarBinding.summaryFontView.setOnClickListener(new BalloonClickListener(balloon, 7));
    return toolbarBinding.getRoot();
  }

  @Override
  public final void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // A pending image or an error stops drawing right after super.onDraw, before menuBinding or
    // inset are touched.
    if (isPending() || hasError) {
      return;
    }
    currentCanvas = canvas;
    // Updated on every completed frame; if menuSetup has not run, menuBinding is null and this
    // throws.
    menuBinding.dimensionText.setText(sizeLabel);
    drawBackgroundColor();
    // Starts at padding, which stays the bottom reservation when no stats are selected.
    int inset = padding;
    if (selectedStats.size() > 0) {
      rows.clear();
      currentRow.clear();
      int currentWidth = 0;
      int rowSpacing = 0;
      // Order follows selectedStats; every statItems entry whose name matches is measured, so
      // duplicate names give duplicate items.
      for (String selectedStat : selectedStats) {
        for (ActivityData activityData : statItems) {
          // selected Stat
          if (activityData.name.equals(selectedStat)) {
            int spaceWidth = padding;
            TextPaint iconPaint = solidIconPaint;
            iconPaint.setTextSize((float) (12 * textScale));
            iconPaint.setColor(textColor);
            TextPaint textPaint = boldPaint;
            textPaint.setTextSize((float) (11 * textScale));
            textPaint.setColor(textColor);
            String labelText = activityData.icon;
            // Each StaticLayout is as wide as its measured text, truncated to int, so its width is
            // the text's own width.
            StaticLayout.Builder builder = StaticLayout.Builder.obtain(labelText, 0, labelText.length(), iconPaint, (int) iconPaint.measureText(labelText));
            StaticLayout titleLayout = LayoutHelper.buildLayout(builder, Layout.Alignment.ALIGN_NORMAL, 0.0f, 0.0f, false);
            int titleWidth = titleLayout.getWidth() + padding;
            int totalStatWidth = spaceWidth + titleWidth;
            String valueText = activityData.value;
            builder = StaticLayout.Builder.obtain(valueText, 0, valueText.length(), textPaint, (int) textPaint.measureText(valueText));
            StaticLayout valueLayout = LayoutHelper.buildLayout(builder, Layout.Alignment.ALIGN_NORMAL, 0.0f, 0.0f, false);
            int valueWidth = valueLayout.getWidth();
            int valueLabelWidth = totalStatWidth + valueWidth;
            String unitText = activityData.unit;
            builder = StaticLayout.Builder.obtain(unitText, 0, unitText.length(), textPaint, (int) textPaint.measureText(unitText));
            StaticLayout unitLayout = LayoutHelper.buildLayout(builder, Layout.Alignment.ALIGN_NORMAL, 0.0f, 0.0f, false);
            int unitWidth = unitLayout.getWidth();
            // The item width is three paddings plus icon, value and unit widths; with padding 10,
            // icon 20, value 40 and unit 15 it is 105, the same distance the drawing pass advances
            // per item.
            int totalInnerPadding = padding + unitWidth + valueLabelWidth;
            StatLayoutItem statItem =
              new StatLayoutItem(totalInnerPadding,
                titleLayout.getHeight(),
                titleLayout,
                valueLayout,
                unitLayout);
            // Tentative row width if this item joins the current row.
            rowSpacing = totalInnerPadding + currentWidth;
            int maxRowWidth = width - (padding * 2);
            // With width 400 and padding 10 the limit is 380; three 105-wide items reach 315, and
            // a fourth would make 420, so it starts a new row.
            if (rowSpacing <= maxRowWidth) {
              currentRow.add(statItem);
              currentWidth = rowSpacing;
              rowSpacing = titleLayout.getHeight();
            } else {
              // A clone is stored because currentRow is cleared and refilled right after.
              rows.add((ArrayList<StatLayoutItem>) currentRow.clone());
              currentRow.clear();
              currentRow.add(statItem);
              currentWidth = totalInnerPadding;
              rowSpacing = titleLayout.getHeight();
            }
          }
        }
      }
      // The last row is added by reference, so rows always ends with currentRow and holds at least
      // one row even if no stat matched.
      rows.add(currentRow);
      int totalRowsHeight = rows.size() * rowSpacing;
      int paddedRowsHeight = totalRowsHeight + (padding * 2);
      // rowSpacing is the icon height of the last measured item; with 2 rows, height 30 and
      // padding 10 this gives 60 + 20 + 10 = 90.
      inset = paddedRowsHeight + ((rows.size() - 1) * padding);
    }
    // The drawing pass below starts the stat rows from this value.
    this.inset = inset;
    if (hasBaseImage()) {
      drawImage(true, 0, width, height);

      float altitudeScale = this.altitudeScale;

      // Blur work runs only when both values are positive; the constructor defaults of 0.1 and 102
      // enable it.
      if (altitudeScale > 0 && opacity > 0) {

        float brushSize = 20f;
        // Blurred again on every frame with radius 20; a null result skips the fill.
        blurredBitmap = blurBitmap(getProcessedBaseImage(), brushSize);

        if (blurredBitmap != null) {
          try {
            // The blur and elevation fill are composed off-screen, then drawn in one step; any
            // exception or OutOfMemoryError is swallowed and the frame continues without the fill.
            Bitmap tempBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas tempCanvas = new Canvas(tempBitmap);

            tempCanvas.drawBitmap(blurredBitmap, 0, 0, null);
            drawElevationFill(tempCanvas);
            currentCanvas.drawBitmap(tempBitmap, 0, 0, null);

          } catch (Exception | OutOfMemoryError ignored) {
          }
        }
      }
    }

    Bitmap bitmap = createPolylineBitmap(width, height, 50);
    // The route is drawn after the image and fill, so it sits above them.
    canvas.drawBitmap(bitmap, 0, 0, null);
    drawCredit("credit-white", 2, padding, 2f);

    // Title
    TextPaint textPaint = condensedBoldPaint;
    textPaint.setTextSize((float) (14 * textScale));
    // The first pass draws the shadow: black at titleShadowAlpha, shifted by 1 dp.
    textPaint.setColor(Color.argb(titleShadowAlpha, 0, 0, 0));
    // Wrap width leaves three paddings plus 110 dp; with width 1080, padding 40 and density 3 it
    // is 1080 - 120 - 330 = 630.
    StaticLayout.Builder summaryLayoutBuilder = StaticLayout.Builder.obtain(activityName, 0, activityName.length(), textPaint, width - (padding * 3) - (int) Math.round(110 * density));
    StaticLayout summaryLayout = LayoutHelper.buildLayout(summaryLayoutBuilder, Layout.Alignment.ALIGN_NORMAL, 0, 0.9f, false);
    canvas.save();
    // The shadow pass is drawn first and offset 1 dp right and down so the main title drawn next
    // overlaps it; save and restore keep the translation from leaking.
    canvas.translate(padding + (float) (1 * density), padding + (float) (1 * density));
    summaryLayout.draw(canvas);
    canvas.restore();
    // The layout is rebuilt after the color change and drawn at the unshifted position.
    textPaint.setColor(secondaryTextColor);
    summaryLayoutBuilder = StaticLayout.Builder.obtain(activityName, 0, activityName.length(), textPaint, width - (padding * 3) - (int) Math.round(110 * density));
    summaryLayout = LayoutHelper.buildLayout(summaryLayoutBuilder, Layout.Alignment.ALIGN_NORMAL, 0, 0.9f, false);
    canvas.save();
    canvas.translate(padding, padding);
    summaryLayout.draw(canvas);
    canvas.restore();

    // Drawn after the title and before the stats.
    drawElevationProfile();
    // Stats
    if (selectedStats.size() > 0) {
      rowWidths.clear();
      for (var row : rows) {
        var rowWidth = 0;
        for (var item : row) {
          // item.width is the measured item width from the wrapping pass, so row sums match the
          // wrap decisions.
          rowWidth += item.width;
        }
        rowWidths.add(rowWidth);
      }
      // Starts padding below the top of the reserved band; height 1080, inset 90 and padding 10
      // give 1000.
      int yPosition = height - this.inset + padding;
      for (int i = 0; i < rows.size(); i++) {
        ArrayList<StatLayoutItem> row = rows.get(i);
        // Centers the row, shifted by one padding to use up each item's leading padding; width 400
        // and row width 315 give 200 - 157 + 10 = 53.
        int xPosition = width / 2 - rowWidths.get(i) / 2 + padding;
        int itemHeight = -1;
        for (var item : row) {
          canvas.save();
          canvas.translate(xPosition, yPosition);
          item.labelLayout.draw(canvas);
          canvas.restore();
          int spaceBetween = padding;
          xPosition += item.labelLayout.getWidth() + spaceBetween;
          canvas.save();
          canvas.translate(xPosition, yPosition);
          item.valueLayout.draw(canvas);
          canvas.restore();
          int widthBetween = item.valueLayout.getWidth();
          xPosition += widthBetween;
          canvas.save();
          canvas.translate(xPosition, yPosition);
          item.unitLayout.draw(canvas);
          canvas.restore();
          int widthBetween2 = item.unitLayout.getWidth();
          // After the unit the cursor skips two paddings, one closing this item and one standing
          // for the next item's leading space.
          xPosition += widthBetween2 + padding + padding;
          // Row step is icon height plus padding, matching the per-row height and gap used when
          // computing inset.
          itemHeight = item.labelLayout.getHeight() + padding;
        }
        yPosition += itemHeight;
      }
    }
  }

  @Override
  public final void onImageReady() {
    int imageWidth = getBaseImage().getWidth();
    int imageHeight = getBaseImage().getHeight();
    float smallestSide = Math.min(imageWidth, imageHeight);
    ((ConstraintLayout.LayoutParams) getLayoutParams()).dimensionRatio = String.format(Locale.US, "%.2f:%.2f", (imageWidth / smallestSide), (imageHeight / smallestSide));
    requestLayout();
  }

  @Override
  public String[] availableDimensions() {
    // Only a square size is offered; the description array below gives the matching label at the
    // same index.
    return new String[]{"1:1"};
  }

  @Override
  public String[] availableDescDimensions() {
    return new String[]{"1:1 (IG Post)"};
  }

  @Override
  public final void drawPlaceholder() {
    // Marks the view initialized and redraws; no placeholder content is drawn here.
    initialized = true;
    invalidate();
  }

  @Override
  public final void onReset() {
  }
}
