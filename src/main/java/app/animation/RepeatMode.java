/*
 * Repeat behaviour that carries the matching ValueAnimator repeat-mode constant for direct use.
 */
package app.animation;

import android.animation.ValueAnimator;

public enum RepeatMode {
   RESTART(ValueAnimator.RESTART),
   REVERSE(ValueAnimator.REVERSE);

   public final int value;

   RepeatMode(int value) {
      this.value = value;
   }
}
