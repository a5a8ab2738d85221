// Stands in for androidx.emoji2 EmojiEditTextHelper, only as TaggedHolder's unreached emoji role uses it.
package textinput;

import android.widget.EditText;

import textsupport.HelperImpl;

public class EditTextHelper {
    public final Object impl = new HelperImpl();

    /**
     * Ignores the EditText, which the emoji2 helper wraps.
     */
    public EditTextHelper(EditText editText) {
    }
}
