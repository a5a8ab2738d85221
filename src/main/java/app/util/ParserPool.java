/*
 * Recycles jh0 instances through a four-slot array. recycle empties an instance's collections,
 * buffer and fields, then parks it in the first free slot. acquire hands back the first parked
 * instance, or builds a new jh0(2) when every slot is empty. Both methods lock the array while
 * they touch its slots.
 */
package app.util;

import com.google.android.gms.internal.ads.jh0;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ParserPool {

    // keeps up to four cleared instances for reuse
    public static final jh0[] pool = new jh0[4];
    public static final ConcurrentHashMap registry = new ConcurrentHashMap();

    public static ArrayList recycle(jh0 parser) {
        // The copy is taken before the list is cleared, so the caller keeps the entries even after
        // the instance is emptied and reused.
        ArrayList arrayList = new ArrayList((List) parser.n);
        ((List) parser.n).clear();
        ((Map) parser.o).clear();
        ((Map) parser.p_2).clear();
        StringBuilder sb = (StringBuilder) parser.q;
        sb.setLength(0);
        parser.r = null;
        parser.s = null;
        parser.m = false;
        parser.t = null;
        // When all four slots are already full, the instance is not stored and is simply dropped.
        synchronized (pool) {
            for (int i = 0; i < 4; i++) {
                jh0[] parsers = pool;
                if (parsers[i] == null) {
                    parsers[i] = parser;
                    break;
                }
            }
        }
        return arrayList;
    }

    public static jh0 acquire() {
        synchronized (pool) {
            for (int i = 0; i < 4; i++) {
                jh0[] parsers = pool;
                jh0 parser = parsers[i];
                if (parser != null) {
                    parsers[i] = null;
                    return parser;
                }
            }
            return new jh0(2);
        }
    }
}
