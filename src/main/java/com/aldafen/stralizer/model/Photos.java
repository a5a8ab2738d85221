/*
 * Holds an activity's photo count and its primary photo.
 */
package com.aldafen.stralizer.model;

public class Photos {
    public int count;
    public PhotoPrimary primary;
}
