// Plain stand-in for kotlin-stdlib's reflected SDK version (JDK8PlatformImplementations.ReflectSdkVersion), used only by the leftover copy in app/random/RandomHolder.
package sdk;

import android.os.Build;

public class ApiLevel {
    public static final Integer value = Build.VERSION.SDK_INT;
}
