/*
 * Each button's listener holds its own Balloon. showAlignBottom anchors the popup to the clicked
 * view, so the same listener works on any view it is set on.
 */
package listener;

import android.view.View;

import com.skydoves.balloon.Balloon;

/**
 * Shows its popup below the toolbar button that was clicked. The number tells the designs' buttons
 * apart and changes nothing.
 */
public class BalloonClickListener implements View.OnClickListener {

    public final Balloon balloon;
    public final int id;

    public BalloonClickListener(Balloon balloon, int id) {
        this.balloon = balloon;
        this.id = id;
    }

    @Override
    public void onClick(View view) {
        balloon.showAlignBottom(view);
    }
}
