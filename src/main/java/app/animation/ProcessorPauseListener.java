package app.animation;

import android.animation.Animator;

import androidx.appcompat.widget.r3_2;

import iconics.IconicsAnimationProcessor;

import java.util.Iterator;
import java.util.List;

/**
 * Pause and resume read processor.pauseListeners. A null or empty list returns at once; any entry
 * leads to a NullPointerException from throw null.
 */
public final class ProcessorPauseListener implements Animator.AnimatorPauseListener {
    public final IconicsAnimationProcessor processor;

    public ProcessorPauseListener(IconicsAnimationProcessor processor) {
        this.processor = processor;
    }

    @Override
    public final void onAnimationPause(Animator animation) {
        List listeners = this.processor.pauseListeners;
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
    public final void onAnimationResume(Animator animation) {
        // Resume follows the same rule as pause.
        List listeners = this.processor.pauseListeners;
        if (listeners != null) {
            Iterator iterator = ((Iterable) listeners).iterator();
            if (iterator.hasNext()) {
                r3_2.y(iterator.next());
                throw null;
            }
        }
    }
}
