// Plain stand-in for OkHttp's DiskLruCache.Editor fault-hiding sink (package-private in the real library), used only by the leftover copy in app/animation/Editor.
package diskcache;

import app.animation.Editor;
import okio.ForwardingSink;
import okio.Sink;

public class EditorSink extends ForwardingSink {
    /**
     * Write failures propagate; OkHttp's sink catches them instead.
     */
    public EditorSink(Editor editor, Sink sink) {
        super(sink);
    }
}
