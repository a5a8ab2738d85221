// Plain stand-in for Google Play services' IObjectWrapper, used only by the leftover copy in com/google/android/gms/internal/ads/ll.
package s3;

public interface a_2 {
}
