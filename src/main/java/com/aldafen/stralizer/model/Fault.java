/*
 * Holds a message that getMessage prefixes with [STRAVA].
 */
package com.aldafen.stralizer.model;

public class Fault {
    public String message;

    public String getMessage() {
        // A null message gives "[STRAVA] Unknown".
        return message==null?"[STRAVA] Unknown":"[STRAVA] "+message;
    }
}
