package app.model;

/**
 * A latitude/longitude pair, also used for projected map points.
 */
public final class LatLng {
  /**
   * For projected points, RouteView stores y in lat and x in lng.
   */
  public final double lat;
  public final double lng;

  public LatLng(double lat, double lng) {
    this.lat = lat;
    this.lng = lng;
  }
}
