// Stands in for the mobile ads SDK's VolleyError copy, only as TaggedHolder's unreached ads role uses it.
package com.google.android.gms.internal.ads;

public class VolleyError extends Exception {
}
