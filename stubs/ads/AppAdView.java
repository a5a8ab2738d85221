// Stands in for the mobile ads SDK's AdView: a blank banner view of the set size that loads nothing.
package ads;

import android.content.Context;
import android.view.View;

public class AppAdView extends View {
    private AdDimensions size;

    public AppAdView(Context context) {
        super(context);
    }

    public void setAdSize(AdDimensions size) {
        this.size = size;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(size == null ? 0 : Math.round(size.width * density),
                size == null ? 0 : Math.round(size.height * density));
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdLoadRequest request) {
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
    }
}
