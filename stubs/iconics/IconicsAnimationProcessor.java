// Plain stand-in for the listener lists of iconics IconicsAnimationProcessor (private in the real class), used only by the leftover copies in app/animation/ProcessorAnimatorListener and ProcessorPauseListener.
package iconics;

import com.mikepenz.iconics.animation.IconicsAnimationListener;
import com.mikepenz.iconics.animation.IconicsAnimationPauseListener;

import java.util.List;

public abstract class IconicsAnimationProcessor extends com.mikepenz.iconics.animation.IconicsAnimationProcessor {
    /**
     * These are not Iconics' own private lists, so Iconics never reads them.
     */
    public List<IconicsAnimationListener> listeners;
    public List<IconicsAnimationPauseListener> pauseListeners;
}
