// Stands in for an internal mobile ads SDK class, only as TaggedHolder's unreached ads role uses it.
package com.google.android.gms.internal.ads;

public class dl {
    public dl() {
    }

    public dl(Object source) {
    }
}
