/*
 * Holds an activity's sample arrays, each wrapped in a small holder; Activity.getMaxCadence scans
 * the cadence array.
 */
package com.aldafen.stralizer.model;

public class Streams {
    public Data distance;
    public DataInt time;
    public DataBool moving;
    public Data altitude;
    public DataInt heartrate;
    public DataInt cadence;
    public DataInt power;

    public class Data {
        public float[] data;
    }

    public class DataInt {
        public int[] data;
    }

    public class DataBool {
        public boolean[] data;
    }
}
