// Stands in for an internal Google Play services task owner, only as TaggedHolder's unreached role uses it.
package com.google.android.gms.internal.ads;

import java.util.HashMap;
import java.util.Map;

public class ux {
    public final Map<Object, Object> b = new HashMap<>();
}
