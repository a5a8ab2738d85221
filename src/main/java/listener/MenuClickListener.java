/*
 * goBack is static, so a click leaves whichever design is open; neither the held design nor the id
 * changes that.
 */
package listener;

import android.view.View;

import app.model.RoutePosterView;

/**
 * The cancel row of a design's menu: leaves the design screen. The number tells the designs'
 * menus apart and changes nothing.
 */
public class MenuClickListener implements View.OnClickListener {

    public final int id;
    public final RoutePosterView design;

    public MenuClickListener(int id, RoutePosterView design) {
        this.id = id;
        this.design = design;
    }

    @Override
    public void onClick(View view) {
        RoutePosterView.goBack();
    }
}
