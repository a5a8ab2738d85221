// Stands in for discrete-scrollview's Pivot (not served): axis 0 is X, 1 is Y; point -1 is the centre.
package pivot;

import android.view.View;

public class PivotPoint {
    public final int axis;
    public final int point;

    public PivotPoint(int axis, int point) {
        this.axis = axis;
        this.point = point;
    }

    public void setOn(View view) {
        if (axis == 0) {
            // The library's -2 (far edge) is taken here as a pixel offset.
            view.setPivotX(point == -1 ? view.getWidth() * 0.5f : point);
        } else {
            view.setPivotY(point == -1 ? view.getHeight() * 0.5f : point);
        }
    }
}
