/*
 * Holds a primary photo's ids, source number and URL map.
 */
package com.aldafen.stralizer.model;

import java.util.Map;

public class PhotoPrimary {
    public long id;
    public String unique_id;
    public int source;
    public Map<String, String> urls;
}
