// Stands in for discrete-scrollview's ScaleTransformer.Builder (not served).
package transform;

import scaling.ScaleItemTransformer;

public class ItemTransformerBuilder {
    public float maxScale = 1f;
    public final ScaleItemTransformer transformer = new ScaleItemTransformer();
}
