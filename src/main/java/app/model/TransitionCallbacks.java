/*
 * Start and end callbacks that TransitionForwarder invokes for a transition.
 */
package app.model;

public interface TransitionCallbacks {
  void onEnd();

  void onStart();
}
