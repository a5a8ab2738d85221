/*
 * Passes platform animator pause and resume events on to the pause listeners registered on a
 * processor, giving them the processor rather than the animator.
 */
package app.animation;

import android.animation.Animator;

import com.mikepenz.iconics.animation.IconicsAnimationPauseListener;

import iconics.IconicsAnimationProcessor;

import java.util.Iterator;
import java.util.List;

/**
 * Pause and resume read processor.pauseListeners and tell each listener in turn. A null or empty
 * list returns at once.
 */
public final class ProcessorPauseListener implements Animator.AnimatorPauseListener {
    /**
     * Supplies the listener list, and is the object handed to each listener.
     */
    public final IconicsAnimationProcessor processor;

    public ProcessorPauseListener(IconicsAnimationProcessor processor) {
        this.processor = processor;
    }

    @Override
    public final void onAnimationPause(Animator animation) {
        // The field is read on every call, so changes to the list between events apply from the
        // next event.
        List listeners = this.processor.pauseListeners;
        if (listeners != null) {
            Iterator iterator = ((Iterable) listeners).iterator();
            while (iterator.hasNext()) {
                ((IconicsAnimationPauseListener) iterator.next()).onAnimationPause(this.processor);
            }
        }
    }

    @Override
    public final void onAnimationResume(Animator animation) {
        // Resume follows the same steps as pause, calling onAnimationResume.
        List listeners = this.processor.pauseListeners;
        if (listeners != null) {
            Iterator iterator = ((Iterable) listeners).iterator();
            while (iterator.hasNext()) {
                ((IconicsAnimationPauseListener) iterator.next()).onAnimationResume(this.processor);
            }
        }
    }
}
