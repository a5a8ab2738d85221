// Stands in for the mobile ads SDK's runtime singleton, only as TaggedHolder's unreached ads roles use it.
package adruntime;

import adutil.AdUtils;

public class AdRuntime {
    public static final AdRuntime instance = new AdRuntime();
    public final AdUtils utils = new AdUtils();
}
