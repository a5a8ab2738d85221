// Stands in for the mobile ads SDK's Volley Response.ErrorListener copy, only as TaggedHolder's unreached ads role uses it.
package com.google.android.gms.internal.ads;

public interface ErrorListener {
    void onErrorResponse(VolleyError error);
}
