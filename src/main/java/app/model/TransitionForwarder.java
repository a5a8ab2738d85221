/*
 * Adapts Transition.TransitionListener to TransitionCallbacks: a transition start calls onStart
 * and a transition end calls onEnd, for every kind, while cancel, pause and resume do nothing.
 */
package app.model;

import android.transition.Transition;

public final class TransitionForwarder implements Transition.TransitionListener {
  public final int kind;
  public final TransitionCallbacks listener;

  public TransitionForwarder(TransitionCallbacks transitionCallbacks, int n) {
    this.kind = n;
    this.listener = transitionCallbacks;
  }

  /**
   * Cancel forwards nothing, so onEnd comes only from the end event.
   */
  @Override // android.transition.Transition.TransitionListener
  public final void onTransitionCancel(Transition transition) {
  }

  @Override // android.transition.Transition.TransitionListener
  public final void onTransitionEnd(Transition transition) {
    // Both branches make the same call, so kind does not change behaviour here.
    switch (this.kind) {
      case 0:
        this.listener.onEnd();
        break;
      default:
        this.listener.onEnd();
        break;
    }
  }

  @Override // android.transition.Transition.TransitionListener
  public final void onTransitionPause(Transition transition) {
  }

  @Override // android.transition.Transition.TransitionListener
  public final void onTransitionResume(Transition transition) {
  }

  @Override // android.transition.Transition.TransitionListener
  public final void onTransitionStart(Transition transition) {
    switch (this.kind) {
      case 0:
        this.listener.onStart();
        break;
      default:
        this.listener.onStart();
        break;
    }
  }
}
