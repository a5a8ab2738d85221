/*
 * Transition listener for the Main activity that acts only when a transition ends. It then calls
 * slideViews on a TaggedHolder built from the coordinator layout and 250L. The call passes
 * Gravity.TOP, View.VISIBLE, a second TaggedHolder made from this listener and the first holder,
 * and the welcome view. Cancel, pause, resume and start do nothing.
 */
package app.ui.handlers;

import android.transition.Transition;
import android.view.Gravity;
import android.view.View;

import app.util.TaggedHolder;

import com.aldafen.stralizer.activity.Main;

public final class MainTransitionListener implements Transition.TransitionListener {

    public final Main main;

    public MainTransitionListener(Main main) {
        this.main = main;
    }

    @Override
    public final void onTransitionCancel(Transition transition) {

    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        TaggedHolder holder = new TaggedHolder(this.main.binding.coordinatorLayout, Long.valueOf(250L));
        holder.slideViews(Gravity.TOP, View.VISIBLE,
                new TaggedHolder(this, holder, 11), this.main.binding.welcome);
    }

    @Override
    public final void onTransitionPause(Transition transition) {

    }

    @Override
    public final void onTransitionResume(Transition transition) {

    }

    @Override
    public final void onTransitionStart(Transition transition) {

    }
}
