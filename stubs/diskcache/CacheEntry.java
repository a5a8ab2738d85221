// Plain stand-in for OkHttp's DiskLruCache.Entry (private in the real class), used only by the leftover copy in app/animation/Editor.
package diskcache;

import java.io.File;

import app.animation.Editor;

public class CacheEntry {
    public boolean readable;
    public Editor currentEditor;
    public File[] dirtyFiles;
}
