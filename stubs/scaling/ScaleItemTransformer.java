// Stands in for discrete-scrollview's ScaleTransformer (not served): scales each item between
// minScale (one item away from the centre) and minScale + scaleDifference (in the centre).
package scaling;

import android.view.View;

import pivot.PivotPoint;

public class ScaleItemTransformer {
    public float minScale = 0.8f;
    public float scaleDifference = 0.2f;
    public PivotPoint pivotX = new PivotPoint(0, -1);
    public PivotPoint pivotY = new PivotPoint(1, -1);

    public void transformItem(View item, float position) {
        pivotX.setOn(item);
        pivotY.setOn(item);
        float scale = minScale + scaleDifference * (1f - Math.abs(position));
        item.setScaleX(scale);
        item.setScaleY(scale);
    }
}
