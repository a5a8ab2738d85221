/*
 * Reuses PoolEntry objects from a shared list. obtain pops the most recently added pooled entry
 * under the list's lock and rebinds it to the new value and listener, or allocates a fresh entry
 * when the list is empty.
 */
package app.util;

import java.util.ArrayList;

public final class PoolEntry {

    public static final ArrayList pool = new ArrayList();
    public PoolEntry next;
    public EntryListener listener;
    public Object value;

    public PoolEntry(Object obj, EntryListener entryListener) {
        this.value = obj;
        this.listener = entryListener;
    }

    public static PoolEntry obtain(Object obj, EntryListener entryListener) {
        ArrayList arrayList = pool;
        synchronized (arrayList) {
            int size = arrayList.size();
            if (size > 0) {
                PoolEntry removeView = (PoolEntry) arrayList.remove(size - 1);
                removeView.value = obj;
                removeView.listener = entryListener;
                // Clearing next stops a reused entry from still linking to whatever followed it in
                // its earlier use.
                removeView.next = null;
                return removeView;
            }
            return new PoolEntry(obj, entryListener);
        }
    }
}
