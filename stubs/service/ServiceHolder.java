// Plain stand-in for the ads SDK's holder of the measurement client, used only by the leftover copy in com/google/android/gms/internal/ads/ll.
package service;

public class ServiceHolder {
    public Object target;
}
