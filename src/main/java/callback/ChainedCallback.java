/*
 * The kind is fixed at construction and chooses what onEnd does. onStart is empty for every kind,
 * and any kind other than 13 ends with nothing done.
 */
package callback;

import app.model.TransitionCallbacks;
import app.util.TaggedHolder;

import com.aldafen.stralizer.activity.Main;

/**
 * Runs after a fade that a TaggedHolder started. Kind 12 follows Main's entry fade-in and does
 * nothing. Kind 13 follows the logout fade-out and ends Main (the parent holder's second), so Login,
 * still below it, resumes and shows the connect button.
 */
public final class ChainedCallback implements TransitionCallbacks {
    public final int kind;
    /**
     * For kind 13, parent.second must hold a Main, or the cast throws ClassCastException.
     */
    public final TaggedHolder parent;

    public ChainedCallback(int kind, TaggedHolder parent) {
        this.kind = kind;
        this.parent = parent;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onEnd() {
        if (kind == 13) {
            ((Main) parent.second).finish();
        }
    }
}
