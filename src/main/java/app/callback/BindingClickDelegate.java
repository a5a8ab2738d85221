/*
 * Turns the platform click listener into a ViewClickListener call, so a binding can be the click
 * target without implementing View.OnClickListener.
 */
package app.callback;

import android.view.View;

/**
 * The click listener a binding sets on its view: hands each click to the binding. Each binding has
 * one click expression, so the source id is not kept.
 */
public final class BindingClickDelegate implements View.OnClickListener {

    final ViewClickListener listener;

    public BindingClickDelegate(ViewClickListener listener, int sourceId) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // The clicked view is passed on unchanged.
        listener.onClick(view);
    }
}
