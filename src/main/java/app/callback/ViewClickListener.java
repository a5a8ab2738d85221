/*
 * Implemented by bindings and reached through BindingClickDelegate on each click.
 */
package app.callback;

import android.view.View;

/**
 * A binding that handles the click expression of its layout.
 */
public interface ViewClickListener {

    void onClick(View view);
}
