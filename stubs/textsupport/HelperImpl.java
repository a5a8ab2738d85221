// Stands in for androidx.emoji2 EmojiEditTextHelper's inner helper, only as TaggedHolder's unreached emoji role uses it.
package textsupport;

import android.text.method.KeyListener;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

public class HelperImpl {
    /**
     * Returns listeners and connections unwrapped; emoji2 wraps them for emoji handling.
     */
    public KeyListener wrapKeyListener(KeyListener keyListener) {
        return keyListener;
    }

    public void setEnabled(boolean enabled) {
    }

    public InputConnection wrapInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
        return inputConnection;
    }
}
