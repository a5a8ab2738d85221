// Stands in for the mobile ads SDK's Volley Response.ErrorListener copy, only as TaggedHolder's unreached ads role uses it.
package com.google.android.gms.internal.ads;

public interface d6_2 {
    void c(f6_2 error);
}
