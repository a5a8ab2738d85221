package app.ui.handlers;

import com.aldafen.stralizer.activity.Main;

/**
 * Plain holder for a Main reference.
 */
public final class MainHolder
{
    public final Main main;

    public MainHolder(Main main)
    {
        this.main = main;
    }
}
