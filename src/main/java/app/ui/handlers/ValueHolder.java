/*
 * Holds one fixed int and exposes it as a ValueSource.
 */
package app.ui.handlers;

import common.ValueSource;

public final class ValueHolder implements ValueSource {
    public final int value;

    public ValueHolder(int value)
    {
        this.value = value;
    }

}
