// Stands in for the mobile ads SDK's URL-handling callback, only as TaggedHolder's unreached ads role uses it.
package com.google.android.gms.internal.ads;

public interface is {
    boolean e(String url);
}
