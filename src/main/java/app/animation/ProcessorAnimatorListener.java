package app.animation;

import android.animation.Animator;

import com.mikepenz.iconics.animation.IconicsAnimationListener;

import iconics.IconicsAnimationProcessor;

import java.util.Iterator;
import java.util.List;

/**
 * Reads processor.listeners on every callback and hands the callback on to each listener in turn,
 * with the processor in place of the animator. A null or empty list returns at once.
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
         while (iterator.hasNext()) {
            ((IconicsAnimationListener) iterator.next()).onAnimationCancel(this.processor);
         }
      }
   }

   @Override
   public final void onAnimationEnd(Animator animation) {
      // Same rule as onAnimationCancel: null or empty returns, and each entry is told.
      List listeners = this.processor.listeners;
      if (listeners != null) {
         Iterator iterator = ((Iterable) listeners).iterator();
         while (iterator.hasNext()) {
            ((IconicsAnimationListener) iterator.next()).onAnimationEnd(this.processor);
         }
      }
   }

   @Override
   public final void onAnimationRepeat(Animator animation) {
      List listeners = this.processor.listeners;
      if (listeners != null) {
         Iterator iterator = ((Iterable) listeners).iterator();
         while (iterator.hasNext()) {
            ((IconicsAnimationListener) iterator.next()).onAnimationRepeat(this.processor);
         }
      }
   }

   @Override
   public final void onAnimationStart(Animator animation) {
      List listeners = this.processor.listeners;
      if (listeners != null) {
         Iterator iterator = ((Iterable) listeners).iterator();
         while (iterator.hasNext()) {
            ((IconicsAnimationListener) iterator.next()).onAnimationStart(this.processor);
         }
      }
   }

   /**
    * The overloads taking isReverse hand the flag on to the listeners' overloads that take it.
    */
   @Override
   public final void onAnimationEnd(Animator animation, boolean isReverse) {
      List listeners = this.processor.listeners;
      if (listeners != null) {
         Iterator iterator = ((Iterable) listeners).iterator();
         while (iterator.hasNext()) {
            ((IconicsAnimationListener) iterator.next()).onAnimationEnd(this.processor, isReverse);
         }
      }
   }

   @Override
   public final void onAnimationStart(Animator animation, boolean isReverse) {
      List listeners = this.processor.listeners;
      if (listeners != null) {
         Iterator iterator = ((Iterable) listeners).iterator();
         while (iterator.hasNext()) {
            ((IconicsAnimationListener) iterator.next()).onAnimationStart(this.processor, isReverse);
         }
      }
   }
}
