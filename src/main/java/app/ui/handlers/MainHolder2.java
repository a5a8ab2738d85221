package app.ui.handlers;

import com.aldafen.stralizer.activity.Main;

/**
 * Holds a reference to Main and nothing else.
 */
public final class MainHolder2 {
    public final Main main;
    public MainHolder2(Main main) {
        this.main = main;
    }
}
