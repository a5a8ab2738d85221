/*
 * Each row gets its own listener, told apart by kind. For kind 0 the card's field is flipped
 * first, so the stored preference and the label both show the new state. Every kind other than 0
 * goes back, not only 1.
 */
package listeners;

import android.view.View;

import com.aldafen.stralizer.R;
import com.aldafen.stralizer.design.StravaCard;

import app.model.RoutePosterView;
import prefs.AppUtils;

/**
 * StravaCard's menu rows: 0 flips and stores the memory save setting, 1 leaves the design screen.
 */
public final class MenuClickListener implements View.OnClickListener {
  public final int kind;
  public final StravaCard target;

  public MenuClickListener(StravaCard target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    StravaCard stravaCard = this.target;
    if (this.kind == 0) {
      stravaCard.memorySave = !stravaCard.memorySave;
      AppUtils.putBoolean("memory_save", stravaCard.memorySave);
      stravaCard.menuBinding.saveMemoryValueText.setText(stravaCard.memorySave ? R.string.yes : R.string.no);
    } else {
      RoutePosterView.goBack();
    }
  }
}
