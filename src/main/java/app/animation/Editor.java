/*
 * Edits one cache entry. newSink opens output for one value index, and then commit or abort hands
 * the edit back to the cache. The editor locks on the cache object for commit, abort and newSink,
 * and once done is set each of them throws IllegalStateException. An editor that is no longer the
 * entry's current editor gets a discarding sink and does not call completeEdit.
 */
package app.animation;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import diskcache.CacheEntry;
import diskcache.DiskCache;
import diskcache.EditorSink;
import dispatch.IndexedCallback;
import okhttp3.internal.io.FileSystem;
import okio.Sink;
import stream.DiscardingSink;
import stream.FileStreamSink;
import okio.Timeout;

public final class Editor {
    public Object entry;
    public final Object cache;
    public boolean done;
    /**
     * Holds one flag per value index, set by newSink, while the entry is not yet readable. It is
     * null when the entry is readable.
     */
    public Object written;

    public Editor() {
        this.cache = new IndexedCallback(3, this);
    }

    public Editor(DiskCache cache, CacheEntry entry) {
        this.cache = cache;
        this.entry = entry;
        Object writtenFlags;
        if (entry.readable) {
            writtenFlags = null;
        } else {
            writtenFlags = new boolean[cache.valueCount];
        }

        this.written = writtenFlags;
    }

    /**
     * Ends the edit without publishing it by passing false to completeEdit. done is set even when
     * this editor no longer owns the entry, so any later abort or commit throws.
     */
    public final void abort() {
        Object lock = this.cache;
        synchronized ((DiskCache) lock) {
            if (this.done) {
                throw new IllegalStateException();
            } else {
                if (((CacheEntry) this.entry).currentEditor == this) {
                    ((DiskCache) lock).completeEdit(this, false);
                }

                this.done = true;
            }
        }
    }

    /**
     * Publishes the edit by passing true to completeEdit. The ownership check and the done flag
     * work as they do in abort.
     */
    public final void commit() {
        Object lock = this.cache;
        synchronized ((DiskCache) lock) {
            if (this.done) {
                throw new IllegalStateException();
            } else {
                if (((CacheEntry) this.entry).currentEditor == this) {
                    ((DiskCache) lock).completeEdit(this, true);
                }

                this.done = true;
            }
        }
    }

    /**
     * Deletes the dirty file for each value index and then detaches this editor from the entry. It
     * runs only while this editor is current, and unlike abort it takes no lock and leaves done
     * unchanged.
     */
    public final void revert() {
        if (((CacheEntry) this.entry).currentEditor == this) {
            int index = 0;

            while (true) {
                DiskCache diskCache = (DiskCache) this.cache;
                // For valueCount 2 the loop deletes dirtyFiles[0] and dirtyFiles[1], then clears
                // currentEditor and returns.
                if (index >= diskCache.valueCount) {
                    ((CacheEntry) this.entry).currentEditor = null;
                    return;
                }

                try {
                    FileSystem fileSystem = (FileSystem) diskCache.fileSystem;
                    File file = ((CacheEntry) this.entry).dirtyFiles[index];
                    fileSystem.delete(file);
                } catch (IOException e) {
                    // Failing to delete a dirty file is ignored.
                }

                ++index;
            }
        }
    }

    /**
     * Returns a sink that writes to the dirty file for index. index must be below
     * cache.valueCount, or the array access throws.
     */
    public final Sink newSink(int index) {
        Object lock = this.cache;
        synchronized ((DiskCache) lock) {
            if (this.done) {
                throw new IllegalStateException();
            } else {
                CacheEntry cacheEntry = (CacheEntry) this.entry;
                if (cacheEntry.currentEditor != this) {
                    return new DiscardingSink();
                } else {
                    // Records that this index was opened for writing. Only entries that are not
                    // yet readable keep flags.
                    if (!cacheEntry.readable) {
                        ((boolean[]) this.written)[index] = true;
                    }

                    File file = cacheEntry.dirtyFiles[index];

                    // If the file still cannot be opened after the directories are made, the
                    // second FileNotFoundException reaches the outer catch, and the caller gets a
                    // discarding sink instead of an error.
                    FileStreamSink sink;
                    try {
                        try {
                            if (file == null) {
                                throw new IllegalArgumentException("file == null");
                            }
                            FileOutputStream output = new FileOutputStream(file);
                            Timeout timeout = new Timeout();
                            sink = new FileStreamSink(output, timeout);
                        } catch (FileNotFoundException e) {
                            // The parent directory may be missing; create it and try once more.
                            file.getParentFile().mkdirs();
                            FileOutputStream output = new FileOutputStream(file);
                            Timeout timeout = new Timeout();
                            sink = new FileStreamSink(output, timeout);
                        }
                    } catch (FileNotFoundException e) {
                        return new DiscardingSink();
                    }

                    return new EditorSink(this, sink);
                }
            }
        }
    }
}
