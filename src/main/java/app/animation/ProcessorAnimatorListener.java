package app.animation;

import android.animation.Animator;

import androidx.appcompat.widget.r3_2;

import iconics.IconicsAnimationProcessor;

import java.util.Iterator;
import java.util.List;

/**
 * Reads processor.listeners on every callback. A null or empty list returns at once; a non-empty
 * one throws NullPointerException through throw null after r3_2.y.
 */
public final class ProcessorAnimatorListener implements Animator.AnimatorListener {
   public final IconicsAnimationProcessor processor;

   public ProcessorAnimatorListener(IconicsAnimationProcessor processor) {
      this.processor = processor;
   }

   @Override
   public final void onAnimationCancel(Animator animation) {
      List listeners = this.processor.listeners;
      if (listeners != null) {
         Iterator iterator = ((Iterable) listeners).iterator();
         // No listener can be dispatched here; any registered one fails.
         if (iterator.hasNext()) {
            r3_2.y(iterator.next());
            throw null;
         }
      }
   }

   @Override
   public final void onAnimationEnd(Animator animation) {
      // Same rule as onAnimationCancel: null or empty returns, and any entry throws.
      List listeners = this.processor.listeners;
      if (listeners != null) {
         Iterator iterator = ((Iterable) listeners).iterator();
         if (iterator.hasNext()) {
            r3_2.y(iterator.next());
            throw null;
         }
      }
   }

   @Override
   public final void onAnimationRepeat(Animator animation) {
      List listeners = this.processor.listeners;
      if (listeners != null) {
         Iterator iterator = ((Iterable) listeners).iterator();
         if (iterator.hasNext()) {
            r3_2.y(iterator.next());
            throw null;
         }
      }
   }

   @Override
   public final void onAnimationStart(Animator animation) {
      List listeners = this.processor.listeners;
      if (listeners != null) {
         Iterator iterator = ((Iterable) listeners).iterator();
         if (iterator.hasNext()) {
            r3_2.y(iterator.next());
            throw null;
         }
      }
   }

   /**
    * The overloads taking isReverse ignore the flag and behave exactly like the ones without it.
    */
   @Override
   public final void onAnimationEnd(Animator animation, boolean isReverse) {
      List listeners = this.processor.listeners;
      if (listeners != null) {
         Iterator iterator = ((Iterable) listeners).iterator();
         if (iterator.hasNext()) {
            r3_2.y(iterator.next());
            throw null;
         }
      }
   }

   @Override
   public final void onAnimationStart(Animator animation, boolean isReverse) {
      List listeners = this.processor.listeners;
      if (listeners != null) {
         Iterator iterator = ((Iterable) listeners).iterator();
         if (iterator.hasNext()) {
            r3_2.y(iterator.next());
            throw null;
         }
      }
   }
}
