// Plain stand-in for OkHttp's DiskLruCache (its members are package-private), used only by the leftover copy in app/animation/Editor.
package diskcache;

import app.animation.Editor;
import okhttp3.internal.io.FileSystem;

public class DiskCache {
    public int valueCount;
    public FileSystem fileSystem;

    /**
     * Does nothing; OkHttp commits or discards the edit here.
     */
    public void completeEdit(Editor editor, boolean success) {
    }
}
