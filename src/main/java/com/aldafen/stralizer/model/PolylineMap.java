/*
 * Holds full and summary polylines; Activity.mapView draws only the summary.
 */
package com.aldafen.stralizer.model;

public class PolylineMap {
    public String polyline;
    public String summary_polyline;
}
