/*
 * Draws a full-screen splash: a background bitmap fitted to the view, then a title and a slogan.
 * Each text is painted twice, first in black and then in a resource color shifted up and left by
 * one scaled unit, so the black copy shows as a shadow. All sizes and offsets are recomputed on
 * each draw from the square root of the view's area, so they grow with screen size but not with
 * its shape. Fonts, strings and the bitmap are loaded once in the constructor and reused on every
 * draw.
 */
package com.aldafen.stralizer.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.aldafen.stralizer.R;

import text.LayoutHelper;

import androidx.core.content.res.ResourcesCompat;

public class Splash extends View {

    public final Bitmap background;
    public final TextPaint titlePaint;
    public final String title;
    public final TextPaint sloganPaint;
    public final String slogan;
    /**
     * scale, margin and textScale are written at the top of every onDraw, so they stay zero until
     * the first draw.
     */
    public double scale;
    public int margin;
    public double textScale;

    public Splash(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.background = BitmapFactory.decodeResource(getResources(), R.raw.bg);

        this.titlePaint = new TextPaint();
        titlePaint.setAntiAlias(true);
        titlePaint.setTypeface(ResourcesCompat.getFont(context, R.font.open_sans_condensed_bold));
        this.title = context.getString(R.string.hello);

        this.sloganPaint = new TextPaint();
        sloganPaint.setAntiAlias(true);
        sloganPaint.setTypeface(ResourcesCompat.getFont(context, R.font.open_sans_condensed_light));
        this.slogan = context.getString(R.string.app_slogan);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Example: a 1080x1920 view gives a base size of 1440, so scale is 1.6, margin is
        // round(38.4) = 38 and textScale is about 4.11, which makes the title size near 107 and
        // the slogan size near 58.
        double baseSize = Math.sqrt(getWidth() * getHeight());
        this.scale = baseSize / 900.0;
        this.margin = (int) Math.round(24 * scale);
        this.textScale = baseSize / 350.0;

        int width = getWidth(), height = getHeight();
        Bitmap originalBackground = this.background, scaledBackground;
        if (width != originalBackground.getWidth() || height != originalBackground.getHeight()) {
            float targetRatio = (float) width / height;
            float originalRatio = (float) originalBackground.getWidth() / originalBackground.getHeight();
            // Aspect ratios within 0.1 of each other are stretched directly, accepting slight
            // distortion; otherwise the image is scaled to cover the view and cropped.
            if (Math.abs(targetRatio - originalRatio) < 0.1f) {
                scaledBackground = Bitmap.createScaledBitmap(originalBackground, width, height, true);
            } else {
                // Fill the view and crop the overflow evenly on both sides
                float scaleFactor = Math.max(
                        (float) width / originalBackground.getWidth(),
                        (float) height / originalBackground.getHeight()
                );
                // Example: a 1000x1000 bitmap in a 1080x1920 view takes scaleFactor max(1.08,
                // 1.92) = 1.92 and becomes 1920x1920. It is placed at left -420, top 0, so 420
                // pixels are cut from each side.
                float scaledWidth = originalBackground.getWidth() * scaleFactor;
                float scaledHeight = originalBackground.getHeight() * scaleFactor;
                float left = (width - scaledWidth) / 2;
                float top = (height - scaledHeight) / 2;

                scaledBackground = Bitmap.createBitmap(width, height, originalBackground.getConfig());
                Canvas tempCanvas = new Canvas(scaledBackground);
                RectF destRect = new RectF(left, top, left + scaledWidth, top + scaledHeight);
                tempCanvas.drawBitmap(originalBackground, null, destRect, null);
            }
        } else {
            scaledBackground = originalBackground;
        }
        canvas.drawBitmap(scaledBackground, 0, 0, null);

        TextPaint tp = this.titlePaint;
        tp.setTextSize((float) (textScale * 26));
        tp.setColor(Color.BLACK);
        String title = this.title;
        Layout sl = LayoutHelper.build(
                StaticLayout.Builder.obtain(title, 0, title.length(), tp, (int) tp.measureText(title)),
                Layout.Alignment.ALIGN_NORMAL, 0, 0, false
        );
        canvas.save();
        // The title's bottom edge sits at 60% of the view height (height minus height/2.5). This
        // black copy is offset 1*scale right and down and drawn first, so the colored copy covers
        // all but its edge.
        canvas.translate(margin + (float) (1 * scale), getHeight() - (getHeight() / 2.5f) - sl.getHeight() + (float) (1 * scale));
        sl.draw(canvas);
        canvas.restore();

        // The color is read through BaseApp's static context, so BaseApp must have been
        // constructed as the application before this view draws.
        tp.setColor(BaseApp.getAppContext().getColor(R.color.splash_halo));
        sl = LayoutHelper.build(
                StaticLayout.Builder.obtain(title, 0, title.length(), tp, (int) tp.measureText(title)),
                Layout.Alignment.ALIGN_NORMAL, 0, 0, false
        );
        canvas.save();
        canvas.translate(margin, getHeight() - (getHeight() / 2.5f) - sl.getHeight());
        sl.draw(canvas);
        canvas.restore();

        // Taken from the colored title's layout: half its height below the title's bottom edge,
        // which is where the slogan's bottom edge is placed.
        float baseTitleY = getHeight() - (getHeight() / 2.5f) + (sl.getHeight() / 2f);

        tp = this.sloganPaint;
        tp.setTextSize((float) (textScale * 14));
        tp.setColor(Color.BLACK);
        String slogan = this.slogan;
        sl = LayoutHelper.build(
                StaticLayout.Builder.obtain(slogan, 0, slogan.length(), tp, (int) tp.measureText(slogan)),
                Layout.Alignment.ALIGN_NORMAL, 0, 0, false
        );
        canvas.save();
        // The slogan shadow sits 6*scale from the margin and the colored slogan 5*scale, keeping
        // the same 1*scale right-and-down offset used for the title.
        canvas.translate(margin + (float) (6 * scale), baseTitleY - sl.getHeight() + (float) (1 * scale));
        sl.draw(canvas);
        canvas.restore();

        tp.setColor(BaseApp.getAppContext().getColor(R.color.splash_slogan));
        sl = LayoutHelper.build(
                StaticLayout.Builder.obtain(slogan, 0, slogan.length(), tp, (int) tp.measureText(slogan)),
                Layout.Alignment.ALIGN_NORMAL, 0, 0, false
        );
        canvas.save();
        canvas.translate(margin + (float) (5 * scale), baseTitleY - sl.getHeight());
        sl.draw(canvas);
        canvas.restore();
    }

}
