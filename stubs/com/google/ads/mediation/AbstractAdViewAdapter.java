// Stands in for the mobile ads SDK's AbstractAdViewAdapter, only as TaggedHolder's unreached ads role uses it.
package com.google.ads.mediation;

public abstract class AbstractAdViewAdapter {
}
