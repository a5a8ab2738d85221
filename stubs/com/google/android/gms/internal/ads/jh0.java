// Plain stand-in for EventBus's SubscriberMethodFinder.FindState (package-private in EventBus), used only by the leftover copy in app/util/ParserPool.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.HashMap;

public class jh0 {
    public Object n = new ArrayList();
    public Object o = new HashMap();
    public Object p_2 = new HashMap();
    public Object q = new StringBuilder();
    public Object r;
    public Object s;
    public boolean m;
    public Object t;

    public jh0(int kind) {
    }
}
