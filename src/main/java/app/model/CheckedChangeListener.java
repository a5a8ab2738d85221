package app.model;

import android.view.View;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

import java.util.ArrayList;

/**
 * Kind 0 toggles a stat in RoutePosterView.selectedStats. Other kinds forward to the chip's own
 * listener.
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
        // Any shown error is cleared whenever the selection changes.
        routePosterView.has_error = false;
        routePosterView.error_text = null;
        String charSequence = compoundButton.getText().toString();
        // The stat key is the text before the first colon. The button text must contain ':', or
        // substring throws.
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
        Chip chip = (Chip) view;
        // Forwards to the listener held in chip.u; does nothing when it is null.
        CompoundButton.OnCheckedChangeListener onCheckedChangeListener = chip.u;
        if (onCheckedChangeListener != null) {
          onCheckedChangeListener.onCheckedChanged(compoundButton, z);
          return;
        }
        return;
    }
  }
}
