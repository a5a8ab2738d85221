// Plain stand-in for a private static view map of androidx.core ViewCompat, used only by the leftover copy in app/view/state/MaterialButtonHelper.
package compat;

import java.util.WeakHashMap;

public class ViewTagCache {
    public static WeakHashMap viewMap;
}
