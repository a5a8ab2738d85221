/*
 * Draws a poster for one activity as an abstract Android View. The poster can hold a filtered,
 * vignetted background photo, an elevation profile built from the altitude and distance streams, a
 * rendered route line, a static map image, a credit logo and a chosen list of stats. The
 * constructor precomputes what depends only on the activity: stat entries, highest altitude, route
 * bounding box, fonts and logos. onDraw refreshes width, height, density, textScale and padding
 * and stores the canvas that every draw helper paints on, so those helpers must run inside a
 * drawing pass. Images arrive through Picasso into the two ImageCallback fields, and Balloon
 * popups change settings through listener objects that receive this view.
 */
package app.model;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;
import android.net.Uri;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import prefs.AppUtils;

import com.aldafen.stralizer.R;
import com.aldafen.stralizer.activity.Designit;
import com.aldafen.stralizer.model.Activity;
import com.aldafen.stralizer.utils.BaseApp;
import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.BalloonAnimation;
import com.skydoves.balloon.BalloonSizeSpec;

import java.util.ArrayList;
import java.util.Arrays;

import colorpicker.ColorPickerView;

import com.google.android.material.slider.Slider;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import text.LayoutHelper;

import androidx.core.content.res.ResourcesCompat;

/**
 * Subclasses supply the aspect ratios, placeholder, image replacement and menus. The helpers below
 * only paint on the canvas that the latest onDraw stored, so calling them before the first draw
 * finds that field null.
 */
public abstract class RoutePosterView extends View {

    /**
     * -1 means not yet measured. onDraw reads the parent's size once, on the first pass where
     * either value is still negative. loadUriAsync and loadUrlAsync size their requests from these
     * values.
     */
    public int parentWidth = -1;
    public int parentHeight = -1;
    /**
     * These two flags choose onDraw's branch: before initialized is set the placeholder is drawn,
     * and afterwards loading shows the loading text. isPending reports true in both cases.
     */
    public boolean loading = false;
    public boolean initialized = false;

    // -- base/constructor fields --
    public final Activity activity;
    /**
     * Kept for resources, popup construction and the RenderScript context used by blurBitmap.
     */
    public final Context context;

    // -- dimensions & scaling --
    public Canvas canvas;
    /**
     * Overwritten from getWidth and getHeight at the start of every onDraw, so they describe the
     * current view size and not a requested export size.
     */
    public int width;
    public int height;
    /**
     * Both scale from the square root of the view's area: density divides it by 900 and textScale
     * by 350, so a larger poster gets proportionally thicker lines and bigger text.
     */
    public double density;
    public double textScale;
    public int padding;

    // -- image state --
    public String sizeLabel;
    /**
     * The photo that drawImage draws and derives processedBaseImage from. While it is null
     * drawImage does nothing at all, including the vignette.
     */
    public Bitmap baseImage;
    public Bitmap baseImageRaw;
    /**
     * Holds the stretched copy that drawImage makes when source and target aspect ratios are
     * within 0.1 of each other. Each such call replaces it with a new bitmap.
     */
    public Bitmap overlayBitmap;
    public Bitmap baseMapBox;
    /**
     * The color-filtered and vignetted copy built by drawImage, even when draw is false. If
     * copying or drawing into the copy fails, it is the unfiltered source bitmap instead.
     */
    public Bitmap processedBaseImage;
    /**
     * Packed ARGB. The default 0 is fully transparent, so drawBackgroundColor changes nothing
     * until a color is picked through the background color popup.
     */
    public int bgColor = 0;

    // -- data --
    public final ArrayList<ActivityData> statItems = new ArrayList<>();
    /**
     * Holds stat names that must equal ActivityData.name exactly, not indexes. The stat picker
     * checks a box when its item's name is in this list.
     */
    public final ArrayList<String> selectedStats = new ArrayList<>();

    // -- elevation profile --
    public float maxAltitude;
    /**
     * The fraction of the view height that the highest altitude sample reaches. 0 disables the
     * profile, because both elevation methods return early unless it is positive. Its slider
     * allows 0 to 0.75.
     */
    public float altitudeScale = 0F;
    /**
     * Shared by the fill and stroke passes. drawElevationProfile sets style and color before each
     * pass, so the order of those setters matters.
     */
    public final Paint linePaint = new Paint();
    /**
     * Both paths are reused across calls and reset right after drawing, so points never carry over
     * into the next frame.
     */
    public final Path fillPath = new Path();
    public final Path strokePath = new Path();
    /**
     * Pixels that lift the profile off the bottom edge. Every profile y is reduced by inset and
     * capped at height minus inset.
     */
    public int inset = 0;

    // -- polyline --
    public final ArrayList<LatLng> polyline;
    /**
     * Stored as min longitude, min latitude, max longitude, max latitude. For an empty route all
     * four stay -1, which loadMapboxImage reads as having no route.
     */
    public final double[] bounds;

    // -- theme colors --
    public int fillColor = 0x21FFFFFF;
    /**
     * fillColor and strokeColor are packed ARGB ints used by drawElevationProfile. Both default to
     * alpha 0x21 (33 of 255): white for the fill and black for the stroke. altitudeColor starts
     * fully transparent.
     */
    public int strokeColor = 0x21000000;
    public int altitudeColor = 0x00FFFFFF;
    /**
     * Slider range 0 to 255, edited through PropertyUpdater code 4.
     */
    public int opacity = 32;
    /**
     * Passed unchanged to RouteView.renderRoute. Their 0 default is fully transparent in ARGB.
     */
    public int startMarkerColor = 0, endMarkerColor = 0;
    /**
     * markerRadius and lineWidth are base sizes. createPolylineBitmap multiplies them by density
     * and rounds them before rendering.
     */
    public final int markerRadius = 6;
    /**
     * ARGB with alpha 0x80 (128) over the RGB part.
     */
    public int routeColor = 0x80FFD700;
    /**
     * Slider range 1 to 10, edited through PropertyUpdater code 3.
     */
    public int lineWidth = 5;
    public int routeAlpha = 127;
    /**
     * With PorterDuff CLEAR the paint erases the pixels it covers instead of painting them.
     * drawElevationFill uses it to cut away the area above the profile.
     */
    public final Paint clearPaint = new Paint();

    // -- text --
    public final String loadingText;
    /**
     * Shown by onDraw while hasError is set. drawImage replaces it with the out-of-memory message,
     * and cycleDimension sets it to null together with clearing hasError.
     */
    public String errorText;
    public final TextPaint titlePaint = new TextPaint();   // roboto_regular
    public final TextPaint boldPaint = new TextPaint();   // roboto_bold
    public final TextPaint lightPaint = new TextPaint();   // open_sans_condensed_light
    public final TextPaint condensedBoldPaint = new TextPaint();   // open_sans_condensed_bold
    public final TextPaint regularIconPaint = new TextPaint();   // fa_regular
    public final TextPaint solidIconPaint = new TextPaint();   // fa_solid


    /**
     * Chooses drawImage's path: when true baseImage is rescaled to the requested width and height,
     * when false it is drawn at its own size. Every loader below and setBaseImage set it to true,
     * and nothing in this class sets it back.
     */
    public boolean loadingFromNetwork = false;
    /**
     * Read once from the "memory_save" preference at construction.
     */
    public boolean memorySave = true;

    // -- filters --
    public final Paint filterPaint = new Paint();
    /**
     * filterPaint carries the color matrix built by applyColorFilter. vignettePaint carries the
     * radial shader and the vignette alpha set in drawImage.
     */
    public final Paint vignettePaint = new Paint();
    /**
     * setSaturation overwrites the whole matrix on every applyColorFilter call, so the tone
     * scaling concatenated after it never compounds across calls.
     */
    public final ColorMatrix saturationMatrix = new ColorMatrix();
    public final ColorMatrix scaleMatrix = new ColorMatrix();
    /**
     * A saturation of 1 and tone multipliers of 1 leave colors unchanged. The popups keep all four
     * within 0 to 1.
     */
    public float saturation = 1F;
    public float toneRed = 1F;
    public float toneGreen = 1F;
    public float toneBlue = 1F;
    public RadialGradient vignetteShader;
    /**
     * The radius is derived in drawImage from the longer side and vignetteStrength (1 to 100).
     * vignetteAlpha runs 0 to 255, and its default 0 makes the vignette invisible.
     */
    public int vignetteRadius;
    public int vignetteStrength = 25;
    public int vignetteAlpha = 0;
    /**
     * The vignette area. drawImage first sets it to start at the origin for the off-screen copy,
     * then shifts it down by y for the on-screen pass, and updateVignette centers the gradient on
     * whichever rect is current.
     */
    public final Rect boundsRect = new Rect();
    public final RectF boundsRectF = new RectF();

    /**
     * Checked last in onDraw, so the placeholder and loading text both take precedence over the
     * error message.
     */
    public boolean hasError = false;
    /**
     * Null unless the drawable resource loads as a VectorDrawable. drawCredit draws nothing and
     * skips save and restore when both are null.
     */
    public VectorDrawable whiteLogo = null;
    public VectorDrawable blackLogo = null;

    // -- reusable drawing objects --
    public final Canvas scratchCanvas = new Canvas();
    /**
     * Reused by drawImage's stretch path. scratchCanvas is rebound to each new overlayBitmap, and
     * bitmapPaint's filter flag smooths the scaled pixels.
     */
    public final Matrix scratchMatrix = new Matrix();
    public final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);

    /**
     * Steps run in this order: build the stat list and default selection, find the highest
     * altitude, set up clearPaint, decode the route and its bounds, load fonts and texts, then
     * logos and the memory-save preference. The final fields polyline, bounds and loadingText must
     * each be assigned exactly once here.
     */
    public RoutePosterView(Context context, Activity activity) {
        super(context);
        this.context = context;
        this.activity = activity;

        /**** -- stat items -- ******************************************************************************/
        statItems.add(new ActivityData("Workout", "\uf05a", activity.getType().toUpperCase(), ""));
        // Each entry holds a display name, an icon glyph for the icon fonts, a value and a unit.
        // Where the value is "N/A" the unit is left empty, so the picker shows "N/A" without a
        // stray unit. List order is the checkbox order in the picker.
        statItems.add(new ActivityData("Date Time", "\uf017", activity.getStartDateLocalSimple(), ""));
        statItems.add(new ActivityData("Distance", "\uf4d7", activity.getDistance(), (activity.getDistance().equals("N/A") ? "" : activity.getDistanceUnit())));
        statItems.add(new ActivityData("Elevation", "\uf6fc", activity.getTotalElevationGain(), (activity.getTotalElevationGain().equals("N/A") ? "" : activity.getElevationUnit())));
        statItems.add(new ActivityData("Elapsed", "\uf254", activity.getElapsedTimeFormated(), ""));
        statItems.add(new ActivityData("Moving", "\uf2f2", activity.getMovingTimeFormated(), ""));
        statItems.add(new ActivityData("Avg Pace", "\uf70c", activity.getAvgPace(), (activity.getAvgPace().equals("N/A") ? "" : activity.getPaceUnit())));
        statItems.add(new ActivityData("Avg Speed", "\uf624", activity.getAverageSpeed(), (activity.getAverageSpeed().equals("N/A") ? "" : activity.getSpeedUnit())));
        statItems.add(new ActivityData("Max Speed", "\uf625", activity.getMaxSpeed(), (activity.getMaxSpeed().equals("N/A") ? "" : activity.getSpeedUnit())));
        statItems.add(new ActivityData("Kilojoules", "\uf44b", activity.getKilojoules(), (activity.getKilojoules().equals("N/A") ? "" : activity.getKilojoulesUnit())));
        statItems.add(new ActivityData("Calories", "\uf564", activity.getCalories(), (activity.getCalories().equals("N/A") ? "" : activity.getCaloriesUnit())));
        statItems.add(new ActivityData("Avg Cad", "\uf021", activity.getAverageCadence(), (activity.getAverageCadence().equals("N/A") ? "" : activity.getCadenceUnit())));
        statItems.add(new ActivityData("Avg HR", "\uf004", activity.getAverageHeartrate(), (activity.getAverageHeartrate().equals("N/A") ? "" : activity.getHeartrateUnit())));
        statItems.add(new ActivityData("Max HR", "\ue4fc", activity.getMaxHeartrate(), (activity.getMaxHeartrate().equals("N/A") ? "" : activity.getHeartrateUnit())));
        statItems.add(new ActivityData("Avg Power", "\uf0e7", activity.getAverageWatt(), (activity.getAverageWatt().equals("N/A") ? "" : activity.getWattUnit())));
        statItems.add(new ActivityData("Max Power", "\ue0b7", activity.getMaxWatt(), (activity.getMaxWatt().equals("N/A") ? "" : activity.getWattUnit())));
        statItems.add(new ActivityData("Avg Temp", "\uf2c7", activity.getTemperature(), (activity.getTemperature().equals("N/A") ? "" : activity.getTemperatureUnit())));
        statItems.add(new ActivityData("W Avg Power", "\uf0e7", activity.getWeightedAvgWatt(), (activity.getWeightedAvgWatt().equals("N/A") ? "" : activity.getWeightedWattUnit())));
        statItems.add(new ActivityData("Pwr Meter", "\uf2db", activity.getDeviceWatt().toUpperCase(), ""));
        statItems.add(new ActivityData("Device", "\uf3cf", activity.getDeviceName(), ""));
        statItems.add(new ActivityData("Gear", activity.isPaceActivity() ? "\uf54b" : "\uF206", activity.getGearName(), ""));

        // Default selection by name: these strings must match the names used above, or no checkbox
        // shows as checked.
        this.selectedStats.add("Date Time");
        this.selectedStats.add("Distance");
        this.selectedStats.add("Elevation");
        this.selectedStats.add("Moving");

        // Exactly one of Avg Pace or Avg Speed joins the defaults, depending on the activity's
        // kind, giving five default stats.
        if (activity.isPaceActivity()) {
            this.selectedStats.add("Avg Pace");
        } else {
            this.selectedStats.add("Avg Speed");
        }

        /**** -- streams -- ******************************************************************************/
        this.linePaint.setAntiAlias(true);

        // maxAltitude starts at 0 and only rises when a sample is positive. With no positive
        // sample it is set to 1, so the profile lies flat on the bottom edge instead of dividing
        // by zero.
        if (activity.streams != null) {
            if (activity.streams.altitude != null) {
                if (activity.streams.altitude.data != null) {
                    for (int i = 0; i < activity.streams.altitude.data.length; i++) {
                        if (activity.streams.altitude.data[i] > maxAltitude) {
                            maxAltitude = activity.streams.altitude.data[i];
                        }
                    }
                }
            }
        }
        if (maxAltitude <= 0) maxAltitude = 1;

        // Antialiasing with CLEAR mode softens the erased edge along the profile curve instead of
        // leaving a jagged cut.
        clearPaint.setAntiAlias(true);
        clearPaint.setColor(Color.TRANSPARENT);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        /**** -- polyline -- ******************************************************************************/
        this.polyline = RouteView.decodePolyline(activity.map.summary_polyline);

        // Longitude acts as x and latitude as y. The first point seeds all four values and later
        // points widen them. For points (lat 10, lng 20) and (lat 12, lng 18) the bounds become
        // [18, 10, 20, 12]. With no points the loop never runs and all stay -1.
        double minX = -1, minY = -1, maxX = -1, maxY = -1;
        for (int i = 0; i < this.polyline.size(); i++) {
            if (i == 0) {
                minX = this.polyline.get(i).lng;
                minY = this.polyline.get(i).lat;
                maxX = minX;
                maxY = minY;
            } else {
                minX = Math.min(minX, this.polyline.get(i).lng);
                minY = Math.min(minY, this.polyline.get(i).lat);
                maxX = Math.max(maxX, this.polyline.get(i).lng);
                maxY = Math.max(maxY, this.polyline.get(i).lat);
            }
        }

        // This order, min longitude and latitude then max longitude and latitude, is the order
        // loadMapboxImage writes into the bracketed bounding box of the static map URL.
        this.bounds = new double[]{minX, minY, maxX, maxY};

        /**** -- fonts -- ******************************************************************************/
        titlePaint.setAntiAlias(true);
        // Each TextPaint gets its own typeface once per view, so drawing code only sets size and
        // color.
        titlePaint.setTypeface(ResourcesCompat.getFont(context, R.font.roboto_regular));
        boldPaint.setAntiAlias(true);
        boldPaint.setTypeface(ResourcesCompat.getFont(context, R.font.roboto_bold));
        lightPaint.setAntiAlias(true);
        lightPaint.setTypeface(ResourcesCompat.getFont(context, R.font.open_sans_condensed_light));
        condensedBoldPaint.setAntiAlias(true);
        condensedBoldPaint.setTypeface(ResourcesCompat.getFont(context, R.font.open_sans_condensed_bold));
        regularIconPaint.setAntiAlias(true);
        regularIconPaint.setTypeface(ResourcesCompat.getFont(context, R.font.font_awesome_6_free_regular_400));
        solidIconPaint.setAntiAlias(true);
        solidIconPaint.setTypeface(ResourcesCompat.getFont(context, R.font.font_awesome_6_free_solid_900));
        // The loading text is fixed for the view's life, while errorText may later be replaced or
        // cleared.
        loadingText = context.getString(R.string.loading);
        errorText = context.getString(R.string.error);

        /**** -- filters -- ******************************************************************************/
        vignettePaint.setAntiAlias(true);
        // Dithering reduces visible banding in the vignette's dark radial gradient.
        vignettePaint.setDither(true);

        // -- credit --------------------------------------------------------------------------------
        Drawable d;

        // getDrawable may return another Drawable type or null. Only a VectorDrawable is kept, and
        // the other case leaves the logo field null.
        d = ContextCompat.getDrawable(context, R.drawable.svg_stralizer_strava_white);
        if (d instanceof VectorDrawable) {
            whiteLogo = (VectorDrawable) d;
        }

        d = ContextCompat.getDrawable(context, R.drawable.svg_stralizer_strava_black);
        if (d instanceof VectorDrawable) {
            blackLogo = (VectorDrawable) d;
        }

        // -- settings --
        this.memorySave = AppUtils.getBoolean("memory_save");
    }

    /**
     * Delegates to the back handling of the static Designit instance, which must already be set
     * when this runs.
     */
    public static void goBack() {
        Designit.instance.onBackPressed();
    }

    /**
     * attachToParent is false, so the parent only supplies layout parameters and the caller must
     * add the binding's root view itself.
     */
    public static <T extends ViewDataBinding> T inflateBinding(ViewGroup parent, int layoutRes) {
        return DataBindingUtil.inflate(
                Designit.instance.getLayoutInflater(),
                layoutRes,
                parent,
                false
        );
    }

    /**
     * setSaturation resets the matrix, then postConcat applies the tone scaling after the
     * saturation change. For saturation 0 and toneRed 0.5, pixels turn gray first and then lose
     * half their red. Call it after changing any of the four values, because filterPaint keeps the
     * old filter until then.
     */
    public final void applyColorFilter() {
        this.saturationMatrix.setSaturation(this.saturation);
        this.scaleMatrix.setScale(this.toneRed, this.toneGreen, this.toneBlue, 1f);
        this.saturationMatrix.postConcat(this.scaleMatrix);
        filterPaint.setColorFilter(new ColorMatrixColorFilter(this.saturationMatrix));
    }

    /**
     * The gradient is clear from the center out to 10% of the radius, fades to opaque black at the
     * radius, and CLAMP keeps everything beyond it black. When vignetteRadius is 0 or less, the
     * previous shader is kept, or null if none was built.
     */
    public final void updateVignette() {
        if (vignetteRadius > 0) {
            vignetteShader = new RadialGradient(
                    boundsRect.centerX(),
                    boundsRect.centerY(),
                    vignetteRadius,
                    new int[]{0x00000000, 0x00000000, 0xFF000000},
                    new float[]{0f, 0.1f, 1f},
                    Shader.TileMode.CLAMP
            );
        }
    }

    /**
     * Returns a new blurred bitmap, or the very same input bitmap if anything throws or memory
     * runs out. An identity check therefore tells whether the blur worked. ScriptIntrinsicBlur
     * accepts radii above 0 up to 25, and other values fail into that fallback. The RenderScript
     * context is destroyed on both paths.
     */
    public final Bitmap blurBitmap(Bitmap bitmap, float radius) {
        RenderScript rs = null;
        try {
            Bitmap blurredBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            rs = RenderScript.create(context);
            Allocation input = Allocation.createFromBitmap(rs, bitmap);
            Allocation output = Allocation.createFromBitmap(rs, blurredBitmap);
            ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            blurScript.setInput(input);
            blurScript.setRadius(radius);
            blurScript.forEach(output);
            output.copyTo(blurredBitmap);
            return blurredBitmap;
        } catch (Exception | OutOfMemoryError ignored) {
        } finally {
            if (rs != null) rs.destroy();
        }
        return bitmap;
    }

    // ---- elevation helpers ---------------------------------------------------------------------

    public final void drawElevationProfile() {
        // Preconditions are altitude and distance data present and altitudeScale positive;
        // otherwise it returns without drawing. totalDistance is the last distance sample, so the
        // distance stream must be cumulative for x to span the width. Point y is height times (1 -
        // altitudeScale * altitude / maxAltitude) minus inset. For height 1000, scale 0.5,
        // altitude 300 of 600 and inset 10 this gives 740.
        float totalDistance, altitudeAtPoint, distanceAtPoint, x, y;

        if (activity.streams != null) {
            if (activity.streams.altitude != null) {
                if (activity.streams.altitude.data != null) {
                    if (activity.streams.distance != null) {
                        if (activity.streams.distance.data != null) {
                            if (altitudeScale > 0) {
                                totalDistance = activity.streams.distance.data[activity.streams.distance.data.length - 1];
                            } else {
                                return;
                            }
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            } else {
                return;
            }
        } else {
            return;
        }

        // The same index reads both arrays, so the distance array must be at least as long as the
        // altitude array.
        for (int i = 0; i < activity.streams.altitude.data.length; i++) {
            altitudeAtPoint = activity.streams.altitude.data[i];
            distanceAtPoint = activity.streams.distance.data[i];

            if (i == 0) {
                // The first sample is pinned to x 0. The min keeps points no lower than height
                // minus inset, so a negative altitude such as -50 of 600 is lifted to that line
                // instead of falling below it.
                this.fillPath.moveTo(0, Math.min(this.height - (this.height / (100f / (100f * altitudeScale))) * (altitudeAtPoint / maxAltitude) - this.inset, this.height - this.inset));
                this.strokePath.moveTo(0, Math.min(this.height - (this.height / (100f / (100f * altitudeScale))) * (altitudeAtPoint / maxAltitude) - this.inset, this.height - this.inset));
            } else if (i == activity.streams.altitude.data.length - 1) {
                // The last sample adds no point of its own; it closes the fill down the right edge
                // and back along the bottom, so the filled area sits under the curve.
                this.fillPath.lineTo(this.width, this.height);
                this.fillPath.lineTo(0, this.height);
                this.fillPath.close();
            } else {
                // x is the sample's share of total distance times the width. For width 800 and
                // 2500 of 10000 meters, x is 200.
                x = this.width * (((distanceAtPoint / totalDistance * 100) / 100));
                y = this.height - (this.height / (100f / (100f * altitudeScale))) * (altitudeAtPoint / maxAltitude);
                this.fillPath.lineTo(x, Math.min(y - this.inset, this.height - this.inset));

                x = this.width * (((distanceAtPoint / totalDistance * 100) / 100));
                y = this.height - (this.height / (100f / (100f * altitudeScale))) * (altitudeAtPoint / maxAltitude);
                this.strokePath.lineTo(x, Math.min(y - this.inset, this.height - this.inset));
            }
        }

        // The fill is drawn before the stroke so the outline stays on top. The stroke is 3 *
        // density pixels wide, about 4 px at density 1.342.
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setColor(this.fillColor);
        this.canvas.drawPath(this.fillPath, linePaint);
        this.fillPath.reset();

        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(this.strokeColor);
        linePaint.setStrokeWidth((float) (3 * this.density));
        this.canvas.drawPath(this.strokePath, linePaint);
        this.strokePath.reset();
    }

    /**
     * Uses the same y formula as drawElevationProfile but closes the path along the top edge and
     * erases it with clearPaint on the given canvas, leaving only what lies below the profile. It
     * checks only altitudeScale, so callers must make sure both streams and their data arrays
     * exist before calling.
     */
    public final void drawElevationFill(Canvas canvas) {
        float totalDistance, altitudeAtPoint, distanceAtPoint, x, y;

        if (altitudeScale > 0) {
            totalDistance = this.activity.streams.distance.data[this.activity.streams.distance.data.length - 1];
        } else {
            return;
        }

        for (int i = 0; i < this.activity.streams.altitude.data.length; i++) {
            altitudeAtPoint = this.activity.streams.altitude.data[i];
            distanceAtPoint = this.activity.streams.distance.data[i];

            if (i == 0) {
                this.fillPath.moveTo(0, Math.min(this.height - (this.height / (100f / (100f * altitudeScale))) * (altitudeAtPoint / maxAltitude) - this.inset, this.height - this.inset));
            } else if (i == this.activity.streams.altitude.data.length - 1) {
                // Closing through the top corners makes the erased region the area above the
                // curve.
                this.fillPath.lineTo(this.width, 0);
                this.fillPath.lineTo(0, 0);
                this.fillPath.close();
            } else {
                x = this.width * (((distanceAtPoint / totalDistance * 100) / 100));
                y = this.height - (this.height / (100f / (100f * altitudeScale))) * (altitudeAtPoint / maxAltitude);
                this.fillPath.lineTo(x, Math.min(y - this.inset, this.height - this.inset));
            }
        }

        // The clear paint turns covered pixels transparent on the passed canvas, not on this
        // view's stored canvas.
        clearPaint.setStyle(Paint.Style.FILL);
        canvas.drawPath(this.fillPath, clearPaint);
        this.fillPath.reset();
    }

    /**
     * Uses the default source-over mode, so a translucent bgColor blends with what is already on
     * the canvas instead of replacing it.
     */
    public final void drawBackgroundColor() {
        this.canvas.drawColor(this.bgColor);
    }

    public Bitmap getBaseImage() {
        return this.baseImage;
    }

    public Bitmap getBaseMapBox() {
        return this.baseMapBox;
    }

    /**
     * Builds the color picker popup from its layout and wires its ColorPickerView to a
     * ColorListener with code 1. The background and route color popups pass 0 and 2 instead.
     */
    public Balloon getClickListenerAltitudeColor() {
        Balloon.Builder builder = new Balloon.Builder(context);
        builder.setLayout(R.layout.balloon_color_picker);
        builder.setWidth(BalloonSizeSpec.WRAP);
        builder.setHeight(BalloonSizeSpec.WRAP);
        builder.setIsVisibleArrow(false);
        builder.setCornerRadius(8f);
        builder.setPadding(8);
        builder.setBackgroundColor(Color.TRANSPARENT);
        builder.setBalloonAnimation(BalloonAnimation.ELASTIC);

        Balloon pop = builder.build();

        // get view
        View viewC = pop.getContentView();
        ColorPickerView colorPickerView = viewC.findViewById(R.id.colorPicker);
        colorPickerView.setColorSelectionListener(new ColorListener(this, 1));

        return pop;
    }

    /**
     * A single slider from 0 to 0.75 for altitudeScale, reporting through PropertyUpdater code 5.
     * A Material Slider rejects a starting value outside its range, so altitudeScale must stay
     * within those bounds when the popup opens.
     */
    public Balloon getClickListenerAltitudeHeight() {
        // Create a LinearLayout as the root container
        LinearLayoutCompat linearLayout = new LinearLayoutCompat(getContext(), null);
        LinearLayoutCompat.LayoutParams layoutParams = new LinearLayoutCompat.LayoutParams(400, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayout.setLayoutParams(layoutParams);

        // Set the orientation to vertical so sliders stack top-to-bottom
        linearLayout.setOrientation(LinearLayoutCompat.VERTICAL);

        // The added half before rounding pushes the value up: a result of exactly 63 px becomes
        // round(63.5) = 64.
        int padding24dp = Math.round(BaseApp.dpToPx(24.0F) + 0.5f);
        linearLayout.setPadding(0, padding24dp, 0, 0); // top

        // Create the slider
        Slider hueSlider = new Slider(getContext());

        hueSlider.setValueFrom(0);
        hueSlider.setValueTo(0.75f);
        hueSlider.setValue(this.altitudeScale);
        hueSlider.setHaloRadius(0);
        hueSlider.setTrackActiveTintList(ColorStateList.valueOf(getContext().getColor(R.color.designit_ballon_text)));
        hueSlider.setThumbTintList(ColorStateList.valueOf(getContext().getColor(R.color.designit_ballon_text)));
        hueSlider.addOnChangeListener(new PropertyUpdater(this, 5));
        linearLayout.addView(hueSlider);

        // Pass the LinearLayout as the balloon content
        Balloon.Builder builder = new Balloon.Builder(context);
        builder.setLayout(linearLayout);
        builder.setWidth(BalloonSizeSpec.WRAP);
        builder.setHeight(BalloonSizeSpec.WRAP);
        builder.setIsVisibleArrow(false);
        builder.setCornerRadius(8f);
        builder.setPadding(8);
        builder.setBackgroundColor(Color.TRANSPARENT);
        builder.setBalloonAnimation(BalloonAnimation.ELASTIC);

        return builder.build();
    }

    /**
     * Slider from 0 to 255 for opacity, reporting through PropertyUpdater code 4. The layout is
     * 400 px wide, and the top padding leaves room above the thumb.
     */
    public Balloon getClickListenerAltitudeOpacity() {
        // Create a LinearLayout as the root container
        LinearLayoutCompat linearLayout = new LinearLayoutCompat(getContext(), null);
        LinearLayoutCompat.LayoutParams layoutParams = new LinearLayoutCompat.LayoutParams(400, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayout.setLayoutParams(layoutParams);

        // Set the orientation to vertical so sliders stack top-to-bottom
        linearLayout.setOrientation(LinearLayoutCompat.VERTICAL);

        int padding24dp = Math.round(BaseApp.dpToPx(24.0F) + 0.5f);
        linearLayout.setPadding(0, padding24dp, 0, 0); // top

        // Create the slider
        Slider hueSlider = new Slider(getContext());

        hueSlider.setValueFrom(0);
        hueSlider.setValueTo(255.0f);
        hueSlider.setValue(this.opacity);
        hueSlider.setHaloRadius(0);
        hueSlider.setTrackActiveTintList(ColorStateList.valueOf(getContext().getColor(R.color.designit_ballon_text)));
        hueSlider.setThumbTintList(ColorStateList.valueOf(getContext().getColor(R.color.designit_ballon_text)));
        hueSlider.addOnChangeListener(new PropertyUpdater(this, 4));
        linearLayout.addView(hueSlider);

        // Pass the LinearLayout as the balloon content
        Balloon.Builder builder = new Balloon.Builder(context);
        builder.setLayout(linearLayout);
        builder.setWidth(BalloonSizeSpec.WRAP);
        builder.setHeight(BalloonSizeSpec.WRAP);
        builder.setIsVisibleArrow(false);
        builder.setCornerRadius(8f);
        builder.setPadding(8);
        builder.setBackgroundColor(Color.TRANSPARENT);
        builder.setBalloonAnimation(BalloonAnimation.ELASTIC);

        return builder.build();
    }

    /**
     * Same color popup as the altitude picker, but ColorListener code 0 ties it to the background
     * color.
     */
    public Balloon getClickListenerBgColor() {
        Balloon.Builder builder = new Balloon.Builder(context);
        builder.setLayout(R.layout.balloon_color_picker);
        builder.setWidth(BalloonSizeSpec.WRAP);
        builder.setHeight(BalloonSizeSpec.WRAP);
        builder.setIsVisibleArrow(false);
        builder.setCornerRadius(8f);
        builder.setPadding(8);
        builder.setBackgroundColor(Color.TRANSPARENT);
        builder.setBalloonAnimation(BalloonAnimation.ELASTIC);

        Balloon pop = builder.build();

        // get view
        View viewC = pop.getContentView();
        ColorPickerView colorPickerView = viewC.findViewById(R.id.colorPicker);
        colorPickerView.setColorSelectionListener(new ColorListener(this, 0));

        return pop;
    }

    /**
     * Saturation slider from 0 to 1 with PropertyUpdater code 0. The new value only shows on the
     * image after applyColorFilter rebuilds filterPaint.
     */
    public Balloon getClickListenerFilterImageSaturation() {
        // Create a LinearLayout as the root container
        LinearLayoutCompat linearLayout = new LinearLayoutCompat(getContext(), null);
        LinearLayoutCompat.LayoutParams layoutParams = new LinearLayoutCompat.LayoutParams(400, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayout.setLayoutParams(layoutParams);

        // Set the orientation to vertical so sliders stack top-to-bottom
        linearLayout.setOrientation(LinearLayoutCompat.VERTICAL);

        int padding24dp = Math.round(BaseApp.dpToPx(24.0F) + 0.5f);
        linearLayout.setPadding(0, padding24dp, 0, 0); // top

        // Create the slider
        Slider hueSlider = new Slider(getContext());

        hueSlider.setValueFrom(0);
        hueSlider.setValueTo(1);
        hueSlider.setValue(this.saturation);
        hueSlider.setHaloRadius(0);
        hueSlider.setTrackActiveTintList(ColorStateList.valueOf(getContext().getColor(R.color.designit_ballon_text)));
        hueSlider.setThumbTintList(ColorStateList.valueOf(getContext().getColor(R.color.designit_ballon_text)));
        hueSlider.addOnChangeListener(new PropertyUpdater(this, 0));
        linearLayout.addView(hueSlider);

        // Pass the LinearLayout as the balloon content
        Balloon.Builder builder = new Balloon.Builder(context);
        builder.setLayout(linearLayout);
        builder.setWidth(BalloonSizeSpec.WRAP);
        builder.setHeight(BalloonSizeSpec.WRAP);
        builder.setIsVisibleArrow(false);
        builder.setCornerRadius(8f);
        builder.setPadding(8);
        builder.setBackgroundColor(Color.TRANSPARENT);
        builder.setBalloonAnimation(BalloonAnimation.ELASTIC);

        return builder.build();
    }

    /**
     * Three stacked sliders for the red, green and blue multipliers, with codes 6, 7 and 8 and
     * thumbs tinted in their channel's color. Each starts from the current field, so all three
     * fields must stay within 0 to 1.
     */
    public Balloon getClickListenerFilterImageTone() {
        // Create a LinearLayout as the root container
        LinearLayoutCompat linearLayout = new LinearLayoutCompat(getContext(), null);
        LinearLayoutCompat.LayoutParams layoutParams = new LinearLayoutCompat.LayoutParams(400, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayout.setLayoutParams(layoutParams);

        // Set the orientation to vertical so sliders stack top-to-bottom
        linearLayout.setOrientation(LinearLayoutCompat.VERTICAL);

        int padding24dp = Math.round(BaseApp.dpToPx(24.0F) + 0.5f);
        linearLayout.setPadding(0, padding24dp, 0, 0); // top

        // Create the slider
        Slider hueSlider = new Slider(getContext());

        hueSlider.setValueFrom(0);
        hueSlider.setValueTo(1);
        hueSlider.setValue(this.toneRed);
        hueSlider.setHaloRadius(0);
        hueSlider.setTrackActiveTintList(ColorStateList.valueOf(getContext().getColor(R.color.designit_ballon_text)));
        hueSlider.setThumbTintList(ColorStateList.valueOf(Color.RED));
        hueSlider.addOnChangeListener(new PropertyUpdater(this, 6));
        linearLayout.addView(hueSlider);

        // Create the slider
        hueSlider = new Slider(getContext());

        hueSlider.setValueFrom(0);
        hueSlider.setValueTo(1);
        hueSlider.setValue(this.toneGreen);
        hueSlider.setHaloRadius(0);
        hueSlider.setTrackActiveTintList(ColorStateList.valueOf(getContext().getColor(R.color.designit_ballon_text)));
        hueSlider.setThumbTintList(ColorStateList.valueOf(Color.GREEN));
        hueSlider.addOnChangeListener(new PropertyUpdater(this, 7));
        linearLayout.addView(hueSlider);

        // Create the slider
        hueSlider = new Slider(getContext());

        hueSlider.setValueFrom(0);
        hueSlider.setValueTo(1);
        hueSlider.setValue(this.toneBlue);
        hueSlider.setHaloRadius(0);
        hueSlider.setTrackActiveTintList(ColorStateList.valueOf(getContext().getColor(R.color.designit_ballon_text)));
        hueSlider.setThumbTintList(ColorStateList.valueOf(Color.BLUE));
        hueSlider.addOnChangeListener(new PropertyUpdater(this, 8));
        linearLayout.addView(hueSlider);

        // Pass the LinearLayout as the balloon content
        Balloon.Builder builder = new Balloon.Builder(context);
        builder.setLayout(linearLayout);
        builder.setWidth(BalloonSizeSpec.WRAP);
        builder.setHeight(BalloonSizeSpec.WRAP);
        builder.setIsVisibleArrow(false);
        builder.setCornerRadius(8f);
        builder.setPadding(8);
        builder.setBackgroundColor(Color.TRANSPARENT);
        builder.setBalloonAnimation(BalloonAnimation.ELASTIC);

        return builder.build();
    }

    /**
     * Two sliders: strength from 1 to 100 (code 1), which drawImage turns into a radius, and alpha
     * from 0 to 255 (code 2), which sets the vignette paint's alpha.
     */
    public Balloon getClickListenerFilterVignette() {
        // Create a LinearLayout as the root container
        LinearLayoutCompat linearLayout = new LinearLayoutCompat(getContext(), null);
        LinearLayoutCompat.LayoutParams layoutParams = new LinearLayoutCompat.LayoutParams(400, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayout.setLayoutParams(layoutParams);

        // Set the orientation to vertical so sliders stack top-to-bottom
        linearLayout.setOrientation(LinearLayoutCompat.VERTICAL);

        int padding24dp = Math.round(BaseApp.dpToPx(24.0F) + 0.5f);
        linearLayout.setPadding(0, padding24dp, 0, 0); // top

        // Create the slider
        Slider hueSlider = new Slider(getContext());

        hueSlider.setValueFrom(1);
        hueSlider.setValueTo(100);
        hueSlider.setValue(this.vignetteStrength);
        hueSlider.setHaloRadius(0);
        hueSlider.setTrackActiveTintList(ColorStateList.valueOf(getContext().getColor(R.color.designit_ballon_text)));
        hueSlider.setThumbTintList(ColorStateList.valueOf(getContext().getColor(R.color.designit_ballon_text)));
        hueSlider.addOnChangeListener(new PropertyUpdater(this, 1));
        linearLayout.addView(hueSlider);

        // Create the slider
        hueSlider = new Slider(getContext());

        hueSlider.setValueFrom(0);
        hueSlider.setValueTo(255);
        hueSlider.setValue(this.vignetteAlpha);
        hueSlider.setHaloRadius(0);
        hueSlider.setTrackActiveTintList(ColorStateList.valueOf(getContext().getColor(R.color.designit_ballon_text)));
        hueSlider.setThumbTintList(ColorStateList.valueOf(getContext().getColor(R.color.designit_ballon_text)));
        hueSlider.addOnChangeListener(new PropertyUpdater(this, 2));
        linearLayout.addView(hueSlider);

        // Pass the LinearLayout as the balloon content
        Balloon.Builder builder = new Balloon.Builder(context);
        builder.setLayout(linearLayout);
        builder.setWidth(BalloonSizeSpec.WRAP);
        builder.setHeight(BalloonSizeSpec.WRAP);
        builder.setIsVisibleArrow(false);
        builder.setCornerRadius(8f);
        builder.setPadding(8);
        builder.setBackgroundColor(Color.TRANSPARENT);
        builder.setBalloonAnimation(BalloonAnimation.ELASTIC);

        return builder.build();
    }

    /**
     * Color popup for the route line, wired with ColorListener code 2.
     */
    public Balloon getClickListenerMapLineColor() {
        Balloon.Builder builder = new Balloon.Builder(context);
        builder.setLayout(R.layout.balloon_color_picker);
        builder.setWidth(BalloonSizeSpec.WRAP);
        builder.setHeight(BalloonSizeSpec.WRAP);
        builder.setIsVisibleArrow(false);
        builder.setCornerRadius(8f);
        builder.setPadding(8);
        builder.setBackgroundColor(Color.TRANSPARENT);
        builder.setBalloonAnimation(BalloonAnimation.ELASTIC);

        Balloon pop = builder.build();

        // get view
        View viewC = pop.getContentView();
        ColorPickerView colorPickerView = viewC.findViewById(R.id.colorPicker);
        colorPickerView.setColorSelectionListener(new ColorListener(this, 2));

        return pop;
    }

    /**
     * Line width slider from 1 to 10 with PropertyUpdater code 3. createPolylineBitmap scales the
     * width by density when rendering.
     */
    public Balloon getClickListenerMapLineWidth() {
        // Create a LinearLayout as the root container
        LinearLayoutCompat linearLayout = new LinearLayoutCompat(getContext(), null);
        LinearLayoutCompat.LayoutParams layoutParams = new LinearLayoutCompat.LayoutParams(400, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayout.setLayoutParams(layoutParams);

        // Set the orientation to vertical so sliders stack top-to-bottom
        linearLayout.setOrientation(LinearLayoutCompat.VERTICAL);

        int padding24dp = Math.round(BaseApp.dpToPx(24.0F) + 0.5f);
        linearLayout.setPadding(0, padding24dp, 0, 0); // top

        // Create the slider
        Slider hueSlider = new Slider(getContext());

        hueSlider.setValueFrom(1);
        hueSlider.setValueTo(10);
        hueSlider.setValue(this.lineWidth);
        hueSlider.setHaloRadius(0);
        hueSlider.setTrackActiveTintList(ColorStateList.valueOf(getContext().getColor(R.color.designit_ballon_text)));
        hueSlider.setThumbTintList(ColorStateList.valueOf(getContext().getColor(R.color.designit_ballon_text)));
        hueSlider.addOnChangeListener(new PropertyUpdater(this, 3));
        linearLayout.addView(hueSlider);

        // Pass the LinearLayout as the balloon content
        Balloon.Builder builder = new Balloon.Builder(context);
        builder.setLayout(linearLayout);
        builder.setWidth(BalloonSizeSpec.WRAP);
        builder.setHeight(BalloonSizeSpec.WRAP);
        builder.setIsVisibleArrow(false);
        builder.setCornerRadius(8f);
        builder.setPadding(8);
        builder.setBackgroundColor(Color.TRANSPARENT);
        builder.setBalloonAnimation(BalloonAnimation.ELASTIC);

        return builder.build();
    }

    /**
     * Builds one checkbox per stat item in list order, labeled with name, value and unit, and
     * checked when the name is in selectedStats. Every box shares a CheckedChangeListener with
     * code 0. The list sits in a fixed-height ScrollView on the themed balloon background.
     */
    public Balloon getClickListenerSelectActivityData() {
        ScrollView scrollView = new ScrollView(context);
        LinearLayoutCompat linearLayout = new LinearLayoutCompat(context, null);
        linearLayout.setOrientation(LinearLayoutCompat.VERTICAL);

        for (ActivityData item : this.statItems) {
            CheckBox checkBox = new CheckBox(context);

            // Set the button tint (color for checked/unchecked states)
            ColorStateList colorStateList = ColorStateList.valueOf(context.getColor(R.color.designit_ballon_text));
            checkBox.setButtonTintList(colorStateList);

            checkBox.setText(item.name + ": " + item.value + item.unit); // Set text
            checkBox.setTextColor(context.getColor(R.color.designit_ballon_text)); // Set text color
            checkBox.setChecked(this.selectedStats.contains(item.name)); // Set selection state
            checkBox.setOnCheckedChangeListener(new CheckedChangeListener(this, 0));
            linearLayout.addView(checkBox); // Add checkbox to the layout
        }

        // Set layout parameters for the LinearLayout
        linearLayout.setLayoutParams(new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Measure the LinearLayout to determine its width
        linearLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Passing UNSPECIFIED as both measure specs lets the layout report its natural width,
        // which is the width of the widest checkbox label.
        int desiredWidth = linearLayout.getMeasuredWidth();

// Set ScrollView dimensions based on LinearLayout
        scrollView.setLayoutParams(new ViewGroup.LayoutParams(desiredWidth + 24, 400)); // Adding padding
        scrollView.addView(linearLayout);

        Balloon.Builder builder = new Balloon.Builder(context);
        builder.setLayout(scrollView);
        builder.setWidth(BalloonSizeSpec.WRAP);
        builder.setHeight(BalloonSizeSpec.WRAP);
        builder.setIsVisibleArrow(false);
        builder.setCornerRadius(8f);
        builder.setPadding(8);
        builder.setBackgroundColorResource(R.color.designit_ballon_bg);
        builder.setBalloonAnimation(BalloonAnimation.ELASTIC);

        return builder.build();
    }

    public Bitmap getProcessedBaseImage() {
        return this.processedBaseImage;
    }

    /**
     * Always builds processedBaseImage, and only paints on the stored canvas when draw is true,
     * with the image's top at y. The vignette radius comes from the longer of width and height.
     * The off-screen copy uses a rect starting at the origin, and the on-screen vignette is
     * redrawn later with the rect shifted by y.
     */
    public final void drawImage(boolean draw, int y, int width, int height) {
        if (this.baseImage != null) {
            // Integer arithmetic runs left to right on the longer side. For height 1350 and
            // strength 25: 1350 * 2 / 100 = 27, then 27 * 25 / 3 = 225, so the radius is 1125.
            // Strength 100 gives 450 and strength 1 gives 1341, so a higher strength pulls the
            // dark edge inward. The shader is rebuilt from this radius and rect.
            vignetteRadius = width < height ? height - height * 2 / 100 * vignetteStrength / 3 : width - width * 2 / 100 * vignetteStrength / 3;
            boundsRect.set(0, 0, width, height);
            boundsRectF.set(boundsRect);
            updateVignette();
            vignettePaint.setShader(vignetteShader);
            vignettePaint.setAlpha(vignetteAlpha);

            if (loadingFromNetwork) {
                Bitmap scaledOverlay = null;
                try {
                    int srcW = baseImage.getWidth();
                    int srcH = baseImage.getHeight();
                    // An image already at the target size is used as is, with no copy.
                    if (width == srcW && height == srcH) {
                        scaledOverlay = baseImage;
                    } else {
                        float targetAspect = width / (float) height;
                        float srcAspect = srcW / (float) srcH;
                        // Close aspect ratios are stretched to fit exactly. Target 1080x1350
                        // (0.80) and source 1000x1300 (0.77) differ by about 0.03, so the image
                        // scales by 1.08 across and about 1.04 down around the center. Drawing at
                        // center minus half the source size makes it span exactly 0 to width.
                        if (Math.abs(targetAspect - srcAspect) < 0.1f) {
                            overlayBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                            scratchCanvas.setBitmap(overlayBitmap);
                            float sx = width / (float) srcW;
                            float sy = height / (float) srcH;
                            float cx = width / 2f;
                            float cy = height / 2f;
                            scratchMatrix.setScale(sx, sy, cx, cy);
                            scratchCanvas.setMatrix(scratchMatrix);
                            scratchCanvas.drawBitmap(baseImage, cx - srcW / 2f, cy - srcH / 2f, bitmapPaint);
                            scaledOverlay = overlayBitmap;
                        } else {
                            // Otherwise the image is center-cropped. Target 1080x1350 and source
                            // 2000x1000 give a fill scale of max(0.54, 1.35) = 1.35, a 2700x1350
                            // image, a left offset of -810 and a top offset of 0, so the sides are
                            // cut off equally.
                            float targetW = width;
                            float targetH = height;
                            float fillScale = Math.max(targetW / srcW, targetH / srcH);
                            float newW = srcW * fillScale;
                            float newH = srcH * fillScale;
                            float left = (targetW - newW) / 2f;
                            float top = (targetH - newH) / 2f;
                            scaledOverlay = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                            Canvas osc = new Canvas(scaledOverlay);
                            osc.drawBitmap(baseImage, null, new RectF(left, top, left + newW, top + newH), null);
                        }
                    }
                } catch (Exception | java.lang.OutOfMemoryError e) {
                    // A failure replaces the error text, sets hasError and requests a redraw so
                    // onDraw shows the message. Nothing is drawn this pass, and processedBaseImage
                    // keeps its previous value.
                    String msg = context.getString(R.string.error_oom);
                    this.hasError = true;
                    this.errorText = msg;
                    invalidate();
                    scaledOverlay = null;
                }

                if (scaledOverlay != null) {
                    if (draw) {
                        canvas.drawBitmap(scaledOverlay, 0, y, filterPaint);
                    }
                    try {
                        // The mutable copy is drawn onto itself through filterPaint, so the stored
                        // pixels carry the color filter. The vignette is then painted over the
                        // copy.
                        processedBaseImage = scaledOverlay.copy(Bitmap.Config.ARGB_8888, true);
                        Canvas tempCanvas = new Canvas(processedBaseImage);
                        tempCanvas.drawBitmap(processedBaseImage, 0, 0, filterPaint);
                        tempCanvas.drawRect(boundsRectF, vignettePaint);
                    } catch (Exception | java.lang.OutOfMemoryError e) {
                        processedBaseImage = scaledOverlay;
                    }
                }
            } else {
                // Without the network flag the bitmap is drawn at its own size, while the vignette
                // still covers width by height.
                if (draw) {
                    canvas.drawBitmap(baseImage, 0, y, filterPaint);
                }
                try {
                    processedBaseImage = baseImage.copy(Bitmap.Config.ARGB_8888, true);
                    Canvas tempCanvas = new Canvas(processedBaseImage);
                    tempCanvas.drawBitmap(processedBaseImage, 0, 0, filterPaint);
                    tempCanvas.drawRect(boundsRectF, vignettePaint);
                } catch (Exception | java.lang.OutOfMemoryError e) {
                    processedBaseImage = baseImage;
                }
            }

            // The shader is rebuilt for the shifted rect so the vignette's center lines up with
            // the image drawn at y on screen.
            if (draw) {
                boundsRect.set(0, y, width, height + y);
                boundsRectF.set(boundsRect);
                updateVignette();
                vignettePaint.setShader(vignetteShader);
                vignettePaint.setAlpha(vignetteAlpha);
                canvas.drawRect(boundsRectF, vignettePaint);
            }
        }
    }

    /**
     * Draws the map bitmap at its own size with no paint, so no filter or vignette is applied.
     * Nothing is drawn until a map image has been set.
     */
    public final void drawMapBox(int x, int y) {
        if (this.baseMapBox != null) {
            canvas.drawBitmap(this.baseMapBox, x, y, null);
        }
    }

    /**
     * The logo is 55 by 19.207 units times size and density. At density 1.342 and size 1 that is
     * 74 by 26 px. The logo is laid out centered on the view, and the canvas is rotated and
     * translated so that center lands at the chosen placement, padding pixels in from the edges.
     */
    public final void drawCredit(String value, int placement, int padding, float size) {
        double dp = this.density;
        int logoWidth = (int) Math.round(dp * (55 * size));
        int logoHeight = (int) Math.round(size * 19.207 * dp);
        float x = this.width / 2f;
        float y = this.height / 2f;

        float halfLogoWidth = logoWidth / 2f;
        float halfLogoHeight = logoHeight / 2f;

        VectorDrawable en = this.whiteLogo;
        VectorDrawable dk = this.blackLogo;

        if (en != null || dk != null) {
            canvas.save();
            // Placements 0 to 2 are top left, center and right, and 6 to 8 are bottom right,
            // center and left. 3 to 5 run down the right edge, rotated 90 degrees, at top, middle
            // and bottom. 9 to 11 run along the left edge, rotated -90 degrees, at bottom, middle
            // and top. Any other value leaves the logo centered.
            switch (placement) {
                case 0:
                    canvas.rotate(0, x, y);
                    canvas.translate(-x + halfLogoWidth + padding, -y + halfLogoHeight + padding);
                    break;
                case 1:
                    canvas.rotate(0, x, y);
                    canvas.translate(0, -y + halfLogoHeight + padding);
                    break;
                case 2:
                    canvas.rotate(0, x, y);
                    canvas.translate(x - halfLogoWidth - padding, -y + halfLogoHeight + padding);
                    break;
                case 3:
                    // After a 90-degree turn the canvas axes are swapped, so the translation uses
                    // y for the run along the edge and x for the distance from it. The offsets
                    // therefore mirror the unrotated cases with x and y exchanged.
                    canvas.rotate(90, x, y);
                    canvas.translate(-y + halfLogoWidth + padding, -x + halfLogoHeight + padding);
                    break;
                case 4:
                    canvas.rotate(90, x, y);
                    canvas.translate(0, -x + halfLogoHeight + padding);
                    break;
                case 5:
                    canvas.rotate(90, x, y);
                    canvas.translate(y - halfLogoWidth - padding, -x + halfLogoHeight + padding);
                    break;
                case 6:
                    canvas.rotate(0, x, y);
                    canvas.translate(x - halfLogoWidth - padding, y - halfLogoHeight - padding);
                    break;
                case 7:
                    canvas.rotate(0, x, y);
                    canvas.translate(0, y - halfLogoHeight - padding);
                    break;
                case 8:
                    canvas.rotate(0, x, y);
                    canvas.translate(-x + halfLogoWidth + padding, y - halfLogoHeight - padding);
                    break;
                case 9:
                    canvas.rotate(-90, x, y);
                    canvas.translate(-y + halfLogoWidth + padding, -x + halfLogoHeight + padding);
                    break;
                case 10:
                    canvas.rotate(-90, x, y);
                    canvas.translate(0, -x + halfLogoHeight + padding);
                    break;
                case 11:
                    canvas.rotate(-90, x, y);
                    canvas.translate(y - halfLogoWidth - padding, -x + halfLogoHeight + padding);
                    break;
            }
        }

        // Only "credit-white" and "credit-black" draw a logo, and each only if its drawable loaded
        // as a VectorDrawable. The canvas is restored whenever it was saved above.
        if (value.equals("credit-white") && en != null) {
            en.setBounds((int) (x - halfLogoWidth), (int) (y - halfLogoHeight), (int) (x + halfLogoWidth), (int) (y + halfLogoHeight));
            en.draw(this.canvas);
        } else if (value.equals("credit-black") && dk != null) {
            dk.setBounds((int) (x - halfLogoWidth), (int) (y - halfLogoHeight), (int) (x + halfLogoWidth), (int) (y + halfLogoHeight));
            dk.draw(this.canvas);
        }
        if (en != null || dk != null) {
            canvas.restore();
        }
    }

    /**
     * An empty polyline gives a blank, transparent bitmap of the requested size. Line width and
     * marker radius are scaled by density: lineWidth 5 at density 1.342 becomes 7 px, and
     * markerRadius 6 becomes 8 px.
     */
    public final Bitmap createPolylineBitmap(int width, int height, int offset) {
        return (this.polyline == null || this.polyline.size() == 0)
                ? Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                : RouteView.renderRoute(this.polyline, width, height, offset, (int) Math.round(this.lineWidth * this.density), this.routeColor, this.startMarkerColor, this.endMarkerColor, (int) Math.round(this.markerRadius * this.density));
    }

    /**
     * Returns ratio strings that cycleDimension compares with ConstraintLayout's dimensionRatio
     * using equals. availableDescDimensions must return labels in the same order and of at least
     * the same length.
     */
    public abstract String[] availableDimensions();

    public abstract String[] availableDescDimensions();

    /**
     * Called by onDraw on every pass until initialized is set.
     */
    public abstract void drawPlaceholder();

    public abstract boolean isCanChangeImage();

    public abstract boolean isCanChangeImageFromUriPath();

    /**
     * Each of these three changeImage overloads takes the new image in a different form: a ready
     * bitmap, a content Uri or a URL string.
     */
    public abstract void changeImage(Bitmap bitmap);

    public abstract void changeImage(Uri uri);

    public abstract void changeImage(String url);

    public abstract View menuSetup(CoordinatorLayout parent);

    public abstract View toolbarSetup(LinearLayoutCompat parent);

    /**
     * Empty hook that setBaseImage calls after storing the new bitmap. Subclasses can override it
     * to react to the new image.
     */
    public void onImageReady() {
    }

    /**
     * Clears any error, advances the view's dimensionRatio to the next entry, updates the label
     * and requests layout and redraw. The view's layout params must be ConstraintLayout params, or
     * the cast throws.
     */
    public final void cycleDimension(TextView textLabel) {
        this.hasError = false;
        this.errorText = null;

        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) this.getLayoutParams();
        String[] dimensions = availableDimensions();
        String[] descriptions = availableDescDimensions();
        // With ["1:1", "4:5", "9:16"], "4:5" moves to "9:16" and "9:16" wraps to "1:1". A ratio
        // not in the list gives -1, which moves to the first entry.
        int index = Arrays.asList(dimensions).indexOf(lp.dimensionRatio);
        index = (index + 1) < dimensions.length ? (index + 1) : 0;
        lp.dimensionRatio = dimensions[index];

        if (textLabel != null) {
            textLabel.setText(descriptions[index]);
        }

        this.requestLayout();
        this.invalidate();
    }

    /**
     * Loads at the source's full size because no resize is requested; the URL variant below
     * behaves the same way. The result goes to loadCallback.
     */
    public final void loadImageUri(Uri uri) {
        this.loadingFromNetwork = true;
        Picasso.get().load(uri).into(this.loadCallback);
    }

    public final void loadImageUrl(String url) {
        this.loadingFromNetwork = true;
        Picasso.get().load(url).into(this.loadCallback);
    }

    /**
     * Only draws the placeholder, loading text or error text. Any other branch leaves the poster
     * to subclass drawing. The stored canvas and size fields are refreshed before any branch runs.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.canvas = canvas;
        this.width = getWidth();
        this.height = getHeight();
        // For 1080x1350 the area's square root is about 1207.5, so density is about 1.342,
        // textScale about 3.45 and padding round(32.2) = 32 px.
        this.density = Math.sqrt(this.width * this.height) / 900.0;
        this.textScale = Math.sqrt(this.width * this.height) / 350.0;
        this.padding = (int) Math.round(this.density * 24);

        // The parent must be a View. Its size is read once and kept after that, even if the parent
        // is later resized.
        if ((this.parentWidth < 0) || (this.parentHeight < 0)) {
            this.parentWidth = ((View) this.getParent()).getWidth();
            this.parentHeight = ((View) this.getParent()).getHeight();
        }

        this.sizeLabel = this.width + "x" + this.height;

        if (!this.initialized) {
            this.drawPlaceholder();
        } else if (this.loading) {
            this.boldPaint.setTextSize((float) (this.textScale * 12));
            this.boldPaint.setColor(Color.BLACK);
            // The layout width is the measured width of the text, so the message stays on one
            // line. It is then centered by translating by half the view size minus half the layout
            // size, in 12 * textScale bold black text.
            Layout fLayout = LayoutHelper.build(StaticLayout.Builder.obtain(this.loadingText, 0, this.loadingText.length(), this.boldPaint, (int) boldPaint.measureText(this.loadingText)), Layout.Alignment.ALIGN_CENTER, 0, 0, false);
            canvas.save();
            canvas.translate(this.width / 2f - fLayout.getWidth() / 2f, this.height / 2f - fLayout.getHeight() / 2f);
            fLayout.draw(canvas);
            canvas.restore();
        } else if (this.hasError) {
            this.boldPaint.setTextSize((float) (this.textScale * 12));
            this.boldPaint.setColor(Color.BLACK);
            Layout fLayout = LayoutHelper.build(StaticLayout.Builder.obtain(this.errorText, 0, this.errorText.length(), this.boldPaint, (int) boldPaint.measureText(this.errorText)), Layout.Alignment.ALIGN_CENTER, 0, 0, false);
            canvas.save();
            canvas.translate(this.width / 2f - fLayout.getWidth() / 2f, this.height / 2f - fLayout.getHeight() / 2f);
            fLayout.draw(canvas);
            canvas.restore();
        }
    }

    /**
     * With no route, a bundled background drawable is loaded instead of a map. Otherwise the
     * requested size is capped at 1280 px on its longer side for the map request. Either result is
     * resized to width by height and center-cropped before reaching polylineCallback.
     */
    public final void loadMapboxImage(int width, int height, int padding, String mapType) {
        RequestCreator builder;
        // A route's bounds are only -1 when the polyline was empty, since the constructor then
        // never replaces its starting values.
        if ((this.bounds[0] == -1 && this.bounds[1] == -1) || this.bounds[2] == -1 || this.bounds[3] == -1) {
            Picasso picasso = Picasso.get();
            builder = picasso.load(R.drawable.bg_canvas);
        } else {
            final int MAX_SIZE = 1280;
            int newWidth = width;
            int newHeight = height;

            // Examples of the cap: 2560x1440 becomes 1280x720, 1440x2560 becomes 720x1280,
            // 1200x2560 becomes 600x1280, and 900x700 stays as is. Equal sides above the cap
            // become 1280x1280.
            if (width > MAX_SIZE && height > MAX_SIZE) {
                if (width > height) {
                    newWidth = MAX_SIZE;
                    newHeight = (int) ((MAX_SIZE / (width * 1f)) * height);
                } else if (height > width) {
                    newWidth = (int) ((MAX_SIZE / (height * 1f)) * width);
                    newHeight = MAX_SIZE;
                } else {
                    newWidth = MAX_SIZE;
                    newHeight = MAX_SIZE;
                }
            } else if (width <= MAX_SIZE) {
                newWidth = width;
                newHeight = height;
                if (height > MAX_SIZE) {
                    newWidth = (int) ((MAX_SIZE / (height * 1f)) * width);
                    newHeight = MAX_SIZE;
                }
            } else if (height <= MAX_SIZE) {
                newWidth = MAX_SIZE;
                newHeight = (int) ((MAX_SIZE / (width * 1f)) * height);
            }

            // The base address can be overridden through the stralizer.maps system property. The
            // path carries the style name, the bounding box in constructor order, the capped size
            // and the map padding.
            builder = Picasso.get().load(System.getProperty("stralizer.maps", "https://api.mapbox.com/") + "styles/v1/mapbox/" + mapType + "/static/[" + this.bounds[0] + "," + this.bounds[1] + "," + this.bounds[2] + "," + this.bounds[3] + "]/" + newWidth + "x" + newHeight + "?logo=false&padding=" + padding + "&access_token=YOUR_MAPBOX_ACCESS_TOKEN");
        }

       // Resizing back to the full requested size means a capped map is scaled up, and centerCrop
       // fills the area without distortion.
       builder.resize(width, height);

        builder.centerCrop();

        builder.into(this.polylineCallback);
    }

    /**
     * A portrait or square parent fixes the width, and a landscape one fixes the height; the 0
     * lets Picasso keep the aspect ratio. The parent size comes from the first onDraw, and until
     * then it is -1, which Picasso does not accept as a size.
     */
    public final void loadUriAsync(Uri uri) {
        this.loadingFromNetwork = true;
        RequestCreator builder;
        if (this.parentHeight >= this.parentWidth) {
            builder = Picasso.get().load(uri);
            builder.resize(this.parentWidth, 0);
        } else {
            builder = Picasso.get().load(uri);
            builder.resize(0, this.parentHeight);
        }
        builder.into(this.loadCallback);
    }

    /**
     * Same sizing rule as loadUriAsync, but for a URL string.
     */
    public final void loadUrlAsync(String url) {
        this.loadingFromNetwork = true;
        RequestCreator builder;
        if (this.parentHeight >= this.parentWidth) {
            builder = Picasso.get().load(url);
            builder.resize(this.parentWidth, 0);
        } else {
            builder = Picasso.get().load(url);
            builder.resize(0, this.parentHeight);
        }
        builder.into(this.loadCallback);
    }

    public final boolean hasBaseImage() { return this.baseImage != null; }
    /**
     * True for exactly the states where onDraw shows the placeholder or loading text.
     */
    public final boolean isPending() { return this.loading || !this.initialized; }

    /**
     * Picasso holds its targets only weakly, so keeping the callbacks in fields keeps them alive
     * until a load finishes. Code 0 serves photo loads and code 1 serves map loads. Field
     * initializers run before the constructor body, so both exist once construction finishes.
     */
    public final ImageCallback loadCallback = new ImageCallback(this, 0);

    public final ImageCallback polylineCallback = new ImageCallback(this, 1);

    /**
     * Setting the network flag makes drawImage rescale this bitmap to the requested size instead
     * of drawing it at its own size.
     */
    public final void setBaseImage(Bitmap bitmap) {
        this.baseImage = bitmap;
        this.loadingFromNetwork = true;
        onImageReady();
    }

    /**
     * Empty hook with no caller in this class; subclasses can override it.
     */
    public void onReset() {}
}
