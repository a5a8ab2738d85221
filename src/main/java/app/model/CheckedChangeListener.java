/*
 * A checkbox listener for kind 0. The checkbox label's text before the first colon is used as a
 * stat name and added to or removed from the view's selectedStats. Any pending error on the view
 * is cleared, and the view is redrawn.
 */
package app.model;

import android.view.View;
import android.widget.CompoundButton;

import java.util.ArrayList;

/**
 * Kind 0 toggles a stat in RoutePosterView.selectedStats. Other kinds do nothing.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
  public final int kind;
  public final View view;

  public CheckedChangeListener(View view, int i) {
    this.kind = i;
    this.view = view;
  }

  @Override // android.widget.CompoundButton.OnCheckedChangeListener
  public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
    int i = this.kind;
    View view = this.view;
    switch (i) {
      case 0:
        RoutePosterView routePosterView = (RoutePosterView) view;
        routePosterView.hasError = false;
        routePosterView.errorText = null;
        String charSequence = compoundButton.getText().toString();
        // The label must contain ':', or indexOf returns -1 and substring throws. For example,
        // "Distance: 12 km" yields "Distance".
        int indexOf = charSequence.indexOf(":");
        String substring = charSequence.substring(0, indexOf);
        if (compoundButton.isChecked()) {
          routePosterView.selectedStats.add(substring);
        } else {
          routePosterView.selectedStats.remove(substring);
        }
        routePosterView.invalidate();
        return;
      default:
        return;
    }
  }
}
