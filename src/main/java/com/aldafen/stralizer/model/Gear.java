/*
 * Holds a gear id and name; Activity shows the name or N/A.
 */
package com.aldafen.stralizer.model;

public class Gear {
    public String id;
    public String name;
}
