// Plain stand-in for iconics IconicsDrawable (its brushes are not accessible in the real class), used only by the leftover copy in app/animation/AnimatedDrawable.
package drawable;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;

import com.mikepenz.iconics.IconicsBrush;

public class IconDrawable {
    public IconicsBrush<TextPaint> iconBrush;
    public IconicsBrush<Paint> iconContourBrush;
    public IconicsBrush<Paint> backgroundBrush;
    public IconicsBrush<Paint> backgroundContourBrush;

    public IconDrawable(Resources resources, Resources.Theme theme) {
    }

    /**
     * Draws nothing; IconicsDrawable paints its icon and background.
     */
    public void draw(Canvas canvas) {
    }
}
