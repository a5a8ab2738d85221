// Stands in for the mobile ads SDK's AdView: a blank banner view that loads nothing.
package ads;

import android.content.Context;
import android.view.View;

public class AppAdView extends View {
    public AppAdView(Context context) {
        super(context);
    }

    public void setAdSize(AdDimensions size) {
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
