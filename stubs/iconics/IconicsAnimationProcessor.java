// Plain stand-in for the listener lists of iconics IconicsAnimationProcessor (private in the real class), used only by the leftover copies in app/animation/ProcessorAnimatorListener and ProcessorPauseListener.
package iconics;

import java.util.List;

public class IconicsAnimationProcessor {
    public List listeners;
    public List pauseListeners;
}
