// Plain stand-in for okio's blackhole sink class (not accessible in okio), used only by the leftover copy in app/animation/Editor.
package stream;

import okio.ForwardingSink;
import okio.Okio;

public class DiscardingSink extends ForwardingSink {
    public DiscardingSink() {
        super(Okio.blackhole());
    }
}
