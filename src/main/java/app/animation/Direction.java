/*
 * Rotation direction as a sign: clockwise +1, counter-clockwise -1.
 */
package app.animation;

public enum Direction {
   CLOCKWISE(1),
   COUNTER_CLOCKWISE(-1);

   public final int value;

   Direction(int value) {
      this.value = value;
   }
}
